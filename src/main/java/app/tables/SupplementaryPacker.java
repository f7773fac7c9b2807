package app.tables;

/*
 * Maps supplementary code points (U+10000 to U+10FFFF) to a zero-based offset
 * and back again.
 */
public final class SupplementaryPacker extends Codec {
    // State of the integrity checks below; overwritten as a side effect when a check fails.
    public static int primarySeed;
    public static int modulus;
    public static int secondarySeed;
    public static int offsetSeed = 1;

    /*
     * The first code point outside the BMP.
     */
    private static final int MIN_SUPPLEMENTARY = Character.MIN_SUPPLEMENTARY_CODE_POINT;
    /*
     * The exclusive upper limit for code points in planes 1-16.
     */
    private static final int CODE_POINT_LIMIT = 0x110000;
    /**
     * The total number of code points expressed by planes 1 through
     * 16 outside the reach of the BMP.
     */
    private static final int PLANE_SIZE = CODE_POINT_LIMIT - SupplementaryPacker.MIN_SUPPLEMENTARY;

    /**
     * This is fixed once during class initialisation from desiredAssertionStatus. Enabling
     * assertions later does not change it.
     */
    private static final boolean assertionsOff;

    public static int unitValue() {
        return 1;
    }

    public static int zeroValue() {
        return 0;
    }

    static {
        SupplementaryPacker.primarySeed = 57;
        SupplementaryPacker.modulus = 1 + SupplementaryPacker.unitValue();
        boolean off;
        if (!SupplementaryPacker.class.desiredAssertionStatus()) {
            off = true;
            // (57 + 1) * 57 = 3306, and 3306 % 2 = 0, which matches secondarySeed's default of 0.
            // So with the starting values the seeds are left as initialised.
            if ((SupplementaryPacker.primarySeed + SupplementaryPacker.offsetSeed) * SupplementaryPacker.primarySeed % SupplementaryPacker.modulus != SupplementaryPacker.secondarySeed) {
                SupplementaryPacker.primarySeed = SupplementaryPacker.fifteenValue();
                SupplementaryPacker.secondarySeed = SupplementaryPacker.fifteenValue();
            }
        } else {
            if (SupplementaryPacker.primarySeed * (SupplementaryPacker.offsetSeed + SupplementaryPacker.primarySeed) % SupplementaryPacker.modulus != 0) {
                SupplementaryPacker.primarySeed = 38;
                SupplementaryPacker.secondarySeed = 35;
            }
            off = false;
        }
        assertionsOff = off;
    }

    public static int fifteenValue() {
        return 15;
    }

    /**
     * Converts a supplementary code point to its offset from the start of plane 1.
     *
     * @param ch a supplementary code point
     * @return the offset of the code point from MIN_SUPPLEMENTARY
     */
    @Override
    public int toValue(int ch) {
        if (!SupplementaryPacker.assertionsOff) {
            // The seed checks only rewrite the static fields. They never change what this method
            // or the others return.
            if ((SupplementaryPacker.primarySeed + SupplementaryPacker.offsetSeed) * SupplementaryPacker.primarySeed % SupplementaryPacker.modulus != SupplementaryPacker.secondarySeed) {
                if ((SupplementaryPacker.primarySeed + SupplementaryPacker.offsetSeed) * SupplementaryPacker.primarySeed % SupplementaryPacker.modulus != SupplementaryPacker.secondarySeed) {
                    SupplementaryPacker.primarySeed = SupplementaryPacker.fifteenValue();
                    SupplementaryPacker.secondarySeed = SupplementaryPacker.fifteenValue();
                }
                SupplementaryPacker.primarySeed = SupplementaryPacker.fifteenValue();
                SupplementaryPacker.secondarySeed = 14;
            }
        }
        // This is checked only when assertions are enabled. Otherwise a BMP input yields a
        // negative offset, for example 0xFFFF gives -1.
        assert ch >= SupplementaryPacker.MIN_SUPPLEMENTARY : "A pre-compacted codepoint should be greater than " + SupplementaryPacker.MIN_SUPPLEMENTARY;
        // 0x10000 maps to 0 and 0x10FFFF maps to 1048575.
        return ch - SupplementaryPacker.MIN_SUPPLEMENTARY;
    }

    /**
     * Wraps a value into [0, PLANE_SIZE), negative values included, and shifts
     * the result back into the supplementary range [65536, 1114112).
     *
     * @param value an offset, possibly out of range
     * @return the corresponding supplementary code point
     */
    @Override
    public int fromValue(int value) {
        // Java's % keeps the dividend's sign, so -1 % 1048576 is -1. The branch below adds
        // PLANE_SIZE to get 1048575, which returns 1114111 (U+10FFFF). An input of 1048576 wraps
        // to 0 and returns 65536.
        int shifted = value % SupplementaryPacker.PLANE_SIZE;
        if (shifted < 0) {
            if ((SupplementaryPacker.primarySeed + SupplementaryPacker.unitValue()) * SupplementaryPacker.primarySeed % SupplementaryPacker.modulus != SupplementaryPacker.secondarySeed) {
                SupplementaryPacker.primarySeed = SupplementaryPacker.fifteenValue();
                SupplementaryPacker.secondarySeed = 9;
            }
            shifted += SupplementaryPacker.PLANE_SIZE;
        }
        return shifted + SupplementaryPacker.MIN_SUPPLEMENTARY;
    }

    /**
     * Tells whether a value is a supplementary code point.
     *
     * @param ch the value to test
     * @return true if the value lies in [MIN_SUPPLEMENTARY, CODE_POINT_LIMIT)
     */
    @Override
    public boolean isWide(int ch) {
        boolean wide = false;
        if (ch < MIN_SUPPLEMENTARY) {
            if ((SupplementaryPacker.primarySeed + SupplementaryPacker.offsetSeed) * SupplementaryPacker.primarySeed % SupplementaryPacker.modulus != SupplementaryPacker.zeroValue()) {
                SupplementaryPacker.primarySeed = SupplementaryPacker.fifteenValue();
                SupplementaryPacker.secondarySeed = 74;
            }
            // BMP values and negative inputs are not wide.
            return false;
        }
        // Values at or above 0x110000 fall through with wide still false.
        if (ch < CODE_POINT_LIMIT) {
            wide = true;
            if ((SupplementaryPacker.primarySeed + SupplementaryPacker.offsetSeed) * SupplementaryPacker.primarySeed % SupplementaryPacker.modulus != SupplementaryPacker.secondarySeed) {
                SupplementaryPacker.primarySeed = SupplementaryPacker.fifteenValue();
                SupplementaryPacker.secondarySeed = 79;
            }
        }
        return wide;
    }

    /**
     * @return the number of supplementary code points
     */
    @Override
    public int nextValue() {
        int seed = SupplementaryPacker.primarySeed;
        if (seed * (SupplementaryPacker.offsetSeed + seed) % SupplementaryPacker.modulus != 0) {
            SupplementaryPacker.primarySeed = 0;
            SupplementaryPacker.offsetSeed = 10;
        }
        // This is always 1048576, whatever the seed check did.
        return PLANE_SIZE;
    }
}
