package app.tables;

import com.solvavo.js.api.KonyJSObject;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

public class JSAutomationLib extends JSLibrary {
    public static final String[] METHODS = {DecoderPool.decode("", '\u00e0', 'G', '\u0003'), DecoderPool.decode("", '\u008e', '\u00e6', '\u0003'), DecoderPool.decode("", 'v', '\u00cc', '\u0001')};

    @Override
    public Object createInstance(Object[] args, long jsobj) {
        KonyJSObject object = new CmsPlugin(args);
        object.setJSObject(jsobj);
        return object;
    }

    @Override
    public Object[] execute(int methodIndex, Object[] args) {
        switch (methodIndex) {
            case 0:
                if (args.length <= 3) {
                    throw new LuaError(100, DecoderPool.decode("", 'P', 'm', '\0'), DecoderPool.decode("", '\u00ba', 'x', '\u0002'));
                }
                if (!(args[3] instanceof LuaTable)) {
                    throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u0084', '\0'), DecoderPool.decodeByPrimary("", '\u00a3', '\u0005'));
                }
                ((CmsPlugin) args[0]).initCmsClient(args);
                break;
            case 1:
                if (args.length > 0) {
                    return new Object[]{((CmsPlugin) args[0]).getOrCreateJsObject(args)};
                }
                break;
            case 2:
                if (args.length > 1 && args[1] instanceof LuaTable) {
                    ((CmsPlugin) args[0]).setClientParams(((LuaTable) args[1]).map);
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public String getNameSpace() {
        return null;
    }

    @Override
    public String[] getMethods() {
        return METHODS;
    }
}
