package app.tables;

/** A decoder that shifts each character of a text by a key and an offset (see OffsetDecoder). */
public abstract class KeyedDecoderBase {
    public abstract String decode(String encoded, char key, char offset);
}
