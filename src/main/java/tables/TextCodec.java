package tables;

// Stand-in for the hidden-string decoder, whose code is not in the sources: it decodes nothing.
// Each method hands back the text it was given; the other arguments are the decoder's keys.
public final class TextCodec {
    public static String decode(String text, char key1, char key2) {
        return text;
    }
}
