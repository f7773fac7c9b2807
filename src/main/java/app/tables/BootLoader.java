package app.tables;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

/**
 * A popup: a container shown in its own window over the current form. widgets holds the popups
 * that are shown; load() shows them (again) in the current activity, reset() dismisses them all.
 */
public class BootLoader extends FormWidget {
    public static final Vector<BootLoader> widgets = new Vector<BootLoader>();

    private Layout layout;

    /** The popup's window and the view it shows. */
    public static class Layout {
        public View contentView;
        public Dialog window;
    }

    public BootLoader(LuaTable basicProps, LuaTable layoutProps) {
        super(basicProps, layoutProps);
    }

    public Layout getLayout() {
        if (layout == null) {
            layout = new Layout();
            layout.contentView = getWidget();
        }
        return layout;
    }

    @Override
    public String getType() {
        return "Popup";
    }

    /** Shows every popup of widgets in the current activity. */
    public static void load() {
        Activity activity = KonyMain.getActivityContext();
        if (activity == null) {
            return;
        }
        for (BootLoader popup : widgets) {
            Layout l = popup.getLayout();
            if (l.window != null && l.window.getOwnerActivity() == activity && l.window.isShowing()) {
                continue;
            }
            if (l.window != null) {
                l.window.dismiss();
            }
            View content = l.contentView;
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            l.window = new Dialog(activity);
            l.window.setOwnerActivity(activity);
            l.window.setContentView(content);
            l.window.show();
        }
    }

    /** Dismisses every popup and forgets them. */
    public static void reset() {
        for (BootLoader popup : widgets) {
            if (popup.layout != null && popup.layout.window != null) {
                popup.layout.window.dismiss();
            }
            popup.layout = null;
            popup.cleanup();
        }
        widgets.clear();
    }

    /** The view of the popup on top, or null when none is shown. */
    public static View findCurrentView() {
        if (widgets.isEmpty()) {
            return null;
        }
        BootLoader top = widgets.lastElement();
        return top.layout != null ? top.layout.contentView : null;
    }
}
