package app.tables;

import android.os.Build;
import android.util.DisplayMetrics;

import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaTable;

/**
 * The device and OS facts for scripts: a table of the device (name, model, version, manufacturer,
 * API level, screen size), the OS version alone, the model alone. getValues() gives the same facts to
 * Java callers (HttpRequestTask puts the OS version in its header).
 */
public class BuildInfo implements Library {
    private static final String[] methods = {"deviceInfo", "version", "model"};

    /** OS version, model, manufacturer, API level. */
    public Object[] getValues() {
        return new Object[] {Build.VERSION.RELEASE, Build.MODEL, Build.MANUFACTURER, (double) Build.VERSION.SDK_INT};
    }

    @Override
    public Object[] execute(int index, Object[] args) {
        Object[] values = getValues();
        switch (index) {
        case 0:
            LuaTable table = new LuaTable();
            table.setTable("name", "android");
            table.setTable("version", values[0]);
            table.setTable("model", values[1]);
            table.setTable("manufacturer", values[2]);
            table.setTable("apiLevel", values[3]);
            DisplayMetrics metrics = KonyMain.getAppContext().getResources().getDisplayMetrics();
            table.setTable("deviceWidth", (double) metrics.widthPixels);
            table.setTable("deviceHeight", (double) metrics.heightPixels);
            return new Object[] {table};
        case 1:
            return new Object[] {values[0]};
        case 2:
            return new Object[] {values[1]};
        default:
            return null;
        }
    }

    @Override
    public String[] getMethods() {
        return methods;
    }

    @Override
    public String getNameSpace() {
        return "os";
    }
}
