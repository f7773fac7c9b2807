/*
 * Fifteen static methods that each take a text plus two or three char values and return the very
 * same String object they were given. A null text therefore comes back null, and the chars never
 * affect the result. The methods share no state and do not call one another, so calls need no
 * order or locking.
 */
package app.tables;

// Stand-in for the hidden-string decoder, whose code is not in the sources: it decodes nothing.
// Each method hands back the text it was given; the other arguments are the decoder's keys.
public final class DecoderPool {
    /**
     * This overload and the one below differ only in how many chars they take; the compiler picks
     * one by argument count.
     */
    public static String decode(String text, char key1, char key2) {
        return text;
    }

    public static String decode(String text, char key1, char key2, char key3) {
        return text;
    }

    /**
     * As with decode, the two overloads of decodeByPrimary return the text untouched.
     */
    public static String decodeByPrimary(String text, char key1, char key2) {
        return text;
    }

    public static String decodeByPrimary(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeKeyed(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeShifted(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeShort(String text, char key1, char key2) {
        return text;
    }

    public static String decodeShuffled(String text, char key1, char key2) {
        return text;
    }

    public static String decodeSimple(String text, char key1, char key2) {
        return text;
    }

    public static String decodeString(String text, char key1, char key2) {
        return text;
    }

    public static String decodeStringKeyed(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeWithKey(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeWithMode(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeWithSeed(String text, char key1, char key2, char key3) {
        return text;
    }

    /**
     * Like every other method here, it hands the text back unchanged, whatever its three chars
     * hold.
     */
    public static String decodeWithShift(String text, char key1, char key2, char key3) {
        return text;
    }
}
