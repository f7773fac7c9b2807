package app.tables;

/**
 * Tells where the assets of the running app are: an asset path is read from the tracked folder
 * within the APK's assets (the plain path when there is no folder).
 */
public class StateTracker {
    private final String folder;

    public StateTracker(String folder) {
        this.folder = folder;
    }

    public String resolveAsset(String path) {
        if (folder == null || folder.length() == 0) {
            return path;
        }
        return folder.endsWith("/") ? folder + path : folder + "/" + path;
    }
}
