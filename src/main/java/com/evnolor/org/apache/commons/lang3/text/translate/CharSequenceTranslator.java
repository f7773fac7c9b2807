package com.evnolor.org.apache.commons.lang3.text.translate;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Translates text piece by piece: a subclass translates what starts at an index and says how
 * many characters it consumed; characters it does not consume are copied as they are.
 */
public abstract class CharSequenceTranslator {

    /**
     * Translates the text starting at index into out and returns the number of characters
     * consumed (0 when nothing at index is translated).
     */
    public abstract int translate(CharSequence input, int index, Writer out) throws IOException;

    /** The whole input translated; null stays null. */
    public final String translate(CharSequence input) {
        if (input == null) {
            return null;
        }
        StringWriter out = new StringWriter(input.length() * 2);
        try {
            int pos = 0;
            while (pos < input.length()) {
                int consumed = translate(input, pos, out);
                if (consumed == 0) {
                    int n = Character.charCount(Character.codePointAt(input, pos));
                    out.write(input.subSequence(pos, pos + n).toString());
                    pos += n;
                } else {
                    pos += consumed;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toString();
    }
}
