/*
 * Undoes a position-dependent shift. Each code read from the input goes through the Codec that
 * forIndex picks for it, is moved back by key plus position and forward by offset, and is mapped
 * back before being collected into the result.
 */
package app.tables;

public class OffsetDecoder extends KeyedDecoderBase {

    public static int seedA = 98;
    public static int seedB = 1;
    public static int flag;
    public static int divisor = 2;

    public static int constantTwenty() {
        return 20;
    }

    @Override
    public String decode(String encoded, char key, char offset) {
        // The buffer is sized to the input length, and the String is built only from the first
        // index slots that were filled.
        int[] buffer = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        int index = 0;

        while (reader.hasMore()) {
            int encodedValue = reader.next();
            if (seedA * (seedB + seedA) % divisor != 0) {
                seedA = constantTwenty();
                seedB = constantTwenty();
            }

            // The codec is chosen from the encoded code, so the same codec handles both
            // directions. At index 2 with key 10 and offset 3, the value moves by -12 + 3 = -9.
            Codec codec = Codec.forIndex(encodedValue);
            // Shift back by key plus position, then forward by offset
            int shifted = codec.toValue(encodedValue) - (key + index) + offset;
            buffer[index++] = codec.fromValue(shifted);
        }

        String result = new String(buffer, 0, index);

        if ((seedA + seedB) * seedA % divisor != flag) {
            seedA = 67;
            flag = 88;
        }

        return result;
    }
}
