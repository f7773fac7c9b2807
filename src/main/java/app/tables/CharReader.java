package app.tables;

/** Reads a text one code point at a time. */
public class CharReader {
    private final String text;
    private int position;

    public CharReader(String text) {
        this.text = text;
    }

    public boolean hasMore() {
        return position < text.length();
    }

    public int next() {
        int codePoint = text.codePointAt(position);
        position += Character.charCount(codePoint);
        return codePoint;
    }
}
