/*
 * Exposes two script-callable methods through the Library interface. execute maps index 0 to
 * registerCallback, which binds a script Function and an optional LuaTable to a new
 * CallbackBridge. It maps index 1 to runWithActivityContext, which forwards up to three arguments
 * to the shared CallbackBridge instance. Namespace and method names are produced by DecoderPool
 * when the class loads. Bad arguments are logged and raised as LuaError with code 100 or 101.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import tables.Logger;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

public class CallbackLibrary
implements Library {

    private static String nameBuffer = "";

    static {
        
        nameBuffer = DecoderPool.decode(nameBuffer, (char)139, (char)183, (char)2);
    }
    /**
     * Positions in this array are the indexes execute receives: 0 is registerCallback and 1 is
     * runWithActivityContext.
     */
    public static final String[] methodNames = {DecoderPool.decodeByPrimary("", (char)231, (char)2),DecoderPool.decode("", (char)205, (char)8, (char)0)};

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", (char)58, (char)4);
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    /**
     * When no activity context exists, the method only logs and returns, so nothing is dispatched.
     * Otherwise it needs at least two arguments, or it logs and throws LuaError code 100. The
     * third argument is optional: a two-element array dispatches (handle, lpArr, null).
     */
    private void runWithActivityContext(Object[] objectArray) {
		if (KonyMain.getActivityContext() == null) {
			Logger log = KonyApplication.getKonyLogger();
			log.log(1, DecoderPool.decodeByPrimary("", (char)220, (char)1), DecoderPool.decode("", (char)118, (char)88, (char)1));
		} else if (objectArray == null || objectArray.length < 2) {
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char)151, (char)180, (char)3), DecoderPool.decode("", (char)74, (char)89, (char)2));
			throw new LuaError(100, DecoderPool.decodeByPrimary("", (char)132, (char)0), DecoderPool.decode("", (char)172, (char)242, (char)1));
		} else {
			Object handle = objectArray.length > 0 ? objectArray[0] : null;
			Object lpArr = objectArray.length > 1 ? objectArray[1] : null;
			Object params = objectArray.length > 2 ? objectArray[2] : null;
			// Goes through the shared instance from getInstance, not a bridge built per call.
			CallbackBridge.getInstance().dispatch(handle, lpArr, params);
			Logger log = KonyApplication.getKonyLogger();
			log.log(1, DecoderPool.decode("", (char)105, (char)86, (char)2), DecoderPool.decodeByPrimary("", (char)85, (char)4));
		}
    }

    /**
     * Needs a non-empty array (else LuaError 100) whose first element is a Function (else LuaError
     * 101). The second element is taken as the table only when it is a LuaTable; a missing or
     * other value leaves it null.
     */
    public void registerCallback(Object[] params) {
        if (params == null || params.length < 1) {
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)228, (char)4), DecoderPool.decode("", (char)16, (char)36, (char)1));
            throw new LuaError(100, DecoderPool.decodeByPrimary("", (char)167, (char)1), DecoderPool.decodeByPrimary("", (char)139, (char)5));
        }
        if (params.length <= 0 || !(params[0] instanceof Function)) {
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)47, (char)0), DecoderPool.decode("", (char)54, (char)107, (char)1));
            throw new LuaError(101, DecoderPool.decodeByPrimary("", (char)63, (char)4), DecoderPool.decode("", (char)218, (char)192, (char)2));
        }
        Function callback = (Function)params[0];
        LuaTable security = null;
        if (params.length > 1 && params[1] instanceof LuaTable) {
            security = (LuaTable)params[1];
        }
        CallbackBridge bridge = new CallbackBridge();
        bridge.bind(callback, security);
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)30, (char)2), DecoderPool.decode("", (char)154, (char)177, (char)1));
    }

    /**
     * The method name is logged before the switch, so an index outside 0..1 throws
     * ArrayIndexOutOfBoundsException there. The result is always null.
     */
    @Override
    public Object[] execute(int index, Object[] params) {
    	Logger konyLogger = KonyApplication.getKonyLogger();
        konyLogger.log(1, DecoderPool.decode("", (char)22, (char)57, (char)3), DecoderPool.decodeByPrimary("", (char)79, (char)4) + methodNames[index]);
        switch (index) {
            case 0: {
                this.registerCallback(params);
                break;
            }
            case 1: {
                this.runWithActivityContext(params);
            }
        }
        return null;
    }
}
