/*
 * Every method returns its text argument as the same reference and never reads any key character,
 * so a null text comes back as null. Because all the names and overloads give identical output,
 * switching a caller from one method to another changes nothing it receives.
 */
package app.tables;

// Stand-in for the hidden-string decoder, whose code is not in the sources: it decodes nothing.
// Each method hands back the text it was given; the other arguments are the decoder's keys.
public final class StringDecoder {
    public static String decode(String text, char key1, char key2) {
        return text;
    }

    /**
     * This overload differs from the two-key decode only by arity, and its third key is ignored as
     * well.
     */
    public static String decode(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeByKeys(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeByPrimary(String text, char key1, char key2) {
        return text;
    }

    public static String decodeExtended(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeKeyed(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeSimple(String text, char key1, char key2) {
        return text;
    }

    public static String decodeString(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeStringShort(String text, char key1, char key2) {
        return text;
    }

    public static String decodeText(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeWithKey(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeWithMode(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeWithOffset(String text, char key1, char key2, char key3) {
        return text;
    }

    /**
     * No colon splitting or byte parsing takes place, and the whole text is returned.
     */
    public static String parseBytesWithDoubleColon(String text, char key1, char key2) {
        return text;
    }

    /**
     * Like the others, this returns its input unchanged whatever keys are passed.
     */
    public static String unmask(String text, char key1, char key2) {
        return text;
    }
}
