package app.tables;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;
import com.solvavo.vmintf.KonyJavaScriptVM;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Locale;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

import tables.Logger;

@SuppressWarnings("unused")
public class CipherLibrary implements Library {
  private static final int keyCharOne = 100;
  private static final int keyCharTwo = 112;
  private static final int keyCharThree = 105;
  private static final int keyCharFour = 110;
  private static final int keyCharFive = 102;
  private static final int keyCharSix = 111;
  private static final int keyCharSeven = 104;
  private static final int keyCharEight = 109;
  private static final int keyCharNine = 101;

  private static String tokenHeader;
  private static String serverHost;
  private static String accessMode;
  private static String seedValue;
  private static String userAgent;
  private static String pathSeparator;
  private static String sessionKey;
  private static String sessionSalt;
  private static String apiVersion;
  private static String payloadTag;
  private static String bootstrapToken;
  private static String channelId;
  private static String cipherTextCache;

  public static String ivMaterial;
  public static String keyMaterialA;
  public static String keyMaterialB;
  public static String keyMaterialC;
  public static String keyMaterialD;
  public static String keyMaterialE;
  public static String keyMaterialF;
  public static String keyMaterialG;
  public static String keyMaterialH;
  public static String keyMaterialI;
  public static String saltMaterialA;
  public static String saltMaterialB;
  public static String saltMaterialC;
  public static String saltMaterialD;
  public static String saltMaterialE;

  public static boolean hmacEnabled;
  private static Boolean flagCached;

  public static final String[] decodedStrings;

  private byte[] keyBuffer;

  // Cipher error and messages
  private Integer errorCode = 0;
  private String errorMessage = "";

  private byte[] defaultBlock8 = new byte[8];
  private byte[] defaultBlock16 = new byte[16];

  private Context context;

  public static String dataDirPath;
  private static String cacheDirPath;

  // Decodes the obfuscated string constants; any failure is rethrown unchecked.
  static {
    try {
      accessMode = "";
      userAgent = "";
      tokenHeader = "";
      keyMaterialA = "";
      keyMaterialI = "";
      cipherTextCache = "";
      saltMaterialD = "";
      keyMaterialE = "";
      apiVersion = "";
      keyMaterialG = "";
      bootstrapToken = "";
      saltMaterialB = "";
      keyMaterialC = "";
      sessionKey = "";
      pathSeparator = "";
      dataDirPath = "";
      serverHost = "";
      seedValue = "";
      cacheDirPath = "";
      ivMaterial = "";
      keyMaterialH = "";
      channelId = "";
      saltMaterialC = "";
      keyMaterialD = "";
      sessionSalt = "";
      saltMaterialE = "";
      keyMaterialF = "";
      payloadTag = "";
      saltMaterialA = "";
      keyMaterialB = "";
      dataDirPath = DecoderPool.decode(dataDirPath, '\u00fe', 'T', '\0');
      cacheDirPath = DecoderPool.decode(cacheDirPath, '\u00ea', '\u00d8', '\u0001');
      tokenHeader = DecoderPool.decode(tokenHeader, '\u00a7', '\u00fc', '\0');
      serverHost = DecoderPool.decodeByPrimary(serverHost, 'm', '\u0001');
      accessMode = DecoderPool.decodeByPrimary(accessMode, 'e', '\0');
      seedValue = DecoderPool.decodeByPrimary(seedValue, '6', '\u0003');
      // the results of these calculations are never used
      int seed = blockSize();
      int j = seed * (unitValue() + seed) % getDivisor();
      userAgent = DecoderPool.decodeByPrimary(userAgent, 'n', '\u0004');
      pathSeparator = DecoderPool.decodeByPrimary(pathSeparator, '\u0080', '\u0004');
      sessionKey = DecoderPool.decode(sessionKey, '\u00d5', '0', '\u0003');
      sessionSalt = DecoderPool.decodeByPrimary(sessionSalt, '\u0088', '\u0002');
      apiVersion = DecoderPool.decode(apiVersion, '\u0084', '9', '\u0002');
      payloadTag = DecoderPool.decodeByPrimary(payloadTag, '`', '\u0001');
      bootstrapToken = DecoderPool.decode(bootstrapToken, '\u0011', '\u009c', '\u0002');
      channelId = DecoderPool.decode(channelId, '\u0089', 'q', '\u0003');
      cipherTextCache = DecoderPool.decode(cipherTextCache, '\u00f4', '\u000e', '\u0001');
      ivMaterial = DecoderPool.decode(ivMaterial, 'k', '\u00d0', '\u0001');
      keyMaterialA = DecoderPool.decodeByPrimary(keyMaterialA, 'B', '\u0002');
      keyMaterialB = DecoderPool.decodeByPrimary(keyMaterialB, '\u0092', '\u0001');
      keyMaterialC = DecoderPool.decode(keyMaterialC, 'e', 'a', '\0');
      int seed2 = blockSize();
      int i = seed2 * (unitValue() + seed2) % getDivisor();
      keyMaterialD = DecoderPool.decodeByPrimary(keyMaterialD, '\u00f2', '\u0005');
      keyMaterialE = DecoderPool.decodeByPrimary(keyMaterialE, '\u00ee', '\u0004');
      keyMaterialF = DecoderPool.decode(keyMaterialF, '\u0098', 'H', '\u0001');
      keyMaterialG = DecoderPool.decodeByPrimary(keyMaterialG, '\u00dc', '\u0005');
      keyMaterialH = DecoderPool.decodeByPrimary(keyMaterialH, ']', '\u0004');
      keyMaterialI = DecoderPool.decodeByPrimary(keyMaterialI, '\u0097', '\u0003');
      int seed3 = blockSize();
      int l = seed3 * (unitValue() + seed3) % getDivisor();
      saltMaterialA = DecoderPool.decodeByPrimary(saltMaterialA, 'q', '\u0004');
      saltMaterialB = DecoderPool.decode(saltMaterialB, '\u00a8', '\u00cb', '\0');
      saltMaterialC = DecoderPool.decode(saltMaterialC, '\u00fa', 'a', '\0');
      saltMaterialD = DecoderPool.decode(saltMaterialD, '\u000b', 's', '\u0003');
      saltMaterialE = DecoderPool.decode(saltMaterialE, '=', '\u001b', '\u0001');
      hmacEnabled = false;
      flagCached = Boolean.valueOf(false);
      String[] tmp = new String[15];
      tmp[0] = DecoderPool.decodeByPrimary("", '\u00ce', '\u0003');
      tmp[1] = DecoderPool.decodeByPrimary("", '\u00c3', '\u0005');
      int k = (blockSize() + unitValue()) * blockSize() % getDivisor();
      getZero();
      tmp[2] = DecoderPool.decodeByPrimary("", '\u009c', '\u0004');
      tmp[3] = DecoderPool.decode("", '\u001e', '\u00da', '\u0002');
      tmp[4] = DecoderPool.decodeByPrimary("", '\u00cf', '\0');
      tmp[5] = DecoderPool.decodeByPrimary("", '\u00b9', '\u0001');
      tmp[6] = DecoderPool.decode("", '\u009e', '\u0015', '\u0002');
      tmp[7] = DecoderPool.decode("", '1', 'B', '\0');
      int m = (blockSize() + unitValue()) * blockSize() % getDivisor();
      getZero();
      tmp[8] = DecoderPool.decode("", '\u00f5', '\u00d3', '\u0002');
      tmp[9] = DecoderPool.decode("", '\u00a4', '\u00aa', '\u0002');
      tmp[10] = DecoderPool.decodeByPrimary("", 'U', '\u0003');
      tmp[11] = DecoderPool.decode("", 'E', '\u00c0', '\u0003');
      tmp[12] = DecoderPool.decodeByPrimary("", 'n', '\u0003');
      int n = (blockSize() + unitValue()) * blockSize() % getDivisor();
      getZero();
      tmp[13] = DecoderPool.decode("", '!', '\u00bf', '\u0002');
      tmp[14] = DecoderPool.decodeByPrimary("", '+', '\0');
      decodedStrings = tmp;
    } catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }
  }

  public CipherLibrary(Context context) {
    this.context = context;
    byte[] arrayOfByte = DecoderPool.decode("", '\u0089', '2', '\u0003')
        .getBytes();
    System.arraycopy(arrayOfByte, 0, this.defaultBlock8, 0, 8);
    System.arraycopy(arrayOfByte, 0, this.defaultBlock16, 0, 16);
  }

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
                    if(cipherKeyHolder.getType() == 1005) {
                        dataInBytes = (byte[]) cipherKeyHolder.getData();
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

    /**
     * Serializes {@code obj} to a byte array with Java object serialization.
     *
     * @param obj object to serialize
     * @return serialized bytes, or {@code null} when serialization fails
     */
    private byte[] serialize(Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(byteArrayOutputStream);
            out.writeObject(obj);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(2,  DecoderPool.decodeWithKey("",(char)233,(char)38,(char)2), Log.getStackTraceString(e));
            int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            expectedRemainder();
            check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            expectedRemainder();
            KonyApplication.getKonyLogger().log(0,  DecoderPool.decode("",(char)215,(char)2) , DecoderPool.decode("",(char)198,(char)1) + e.getMessage());
            check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            expectedRemainder();
            return null;
        }
    }

    public static int opaqueModulus() {
        return 2;
    }

    /**
     * Cuts the key down to the block size of the named algorithm (8 or 16 bytes);
     * a null key gives a zero block, an unknown algorithm gives {@code null}.
     */
    private byte[] normalizeKey(String transformation, byte[] key) {
        String alg = DecoderPool.decode("",(char)101,(char)2);
        if (transformation.equalsIgnoreCase(alg)) {
            if (key == null) {
                return defaultBlock8;
            }
            int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            if (key.length <= 8) {
                return key;
            } else {
                byte[] mod_key_64 = new byte[8];
                System.arraycopy(key, 0, mod_key_64, 0, 8);
                return mod_key_64;
            }
        } else {
            int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            alg = DecoderPool.decode("",(char)51,(char)3);
            if (!transformation.equalsIgnoreCase(alg)) {
                return null;
            }
            if (key == null) {
                return defaultBlock16;
            } else if (key.length <= 16) {
                return key;
            } else {
                byte[] mod_key_128 = new byte[16];
                check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                System.arraycopy(key, 0, mod_key_128, 0, 16);
                return mod_key_128;
            }
        }
    }

    /** Copies the native library from internalPath to externalPath and loads the copy. */
    private static void copyAndLoadNative(Context ctx, String internalPath, String externalPath) {
        int     readLen  = 0;
        int     totalRead = 0;
        byte[]  buf      = new byte[1024];

        FileInputStream  in  = null;
        OutputStream out = null;
        try {
            KonyApplication.getKonyLogger().log(0,  DecoderPool.decodeWithKey("",(char)80,(char)59,(char)0) , DecoderPool.decode("",(char)119,(char)3)+internalPath+DecoderPool.decodeWithKey("",(char)203,(char)164,(char)2)+externalPath);

            File    file     = new File(externalPath);
            int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();

            in  = new FileInputStream(new File(internalPath));
            out = new FileOutputStream(externalPath);

            do {
                readLen = in.read(buf);
                if (readLen > 0) {
                    check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                    expectedRemainder();
                    totalRead += readLen;
                    out.write(buf, 0, readLen);
                    check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                    expectedRemainder();
                } else {
                    out.flush();
                    out.close();
                    in.close();

                    KonyApplication.getKonyLogger().log(1,  DecoderPool.decodeWithKey("",(char)52,(char)218,(char)0) , internalPath+DecoderPool.decodeWithKey("",(char)165,(char)27,(char)1)+totalRead);
                    System.load(externalPath);
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",(char)203,(char)5) ,DecoderPool.decodeWithKey("",(char)138,(char)247,(char)0)+
                            internalPath+DecoderPool.decode("",(char)138,(char)1));
                    break;
                }
            } while (true);

        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(2,  DecoderPool.decodeWithKey("",(char)246,(char)244,(char)0) , DecoderPool.decode("",(char)47,(char)0)+e.toString());
            KonyApplication.getKonyLogger().log(2,  DecoderPool.decode("",(char)235,(char)3) , Log.getStackTraceString(e));
        } finally {
            MethodIndexBuilder.closeQuietly(in);
            MethodIndexBuilder.closeQuietly(out);
        }
    }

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
            InputValidator store = new InputValidator(context);
            Object value = null;
            try {
                value = store.lookup(args[0].toString());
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
                Object decrypted = unwrapCipherData(value);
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

	/**
	 * This API takes Algo, key and message as input and returns hex encoded hash.
	 * Note: when "hmacEnabled" is "true", the hash is computed by the native VM, except for one
	 * algorithm that always goes through javax.crypto.Mac. Default value is "false".
	 *
	 */

	private Object[] computeHmac(Object[] inputs) {
		Object[] retVal = {};
		// guard computations; their results are unused
		int guard;
		if (inputs.length < 3) {
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u005A', '\u0003'), DecoderPool.decode("", '\u000B', '\u0002'));
			throw new LuaError(DecoderPool.decode("", '\u008C', '\u0005'), 100);
		}

		else if (!(inputs[0] instanceof String)) {
			throw new LuaError(DecoderPool.decodeWithSeed("", '\u00FC', '\u0080', '\u0002') + inputs[0], 100);
		} else if (!(inputs[1] instanceof String)) {
			throw new LuaError(DecoderPool.decode("", '\u00F2', '\u0001') + inputs[1], 100);
		} else if (!(inputs[2] instanceof String)) {
			throw new LuaError(DecoderPool.decode("", '\u0085', '\u0004') + inputs[2], 100);
		}
		String algo = (String) inputs[0];
		String key = (String) inputs[1];
		String content = (String) inputs[2];

		if (key.length() == 0) {
			guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
			opaqueStep();
			guard = opaqueBase();
			guard = guard * (opaqueOffset() + guard) % opaqueModulus();
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00AA', '\u0002'), DecoderPool.decodeWithSeed("", '\u00A3', '\u00C0', '\u0002'));
			throw new LuaError(DecoderPool.decode("", '\u00D8', '\u0000'), 100);
		}

		String algoJava;
		
		algo=algo.trim();
		if(DecoderPool.decode("",'\u00B2','\u0004').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'=','\u0003');
		}
		else if(DecoderPool.decode("",'\u009A','\u0001').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'\u0013','\u0000');
		}
		else if(DecoderPool.decodeWithSeed("",'\u000C','\u009A','\u0003').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'m','\u0003');
		}
		else if(DecoderPool.decode("",'}','\u0002').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'\u0015','\u0003');
		}
		else if(DecoderPool.decode("",'\u0001','\u0005').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'\u001B','\u0000');
		}
		else if(DecoderPool.decodeWithSeed("",'6','\u004F','\u0000').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decodeWithSeed("",'\u009B','\u0068','\u0000');
		}
		else {
			algoJava=null;
		}

		if(algoJava==null) {
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0043', '\u0003'), DecoderPool.decode("", '\u0042', '\u0003'));
			LuaError error = new LuaError(DecoderPool.decode("", '\u00A6', '\u0000') + algo, 101);
			guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
			opaqueStep();
			throw error;
		}else if(hmacEnabled && !algoJava.equals(DecoderPool.decode("", '\u00E6', '\u0005'))) {
			loadNativeLibrary();
			try {
				retVal = new Object[] {toHex(KonyJSVM.createHMacHash(algo, key, content))};
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeWithSeed("", '\u00E1', '\u00E2', '\u0003'), DecoderPool.decode("", '\u008A', '\u0004') + Log.getStackTraceString(e));
				throw new LuaError(DecoderPool.decode("", '\u00E0', '\u0000') + e.getMessage(), 102);
			}
			guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
			opaqueStep();

		}else {

			SecretKeySpec signingKey=null;
			Mac mac=null;

			signingKey = new SecretKeySpec((key).getBytes(), algoJava);
			try {
				mac = Mac.getInstance(algoJava);
			} catch (NoSuchAlgorithmException e) {
				guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
				opaqueStep();
				guard = opaqueBase();
				guard = guard * (opaqueOffset() + guard) % opaqueModulus();
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00C3', '\u0000'), DecoderPool.decode("", '\u00B4', '\u0004') + Log.getStackTraceString(e));
				errorCode = new Integer(101);
				errorMessage = DecoderPool.decodeWithSeed("", '\u0038', '\u00D6', '\u0002');
				LuaError error = new LuaError(errorMessage + DecoderPool.decode("", '\u00B1', '\u0004') + e.getMessage(), errorCode.intValue());
				guard = opaqueBase();
				guard = guard * (opaqueOffset() + guard) % opaqueModulus();
				throw error;
			}

			try {
				mac.init(signingKey);
			} catch (InvalidKeyException e) {
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeWithSeed("", '\u00F5', '\u001C', '\u0001'), DecoderPool.decode("", '\u00C8', '\u0000') + Log.getStackTraceString(e));
				errorCode = new Integer(100);
				errorMessage = DecoderPool.decode("", '\u005A', '\u0000');
				throw new LuaError(errorMessage + DecoderPool.decode("", '\u0086', '\u0004') + e.getMessage(), errorCode.intValue());
			}catch (RuntimeException e) {
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0075', '\u0004'), DecoderPool.decodeWithSeed("", '\u00E6', '\u009F', '\u0000') + Log.getStackTraceString(e));
				guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
				opaqueStep();
				errorCode = new Integer(109);
				guard = opaqueBase();
				guard = guard * (opaqueOffset() + guard) % opaqueModulus();
				errorMessage = DecoderPool.decode("", '\u00CC', '\u0003');
				throw new LuaError(errorMessage + DecoderPool.decode("", '\u0037', '\u0005') + e.getMessage(), errorCode.intValue());
			}

			byte[] hash;
			try{
				hash = mac.doFinal(content.getBytes());
			}catch(IllegalStateException e) {
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeWithSeed("", '\u00DF', '\u005D', '\u0000'), DecoderPool.decode("", '\u007A', '\u0005') + Log.getStackTraceString(e));
				errorCode = new Integer(109);
				errorMessage = DecoderPool.decode("", '\u0081', '\u0004');
				throw new LuaError(errorMessage + DecoderPool.decode("", '\u00DB', '\u0001') + e.getMessage(), errorCode.intValue());
			}
			String encoded = toHex(hash);

			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0018', '\u0002'), DecoderPool.decodeWithSeed("", '\u0041', '\u001D', '\u0002'));

			guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
			opaqueStep();
			retVal= new Object[] {encoded};
		}

		return retVal;
	}

  private Object[] loadPublicKey(Object[] paramsPassed) {
    if (paramsPassed.length < 3) {

      KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0087', '\u001f', '\u0003'), DecoderPool.decode("", '\u0080', '\u001c', '\u0003'));
      throw new LuaError(DecoderPool.decodeByPrimary("", '\u00f0', '\u0002'), 100);
    }

    PublicKey retVal = null;

    if (paramsPassed[0] != LuaNil.nil && paramsPassed[1] != LuaNil.nil && paramsPassed[2] != LuaNil.nil) {
      // The values of these calls are not used.
      int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
      getZero();
      boolean fromAssets = (Boolean) paramsPassed[2];
      String filePath = (String) paramsPassed[0];
      if (fromAssets) {
        filePath = (String) paramsPassed[1];
        InputStream ii;
        try {
          ii = KonyMain.getAppContext().getAssets().open(filePath);
          CertificateFactory cf = CertificateFactory.getInstance(DecoderPool.decodeByPrimary("", '\u0001', '\u0001'));
          java.security.cert.Certificate c = cf.generateCertificate(ii);
          ii.close();
          retVal = c.getPublicKey();
        } catch (FileNotFoundException e) {
          KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u008b', 'a', '\u0000'), DecoderPool.decodeByPrimary("", '\u00c1', '\u0001'));
          this.errorCode = new Integer(101);
          this.errorMessage = DecoderPool.decode("", '\u00ea', '\u00be', '\u0003');
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        } catch (java.security.cert.CertificateException e) {
          this.errorCode = new Integer(102);

          this.errorMessage = DecoderPool.decodeByPrimary("", '+', '\u0005');
          int size = blockSize();
          check = size * (unitValue() + size) % getDivisor();
          KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00e7', '\u0001'), DecoderPool.decodeByPrimary("", '\u001a', '\u0002'));
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        } catch (IOException e) {
          check = (blockSize() + unitValue()) * blockSize() % getDivisor();
          getZero();
          this.errorCode = new Integer(102);

          this.errorMessage = DecoderPool.decodeByPrimary("", 'u', '\u0005');
          KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u009a', '\u0001'), DecoderPool.decode("", 'È', '+', '\u0001'));
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        }
      } else {
        String pub_key = paramsPassed[1].toString();

        try {
          X509Certificate certificate = X509Certificate.getInstance(Base64Codec.decodeBase64(pub_key));
          retVal = certificate.getPublicKey();
        } catch (IOException e) {
          KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00e5', '\u0002'), DecoderPool.decodeByPrimary("", '\u00de', '\u0003'));
          this.errorCode = new Integer(102);
          this.errorMessage = DecoderPool.decode("", '\u001f', '\u00e8', '\u0003');
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        } catch (CertificateException e) {
          this.errorCode = new Integer(102);

          this.errorMessage = DecoderPool.decodeByPrimary("", 'J', '\u0005');
          KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00c0', '\u0004'), DecoderPool.decodeByPrimary("", '\u0081', '\u0002'));
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        }
      }
      if (retVal != null) {
        int size = blockSize();
        check = size * (unitValue() + size) % getDivisor();
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'X', '\u0003'), DecoderPool.decodeByPrimary("", '¨', '\u0004'));

        return new Object[] { retVal, this.errorCode, this.errorMessage };
      }
      return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
    }

    int size = blockSize();
    int check = size * (unitValue() + size) % getDivisor();
    return null;
  }

	  private Object[] decrypt2(final Object[] args)
      {
		  try
		  {
		      try
		      {
		        if(args.length < 3 || args[0] == null || args[1] == null || args[2] == null)
		        {
		              KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00b1', '\u0004') , DecoderPool.decode("", '5', '\u0081', '\0'));
		              throw new LuaError(DecoderPool.decodeByPrimary("", '\u00c3', '\u0005'), 900);
		        }
		        if(!(args[0] instanceof String) || !(args[1] instanceof String) || !(args[2] instanceof LuaTable))
		        {
		              KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00d7', '\u0013', '\u0001') , DecoderPool.decode("", '\u0002', '\u00bb', '\u0001'));
		              throw new LuaError(DecoderPool.decode("", '\u00dc', '\u00d7', '\u0002'), 1400);
		        }
		        String x = (String)args[0];
		        // filler arithmetic; the result is never used
		        int filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		        getZero();
		        String key = (String)args[1];
		        LuaTable xtable = (LuaTable)args[2];
		        byte[] result = null;
		        Object type = xtable.getTable(DecoderPool.decodeByPrimary("", 'Y', '\0'));
		        if (type != null && type instanceof String)
		        {
		        	  try
		              {
		                    result = CipherHelper.transform(x, ((String)type), key);
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00ce', '\u0001') , DecoderPool.decode("", 's', '\u00c7', '\u0003'));
		                    Object[] resultData = new Object[3];
		                    int size = blockSize();
		                    filler = size * (unitValue() + size) % getDivisor();
		                    resultData[0] = KonyJSVM.createJSObject(DecoderPool.decode("", '\u00b2', '\r', '\u0002'),new Object[] {result});
		                    resultData[1] = errorCode;
		                    resultData[2] = errorMessage;
		                    return resultData;
		              }
		              catch (NoSuchAlgorithmException nsae)
		              {
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00de', '\u0001') , DecoderPool.decodeByPrimary("", 'B', '\u0005')+ nsae.getLocalizedMessage());
		                    KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", '\u009e', '\u0004') , DecoderPool.decodeByPrimary("", 'C', '\0')+ nsae.getLocalizedMessage());
		                    LuaError error = new LuaError(DecoderPool.decode("", ']', '\u00f4', '\0')+ nsae.getLocalizedMessage(), 101);
		                    filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		                    getZero();
		                    throw error;
		              }
		              catch (InvalidKeyException ike)
		              {
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0012', '\u0001') , DecoderPool.decodeByPrimary("", 'W', '\u0001')+ ike.getLocalizedMessage());
		                    KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\u00da', 'b', '\0') , DecoderPool.decode("", '\'', 'Y', '\0')+ ike.getLocalizedMessage());

		                          throw new LuaError(DecoderPool.decode("", '\u00df', '\u001a', '\u0003')+ ike.getLocalizedMessage(), 102);
		              }
		              catch (NoSuchPaddingException nspe)
		              {
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'n', '\u00d9', '\u0002') , DecoderPool.decode("", '\u0081', '\u00cd', '\u0002')+ nspe.getLocalizedMessage());
		                    if ((blockSize() + unitValue()) * blockSize() % getDivisor() != getZero()) {
		                          filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		                          getZero();
		                    }
		                    Logger logger = KonyApplication.getKonyLogger();
		                    int size = blockSize();
		                    filler = (size + unitValue()) * blockSize() % getDivisor();
		                    getZero();
		                    logger.log(2, DecoderPool.decode("", '\u00c2', '\u00e6', '\u0002') , DecoderPool.decodeByPrimary("", '\u00aa', '\0')+ nspe.getLocalizedMessage());
		                    size = blockSize();
		                    filler = size * (unitValue() + size) % getDivisor();

		                          throw new LuaError(DecoderPool.decodeByPrimary("", '\u00e7', '\u0003')+ nspe.getLocalizedMessage(), 102);
		              }
		              catch (BadPaddingException bpe)
		              {
		                    Logger logger = KonyApplication.getKonyLogger();
		                    String tag = DecoderPool.decode("", '9', ',', '\u0001');
		                    filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		                    getZero();
		                    logger.log(2, tag , DecoderPool.decodeByPrimary("", '\b', '\u0002')+ bpe.getLocalizedMessage());
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00d1', '\u0005') , DecoderPool.decodeByPrimary("", 'J', '\u0003')+ bpe.getLocalizedMessage());
		                          throw new LuaError(DecoderPool.decodeByPrimary("", 'I', '\u0004')+ bpe.getLocalizedMessage(), 102);
		              }
		              catch (IllegalBlockSizeException ibse)
		              {
		                    KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", 'c', '\0') , DecoderPool.decodeByPrimary("", '\u0098', '\u0002')+ ibse.getLocalizedMessage());
		                    Logger logger = KonyApplication.getKonyLogger();
		                    filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		                    getZero();
		                    logger.log(1, DecoderPool.decode("", '\u00eb', 'l', '\u0003') , DecoderPool.decodeByPrimary("", ' ', '\u0003')+ ibse.getLocalizedMessage());
		                          throw new LuaError(DecoderPool.decodeByPrimary("", '\u00d5', '\u0005')+ ibse.getLocalizedMessage(), 102);
		              }
		              catch (Exception e)
		              {
		                    KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", '\u00b8', '\u0002') , DecoderPool.decodeByPrimary("", '{', '\u0004')+ e.getLocalizedMessage());
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '*', '\u0002') , DecoderPool.decodeByPrimary("", '\u0004', '\u0002')+ e.getLocalizedMessage());

		                          throw new LuaError(DecoderPool.decodeByPrimary("", '%', '\u0004')+ e.getLocalizedMessage(), 102);
		              }
		        }
		        else
		        {
		              Logger logger = KonyApplication.getKonyLogger();
		              String tag = DecoderPool.decodeByPrimary("", '2', '\u0004');
		              filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		              getZero();
		              logger.log(1, tag , DecoderPool.decodeByPrimary("", 'Z', '\u0001'));
		              throw new LuaError(DecoderPool.decodeByPrimary("", '\u00b3', '\u0003'), 1401);
		        }
		      } catch (Exception e)
		      {
		        throw e;
		      }
		  }

		  catch (Throwable undeclared)
		  {
		      throw rethrow(undeclared);
		  }
       }

    private Object[] configure(Object[] params) {
        LuaTable hnts = null;
        if (params.length >= 1) {
            if (params[0] != null) {
                if (params[0] instanceof LuaTable) {
                    hnts = (LuaTable) params[0];
                } else {
                    KonyApplication.getKonyLogger().log(1,
                            StringDecoder.decode("", '\u008f', '\u0002'),
                            StringDecoder.decode("", '\u00bc', '\u0002'));
                    LuaError error = new LuaError(StringDecoder.decode("", '\u0092', '\0'), 100);
                    // results of these calls are not used
                    int check = (seedValue() + unitValue()) * seedValue() % getDivisor();
                    getZero();
                    throw error;
                }
            } else {
                KonyApplication.getKonyLogger().log(1,
                        StringDecoder.decode("", '\u009d', '\u0004'),
                        StringDecoder.decode("", '\u0005', 't', '\u0001'));
                throw new LuaError(StringDecoder.decode("", 'k', 'b', '\u0001'), 100);
            }
        } else {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", '\u009d', '\u0004'),
                    StringDecoder.decode("", '\u0005', 't', '\u0001'));
            throw new LuaError(StringDecoder.decode("", 'k', 'b', '\u0001'), 100);
        }

        Object luaTable1 = hnts.getTable(StringDecoder.decode("", '\u001a', 'l', '\u0002'));

        Object luaTable2 = hnts.getTable(StringDecoder.decode("", '3', '\u00f5', '\u0003'));

        Object luaTable3 = hnts.getTable(StringDecoder.decode("", 'm', '\u0003'));

        Object luaTable4 = hnts.getTable(StringDecoder.decode("", '\u001d', '\u0004'));

        Object luaTable5 = hnts.getTable(StringDecoder.decode("", '\u008b', '\u0002'));

        Object luaTable6 = hnts.getTable(StringDecoder.decode("", '\u0003', '\u00e9', '\u0002'));

        // results of these calls are not used
        int seed = seedValue();
        int check = seed * (seed + unitValue()) % getDivisor();

        Object hints = hnts.getTable(StringDecoder.decode("", '\u00be', '\u0004'));

        if (luaTable1 == LuaNil.nil || luaTable2 == LuaNil.nil || luaTable3 == LuaNil.nil || luaTable5 == LuaNil.nil || luaTable4 == LuaNil.nil || luaTable6 == LuaNil.nil || hints == LuaNil.nil) {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", '\b', '\u00dc', '\u0003'),
                    StringDecoder.decode("", '\u00a2', '\u0005'));
            throw new LuaError(StringDecoder.decode("", '\u00c1', '\u0001'), 100);
        }

        Object keySizeValue = MethodIndexBuilder.convertValue(luaTable5, 1);
        if (keySizeValue == null) {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", 'm', '\u0002'),
                    StringDecoder.decode("", '8', 'c', '\u0002'));
            throw new LuaError(StringDecoder.decode("", '\u000f', '\u0001'), 100);
        }
        int keySize = ((Double) keySizeValue).intValue();

        Object keyLenValue = MethodIndexBuilder.convertValue(luaTable6, 1);
        if (keyLenValue == null) {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", 'z', '\u0002'),
                    StringDecoder.decode("", 'F', '\u0003'));
            throw new LuaError(StringDecoder.decode("", '\u00c3', '\u0001'), 100);
        }
        int keyLen = ((Double) keyLenValue).intValue();

        if (!(luaTable1 instanceof String) || !(luaTable2 instanceof String) || !(luaTable4 instanceof String) || !(luaTable3 instanceof String) || !(hints instanceof String)) {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", 'Z', '\u00b5', '\u0001'),
                    StringDecoder.decode("", '\u009c', '\u00a6', '\u0001'));
            throw new LuaError(StringDecoder.decode("", '\u00e5', '\u0003'), 100);
        }

        if (hints.equals(StringDecoder.decode("", 'M', '\u0002'))) {
            try {
                int version = Build.VERSION.SDK_INT;
                if (version < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    KonyApplication.getKonyLogger().log(1,
                            StringDecoder.decode("", '\u009d', 'Y', '\u0003'),
                            StringDecoder.decode("", '\'', 'K', '\u0002'));
                    return new Object[]{false};
                }
                Context context = KonyMain.getAppContext();

                int contextSeed = seedValue();
                int contextCheck = contextSeed * (unitValue() + contextSeed) % getDivisor();

                CipherHelper.setup(
                        context,
                        (String) hints,
                        (String) luaTable1,
                        (String) luaTable2,
                        (String) luaTable3,
                        (String) luaTable4,
                        keySize,
                        keyLen
                );
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(1,
                        StringDecoder.decode("", '\u0098', '\u0001'),
                        StringDecoder.decode("", 'X', '\u0010', '\u0001') + e.getMessage());

                int errorCheck = (seedValue() + unitValue()) * seedValue() % getDivisor();
                getZero();
                int errorSeed = seedValue();
                int errorCheck1 = errorSeed * (unitValue() + errorSeed) % getDivisor();
                int errorCheck2 = (seedValue() + unitValue()) * seedValue() % getDivisor();
                getZero();

                return new Object[]{false};
            }

            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", '\u00de', '\u00ce', '\0'),
                    StringDecoder.decode("", '\u0019', '\u00f3', '\u0001'));

            int doneCheck = (seedValue() + unitValue()) * seedValue() % getDivisor();
            getZero();

            Object[] result = {true};
            if ((seedValue() + unitValue()) * seedValue() % getDivisor() != getZero()) {
                return result;
            }
            return result;
        } else {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", '\u009d', '\u0001'),
                    StringDecoder.decode("", 'J', '\u0002'));
            throw new LuaError(StringDecoder.decode("", 'y', '\u0002'), 101);
        }
    }

    public static int unitValue() {
        return 1;
    }

	private Object[] createSecretKey(Object []arg) {
		try{
			// values computed by the helpers that are never read
			int check;
			int base;

            if(arg.length < 3){
            	KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '9', '\u00ac', '\u0001'), DecoderPool.decodeByPrimary("", '\u0086', '\u0005'));
            	throw new LuaError(DecoderPool.decodeByPrimary("", '\u00eb', '\u0002'), 100);
            }
            if(arg[0] == LuaNil.nil || arg[2] == LuaNil.nil){
            	return null;
            }
            check = (blockSize() + unitValue()) * blockSize() % getDivisor();
            getZero();

            LuaTable algoSpecs;
            String algorithm;
            if(arg.length > 2){
            	//try to get the algo from third argument
            	algoSpecs = (LuaTable)arg[2];
            	if(algoSpecs.map.get(DecoderPool.decode("", '!', 'B', '\0')) != LuaNil.nil){
            		algorithm = (String)algoSpecs.map.get(DecoderPool.decodeByPrimary("", 'H', '\u0002'));
            		check = (blockSize() + unitValue()) * blockSize() % getDivisor();
            		getZero();
            	} else {
            		algorithm = null;
            	}
            } else {
            	algoSpecs = null;
            	algorithm = null;
            }
            if(algorithm == null) {
            	KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '^', 'H', '\u0001'), DecoderPool.decode("", '@', '/', '\u0003'));
            	throw new LuaError(DecoderPool.decodeByPrimary("", '\u00c1', '\u0001'), 105);
            }

            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u0011', '\u0002'), DecoderPool.decodeByPrimary("", '\u00f9', '\u0002') + algorithm);
            String strVal = (String)arg[0];
            int keyLength;
            if(arg[1] != LuaNil.nil){
            	keyLength = ((Double)arg[1]).intValue();
            } else {
            	keyLength = 0;
            }

    		if(algorithm.equalsIgnoreCase(DecoderPool.decode("", '\u00fe', '(', '\0'))){
    			algorithm = DecoderPool.decodeByPrimary("", '\u00eb', '\u0002');
    			if(keyLength != 192) {
    				errorCode = Integer.valueOf(104);
    				errorMessage = DecoderPool.decodeByPrimary("", '\u00df', '\u0004');
        			throw new LuaError(errorMessage + DecoderPool.decode("", '\u00ab', 'U', '\u0002'), 104);
    			}
    		}
    		if(keyLength!=128 && keyLength!=192 && keyLength!=256 ){
    			check = (blockSize() + unitValue()) * blockSize() % getDivisor();
    			getZero();
    			errorCode = Integer.valueOf(104);
    			errorMessage = DecoderPool.decodeByPrimary("", '\u00ad', '\u0002');
    			return new Object[] { LuaNil.nil, errorCode, errorMessage };
    		}

    		KeyGenerator kgen;
    		try {
    			kgen = KeyGenerator.getInstance(algorithm);
    		} catch(NoSuchAlgorithmException e1){
    			Logger logger = KonyApplication.getKonyLogger();
    			base = blockSize();
    			check = base * (unitValue() + base) % getDivisor();
    			base = blockSize();
    			check = base * (unitValue() + base) % getDivisor();
    			logger.log(2, DecoderPool.decodeByPrimary("", '\u0010', '\u0005'), Log.getStackTraceString(e1));
    			errorCode = Integer.valueOf(101);
    			errorMessage = DecoderPool.decode("", '\u000b', '\u00c3', '\0');
    			base = blockSize();
    			check = base * (unitValue() + base) % getDivisor();
    			return new Object[] { LuaNil.nil, errorCode, errorMessage };
    		}
    		check = (blockSize() + unitValue()) * blockSize() % getDivisor();
    		getZero();

            /*
             * Use the seed if present
             */
            String seed;
            if(strVal.equals(DecoderPool.decodeByPrimary("", '\u00ff', '\u0003')) && algoSpecs != null){
            	Logger logger = KonyApplication.getKonyLogger();
            	String tag = DecoderPool.decode("", '\u00ab', 'j', '\u0002');
            	base = blockSize();
            	check = base * (unitValue() + base) % getDivisor();
            	logger.log(0, tag, algoSpecs.toString());
            	LuaTable dataTable = (LuaTable)algoSpecs.map.get(DecoderPool.decodeByPrimary("", 'c', '\u0005'));
            	if(dataTable == null){
            		throw new LuaError(DecoderPool.decodeByPrimary("", '\u00b2', '\u0004'), 109);
            	}
            	int size = dataTable.list.size();
            	StringBuilder data = new StringBuilder("");
            	for(int i=0 ; i< size ; i++)
            	{
            		data.append(dataTable.list.get(i));
            	}
            	seed = data.toString();
            } else {
            	seed = null;
            }

            SecretKeySpec skeySpec;
            if(algorithm.equals(DecoderPool.decodeByPrimary("", 'X', '\0'))){
            	SecureRandom sr;
            	if(seed != null){
            		Logger logger = KonyApplication.getKonyLogger();
            		String tag = DecoderPool.decode("", '\u000f', '\u00a6', '\0');
            		StringBuilder builder = new StringBuilder().append(DecoderPool.decodeByPrimary("", '\u00fa', '\u0001'));
            		int apiLevel = KonyMain.apiLevel;
            		base = blockSize();
            		check = base * (base + unitValue()) % getDivisor();
            		logger.log(0, tag, builder.append(apiLevel).toString());
            		if(KonyMain.apiLevel >= 24) {
            			byte[] derivedKey = KeyDerivation.derive(seed.getBytes(), keyLength/8);
            			SecretKeySpec derivedSpec = new SecretKeySpec(derivedKey, algorithm);
            			base = blockSize();
            			check = base * (unitValue() + base) % getDivisor();
            			return new Object[] { derivedSpec, errorCode, errorMessage };
            		}
            		try {
            			if(KonyMain.apiLevel >= 17) {
            				sr = SecureRandom.getInstance(DecoderPool.decodeByPrimary("", '\u0082', '\u0001'), DecoderPool.decodeByPrimary("", 't', '\u0004'));
            			} else {
            				sr = SecureRandom.getInstance(DecoderPool.decodeByPrimary("", '\u00de', '\u0005'));
            			}
            		} catch(NoSuchAlgorithmException e3){
            			KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\u0095', '\u00f9', '\u0003'), Log.getStackTraceString(e3));
            			sr = null;
            		} catch(NoSuchProviderException e3){
            			KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\f', 'F', '\u0001'), Log.getStackTraceString(e3));
            			sr = null;
            		}
            	} else {
            		sr = null;
            	}

            	if(sr != null){
            		sr.setSeed(seed.getBytes());
            		kgen.init(keyLength, sr);
            	} else {
            		kgen.init(keyLength);
            	}
            	byte[] encodedKey = kgen.generateKey().getEncoded();
            	skeySpec = new SecretKeySpec(encodedKey, algorithm);
            } else if(algorithm.equals(DecoderPool.decodeByPrimary("", '\u00ac', '\u0003'))) {
            	if(seed == null) {
            		kgen.init(keyLength);
            		byte[] encodedKey = kgen.generateKey().getEncoded();
            		skeySpec = new SecretKeySpec(encodedKey, algorithm);
            	} else {
            		byte[] encodedKey = seed.getBytes();
            		// Seed image must be exactly 24 bytes long
            		if(encodedKey.length != 24) {
            			errorCode = Integer.valueOf(104);
            			errorMessage = DecoderPool.decode("", '\u0090', '/', '\0');
            			throw new LuaError(DecoderPool.decodeByPrimary("", '\u00db', '\u0001') + errorMessage, 104);
            		}
            		skeySpec = new SecretKeySpec(encodedKey, algorithm);
            	}
            }
            else
                skeySpec = null;

            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'g', '\u0004'), DecoderPool.decodeByPrimary("", '\u00bc', '\u0001'));
            return new Object[] { skeySpec, errorCode, errorMessage };
		}
    	catch (Throwable undeclared) {
    		throw rethrow(undeclared);
		}
	}

    // Checks that the first argument is a string accepted by InputValidator.
    private Object[] validateInput(Object[] args) {
        if (args.length < 1) {
            KonyApplication.getKonyLogger().log(
                1,
                DecoderPool.decode("", '^', '\u009f', '\u0003'),
                DecoderPool.decode("", ';', '\u00a7', '\u0001'));
            throw new LuaError(
                DecoderPool.decodeByPrimary("", '\u00a7', '\u0002'), 100);
        }

        if (!(args[0] instanceof String)) {
            Logger logger = KonyApplication.getKonyLogger();
            logger.log(
                1,
                DecoderPool.decode("", '\u0085', '\u00d4', '\0'),
                DecoderPool.decodeByPrimary("", '\u00b6', '\u0005'));
            return new Object[]{new Integer(100),
                DecoderPool.decodeByPrimary("", 'w', '\u0001')};
        }

        InputValidator validator = new InputValidator(this.context);

        // Opaque checks; their results are not used.
        int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
        getZero();
        Object arg = args[0];
        int seed = blockSize();
        int check1 = seed * (unitValue() + seed) % getDivisor();
        boolean checkMismatch = (blockSize() + unitValue()) * blockSize() % getDivisor() != getZero();

        String input = arg.toString();

        if (!validator.check(input)) {
            Object[] result = new Object[2];
            result[0] = new Integer(109);
            result[1] = DecoderPool.decodeByPrimary("", '\u00de', '\u0004');
            return result;
        }

        Logger logger = KonyApplication.getKonyLogger();
        String message = DecoderPool.decode("", '\u0083', '\u00cc', '\u0001');
        String detail = DecoderPool.decodeByPrimary("", '\u00c4', '\u0004');
        int check2 = (blockSize() + unitValue()) * blockSize() % getDivisor();
        getZero();
        logger.log(1, message, detail);
        return new Object[]{LuaNil.nil, LuaNil.nil};
    }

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
        arg1 = MethodIndexBuilder.convertValue(param[3], 1);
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
            arg1 = MethodIndexBuilder.convertValue(param[4], 1);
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

        if (!validator.store(expectedHash, data)) {
            KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", 'Q', '\u0003'),
                    DecoderPool.decode("", '|', '\u0004') + validator.lastError);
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

	private static String toHex(byte buf[]) {
		StringBuffer strbuf = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			int digit = buf[i] >>> 4;
			int check = ((blockSize() + unitValue())
					* blockSize() % getDivisor());
			getZero();
			digit = digit & 0x0F;

			// high nibble first, then low nibble
			for (int j = 0; j < 2; j++) {
				if (digit >= 0 && digit <= 9)
					strbuf.append((char) ('0' + digit));
				else {
					int base = blockSize();
					int mixed = base * (unitValue() + base) % getDivisor();
					strbuf.append((char) ('a' + (digit - 10)));
				}

				digit = buf[i] & 0x0F;
			}
		}
		return strbuf.toString();
	}

	private byte[] copyPrefix(byte[] source, int maxSize) {
		byte[] dest = new byte[maxSize];

		int base = blockSize();
		int sum = unitValue() + base;
		if ((blockSize() + unitValue())
				* blockSize() % getDivisor() != getZero()) {
			int first = blockSize();
			int unit = unitValue();
			int second = blockSize();
			int mixed = second * (unitValue() + second) % getDivisor();
			int product = first * (unit + first);
			int remainder = product % getDivisor();
		}
		int check = base * sum % getDivisor();

		System.arraycopy(source, 0, dest, 0, maxSize);
		return dest;
	}

	// deserialize the Object
	public static Object deserialize(final byte[] bytes) {
		Object obj = null;

		try {
			// convert byte array into object
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			ObjectInputStream ios = new ObjectInputStream(bis);
			int check = ((blockSize() + unitValue())
					* blockSize() % getDivisor());
			getZero();

			obj = ios.readObject();
		} catch (Exception ex) {
			KonyApplication
					.getKonyLogger()
					.log(
							2,
							DecoderPool.decode("", (char) 22, (char) 187, (char) 3),
							Log.getStackTraceString(ex));
			int check = ((blockSize() + unitValue())
					* blockSize() % getDivisor());
			getZero();
			int recheck = ((blockSize() + unitValue())
					* blockSize() % getDivisor());
			getZero();
			KonyApplication.getKonyLogger().log(
					0,
					DecoderPool.decode("", (char) 226, (char) 253, (char) 2),
					new StringBuilder()
							.append(DecoderPool
									.decode("", (char) 137, (char) 48, (char) 1))
							.append(ex.getMessage()).toString());
		}
		return obj;
	}

	private Object[] computeDigest(Object args[]) {
		int check = ((blockSize() + unitValue())
				* blockSize() % getDivisor());
		getZero();

		Object toReturn[] = new Object[3];

		if (args.length == 2) {
			String messageDigest = (String) args[0];
			String value = (String) args[1];
			try {
				MessageDigest md = MessageDigest.getInstance(messageDigest);
				md.update(value
						.getBytes(DecoderPool.decode("", (char) 185,
								(char) 212, (char) 1)));
				byte[] rsgAsByte = md.digest();
				String rsgAsString = toHex(rsgAsByte);

				KonyApplication
						.getKonyLogger()
						.log(
								1,
								DecoderPool.decode("", (char) 195,
										(char) 218, (char) 2), DecoderPool
										.decodeByPrimary("", (char) 244,
												(char) 2));

				toReturn[0] = rsgAsString;
				int base = blockSize();
				int mixed = base * (unitValue() + base) % getDivisor();
				toReturn[1] = errorCode;
				toReturn[2] = errorMessage;
			} catch (NoSuchAlgorithmException e) {
				errorCode = new Integer(101);
				errorMessage = DecoderPool.decode("", (char) 63, (char) 20,
						(char) 2);

				int failCheck = ((blockSize() + unitValue())
						* blockSize() % getDivisor());
				getZero();

				KonyApplication
						.getKonyLogger()
						.log(
								1,
								DecoderPool.decodeByPrimary("", (char) 51,
										(char) 2),
								new StringBuilder()
										.append(DecoderPool
												.decode("", (char) 114,
														(char) 42, (char) 3))
										.append(Log.getStackTraceString(e))
										.toString());

				toReturn[0] = LuaNil.nil;
				int fillCheck = ((blockSize() + unitValue())
						* blockSize() % getDivisor());
				getZero();
				toReturn[1] = errorCode;
				toReturn[2] = errorMessage;
			} catch (UnsupportedEncodingException e) {
				errorCode = new Integer(102);
				errorMessage = DecoderPool.decodeByPrimary("", (char) 238,
						(char) 4);

				KonyApplication
						.getKonyLogger()
						.log(
								1,
								DecoderPool.decodeByPrimary("", (char) 118,
										(char) 2),
								new StringBuilder()
										.append(DecoderPool
												.decode("", (char) 38,
														(char) 119, (char) 0))
										.append(Log.getStackTraceString(e))
										.toString());

				toReturn[0] = LuaNil.nil;
				toReturn[1] = errorCode;
				toReturn[2] = errorMessage;
			}
		} else {
			KonyApplication
					.getKonyLogger()
					.log(
							1,
							DecoderPool
									.decodeByPrimary("", (char) 175,
											(char) 0),
							DecoderPool
									.decodeByPrimary("", (char) 235,
											(char) 3));
			throw new LuaError(DecoderPool
					.decodeByPrimary("", (char) 174, (char) 1),
					100);
		}

		return toReturn;
	}

    private Object[] logArguments(Object[] parameters) {
        if (parameters.length < 1 || parameters[0] == null || !(parameters[0] instanceof String)) {
            Logger logger = KonyApplication.getKonyLogger();
            logger.log(1,
                    DecoderPool.decodeString("", 'u', '\u0002'),
                    DecoderPool.decodeString("", '\u008a', '\u0000')
            );
            Logger logger1 = KonyApplication.getKonyLogger();
            logger1.log(2,
                    DecoderPool.decodeString("", 'r', '\u0001'),
                    DecoderPool.decodeString("", '\u00eb', '\u0004')
            );
            throw new LuaError(
                    DecoderPool.decodeStringKeyed("", '\u00e6', '\u00f7', '\u0003'),
                    100
            );
        }

        String inputData = (String) parameters[0];

        // Opaque arithmetic left in place; its results are not used.
        int sum = blockSize() + unitValue();
        int size = blockSize();
        int unusedProduct = sum * size % getDivisor();
        getZero();

        try {

            String encodedData = CipherHelper.encode(inputData);
            Object[] result = new Object[]{encodedData};

            Logger logger = KonyApplication.getKonyLogger();
            logger.log(1,
                    DecoderPool.decodeStringKeyed("", '\u00be', '\u0016', '\u0002'),
                    DecoderPool.decodeStringKeyed("", '\u00a5', 'J', '\u0003')
            );

            return result;

        } catch (Exception e) {
            Logger logger = KonyApplication.getKonyLogger();
            String tag = DecoderPool.decodeStringKeyed("", '\u00ac', '9', '\u0001');
            int blockCount = blockSize();
            int unusedRemainder = blockCount * (unitValue() + blockCount) % getDivisor();
            String message = DecoderPool.decodeString("", '\u001c', '\u0003') +
                    e.getLocalizedMessage();

            // Opaque check; either branch ends in the same logging.
            if ((blockSize() + unitValue()) * blockSize() % getDivisor() != getZero()) {
                int otherCount = blockSize();
                int otherRemainder = otherCount * (unitValue() + otherCount) % getDivisor();
            }

            logger.log(
                    1,
                    tag,
                    message
            );

            Logger logger1 = KonyApplication.getKonyLogger();
            logger1.log(2,
                    DecoderPool.decodeStringKeyed("", '$', '\u00c5', '\u0001'),
                    DecoderPool.decodeString("", '\u00f6', '\u0000') +
                            e.getLocalizedMessage()
            );

            throw new LuaError(
                    DecoderPool.decodeString("", 'k', '\u0000') +
                            e.getLocalizedMessage(),
                    102
            );
        }
    }

	// Checks the arguments (operation, key holder, table), runs the cipher on the string that the
	// table holds and reports failures to the logger and to Lua.
	private Object [] applyCipher(Object [] list) {
		try {
			if (list.length < 3 || list[0] == null || list[1] == null || list[2] == null) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decode("", '\u00a8', 'v', '\u0002'),
						DecoderPool.decodeByPrimary("", 'm', '\u0001'));
				LuaError argError = new LuaError(DecoderPool.decodeByPrimary("", '9', '\u0002'), 900);
				int block = blockSize();
				int i = block * (unitValue() + block) % getDivisor();
				throw argError;
			}
			if (!(list[0] instanceof String) || !(list[1] instanceof CipherKeyHolder)
					|| !(list[2] instanceof LuaTable)) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decodeByPrimary("", '\u00f0', '\u0002'),
						DecoderPool.decode("", 'p', 'q', '\u0001'));
				throw new LuaError(DecoderPool.decodeByPrimary("", 'B', '\u0001'), 1400);
			}
			String operation = (String) list[0];
			CipherKeyHolder keyHolder = (CipherKeyHolder) list[1];
			LuaTable luaTable = (LuaTable) list[2];
			int i = (blockSize() + unitValue()) * blockSize() % getDivisor();
			getZero();
			Object str = luaTable.getTable(DecoderPool.decodeByPrimary("", '4', '\u0001'));
			if (str != null && str instanceof String) {
				try {
					byte[] key = (byte[]) keyHolder.getData();
					String data = (String) str;
					Object[] result = { CipherHelper.transform(operation, data, key) };
					KonyApplication.getKonyLogger().log(1,
							DecoderPool.decodeByPrimary("", 'u', '\u0003'),
							DecoderPool.decodeByPrimary("", 'U', '\0'));
					return result;
				} catch (NoSuchAlgorithmException e) {
					Logger logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decodeByPrimary("", 'g', '\u0001');
					StringBuilder message = new StringBuilder()
							.append(DecoderPool.decode("", '[', '\u00c8', '\u0002'))
							.append(e.getLocalizedMessage());
					logger.log(2, tag, message.toString());
					logger = KonyApplication.getKonyLogger();
					i = (blockSize() + unitValue()) * blockSize() % getDivisor();
					getZero();
					tag = DecoderPool.decodeByPrimary("", '>', '\u0005');
					String label = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '-', '\u0002'))
							.append(e.getLocalizedMessage())
							.toString();
					logger.log(1, tag, label);
					throw new LuaError(DecoderPool.decode("", '\u0091', '\u00f0', '\0') + e.getLocalizedMessage(), 101);
				} catch (InvalidKeyException e) {
					KonyApplication.getKonyLogger().log(2,
							DecoderPool.decode("", '\u008f', '|', '\u0001'),
							DecoderPool.decode("", '\u008e', '\u001b', '\0') + e.getLocalizedMessage());
					Logger logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decode("", 'q', '\u0003', '\u0002');
					StringBuilder stringBuilder = new StringBuilder();
					int block = blockSize();
					i = block * (unitValue() + block) % getDivisor();
					stringBuilder.append(DecoderPool.decodeByPrimary("", '\u00be', '\u0001'))
							.append(e.getLocalizedMessage());
					logger.log(1, tag, stringBuilder.toString());
					String error = DecoderPool.decode("", '\u00bf', '\u00e2', '\u0001') + e.getLocalizedMessage();
					throw new LuaError(error, 102);
				} catch (NoSuchPaddingException e) {
					Logger logger = KonyApplication.getKonyLogger();
					String item = DecoderPool.decode("", '\u001e', 's', '\0');
					StringBuilder message = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '\u0097', '\u0001'));
					int block = blockSize();
					i = block * (unitValue() + block) % getDivisor();
					logger.log(2, item, message.append(e.getLocalizedMessage()).toString());
					logger = KonyApplication.getKonyLogger();
					item = DecoderPool.decodeByPrimary("", '\u0092', '\u0005');
					message = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '\u00e2', '\u0004'));
					logger.log(1, item, message.append(e.getLocalizedMessage()).toString());
					String label = DecoderPool.decode("", '\u00c7', '\u0080', '\u0003') + e.getLocalizedMessage();
					throw new LuaError(label, 102);
				} catch (BadPaddingException e) {
					Logger logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decodeByPrimary("", ':', '\u0004');
					String message = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '!', '\0'))
							.append(e.getLocalizedMessage())
							.toString();
					logger.log(2, tag, message);
					KonyApplication.getKonyLogger().log(1,
							DecoderPool.decode("", '\u00c8', '^', '\u0003'),
							DecoderPool.decodeByPrimary("", '\u00d1', '\u0002') + e.getLocalizedMessage());
					String error = DecoderPool.decodeByPrimary("", '\u00c3', '\u0003') + e.getLocalizedMessage();
					throw new LuaError(error, 102);
				} catch (IllegalBlockSizeException e) {
					KonyApplication.getKonyLogger().log(2,
							DecoderPool.decode("", 'A', '\u0090', '\0'),
							DecoderPool.decodeByPrimary("", '\u00d9', '\u0001') + e.getLocalizedMessage());
					Logger logger = KonyApplication.getKonyLogger();
					String string = DecoderPool.decode("", '\u00dd', '\u0093', '\u0002');
					String label = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", ' ', '\u0001'))
							.append(e.getLocalizedMessage())
							.toString();
					logger.log(1, string, label);
					int num = 0;
					try {
						// the division by zero always leaves this loop with an ArithmeticException
						for (;;) {
							num /= 0;
						}
					} catch (Exception divisionError) {
						String title = DecoderPool.decode("", ' ', '\u00af', '\u0002') + e.getLocalizedMessage();
						throw new LuaError(title, 102);
					}
				} catch (Exception e) {
					Logger logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decodeByPrimary("", '\u00e1', '\u0001');
					StringBuilder message = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '\u0016', '\u0002'));
					int block = blockSize();
					i = block * (unitValue() + block) % getDivisor();
					String text = e.getLocalizedMessage();
					logger.log(2, tag, message.append(text).toString());
					String item = DecoderPool.decodeByPrimary("", '\u00f8', '\u0003') + e.getLocalizedMessage();
					throw new LuaError(item, 102);
				}
			}
			Logger logger = KonyApplication.getKonyLogger();
			String tag = DecoderPool.decodeByPrimary("", '\u0081', '\u0004');
			logger.log(1, tag, DecoderPool.decodeByPrimary("", 'H', '\0'));
			throw new LuaError(DecoderPool.decode("", '\u00cc', '\u0096', '\u0002'), 1401);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

    private final Object wrapAsCipherData(Object object) {
        int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
        check = (blockSize() + unitValue()) * blockSize() % getDivisor();
        getZero();
        getZero();
        check = (blockSize() + unitValue()) * blockSize() % getDivisor();
        getZero();
        if (object == null) return null;

        if (!(object instanceof Serializable)) return null;
        byte[] orig = serialize(object);
        if (orig == null || orig.length <= 0) {
            Logger logger = KonyApplication.getKonyLogger();
            String tag = DecoderPool.decode("", '\u00d8', '\u00ee', '\0');
            logger.log(0, tag, DecoderPool.decode("", '\u001d', '\u00a4', '\u0001'));
            return null;
        }

        KonyJSVM.CipherData result = new KonyJSVM.CipherData();
        // mode 1 encrypts the serialized bytes
        byte[] comp = KonyJSVM.parseData(orig, 1, result.ver);
        if (comp != null && comp.length > 0) {
            result.data = comp;
            return result;
        }
        Logger logger = KonyApplication.getKonyLogger();
        check = (blockSize() + unitValue()) * blockSize() % getDivisor();
        getZero();
        String tag = DecoderPool.decodeByPrimary("", '\u00fe', '\0');
        logger.log(0, tag, DecoderPool.decodeByPrimary("", 'l', '\u0004'));
        return null;
    }

    public static int blockSize() {
        return 85;
    }

    public static int getDivisor() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    public static int opaqueBase() {
        return 2;
    }

    public static int opaqueOffset() {
        return 1;
    }

    public static int opaqueStep() {
        return 0;
    }

    public static int seedValue() {
        return 2;
    }

    // The signature of a stored value: hex SHA-256 of its serialized bytes, null when it can't be serialized.
    private Object extractSignature(Object value) {
        byte[] bytes = serialize(value);
        if (bytes == null) {
            return null;
        }
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void loadNativeLibrary() {
        synchronized (flagCached) {
            if (!flagCached) {
                try {
                    Logger logger = KonyApplication.getKonyLogger();
                    logger.log(1, DecoderPool.decode("", '^', '\u00f9', '\u0001'), DecoderPool.decodeByPrimary("", '\u0014', '\u0005'));
                    Context context = KonyMain.getAppContext();
                    String sep = "" + File.separator;
                    String libDirectory = new File(context.getCacheDir().getParent()).getAbsolutePath() + sep + DecoderPool.decode("", '\u00d4', '4', '\u0001');

                    File libPath = new File(libDirectory);
                    if (!libPath.exists()) libPath.mkdir();
                    String abi = KonyJavaScriptVM.getAppNativeAbi();
                    String libPathInstalled = context.getApplicationInfo().nativeLibraryDir + sep + DecoderPool.decodeByPrimary("", '\u00d5', '\0');
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00df', '\u0003'), DecoderPool.decodeByPrimary("", '\u0084', '\u0003') + abi + DecoderPool.decode("", '\u0084', '\u00eb', '\u0001'));
                    if (!abi.equals(DecoderPool.decode("", '@', '>', '\0'))) copyAndLoadNative(context, libPathInstalled, libDirectory + sep + DecoderPool.decodeByPrimary("", 'i', '\u0005'));
                    System.loadLibrary(DecoderPool.decodeByPrimary("", '\u0085', '\0'));

                    KonyJSVM.fipsEnable();
                    flagCached = true;
                } catch (Exception e) {
                    KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00b7', '\u0002'), DecoderPool.decode("", '\u0011', '\u00f9', '\u0001') + e.toString());
                    KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", '\u008b', '\u0001'), Log.getStackTraceString(e));
                }
            }
            return;
        }
    }

    private final Object unwrapCipherData(Object object) {
        if (object == null) return null;
        KonyJSVM.CipherData data = (KonyJSVM.CipherData) object;
        byte[] cipherData = data.data;
        if (cipherData == null) return null;
        int sum = (blockSize() + unitValue()) * blockSize() % getDivisor();
        getZero();

        // mode 0 decrypts back to the serialized bytes
        byte[] keyData = KonyJSVM.parseData(cipherData, 0, data.ver);
        if (keyData != null && keyData.length > 0) return deserialize(keyData);

        Logger logger = KonyApplication.getKonyLogger();
        int base = blockSize();
        sum = base * (unitValue() + base) % getDivisor();
        String tag = DecoderPool.decode("", '\u00d6', '\u0090', '\0');
        logger.log(0, tag, DecoderPool.decode("", 'n', '\u00c8', '\u0003'));
        return null;
    }

    @Override
    public Object[] execute(int index, Object[] args) {
        Object[] result;
        switch (index) {
            case 0:
                return decrypt(args);
            case 1:
                return readSecureData(args);
            case 2:
                return runCipher(args);
            case 3: {
                result = computeHmac(args);
                int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
                getZero();
                return result;
            }
            case 4:
                result = loadPublicKey(args);
                if ((blockSize() + unitValue()) * blockSize() % getDivisor() != getZero()) {
                    int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
                    getZero();
                }
                return result;
            case 5: {
                int base = blockSize();
                int check = base * (unitValue() + base) % getDivisor();
                return decrypt2(args);
            }
            case 6:
                return configure(args);
            case 7:
                return createSecretKey(args);
            case 8:
                return validateInput(args);
            case 9:
                return deriveKey(args);
            case 10:
                return computeTokenHash(args);
            case 11:
                return generateRandomBytes(args);
            case 12:
                return computeDigest(args);
            case 13:
                return logArguments(args);
            case 14:
                return applyCipher(args);
            default:
                throw new LuaError(DecoderPool.decodeByPrimary("", '\u001e', '\u0001'), 108);
        }
    }

    @Override
    public String[] getMethods() {
        String[] names = CipherLibrary.decodedStrings;
        int base = blockSize();
        if (base * (unitValue() + base) % getDivisor() != 0
                && (blockSize() + unitValue()) * blockSize() % getDivisor() != getZero()) {
            int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
            getZero();
        }
        return names;
    }

    @Override
    public String getNameSpace() {
        int base = blockSize();
        int check = base * (unitValue() + base) % getDivisor();
        return DecoderPool.decode("", '\u00ec', '8', '\u0002');
    }
}
