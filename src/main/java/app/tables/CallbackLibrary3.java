/*
 * Provides a two-method script library around the single callback Function stored by KonyMain.
 * Index 0 sets or clears that callback, and index 1 returns it. Because both methods share the
 * KonyMain state, a get reflects the most recent set. Each call is logged on entry and again
 * before it returns, using the method name for its index.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;

public class CallbackLibrary3 implements Library {
    private static String prefix = "";
    public static final String[] methodNames;

    static {
        prefix = DecoderPool.decode(prefix, (char)51, (char)241, (char)0);
        methodNames = new String[]{
                DecoderPool.decode("", (char) 57, (char) 92, (char) 3),
                DecoderPool.decodeByPrimary("", (char) 95, (char) 4)
        };
    }

    /**
     * Executes a named method or function defined in the class
     *
     * @param funcIdx The function index
     * @param params  The function arguments
     * @return The return values of the function
     */
    @Override
    public Object[] execute(int funcIdx, Object[] params) {

        // A funcIdx outside 0 to 1 throws ArrayIndexOutOfBoundsException here.
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char)17, (char)116, (char)2), DecoderPool.decodeByPrimary("", (char)82, (char)5) +getMethods()[funcIdx]);

        switch(funcIdx) {
        case 0: {
            // If params is null or empty, the stored callback is left as it was. A null argument
            // or Lua nil clears it. An argument that is not a Function is ignored without error,
            // so the previous callback stays in place.
            if (params != null && params.length > 0) {
                if (params[0]==null || params[0] == LuaNil.nil) {
                    KonyMain.setCallback(null);
                }
                else if (!(params[0] instanceof Function)){

                }
                else {
                    KonyMain.setCallback((Function)params[0]);
                }
            }
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)187, (char)5), DecoderPool.decodeByPrimary("", (char)231, (char)5) +getMethods()[funcIdx]);
            break;
        }
        case 1: {
            // The callback is returned as a one-element array only when one is set; otherwise the
            // call returns null, just as case 0 does.
            Function cb = KonyMain.getCallback();
            if(cb!=null) {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)203, (char)2), DecoderPool.decodeByPrimary("", (char)19, (char)5) +getMethods()[funcIdx]);
                return new Object[] { cb };
            }
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)120, (char)0), DecoderPool.decodeByPrimary("", (char)173, (char)3) +getMethods()[funcIdx]);
            break;
        }
        default:
        }

        return null;
    }

    /**
     * Return an array of method names defined in this class
     *
     */
    @Override
    public String[] getMethods() {
        return methodNames;
    }

    /**
     * Return the name to be used as a namespace in Lua
     *
     */
    @Override
    public String getNameSpace() {
        // The namespace is recomputed on every call.
        return DecoderPool.decode("", (char)72, (char) 179, (char)0);
    }
}
