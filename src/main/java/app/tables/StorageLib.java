/*
 * Answers script calls by index: a name's position in getMethods is the index execute receives,
 * and each result comes back as a one-element array. Both space queries measure the file system
 * that holds the app's private files directory.
 */
package app.tables;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.solvavo.libintf.Library;

/**
 * The device's storage for scripts: free and total bytes of the app's files storage, and whether
 * external storage is mounted.
 */
public class StorageLib implements Library {
    /**
     * The order must match the switch in execute: 0 is free space, 1 total space, 2 the external
     * storage check.
     */
    private static final String[] methods = {"getFreeSpace", "getTotalSpace", "isExternalStorageAvailable"};
    private final Context context;

    public StorageLib(Context context) {
        this.context = context;
    }

    @Override
    public Object[] execute(int index, Object[] args) {
        switch (index) {
        case 0:
        case 1:
            StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
            // Byte counts are widened to double for the script, so 1073741824 free bytes arrive as
            // 1.073741824E9.
            return new Object[] {(double) (index == 0 ? stat.getAvailableBytes() : stat.getTotalBytes())};
        case 2:
            return new Object[] {Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())};
        default:
            // An index outside 0..2 yields null, not an empty array.
            return null;
        }
    }

    @Override
    public String[] getMethods() {
        return methods;
    }

    @Override
    public String getNameSpace() {
        return "storage";
    }
}
