package app.tables;

import java.io.File;

/** Empties the resource cache's folder when the app's bundle is loaded again. */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clean() {
        File[] files = new File(ConstantsTable.getCacheDirPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
