package app.tables;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Key bytes derived from a seed (CipherLibrary, where the seeded SHA1PRNG is gone): SHA-256 of the
 * seed and a block counter, block after block, cut to the wanted length.
 */
public final class KeyDerivation {
    private KeyDerivation() {
    }

    public static byte[] derive(byte[] seed, int length) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] key = new byte[length];
        for (int off = 0, counter = 1; off < length; counter++) {
            digest.update(seed);
            digest.update(new byte[] {(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter});
            byte[] block = digest.digest();
            int n = Math.min(block.length, length - off);
            System.arraycopy(block, 0, key, off, n);
            off += n;
        }
        return key;
    }
}
