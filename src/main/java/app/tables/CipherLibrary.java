package app.tables;

import android.content.Context;
import com.solvavo.libintf.Library;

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
      throw rethrow$(undeclared$);
    }
  }

  public CipherLibrary(Context context) {
    this.context = context;
    byte[] arrayOfByte = DecoderPool.decode("", '\u0089', '2', '\u0003')
        .getBytes();
    System.arraycopy(arrayOfByte, 0, this.defaultBlock8, 0, 8);
    System.arraycopy(arrayOfByte, 0, this.defaultBlock16, 0, 16);
  }
}
