package app.tables;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherLibrary implements Library {

    private Integer errorCode = 0;
    private String errorMessage = "";

    private Object[] decrypt(Object[] args){

        // 0 param= string algorithm, 1 param=SecretKey or key bytes, 2 param=byte[] or key holder, 3 param=LuaTable
        Object[] retList = null;
        CipherKeyHolder cipherKeyHolder = null;
        SecretKeySpec secretKeySpec = null;
        byte[] keyBytes = null;
        byte[] dataInBytes = null;

        if(args==null)  return null;
        if(args.length>=3 && args[0]!=LuaNil.nil && args[1]!=LuaNil.nil && args[2]!=LuaNil.nil) {

                String algorithm = (String) args[0];
                if(args[1] instanceof byte[]){
                    keyBytes = (byte[]) args[1];
                    secretKeySpec = new SecretKeySpec(keyBytes, algorithm);
                }else{
                    secretKeySpec = (SecretKeySpec) args[1];
                }
                if(args[2] instanceof byte[]){
                    dataInBytes = (byte[]) args[2];
                }else{
                    cipherKeyHolder = (CipherKeyHolder) args[2];
                    // the holder's data is used only in status 1005
                    if(cipherKeyHolder.getStatus() == 1005) {
                        dataInBytes = (byte[]) cipherKeyHolder.getKey();
                    }
                }

                String cipherType, paddingType;
                byte[] iVs;

                if(!(args.length <= 3 || args[3] == LuaNil.nil)){
                    LuaTable param = (LuaTable) args[3];
                    cipherType = (String) param.map.get(StringDecoder.decode("", '\u00c9', '\u0001'));
                    if(cipherType != null && cipherType.equals(StringDecoder.decode("", 'p', '\u0003'))){
                        cipherType = StringDecoder.decode("", '\u008c', '\u0001');
                    }

                    paddingType = (String) param.map.get(StringDecoder.decode("", '\u00ba', '\u0002'));
                    Object ivValue = param.map.get(StringDecoder.decode("", '6', '\u0005'));
                    iVs = ivValue != null ? ((String) ivValue).getBytes() : null;

                }else{
                    iVs = null;
                    cipherType = null;
                    paddingType = null;
                }

                if(paddingType == null) {
                    if (algorithm.equalsIgnoreCase(StringDecoder.decode("", '\u00ce', '\u0004'))) {
                        paddingType = StringDecoder.decode("", '\u00c0', '\u0002');
                    } else {
                        paddingType = StringDecoder.decode("", '\u00f4', '\u0001');
                    }
                }

                if(cipherType==null) {
                    if (algorithm.equalsIgnoreCase(StringDecoder.decodeKeyed("  \r", '}', '\u00aa', '\0'))) {
                        cipherType = StringDecoder.decode("", '\u00b4', '\u0002');
                    } else {
                        cipherType = StringDecoder.decode("", '\u00d1', '\u0001');
                    }
                }

                String cipherAlgorithm = algorithm.equalsIgnoreCase(StringDecoder.decode("", 'a', '\u0004'))
                        ? StringDecoder.decode("", '*', '\u0002') : algorithm;

                String cipherString = cipherAlgorithm + StringDecoder.decodeKeyed("", '\u001e', '4', '\0') + paddingType
                        + StringDecoder.decode("", ')', '\u0005') + cipherType
                        + StringDecoder.decode("", '\u001c', '\u0005');
                String cipherString1 = cipherString.toUpperCase(Locale.ENGLISH);
                KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", '\u00e2', '\u0004'),
                        StringDecoder.decode("", '\u00ed', '\0') + cipherString1);

                try {
                    Cipher cipher = Cipher.getInstance(cipherString1);
                    if (paddingType.equalsIgnoreCase(StringDecoder.decodeKeyed("", '7', 'W', '\u0003'))) {
                        IvParameterSpec iv1 = new IvParameterSpec(normalizeKey(algorithm, iVs));
                        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv1);
                    } else if (paddingType.equalsIgnoreCase(StringDecoder.decode("", 'X', '\u0002'))) {
                        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                    }

                    String decString = new String(cipher.doFinal(dataInBytes));
                    retList  = new Object[3];
                    retList[0] = decString;
                    retList[1] = errorCode;
                    retList[2] = errorMessage;
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\f', '\u0001'),
                            StringDecoder.decodeKeyed("", '\u00ab', 'y', '\0'));
                } catch (NoSuchAlgorithmException nsae) {
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00e0', '\u0004'),
                            StringDecoder.decodeKeyed("", '\u00bc', '\u00f1', '\0') + Log.getStackTraceString(nsae));
                    errorCode = new Integer(101);
                    errorMessage = StringDecoder.decode("", 'I', '\u0002');
                    retList  = new Object[3];
                    retList[0] = LuaNil.nil;
                    retList[1] = errorCode;
                    retList[2] = errorMessage;
                } catch (NoSuchPaddingException nspe) {
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u009f', '\u0001'),
                            StringDecoder.decode("", '\u00d5', '\u0001') + Log.getStackTraceString(nspe));
                    errorCode = new Integer(102);
                    errorMessage = StringDecoder.decodeKeyed("", '\u00c3', '\u0016', '\u0001');
                    retList  = new Object[3];
                    retList[0] = LuaNil.nil;
                    retList[1] = errorCode;
                    retList[2] = errorMessage;
                } catch (InvalidKeyException ike) {
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decodeKeyed("", '\u00c0', '\u00e4', '\u0002'),
                            StringDecoder.decodeKeyed("", 'h', '\'', '\u0001') + Log.getStackTraceString(ike));
                    errorCode = new Integer(100);
                    errorMessage = StringDecoder.decodeKeyed("", '*', '\\', '\u0003');
                    retList  = new Object[3];
                    retList[0] = LuaNil.nil;
                    retList[1] = errorCode;
                    retList[2] = errorMessage;
                } catch (IllegalBlockSizeException ibse) {
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decodeKeyed("", 't', '\u00d5', '\u0001'),
                            StringDecoder.decodeKeyed("", 'O', '-', '\0') + Log.getStackTraceString(ibse));
                    errorCode = new Integer(102);
                    errorMessage = StringDecoder.decode("", 'A', '\u0002');
                    retList  = new Object[3];
                    retList[0] = LuaNil.nil;
                    retList[1] = errorCode;
                    retList[2] = errorMessage;
                } catch (BadPaddingException bpe) {
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00be', '\u0003'),
                            StringDecoder.decodeKeyed("", '\u00f4', '\u00d9', '\u0003') + Log.getStackTraceString(bpe));
                    errorCode = new Integer(102);
                    errorMessage = StringDecoder.decode("", '\u0001', '\u0001');
                    retList  = new Object[3];
                    retList[0] = LuaNil.nil;
                    retList[1] = errorCode;
                    retList[2] = errorMessage;
                } catch (InvalidAlgorithmParameterException iape) {
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decodeKeyed("", '_', ']', '\u0002'),
                            StringDecoder.decode("", '\u00ea', '\u0005') + Log.getStackTraceString(iape));
                    errorCode = new Integer(100);
                    errorMessage = StringDecoder.decode("", '\u0006', '\u0005');
                    retList  = new Object[3];
                    retList[0] = LuaNil.nil;
                    retList[1] = errorCode;
                    retList[2] = errorMessage;
                }
                return retList;
        }else if (args.length >= 3) {
                KonyApplication.getKonyLogger().log(1,
                        StringDecoder.decodeKeyed("", '\u00fd', '\u009b', '\u0003'),
                        StringDecoder.decode("", '\u00d5', '\u0004'));
                return null;
        }else {
                KonyApplication.getKonyLogger().log(1,
                        StringDecoder.decodeKeyed("", '>', 'R', '\u0002'),
                        StringDecoder.decodeKeyed("", '\u008c', '\u0081', '\u0003'));
                throw new LuaError(StringDecoder.decode("", '\r', '\u0005'), 100);
            }
    }
}
