/*
 * Declares a reset hook, a segment event entry point and registration of a MenuEntry listener.
 */
package app.tables;

public interface CoverFlowCallbacks {

    public interface EventListener {
        void onEvent(MenuEntry menuEntry);
    }

    public void onReset();

    public void setCallbackListener(EventListener eventListener);

    public void onSegmentEvent(MenuEntry menuEntry);
}
