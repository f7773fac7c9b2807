/*
 * Undoes a shift of twice the key plus the position. Each input code goes through the Codec chosen
 * by forIndex, and the results are gathered into a string.
 */
package app.tables;

public class ReverseDecoder extends CharMapperBase {
    public static int seedA = 1;
    public static int seedB = 17;
    public static int seedC = constantB() - constantB();
    public static int constantA() {
        return 26;
    }
    public static int constantB() {
        return 2;
    }

    @Override
    public String decode(String encoded, char key) {
        int[] buffer = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        if ((seedB + seedA) * seedB % constantB() != seedC) {
            seedB = 7;
            seedC = 98;
        }
        int index = 0;
        while (true) {
            if ((seedB + seedA) * seedB % constantB() != seedC) {
                seedB = constantA();
                seedC = constantA();
            }
            // The loop ends only when the reader runs out, so empty input gives an empty string.
            if (!reader.hasMore()) break;
            int raw = reader.next();
            // With key 5, the code at index 3 is lowered by 5 + 5 + 3 = 13 in codec space before
            // fromValue maps it back.
            Codec codec = Codec.forIndex(raw);
            // Shift back by twice the key plus the position
            int stored = codec.toValue(raw) - (key + key + index);
            buffer[index++] = codec.fromValue(stored);
        }
        return new String(buffer, 0, index);
    }

}
