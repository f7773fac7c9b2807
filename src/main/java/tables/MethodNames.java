package tables;

// Stand-in for the hidden-string decoder, whose code is not in the sources: it decodes nothing.
// Each method hands back the text it was given; the other arguments are the decoder's keys.
public final class MethodNames {
    public static String decode(String text, char key1, char key2) {
        return text;
    }

    public static String decodeMethodName(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String methodName(String text, char key1, char key2) {
        return text;
    }

    public static String decodeWithKey(String text, char key1, char key2, char key3) {
        return text;
    }
}
