package app.tables;

import android.content.Context;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import java.security.SecureRandom;

public class CipherLibrary implements Library {

    private Context context;

    /**
     * Derives a key from the token, stores the data under it and returns the key.
     */
    private Object[] computeTokenHash(Object[] params) {
        Logger logger = KonyApplication.getKonyLogger();

        logger.log(0, DecoderPool.decode("", '\u00e9', '\u0003'),
                DecoderPool.decodeByPrimary("", '\u00cc', '\u0018', '\u0001'));

        if (params.length < 2) {
            logger.log(1, DecoderPool.decodeByPrimary("", '\u00ef', '+', '\u0001'),
                    DecoderPool.decodeByPrimary("", '/', 'U', '\u0003'));
            throw new LuaError(DecoderPool.decode("", '4', '\u0003'), 100);
        }

        if (!(params[0] instanceof String)) {
            logger.log(1, DecoderPool.decodeByPrimary("", '\u0017', '\u00b5', '\u0002'),
                    DecoderPool.decodeByPrimary("", '\u00fa', '\u0013', '\u0003'));
            return new Object[]{LuaNil.nil, new Integer(100), DecoderPool.decode("", '\u00b5', '\u0005')};
        }

        // A missing value is reported, not thrown
        if (!(params[1] instanceof Object)) {
            logger.log(1, DecoderPool.decode("", '\u0017', '\u0001'),
                    DecoderPool.decodeByPrimary("", 'w', '\u00a8', '\0'));
            return new Object[]{LuaNil.nil, new Integer(100),
                    DecoderPool.decodeByPrimary("", 'O', '\u0087', '\0')};
        }

        // Use the converted value when there is one, else the raw argument
        Object data = wrapAsCipherData(params[1]);
        if (data == null) {
            data = params[1];
        }

        String sessionToken = (String) params[0];
        String expectedHash = sessionToken
                + (DecoderPool.decode("", '\u00be', '\u0002') + sessionToken).hashCode();

        InputValidator validator = new InputValidator(context);

        if (!validator.matches(expectedHash, data)) {
            KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", 'Q', '\u0003'),
                    DecoderPool.decode("", '|', '\u0004') + validator.errorDetail);
            throw new LuaError(DecoderPool.decode("", '\u00fa', '\u0004'), 102);
        }

        return new Object[]{expectedHash, LuaNil.nil, LuaNil.nil};
    }

    /**
     * Always zero.
     */
    public static int expectedRemainder() {
        return 0;
    }

    /**
     * Generates random bytes of the configured size, raw or encoded depending on the algorithm.
     */
    private Object[] generateRandomBytes(Object[] params) {
        SecureRandom random = new SecureRandom();

        LuaTable config = (LuaTable) params[0];

        // Validate algorithm (type code 2, default nil)
        Object algorithmObj = TypeConverter.convert(
                config.getTable(DecoderPool.decodeByPrimary("", 'R', '}', '\0')), 2, LuaNil.nil);
        String algorithm = algorithmObj.toString();

        if (!(algorithm.equalsIgnoreCase(DecoderPool.decodeByPrimary("", 'E', '\u00b9', '\u0002'))
                || algorithm.equalsIgnoreCase(DecoderPool.decode("", '\b', '\u0001')))) {
            KonyApplication.getKonyLogger().log(1,
                    DecoderPool.decodeByPrimary("", '\u0083', '\u00bc', '\0'),
                    DecoderPool.decode("", '\u00ab', '\u0004'));
            throw new LuaError(DecoderPool.decodeByPrimary("", '\u00eb', '\u00a4', '\u0003'), 110);
        }

        // Validate size
        if (config.getTable(DecoderPool.decode("", '\u00b0', '\u0005')) == LuaNil.nil) {
            KonyApplication.getKonyLogger().log(1,
                    DecoderPool.decode("", '\u00b4', '\u0002'),
                    DecoderPool.decode("", '\u00c3', '\0'));
            throw new LuaError(DecoderPool.decode("", '\u00d7', '\u0002'), 112);
        }

        // Type code 1, default 0.0
        int size = ((Double) TypeConverter.convert(
                config.getTable(DecoderPool.decode("", ';', '\u0004')), 1, new Double(0.0))).intValue();

        if (size <= 0) {
            KonyApplication.getKonyLogger().log(1,
                    DecoderPool.decode("", 'v', '\0'),
                    DecoderPool.decodeByPrimary("", '-', 'v', '\u0002'));
            throw new LuaError(DecoderPool.decodeByPrimary("", '\u00d0', '\u00de', '\u0003'), 111);
        }

        byte[] randomBytes = new byte[size];
        random.nextBytes(randomBytes);

        if (algorithm.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u0096', 'z', '\u0001'))) {
            KonyApplication.getKonyLogger().log(1,
                    DecoderPool.decode("", '_', '\0'),
                    DecoderPool.decode("", '\u00d8', '\u0001'));
            return new Object[]{randomBytes};
        }

        KonyApplication.getKonyLogger().log(1,
                DecoderPool.decodeByPrimary("", '\u00dc', '\u00bb', '\u0002'),
                DecoderPool.decodeByPrimary("", '\u00c9', '\u00d1', '\0'));

        return new Object[]{Base64Codec.encode(randomBytes)};
    }
}
