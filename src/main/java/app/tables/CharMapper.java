/*
 * Decodes a string by passing each read value through a Codec picked for that value, adding twice
 * the key plus the value's position, and mapping the sum back. The static fields feed a check that
 * overwrites them only when it fails.
 */
package app.tables;

public class CharMapper extends CharMapperBase {
    public static int radixA;
    public static int stepA;
    public static int modulusA;
    public static int residueA;

    public static int getShiftBase() {
        return 53;
    }

    @Override
    public String decode(String input, char key) {
        int[] result = new int[input.length()];
        CharReader reader = new CharReader(input);
        int index = 0;

        // With the static values, (8 + 1) * 8 = 72 and 72 % 2 = 0, which equals residueA, so the
        // fields stay unchanged.
        if ((radixA + stepA) * radixA % modulusA != residueA) {
            radixA = getShiftBase();
            residueA = getShiftBase();
        }

        while (reader.hasMore()) {
            int codePoint = reader.next();
            Codec codec = Codec.forIndex(codePoint);
            int value = codec.toValue(codePoint);
            // Shift grows with the position in the input
            int shifted = value + key + key + index;
            // Example: value 10 with key 3 at index 2 gives 10 + 3 + 3 + 2 = 18 before fromValue
            // maps it back.
            int encoded = codec.fromValue(shifted);

            if ((radixA + stepA) * radixA % modulusA != residueA) {
                radixA = getShiftBase();
                residueA = 21;
            }

            result[index] = encoded;
            index++;
        }

        // The int[] constructor reads entries as code points, and only the first index of them
        // were filled.
        return new String(result, 0, index);
    }

    static {
        radixA = 8;
        stepA = 1;
        modulusA = 2;
        residueA = 0;
    }
}
