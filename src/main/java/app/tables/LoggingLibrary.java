package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;

public class LoggingLibrary implements Library {
    private static String namespaceName = "";
    private static String tagPrefix = "";
    private static String nameSuffix = "";
    public static final String[] methodNames;

    static {
        tagPrefix = DecoderPool.decode(tagPrefix, '\u0097', '\u0087', '\u0002');
        namespaceName = DecoderPool.decode(namespaceName, '\u0085', '\u00cd', '\u0001');
        nameSuffix = DecoderPool.decode(nameSuffix, '\u00de', '\u00fa', '\u0003');
        methodNames = new String[]{DecoderPool.decode("", '\u0091', '\u00f7', '\u0003'), DecoderPool.decodeByPrimary("", '\u00fb', '\u0001')};
    }

    @Override
    public Object[] execute(int i, Object[] objArr) {
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'u', '\u00ef', '\u0000'), DecoderPool.decode("", 's', '\u00d3', '\u0002') + methodNames[i]);
        switch (i) {
            case 0:
                CaptureSync.capture();
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00c8', '\u00ec', '\u0002'), DecoderPool.decodeByPrimary("", '\u00e0', '\u0000') + methodNames[i]);
                break;
            case 1:
                CaptureSync.captureFor((int) ((Double) objArr[0]).doubleValue());
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u009c', '\'', '\u0003'), DecoderPool.decodeByPrimary("", 'R', '\u0004') + methodNames[i]);
                break;
        }
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", 'k', '\u00de', '\u0000');
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }
}
