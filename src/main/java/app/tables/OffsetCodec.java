/*
 * Maps raw codes to values by removing a fixed base of 0x800. It maps values back by wrapping them
 * into a window of 64 * 992 and then adding the base again.
 */
package app.tables;

public final class OffsetCodec extends Codec {
    private static final int BASE_OFFSET = 0x800;
    private static final int UPPER_LIMIT = 64 * 992;
    private static final int RANGE_LIMIT = 64 * 1024;

    @Override
    public int toValue(int raw) {
        return raw - BASE_OFFSET;
    }

    @Override
    public int fromValue(int value) {
        // Results run from 0x800 up to just below 64 * 1024, the same range isWide accepts; -1
        // wraps to 65535.
        return floorMod(value, UPPER_LIMIT)
                + BASE_OFFSET;
    }

    @Override
    public boolean isWide(int value) {
        if (value < BASE_OFFSET) {
            return false;
        }
        if (value < RANGE_LIMIT) {
            return true;
        }
        return false;
    }

    @Override
    public int nextValue() {
        return UPPER_LIMIT;
    }

    private static int floorMod(int x, int y) {
        var r = x % y;
        if (r < 0) {
            r += y;
        }
        return r;
    }
}
