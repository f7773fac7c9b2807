package app.tables;

import com.solvavo.android.KonyApplication;

/**
 * The app's logging set-up, made when a script engine starts (LuaBootstrap before the Java script VM
 * runs, KonyJavaScriptVM.init once the engine holds the libraries): the app logger is created from
 * the application properties (its log location, enabled or not) if it is not there yet.
 */
public final class LogConfig {

    private LogConfig() {
    }

    public static void configure() {
        KonyApplication.getKonyLogger();
    }
}
