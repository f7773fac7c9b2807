package app.tables;

import android.view.View;

import com.solvavo.vm.LuaTable;

/**
 * A container kept in the widget registry between uses: its view is built once and kept while it
 * is active; the registry marks it inactive and cleans it up on release.
 */
public class CachedWidget extends FormWidget {
    public boolean active = true;

    public CachedWidget(LuaTable basicProps, LuaTable layoutProps) {
        super(basicProps, layoutProps);
    }

    @Override
    public View getWidget() {
        active = true;
        return super.getWidget();
    }
}
