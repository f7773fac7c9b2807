package app.tables;

import android.content.Context;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vmintf.KonyJSVM;

public class CipherLibrary implements Library {
    private Context context;

    /**
     * Reads the value stored under the key in args[0]. Cipher data is decrypted and, for
     * version 1, its signature is verified. Returns {value, nil, nil} on success, or
     * {nil, errorCode, message} on failure.
     */
    private Object[] readSecureData(Object[] args) {
        try {
            if (args.length < 1) {
                // The computed values are never used.
                int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                opaqueStep();
                Logger logger = KonyApplication.getKonyLogger();
                String tag = DecoderPool.decodeByPrimary("", '\u00e3', '\u0005');
                String message = DecoderPool.decodeByPrimary("", '\u0001', '\u0004');
                check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                opaqueStep();
                logger.log(1, tag, message);
                throw new LuaError(DecoderPool.decode("", 'P', '\u00dd', '\u0002'), 100);
            }
            if (!(args[0] instanceof String)) {
                KonyApplication.getKonyLogger()
                        .log(1,
                        DecoderPool.decodeByPrimary("", '\u0018', '\u0001'),
                        DecoderPool.decodeByPrimary("", '\u0017', '\u0001'));
                return new Object[]{LuaNil.nil, new Integer(100),
                        DecoderPool.decode("", '\u0099', '\u00db', '\u0001')};
            }
            KonyApplication.getKonyLogger()
                    .log(0,
                    DecoderPool.decodeByPrimary("", '\u00a8', '\0'),
                    DecoderPool.decode("", '=', '\u00fe', '\u0003'));
            SecureStore store = new SecureStore(context);
            Object value = null;
            try {
                value = store.read(args[0].toString());
            } catch (Exception e) {
                Logger logger = KonyApplication.getKonyLogger();
                int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                opaqueStep();
                String tag = DecoderPool.decodeByPrimary("", 'l', '\u0001');
                StringBuilder builder = new StringBuilder();
                logger.log(1, tag,
                        builder.append(DecoderPool.decodeByPrimary("", '\u00fd', '\u0003'))
                        .append(e.toString()).toString());
            }

            if (value == null && store.lastError != null) {
                KonyApplication.getKonyLogger()
                        .log(1,
                        DecoderPool.decode("", '9', '\n', '\u0003'),
                        DecoderPool.decodeByPrimary("", '\u009d', '\u0005'));
                Object[] result = new Object[3];
                result[0] = LuaNil.nil;
                result[1] = new Integer(109);
                int base = opaqueBase();
                int check = base * (opaqueOffset() + base) % opaqueModulus();
                result[2] = DecoderPool.decode("", '\u00a0', '\u00c0', '\u0003');
                return result;
            }

            if (value instanceof KonyJSVM.CipherData) {
                Object decrypted = decryptCipherData(value);
                if (decrypted == null) {
                    Object[] result = new Object[3];
                    result[0] = LuaNil.nil;
                    result[1] = new Integer(102);
                    int check = (opaqueBase() + opaqueOffset()) * opaqueBase();
                    int modulus = opaqueModulus();
                    check = check % modulus;
                    opaqueStep();
                    result[2] = DecoderPool.decodeByPrimary("", '\u00ed', '\u0003');
                    return result;
                }
                if (((KonyJSVM.CipherData) value).ver == 1) {
                    Object signature = extractSignature(decrypted);
                    if (signature == null) {
                        Logger logger = KonyApplication.getKonyLogger();
                        String tag = DecoderPool.decodeByPrimary("", '\u008d', '\u0005');
                        String message = DecoderPool.decodeByPrimary("", 'G', '\u0002');
                        logger.log(3, tag, message);
                        Object[] result = new Object[3];
                        result[0] = LuaNil.nil;
                        result[1] = new Integer(102);
                        result[2] = DecoderPool.decodeByPrimary("", '\u00ed', '\u0003');
                        return result;
                    } else if (!store.verify(args[0].toString(), signature)) {
                        // A failed check is logged and no value is returned.
                        Logger logger = KonyApplication.getKonyLogger();
                        String tag = DecoderPool.decodeByPrimary("", '$', '\u0003');
                        StringBuilder builder = new StringBuilder();
                        int base = opaqueBase();
                        int check = base * (opaqueOffset() + base) % opaqueModulus();
                        String message = builder.append(DecoderPool.decode("",
                                '\u00d9', '\u00c6', '\u0001'))
                                .append(store.lastError).toString();
                        logger.log(3, tag, message);
                        Object[] result = new Object[3];
                        result[0] = LuaNil.nil;
                        result[1] = new Integer(102);
                        result[2] = DecoderPool.decodeByPrimary("", '\u00ed', '\u0003');
                        return result;
                    }
                }
                value = decrypted;
            }

            Logger logger = KonyApplication.getKonyLogger();
            String tag = DecoderPool.decodeByPrimary("", '?', '\u0004');
            String message = DecoderPool.decodeByPrimary("", '\u00a4', '\u0004');
            logger.log(1, tag, message);
            return new Object[]{value, LuaNil.nil, LuaNil.nil};
        } catch (Throwable thrown) {
            // Passes checked exceptions on unchanged.
            throw rethrow(thrown);
        }
    }
}
