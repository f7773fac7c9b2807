package app.tables;

import android.util.DisplayMetrics;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaTable;

import java.util.Hashtable;
import java.util.Map;

/**
 * The start's helpers for what it reads about the device and hands the scripts: the screen's
 * diagonal in inches (a universal app counts as a tablet from KonyApplication.tabDefaultDiagonalInches),
 * and a script table made from a Java map (the context callback's argument).
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    public static double getDiagonalInches() {
        DisplayMetrics metrics = KonyApplication.getAppContext().getResources().getDisplayMetrics();
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    public static LuaTable buildLuaTable(Hashtable<String, Object> params) {
        LuaTable table = new LuaTable(0, params.size());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            table.setTable(entry.getKey(), entry.getValue());
        }
        return table;
    }
}
