package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vmintf.KonyJSVM;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class CipherLibrary implements Library {
    public static boolean hmacEnabled;

    // Derives a PBKDF2 key from (algorithm, password, salt, iterations[, key length in bits]),
    // either through the native VM or through the Java SecretKeyFactory.
    private Object[] deriveKey(Object[] param) {
        Object arg1;
        if (param.length < 4) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '\u00fe', '\u00bf', '\0'),
                    EncodedStrings.decode("", '\u0088', '\u0004'));
            throw new LuaError(EncodedStrings.decode("", '\u00a9', 'p', '\u0001'), 100);
        }
        if (!(param[0] instanceof String)) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '\u0082', '\0'),
                    EncodedStrings.decode("", '\u00c9', '\u0003'));
            throw new LuaError(EncodedStrings.decode("", 'l', '5', '\u0003') + param[0], 100);
        }
        if (!(param[1] instanceof String)) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '\u00da', '\u0002'),
                    EncodedStrings.decode("", '\b', '\u0002'));
            throw new LuaError(EncodedStrings.decode("", '7', '\u00cc', '\u0002') + param[1], 100);
        }
        arg1 = param[2];
        if (!(arg1 instanceof String)) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '\u00ce', '\0'),
                    EncodedStrings.decode("", 'W', '\u00fc', '\0'));
            throw new LuaError(EncodedStrings.decode("", '\u00f3', 'P', '\u0002') + param[2], 100);
        }
        arg1 = ArgumentConverter.convert(param[3], 1);
        if (arg1 == null) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '\u00b1', '\u0001'),
                    EncodedStrings.decode("", '\u00b6', '\u0001'));
            throw new LuaError(EncodedStrings.decode("", '\u0018', '\u0003') + param[3], 100);
        }
        String transformation = (String) param[0];
        String password = (String) param[1];
        String salt = (String) param[2];
        int iterationCount = ((Double) arg1).intValue();
        int keyLength;
        if (param.length > 4) {
            arg1 = ArgumentConverter.convert(param[4], 1);
            if (arg1 == null) {
                throw new LuaError(EncodedStrings.decode("", '\u00e5', '}', '\u0003') + param[4], 100);
            }
            keyLength = ((Double) arg1).intValue();
        } else {
            keyLength = 256;
        }
        transformation = transformation.trim();
        String pbkdf2Alg;
        if (hmacEnabled) {
            if (!EncodedStrings.decode("", '\u00b4', '\u0001').equalsIgnoreCase(transformation)
                    && !EncodedStrings.decode("", 'Y', '\u0005').equalsIgnoreCase(transformation)
                    && !EncodedStrings.decode("", '1', 'y', '\0').equalsIgnoreCase(transformation)
                    && !EncodedStrings.decode("", '\u00b7', '\u00ee', '\u0002').equalsIgnoreCase(transformation)
                    && !EncodedStrings.decode("", '\u00ec', '/', '\0').equalsIgnoreCase(transformation)) {
                KonyApplication.getKonyLogger().log(1,
                        EncodedStrings.decode("", '\u001f', ':', '\0'),
                        EncodedStrings.decode("", '\u00a1', '\u0004'));
                throw new LuaError(EncodedStrings.decode("", 'i', '\u0004') + transformation, 101);
            }
            pbkdf2Alg = null;
        } else {
            if (EncodedStrings.decode("", '\u00e7', '\u00f1', '\0').equalsIgnoreCase(transformation)) {
                pbkdf2Alg = EncodedStrings.decode("", '1', '\u0004');
            } else {
                pbkdf2Alg = null;
            }
            if (pbkdf2Alg == null) {
                KonyApplication.getKonyLogger().log(1,
                        EncodedStrings.decode("", '\u00ca', '\u00e5', '\0'),
                        EncodedStrings.decode("", '\u0016', '\u0002'));
                throw new LuaError(EncodedStrings.decode("", 't', '\u00d9', '\u0002') + transformation, 101);
            }
        }
        if (keyLength <= 0) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", 'M', '\u00d9', '\0'),
                    EncodedStrings.decode("", '\u00ea', '\u0003'));
            throw new LuaError(EncodedStrings.decode("", '\u0083', '\u0003') + keyLength, 100);
        }
        if (iterationCount <= 0) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '\u00e9', '\0'),
                    EncodedStrings.decode("", '\u00dc', '\u0005'));
            throw new LuaError(EncodedStrings.decode("", '\u00b6', '\u0004') + iterationCount, 100);
        }
        if (keyLength != 128 && keyLength != 192 && keyLength != 256) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '\u00e2', 'x', '\0'),
                    EncodedStrings.decode("", '\u001b', '\0'));
            throw new LuaError(EncodedStrings.decode("", '\u00ad', '\u0001') + keyLength, 104);
        }
        if (hmacEnabled) {
            loadNativeLibrary();
            Exception failure;
            try {
                return new Object[]{KonyJSVM.createPBKDF2KeyWithMDAlog(transformation, password, salt,
                        iterationCount, keyLength)};
            } catch (Exception ex) {
                failure = ex;
            }
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '\u0090', '\u0005'),
                    EncodedStrings.decode("", '?', '\0') + Log.getStackTraceString(failure));
            throw new LuaError(EncodedStrings.decode("", '\u00f8', '\0') + failure.getMessage(), 102);
        }
        byte[] saltBytes = salt.getBytes();
        if (saltBytes.length == 0) {
            throw new LuaError(EncodedStrings.decode("", '5', '\u0003') + saltBytes, 100);
        }
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, iterationCount, keyLength);
        SecretKeyFactory factory;
        try {
            factory = SecretKeyFactory.getInstance(pbkdf2Alg);
        } catch (NoSuchAlgorithmException ex) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '6', '\0'),
                    EncodedStrings.decode("", 'C', '\u0080', '\u0002') + Log.getStackTraceString(ex));
            throw new LuaError(EncodedStrings.decode("", '\u00ae', '\u0002') + pbkdf2Alg
                    + EncodedStrings.decode("", '\u0080', '\u0001') + ex.getMessage(), 101);
        }
        byte[] key;
        try {
            key = factory.generateSecret(keySpec).getEncoded();
        } catch (InvalidKeySpecException ex) {
            KonyApplication.getKonyLogger().log(1,
                    EncodedStrings.decode("", '@', '2', '\0'),
                    EncodedStrings.decode("", '\u00f8', '\u0003') + Log.getStackTraceString(ex));
            throw new LuaError(EncodedStrings.decode("", '\u0099', '\u00d5', '\u0003') + ex.getMessage(), 102);
        }
        KonyApplication.getKonyLogger().log(1,
                EncodedStrings.decode("", 'U', '\u0003'),
                EncodedStrings.decode("", 'b', '\u0002'));
        return new Object[]{key};
    }

}
