package app.tables;

/** A decoder that shifts each code point of a text by a key (see ShiftSubtractDecoder, ShiftTripleDecoder). */
public abstract class ShiftDecoder {
    public abstract String decode(String encoded, char key);
}
