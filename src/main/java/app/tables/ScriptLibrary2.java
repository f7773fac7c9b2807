package app.tables;

import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.LuaNil;

public class ScriptLibrary2 extends JSLibrary {

    private static String pendingName = "";
    private static String pendingValue = "";
    public static final String[] methodNames = new String[]{""};

    static {
        pendingName = DecoderPool.decodeByPrimary(pendingName, '\u00d4', '\u0005');
        pendingValue = DecoderPool.decode(pendingValue, '\u00e5', '\u00c2', '\u0003');

        int index = (seventyThreeValue() + oneValue()) * seventyThreeValue() % twoValue();
        zeroValue();
        methodNames[index] = DecoderPool.decodeByPrimary("", '\u00e2', '\u0004');
    }

    public static int twoValue() {
        return 2;
    }

    public static int seventyThreeValue() {
        return 73;
    }

    public static int oneValue() {
        return 1;
    }

    public static int zeroValue() {
        return 0;
    }

    @Override
    public Object createInstance(Object[] args, long msg) {
        return new ScriptInstance(msg);
    }

    @Override
    public Object[] execute(int methodId, Object[] args) {
        Object[] result = null;
        if (methodId == 0) {
            if (args[zeroValue()] == null || args[zeroValue()] == LuaNil.nil) {
                return null;
            }
            String scriptText = (args[oneValue()] == null || args[oneValue()] == LuaNil.nil) ? null : (String) args[oneValue()];
            String filename = (args[twoValue()] == null || args[twoValue()] == LuaNil.nil) ? null : (String) args[twoValue()];

            ScriptInstance instance = (ScriptInstance) args[zeroValue()];
            int index = (seventyThreeValue() + oneValue()) * seventyThreeValue() % twoValue();
            zeroValue();
            XmlNodeWrapper newScript = instance.createNode(scriptText, filename);
            result = new Object[oneValue()];
            result[zeroValue()] = newScript;
        }
        return result;
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        int index = (seventyThreeValue() + oneValue()) * seventyThreeValue() % twoValue();
        zeroValue();
        return null;
    }
}
