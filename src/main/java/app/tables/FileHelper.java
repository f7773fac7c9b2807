package app.tables;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.solvavo.android.KonyMain;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the camera and video capture: where a capture is stored, the id of a stored picture,
 * and a picture handed back as a bitmap written to a file.
 */
public final class FileHelper {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /** The file made for the capture under way, dropped when the capture gives nothing. */
    private static File captureFile;

    private FileHelper() {
    }

    /** A new file for a capture of the given type (1 picture, 2 video) in the app's media folder. */
    public static File createFile(int type, int count) {
        Context context = KonyMain.getAppContext();
        File dir = context.getExternalFilesDir(type == TYPE_VIDEO ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        String name = (type == TYPE_VIDEO ? "VID_" : "IMG_") + System.currentTimeMillis() + (count > 1 ? "_" + count : "")
                + (type == TYPE_VIDEO ? ".mp4" : ".jpg");
        captureFile = new File(dir, name);
        return captureFile;
    }

    /** The row id of a media store URI, -1 when it has none. */
    public static int getUriId(Uri uri) {
        try {
            return (int) ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Writes the bitmap as JPEG at the given quality (option 1: PNG) and returns its file URI. */
    public static Uri compressBitmap(Bitmap bitmap, int quality, int option) {
        File file = createFile(TYPE_IMAGE, 1);
        if (option == 1) {
            file = new File(file.getParentFile(), file.getName().replace(".jpg", ".png"));
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(option == 1 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    quality <= 0 || quality > 100 ? 100 : quality, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        } finally {
            MethodIndexBuilder.closeQuietly(out);
        }
    }

    /** A result that did not come through leaves no empty capture file behind. */
    public static void handleLegacyResult(int requestCode, int resultCode) {
        File file = captureFile;
        captureFile = null;
        if (resultCode != -1 && file != null && file.length() == 0) {
            file.delete();
        }
    }
}
