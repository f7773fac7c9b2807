package runtime;

import android.view.View;

import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaTable;

/**
 * A widget laid out by the flex layout: its native view is the one a form transition animates,
 * and it is attached while the transition shows it and detached when it leaves.
 */
public abstract class FlexWidget extends LuaWidget {
    private boolean attached;

    public FlexWidget(LuaTable basicProps, LuaTable layoutProps) {
        super(basicProps, layoutProps);
    }

    public View getNativeView() {
        return view != null ? view : getWidget();
    }

    public void attach() {
        attached = true;
        rendered = true;
    }

    public void detach() {
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }
}
