package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;

public class CallbackLibrary2 implements Library { private static String label = ""; static {
    label = DecoderPool.decode(label, '2', ')', '\u0002');
}

    /** Methods exposed by this library — only one entry point. */
    public static final String[] methodList = new String[] {
            DecoderPool.decodeByPrimary("", 'G', '\u0002')
    };

    // ------------------------------------------------------------------
    /**
     * Entry point. For method index 0, forwards the arguments to the
     * active {@link AutomationVM} instance, if there is one.
     */
    @Override
    public Object[] execute(int methodIndex, Object[] args) {
        if (methodIndex == 0) {
            AutomationVM vm = KonyApplication.getKonyAutomationVM();
            if (vm != null) {
                // Route into the automation VM
                vm.dispatch(args);
            }
        }
        return null;
    }

    /**
     * Returns the list of callable methods exposed by this library.
     */
    @Override
    public String[] getMethods() {
        return methodList;
    }

    /**
     * Returns the JavaScript namespace under which this library is exposed.
     */
    @Override
    public String getNameSpace() {

        String nameSpace = DecoderPool.decodeByPrimary("", '\u00a3', '\u0002');

        return nameSpace;
    }
}
