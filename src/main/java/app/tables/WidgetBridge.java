/*
 * Declares what a widget bridge must provide: laying out, attaching, replacing and updating
 * LuaWidget children, parsing and applying JSON, registering ThreadHandler renderers and an event
 * listener, setting up a library, finding functions by name and handling Android messages. It
 * holds no state of its own beyond two constants.
 */
package app.tables;

import android.os.Message;

import com.solvavo.api.ui.LuaWidget;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;

import java.util.ArrayList;

import runtime.ThreadHandler;

public interface WidgetBridge {
    /**
     * Interface fields are implicitly public static final.
     */
    int STATE_IDLE = 1;
    int STATE_BUSY = 2;

    long computeWidgetHeight(LuaWidget luaWidget, String value, boolean flag);

    void attachChild(LuaWidget parentWidget, LuaWidget childWidget);

    boolean isReady();

    void layoutChildren(LuaWidget parentWidget, ArrayList<LuaWidget> widgetList);

    boolean parseResponse(KonyJSONString json);

    void setEventListener(EventListener eventListener);

    void setRenderer(ThreadHandler renderer);

    void applyJson(KonyJSONString json);

    void initLibrary(Library library, int value, boolean flag);

    Function findFunction(String functionName);

    void replaceWidget(LuaWidget oldWidget, LuaWidget newWidget);

    void removeRenderer(ThreadHandler renderer);

    void updateChildren(LuaWidget listWidget, ArrayList<LuaWidget> widgetList);

    void handleMessage(Message message);
}
