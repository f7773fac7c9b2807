package app.tables;

import com.solvavo.vm.LuaError;

/**
 * Told by the script engine bridge (WidgetBridge.setEventListener) of what goes wrong while the
 * scripts load and run: a script error, or an error to show the user with its code and message.
 */
public interface EventListener {

    void onError(LuaError error);

    void showErrorDialog(int errorCode, String errorMessage, Throwable throwable);
}
