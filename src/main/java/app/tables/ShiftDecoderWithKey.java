package app.tables;

/** A decoder that shifts each code point of a text by two keys (see ShiftAddDecoder). */
public abstract class ShiftDecoderWithKey {
    public abstract String decodeShiftAdd(String encoded, char key, char offset);
}
