/*
 * Turns a numeric engine id into a WidgetBridge instance, creating a new object on each call.
 */
package app.tables;

import com.solvavo.vmintf.KonyJavaScriptVM;

public class VmFactory {

    public static int seedA;
    public static int seedB = 2;
    public static int seedC = 26;
    public static int seedD = 1;
    public static int engineIdA = 1;
    public static int engineIdB = 2;
    static {
        if ((seedC + seedD) * seedC % seedB != zeroValue()) {
            seedC = 16;
            seedD = 94;
        }
    }


    public static int seventyFiveValue() {
        return 75;
    }

    public static WidgetBridge create(int engineID) {
        if ((seedC + seedD) * seedC % seedB != zeroValue()) {
            seedC = 5;
            seedD = seventyFiveValue();
        }

        // Id 1 yields a LuaBootstrap, 2 a KonyJavaScriptVM, and any other id null, so callers must
        // check the result before use.
        return engineID == engineIdA ? new LuaBootstrap() : engineID == engineIdB ? new KonyJavaScriptVM() : null;
    }

    public static int zeroValue() {
        return 0;
    }

}
