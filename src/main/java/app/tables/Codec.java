/*
 * Sorts character codes into three shared Codec instances by bit range. The decoders call forIndex
 * for each code, then use that codec's toValue and fromValue around their shift arithmetic.
 */
package app.tables;

public abstract class Codec {
    public static int seed = 75;
    public static int stepOne = 1;
    public static int stepTwo = 2;
    public static int check;
    public static final Codec PLAIN = new IdentityCodec();
    public static final Codec SHIFTED;
    public static final Codec active;

    public static int sixtyOne() {
        return 61;
    }

    public abstract int nextValue();
    public abstract boolean isWide(int value);
    public abstract int toValue(int value);
    public abstract int fromValue(int value);

    public static int two() {
        return 26/13;
    }

    /**
     * The high mask is checked first. 0 maps to SHIFTED, codes with any of bits 11–15 set (e.g.
     * 0x4E2D) map to active, and codes with bits 7–10 set (e.g. 0xE9) map to SHIFTED. Everything
     * else, such as 0x41, maps to PLAIN.
     */
    public static Codec forIndex(int index) {
        if (index == 0) {
            return SHIFTED;
        } else if ((index & 0xF800) != 0) {
            return active;
        } else if ((index & 0x0780) != 0) {
            return SHIFTED;
        } else {
            return PLAIN;
        }
    }

    static {
        if ((Codec.seed + stepOne) * Codec.seed % stepTwo != check) {
            Codec.seed = 50;
            check = 54;
        }
        SHIFTED = new CharCompactor();
        Codec cActive = new OffsetCodec();
        if ((Codec.seed + stepOne) * Codec.seed % stepTwo != 0) {
            Codec.seed = 97;
            check = Codec.sixtyOne();
        }
        active = cActive;
    }


}
