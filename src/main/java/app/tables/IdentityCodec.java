package app.tables;

/** The codec of the 7-bit range: values are the code points themselves, wrapped into 0..127. */
public final class IdentityCodec extends Codec {
    private static final int RANGE = 0x80;

    @Override
    public int toValue(int value) {
        return value;
    }

    @Override
    public int fromValue(int value) {
        int r = value % RANGE;
        return r < 0 ? r + RANGE : r;
    }

    @Override
    public boolean isWide(int value) {
        return value >= 0 && value < RANGE;
    }

    @Override
    public int nextValue() {
        return RANGE;
    }
}
