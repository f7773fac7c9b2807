package app.tables;

/**
 * The range a code point belongs to: measureSize gives its offset in the range, getAdjustment
 * wraps an offset back into the range, getLevel is the range's size.
 */
public abstract class CodePointSpec {
    private static final CodePointSpec SUPPLEMENTARY = new SupplementaryCodePointSpec();
    private static final CodePointSpec BASIC = new CodePointSpec() {
        @Override
        public int measureSize(int codePoint) {
            return codePoint;
        }

        @Override
        public boolean isSupported(int codePoint) {
            return codePoint >= 0 && codePoint < 65536;
        }

        @Override
        public int getLevel() {
            return 65536;
        }

        @Override
        public int getAdjustment(int value) {
            int r = value % 65536;
            return r < 0 ? r + 65536 : r;
        }
    };

    public abstract int measureSize(int codePoint);

    public abstract boolean isSupported(int codePoint);

    public abstract int getLevel();

    public abstract int getAdjustment(int value);

    /** The range of a code point: the supplementary planes or the basic plane. */
    public static CodePointSpec forCount(int codePoint) {
        return SUPPLEMENTARY.isSupported(codePoint) ? SUPPLEMENTARY : BASIC;
    }
}
