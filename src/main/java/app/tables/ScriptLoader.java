package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.libintf.Library;
import com.solvavo.vm.KonyJSException;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJavaScriptVM;

import java.util.HashMap;

public class ScriptLoader implements Library {
    public static String scriptPrefix = "";

    private static Library delegate;
    public static final String[] methodNames;
    private static HashMap<String, Integer> nameIndexMap;

    static  {
        scriptPrefix = StringDecoder.decodeExtended(scriptPrefix, '^', '\u00ad', '\u0001');
        delegate = null;
        methodNames = new String[]{StringDecoder.decodeExtended("", 'S', 'x', '\u0003'), StringDecoder.decode("", '\u00b7', '\u0001')};
    }

    public ScriptLoader() {
        if(delegate != null) {
            return;
        }

        delegate = new LibraryFactory();
    }

    private void compileScript(Object[] params) {
        class CompileCallback implements KonyJavaScriptVM.FileCompileListener {
            @Override
            public void onFileCompiled(String file, int result, KonyJSException errMsg) {
                KonyApplication.getKonyLogger().log(0, "", "" + file + "" + result + "" + errMsg + "");
                if(errMsg != null) {
                    AppBootstrap2.getInstance().showErrorDialog(result, file, errMsg);
                }

            }
        }

        if(params.length > 0 && (params[0] instanceof String)) {
            String fileName = (String)params[0];
            String[] tokens = fileName.split(StringDecoder.decodeExtended("", 'b', '\u00e6', '\0'));
            if(tokens.length > 1) {
                fileName = tokens[1];
            }

            KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", '\'', '\u0002'), StringDecoder.decodeExtended("", '\u00b2', 'w', '\0') + fileName);
            ((KonyJavaScriptVM)KonyMain.getBridge()).compileFile(StringDecoder.decodeExtended("", '\u00b0', '\u00f3', '\u0003'), fileName, new CompileCallback());
        }

    }

    private void runOnUiThreadAndWait(final String message) {
        KonyMain activity = KonyMain.getActContext();
        if(activity == null) {
            return;
        }

        final DialogHelper dialog = new DialogHelper(activity);
        class ShowDialogTask implements Runnable {
            @Override
            public void run() {
                dialog.setMessage(message);
                dialog.setIconType(0);
                dialog.setGravity(17);
                class DialogCompletion implements DialogHelper.OnResultListener {
                    @Override
                    public void onResult(boolean cancelled) {
                        synchronized(dialog) {
                            dialog.notifyAll();
                        }

                    }
                }

                dialog.setCallback(new DialogCompletion());
                dialog.show();
            }
        }

        KonyMain.runOnMainThread(new ShowDialogTask());

        // Block the calling thread until the dialog reports completion
        try {
            synchronized(dialog) {
                dialog.wait();
            }
        } catch (InterruptedException e) {
            KonyApplication.getKonyLogger().log(2, StringDecoder.decode("", '\u00f1', '\u0001'), Log.getStackTraceString(e));
        }

    }

    @Override
    public final Object[] execute(int methodIndex, Object[] params) throws IllegalAccessException, NoSuchMethodException {
        Object[] finalparams = null;
        switch(methodIndex) {
            case 1:
                this.compileScript(params);
                break;
            case 0:
                Object[] extparams = new Object[2];
                String name = "";
                if(params.length > 0 && params[0] != null) {
                    if(params[0] instanceof LuaWidget) {
                        name = ((LuaWidget)params[0]).getID();
                    } else {
                        name = params[0].toString();
                    }
                }

                LuaTable obj = new LuaTable();

                obj.setTable(StringDecoder.decode("", ']', '\u0003'), name);
                obj.setTable(EventReset.VALUE_KEY, new Double(0.0D));
                extparams[0] = obj;
                extparams[1] = LuaNil.nil;
                finalparams = delegate.execute(8, extparams);
                break;
            default:
                break;
        }

        return finalparams;
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return "";
    }
}
