package app.tables;

import com.solvavo.android.KonyMain;

import java.io.File;
import java.util.HashMap;

/**
 * Where the app keeps its data on the device: the directories of its databases, key/value store and
 * cache, the name of its own database, and the file-system constants handed to the script engine.
 */
public final class ConstantsTable {
    public static String separator = File.separator;

    private ConstantsTable() {
    }

    /** The app's database name (its package name), or null when there is no context yet. */
    public static String getDatabaseName() {
        return KonyMain.getAppContext() == null ? null : KonyMain.getAppContext().getPackageName();
    }

    /** The directory of the key/value store's database. */
    public static String getStorageDir() {
        File dir = KonyMain.getAppContext().getFilesDir();
        return dir == null ? null : dir.getPath();
    }

    /** The directory the script databases live in (the app's databases directory). */
    public static String getBasePath() {
        File dir = KonyMain.getAppContext().getDatabasePath(getDatabaseName()).getParentFile();
        dir.mkdirs();
        return dir.getPath();
    }

    /** The directory of the resource cache. */
    public static String getCacheDirPath() {
        return KonyMain.getAppContext().getCacheDir().getPath();
    }

    /** The file at the given path as the script's file object. */
    public static FileEntry lookupFile(String path) {
        return new FileEntry(path, 0);
    }

    /**
     * The directories above for the script engine, named after the members that give them (the
     * engine's own names for them are not in the sources).
     */
    public static HashMap<String, String> getConstants() {
        HashMap<String, String> constants = new HashMap<String, String>();
        constants.put("storageDir", getStorageDir());
        constants.put("cacheDir", getCacheDirPath());
        constants.put("separator", separator);
        return constants;
    }
}
