package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.LuaError;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FileLibrary extends JSLibrary {
    // Decoded when the class loads; not read in this class.
    private static String alphaText = DecoderPool.decodeByPrimary("", '?', '\u0005');
    private static String betaText = DecoderPool.decodeByPrimary("", '*', '\u0001');
    private static String gammaText = DecoderPool.decodeByPrimary("", '\u00c3', '\u0004');
    private static String deltaText = DecoderPool.decodeByPrimary("", '\u00d7', '\u0000');
    private static String epsilonText = DecoderPool.decodeByPrimary("", 'J', '\u0004');
    private static String zetaText = DecoderPool.decodeByPrimary("", '>', '\u0002');
    private static String etaText = DecoderPool.decodeByPrimary("", '\u00dc', '\u0003');
    private static String thetaText = DecoderPool.decodeByPrimary("", '\u0006', '\u0000');
    private static String iotaText = DecoderPool.decode("", '`', '1', '\u0002');
    private static String kappaText = DecoderPool.decode("", '\u00a9', '\u00f4', '\u0000');
    private static String lambdaText = DecoderPool.decodeByPrimary("", '\u00d0', '\u0001');
    private static String muText = DecoderPool.decode("", '\u0019', '\u00ad', '\u0003');
    private static String nuText = DecoderPool.decode("", 'X', '\u001d', '\u0003');
    private static final String[] METHOD_NAMES = new String[]{DecoderPool.decodeByPrimary("", '¤', '\u0002'), DecoderPool.decodeByPrimary("", 'ø', '\u0005'), DecoderPool.decodeByPrimary("", 'é', '\u0005'), DecoderPool.decodeByPrimary("", 'h', '\u0003'), DecoderPool.decodeByPrimary("", 'g', '\u0004'), DecoderPool.decode("", '\u0098', 'è', '\u0000'), DecoderPool.decodeByPrimary("", '\u0016', '\u0000'), DecoderPool.decodeByPrimary("", 'l', '\u0003'), DecoderPool.decodeByPrimary("", '£', '\u0000'), DecoderPool.decodeByPrimary("", 'ª', '\u0005'), DecoderPool.decodeByPrimary("", 'x', '\u0002'), DecoderPool.decodeByPrimary("", '\u0099', '\u0003')};

    public static int sixtyOne() {
        return 61;
    }

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    public static int one() {
        return 1;
    }

    @Override
    public Object createInstance(Object[] params, final long object_id) {
        if (params.length > 0 && params[0] instanceof String) {
            return new FileEntry((String) params[0], object_id);
        } else if (params.length > 0 && params[0] instanceof File) {
            return new FileEntry((File) params[0], object_id);
        }
        return null;
    }

    @Override
    public Object[] execute(int methodIndex, Object[] params) {
        try {
            // Invoke the runtime probe before every call
            Method m = null;
            m = RuntimeProbe.class.getMethod(NameDecoder.decode("", 'ì', '\b', '\u0000'));
            try {
                m.invoke(null, new Object[]{});
            } catch (InvocationTargetException invocationException) {
                throw invocationException.getCause();
            }
            int paramsLength = params.length;
            KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'º', '\u0083', '\u0003'), DecoderPool.decodeByPrimary("", '\f', '\u0002') + FileLibrary.METHOD_NAMES[methodIndex]);
            Object params0 = (paramsLength < 1) ? null : params[0];
            Object params1 = (paramsLength < 2) ? null : params[1];
            Object params2 = (paramsLength < 3) ? null : params[2];
           /* Perform operation on entry based on methodIndex */
            boolean returnsValue = true;
            Object returnValue = null;
            FileEntry entry = ((FileEntry) params0);
            if (entry == null) {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '+', '\u0004'), DecoderPool.decodeByPrimary("", 'û', '\u0001') + FileLibrary.METHOD_NAMES[methodIndex] + DecoderPool.decode("", ',', 'ú', '\u0003'));
                throw new LuaError(DecoderPool.decode("", '\u001b', 'a', '\u0002'), 100);
            }
            switch (methodIndex) {
                case 1:
                    String path = (String) ((paramsLength < 2) ? null : params1);
                    String fileType = (String) ((paramsLength < 3) ? null : params2);
                    returnValue = entry.moveTo(path, fileType);
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '¿', '\u0001'), DecoderPool.decodeByPrimary("", 'M', '\u0005') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                case 0:
                    String childEntryName = (String) ((paramsLength < 2) ? null : params1);
                    String entryCanonicalFS = (String) ((paramsLength < 3) ? null : params2);
                    returnValue = entry.copyTo(childEntryName, entryCanonicalFS);
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'È', '\u000b', '\u0002'), DecoderPool.decode("", '\u0090', '6', '\u0001') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                case 2:
                    entry.remove((Boolean) ((paramsLength >= 2) ? params1 : Boolean.FALSE));
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'ú', '\u0003'), new StringBuilder().append(DecoderPool.decode("", '"', 'e', '\u0003')).append(FileLibrary.METHOD_NAMES[methodIndex]).toString());
                    returnsValue = false;
                    break;
                case 3:
                    String entryType = (String) ((paramsLength < 2) ? null : params1);
                    returnValue = entry.rename(entryType);
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'ñ', '\u0005'), DecoderPool.decodeByPrimary("", 'º', '\u0000') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                case 4:
                    returnValue = entry.createFile();
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'Ø', '\u0005'), new StringBuilder().append(DecoderPool.decode("", '\u0014', '\u0095', '\u0000')).append(FileLibrary.METHOD_NAMES[methodIndex]).toString());
                    break;
                case 9:
                    returnValue = entry.getFilesList();
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'y', '\u007f', '\u0001'), DecoderPool.decodeByPrimary("", 'Ò', '\u0000') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                case 7:
                    returnValue = entry.isFile();
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0018', '\u0005'), DecoderPool.decodeByPrimary("", '1', '\u0001') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                case 11:
                    Object stringFilter = (paramsLength < 2) ? null : params1;
                    Boolean hiddenFile = (Boolean) ((paramsLength < 3) ? false : params2);
                    returnValue = entry.write(stringFilter, hiddenFile);
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '_', '\u0004'), DecoderPool.decode("", '¬', 'Î', '\u0002') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                case 10:
                    returnValue = entry.read();
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u008a', '\u0000'), DecoderPool.decode("", 'F', 'ó', '\u0001') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                case 6:
                    returnValue = entry.exists();
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '5', 'ÿ', '\u0002'), DecoderPool.decodeByPrimary("", '£', '\u0004') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                case 5:
                    returnValue = entry.createDirectory();
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'D', ' ', '\u0003'), DecoderPool.decodeByPrimary("", '\u0093', '\u0000') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                case 8:
                    returnValue = entry.isDirectory();
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'Ú', '\u0003'), DecoderPool.decodeByPrimary("", '®', '\u0005') + FileLibrary.METHOD_NAMES[methodIndex]);
                    break;
                default:
                    break;
            }
            if (returnsValue) {
                return returnValue != null ? new Object[]{returnValue} : null;
            }
            // No result for this method
            return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String[] getMethods() {
        int kony_incremental_constant = 0;
        kony_incremental_constant += ( sixtyOne ( ) + one ( ) ) * sixtyOne ( ) % two ( ) ;
        return FileLibrary.METHOD_NAMES;
    }

    @Override
    public String getNameSpace() {
        int kony_incremental_constant = 0;
        kony_incremental_constant += ( sixtyOne ( ) + one ( ) ) * sixtyOne ( ) % two ( ) ;
        return DecoderPool.decode("", '\u0097', '\f', '\u0001');
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {

        int kony_incremental_constant = 0;
        kony_incremental_constant += ( sixtyOne ( ) + one ( ) ) * sixtyOne ( ) % two ( ) ;
    
        kony_incremental_constant += zero ( ) ;
    }
}
