package app.tables;

// Stand-in for the hidden-string decoder, whose code is not in the sources: it decodes nothing.
// Each method hands back the text it was given; the other arguments are the decoder's keys.
public final class StringCipher {
    public static String decode(String text, char key1, char key2) {
        return text;
    }

    public static String decodeKeyed(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeWithSeed(String text, char key1, char key2, char key3) {
        return text;
    }
}
