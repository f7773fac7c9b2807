package app.tables;

import android.content.Context;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vmintf.KonyJSVM;
import com.solvavo.vmintf.KonyJavaScriptVM;
import java.io.File;
import java.io.Serializable;

public class CipherLibrary implements Library {
    private static Boolean flagCached;

    public static final String[] decodedStrings;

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
            AppLogger logger = KonyApplication.getKonyLogger();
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
        AppLogger logger = KonyApplication.getKonyLogger();
        check = (blockSize() + unitValue()) * blockSize() % getDivisor();
        getZero();
        String tag = DecoderPool.decodeByPrimary("", '\u00fe', '\0');
        logger.log(0, tag, DecoderPool.decodeByPrimary("", 'l', '\u0004'));
        return null;
    }

    public static int blockSize() {
        return 85;
    }

    public static void loadNativeLibrary() {
        synchronized (flagCached) {
            if (!flagCached) {
                try {
                    AppLogger logger = KonyApplication.getKonyLogger();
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

        AppLogger logger = KonyApplication.getKonyLogger();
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
                return firstLibraryFunction(args);
            case 1:
                return secondLibraryFunction(args);
            case 2:
                return thirdLibraryFunction(args);
            case 3: {
                result = fourthLibraryFunction(args);
                int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
                getZero();
                return result;
            }
            case 4:
                result = fifthLibraryFunction(args);
                if ((blockSize() + unitValue()) * blockSize() % getDivisor() != getZero()) {
                    int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
                    getZero();
                }
                return result;
            case 5: {
                int base = blockSize();
                int check = base * (unitValue() + base) % getDivisor();
                return sixthLibraryFunction(args);
            }
            case 6:
                return seventhLibraryFunction(args);
            case 7:
                return eighthLibraryFunction(args);
            case 8:
                return ninthLibraryFunction(args);
            case 9:
                return tenthLibraryFunction(args);
            case 10:
                return eleventhLibraryFunction(args);
            case 11:
                return twelfthLibraryFunction(args);
            case 12:
                return thirteenthLibraryFunction(args);
            case 13:
                return fourteenthLibraryFunction(args);
            case 14:
                return fifteenthLibraryFunction(args);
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
