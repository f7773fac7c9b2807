package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherLibrary implements Library
{
    private Integer errorCode = 0;
    private String errorMessage = "";

    /**
     * Encrypts params[2] with the key in params[1] using the algorithm named in params[0].
     * An optional options table in params[3] may give padding, mode and IV.
     * Returns {result, errorCode, errorMessage}.
     */
    private Object[] runCipher(Object[] params)
    {
        try {
            Cipher cipher;
            String transform;
            String alg;
            String keymode; // cipher mode
            String pad; // padding
            String plainData; // data to encrypt
            byte[] iv = null;

            if(params == null) return null;
            if(params.length < 3) {
                KonyApplication.getKonyLogger()
                    .log(1, DecoderPool.decode("", 'n', '9', '\u0000'),
                         DecoderPool.decodeByPrimary("", '\u00a5', '\u0004'));
                LuaError error = new LuaError(DecoderPool.decodeByPrimary("", '#', '\u0001'), 100);
                int x = (blockSize() + unitValue()) * blockSize();
                x = x % getDivisor();
                getZero();
                throw error;
            }
            int x = blockSize();
            x = x * (unitValue() + x) % getDivisor();
            //General validations:
            {
                if(!(params[0] == LuaNil.nil || params[1] == LuaNil.nil || params[2] == LuaNil.nil)) {
                    alg = (String) params[0];
                    plainData = (String) params[2];

                } else {
                    x = (blockSize() + unitValue()) * blockSize();
                    x = x % getDivisor();
                    getZero();
                    KonyApplication.getKonyLogger()
                        .log(1, DecoderPool.decodeByPrimary("", 'z', '\u0005'),
                             DecoderPool.decodeByPrimary("", '\u00ca', '\u0000'));
                    return null;
                }
            }
            // Default values
            {
                if(params.length > 3 && params[3] != LuaNil.nil) {
                    LuaTable infoTable = (LuaTable) params[3];
                    {
                        Object ob;
                        pad = (((ob = infoTable.map
                            .get(DecoderPool.decode("", '\u0017', '\u00c2', '\u0002'))) == null) ? null
                            : (String) ob);
                        if(pad != null && pad.equals(DecoderPool.decodeByPrimary("", 'O', '\u0003'))) {
                            pad = DecoderPool.decodeByPrimary("", '\u00b6', '\u0004');
                        }
                    }
                    {
                        Object ob;
                        keymode = (((ob = infoTable.map.get(DecoderPool.decodeByPrimary("", '\u00c7',
                                                                                        '\u0004'))) == null)
                            ? null : ((String) ob));
                        ob =
                            (infoTable.map.get(DecoderPool.decodeByPrimary("", '\u0098', '\u0004')));
                        iv = (ob == null) ? null : ((String) ob).getBytes();
                    }
                } else {
                    iv = null;
                    pad = null;
                    keymode = null;
                }
                if(keymode == null) {
                    keymode =
                        (alg.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u0001', '\u0001')))
                            ? DecoderPool.decodeByPrimary("", '<', '\u0004')
                            : DecoderPool.decodeByPrimary("", '\u00cb', '\u0001');
                }
                x = (blockSize() + unitValue()) * blockSize();
                x = x % getDivisor();
                getZero();
            }
            // if not bytes, make SecretKeySpec from object
            RSAPublicKey rsaKey = null;
            SecretKeySpec secKeySpec = null;
            if(alg.equalsIgnoreCase(DecoderPool.decode("hhU", '\u00ed', '\u00e3', '\u0000'))) {
                rsaKey = (RSAPublicKey) params[1];
                if(pad == null)
                    pad = DecoderPool.decodeByPrimary("", '\u00e7', '\u0004');
            } else {
                secKeySpec = ((params[1] instanceof byte[]) ? new SecretKeySpec(((byte[]) params[1]), alg)
                                                            : ((SecretKeySpec) params[1]));
                if(pad == null)
                    pad = DecoderPool.decodeByPrimary("", '\u00e0', '\u0003');
            }
            StringBuilder sb = new StringBuilder();
            sb.append((alg.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u00e3', '\u0001')))
                          ? DecoderPool.decodeByPrimary("", '#', '\u0005')
                          : alg);
            sb.append(DecoderPool.decodeByPrimary("", 'S', '\u0005')).append(keymode)
                    .append(DecoderPool.decode("", '%', '\u00f8', '\u0002')).append(pad)
                    .append(DecoderPool.decodeByPrimary("", '1', '\u0003'));
            transform = sb.toString().toUpperCase(Locale.ENGLISH);
            KonyApplication.getKonyLogger()
                .log(0, DecoderPool.decodeByPrimary("", '\u0011', '\u0001'),
                     (DecoderPool.decodeByPrimary("", 'v', '\u0003') + transform +
                      DecoderPool.decodeByPrimary("", '\u00b2', '\u0004') +
                      plainData.getBytes().length));
            try {
                cipher = Cipher.getInstance(transform);

                if(alg.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u00be', '\u0001'))) {
                    cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
                } else
                {
                    if(keymode.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u00e6', '\u0002')))
                    {
                        cipher.init(Cipher.ENCRYPT_MODE, secKeySpec,
                                    new IvParameterSpec(normalizeKey(alg, iv)));
                    } else if(keymode.equalsIgnoreCase(DecoderPool.decode("", '\u008a', '!', '\u0001'))) {
                        cipher.init(Cipher.ENCRYPT_MODE, secKeySpec);
                    }
                }
                byte[] cipherText;
                {
                    // Encrypting
                    cipherText = cipher.doFinal(plainData.getBytes());
                    // Returning
                    if(cipherText != null) {
                        Object[] resultArray = new Object[3];
                        resultArray[0] =
                            KonyJSVM.createJSObject(DecoderPool.decodeByPrimary("", '\u00dd',
                                                                                '\u0005'),
                                                    new Object[] {cipherText});
                        resultArray[1] = errorCode;
                        resultArray[2] = errorMessage;
                        return resultArray;
                    }
                }
            } catch(NoSuchAlgorithmException e) {
                KonyApplication.getKonyLogger()
                    .log(1, DecoderPool.decode("", '?', '\u00a4', '\u0000'),
                         (DecoderPool.decode("", '\'', '\u009c', '\u0001') +
                          Log.getStackTraceString(e)));

                errorCode = new Integer(101);
                x = blockSize();
                x = x * (unitValue() + x) % getDivisor();
                errorMessage = DecoderPool.decode("", '\u00f7', '\'', '\u0003');
                return new Object[] {LuaNil.nil, errorCode, errorMessage};
            }
            catch(NoSuchPaddingException e) {
                KonyApplication.getKonyLogger()
                    .log(1, DecoderPool.decodeByPrimary("", '\u0017', '\u0001'),
                         (DecoderPool.decodeByPrimary("", '\u00d2', '\u0001') +
                          Log.getStackTraceString(e)));
                errorCode = new Integer(102);
                x = (blockSize() + unitValue()) * blockSize();
                x = x % getDivisor();
                if(x != getZero()) {
                    x = blockSize();
                    x = x * (unitValue() + x) % getDivisor();
                }
                errorMessage = DecoderPool.decode("", 'A', '\u00d8', '\u0003');
                return new Object[] {LuaNil.nil, errorCode, errorMessage};
            }
            catch(InvalidKeyException e) {
                KonyApplication.getKonyLogger()
                    .log(1, DecoderPool.decodeByPrimary("", 'k', '\u0004'),
                         (DecoderPool.decode("", '%', '\u00cd', '\u0003') +
                          Log.getStackTraceString(e)));

                errorCode = new Integer(100);
                errorMessage = DecoderPool.decodeByPrimary("", '\u00af', '\u0003');
                return new Object[] {LuaNil.nil, errorCode, errorMessage };
            }
            catch(IllegalBlockSizeException e) {
                KonyApplication.getKonyLogger()
                    .log(1, DecoderPool.decode("", '\u0094', 'd', '\u0002'),
                         (DecoderPool.decodeByPrimary("", '\u0085', '\u0003') +
                          Log.getStackTraceString(e)));

                errorCode = new Integer(102);
                x = (blockSize() + unitValue()) * blockSize();
                x = x % getDivisor();
                getZero();
                errorMessage = DecoderPool.decode("", '\u00ae', 't', '\u0001');
                return new Object[] {LuaNil.nil, errorCode, errorMessage};
            }
            catch(BadPaddingException e) {
                KonyApplication.getKonyLogger()
                    .log(1, DecoderPool.decode("", '\u00c7', 's', '\u0000'),
                         (DecoderPool.decodeByPrimary("", '\u00a7', '\u0002') +
                          Log.getStackTraceString(e)));

                errorCode = new Integer(102);
                x = (blockSize() + unitValue()) * blockSize();
                x = x % getDivisor();
                getZero();
                errorMessage = DecoderPool.decodeByPrimary("", '\u00ee', '\u0000');
                x = (blockSize() + unitValue()) * blockSize();
                x = x % getDivisor();
                getZero();
                return new Object[] {LuaNil.nil, errorCode, errorMessage};
            }
            catch(InvalidAlgorithmParameterException e) {
                KonyApplication.getKonyLogger()
                    .log(1, DecoderPool.decodeByPrimary("", '\u00ed', '\u0000'),
                         (DecoderPool.decode("", 'J', '\u00df', '\u0003') +
                          Log.getStackTraceString(e)));

                errorCode = new Integer(100);
                errorMessage = DecoderPool.decodeByPrimary("", '[', '\u0002');
                x = blockSize();
                x = x * (unitValue() + x) % getDivisor();
                return new Object[] {LuaNil.nil, errorCode, errorMessage};
            }
            // No cipher text produced
            x = (blockSize() + unitValue()) * blockSize();
            x = x % getDivisor();
            getZero();
            KonyApplication.getKonyLogger()
                .log(1, DecoderPool.decode("", 'd', '-', '\u0001'),
                     DecoderPool.decode("", 'P', 'x', '\u0003'));
            return new Object[] {LuaNil.nil, errorCode, errorMessage};
        } catch(Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
