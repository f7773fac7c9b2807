package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.JSLibrary;

/**
 * The library class which makes our action request available to JS.
 */
public class JsBridgeLibrary extends JSLibrary {
    public static String endpoint="";
    public static String version="";
    public static String token="";
    private static String secret="";
    public static final String[] methodNames;
    @Override
    public Object createInstance(Object[] params, long pActionId) {
        return new ActionObject(params, pActionId);
    }

    @Override
    public Object[] execute(int methodId, Object[] arguments) {
        KonyApplication.getKonyLogger().log(1, StringDecoder.decodeSimple("", 'g', '\u0001'), StringDecoder.decodeSimple("", '\u000f', '\0') + getMethods()[methodId]);
        ActionObject action = null;

        if (arguments != null && arguments.length != 0)
            action = (ActionObject) arguments[0];


        if (action == null) {
            KonyApplication.getKonyLogger().log(1, StringDecoder.decodeSimple("", '\u00b1', '\u0003'), StringDecoder.decodeSimple("", '\u00c0', '\u0003') + getMethods()[methodId] + StringDecoder.decode("", 'S', '\u008c', '\u0001'));
            return null;
        }
        switch (methodId) {
            case 0:
                action.invokeFirst();
                KonyApplication.getKonyLogger().log(1, StringDecoder.decodeSimple("", '\u00b4', '\0'), StringDecoder.decode("", '\r', '\u0007', '\u0001') + getMethods()[methodId]);
                break;
            case 1:
                action.invokeSecond();
                KonyApplication.getKonyLogger().log(1, StringDecoder.decodeSimple("", 'G', '\u0002'), StringDecoder.decodeSimple("", '\\', '\u0001') + getMethods()[methodId]);
                break;
            case 2:
                action.invokeThird();
                KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00ac', '\u00c9', '\u0001'), StringDecoder.decode("", '\u00d7', '=', '\u0001') + getMethods()[methodId]);
            default:
        }
        return null;
    }

    static{
        endpoint=StringDecoder.decode(endpoint, '\'', '(', '\0');
        version=StringDecoder.decodeSimple(version, '\u0015', '\u0004');
        token=StringDecoder.decodeSimple(token, '\u00bf', '\0');
        secret=StringDecoder.decodeSimple(secret, '\u00ef', '\u0003');
        methodNames=new String[]{StringDecoder.decode("", '\u00af', '\u00ff', '\0'), StringDecoder.decodeSimple("", '/', '\u0002'), StringDecoder.decodeSimple("", 't', '\u0002')};
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return StringDecoder.decode("", '\u00a4', '\u008b', '\u0001');
    }
}
