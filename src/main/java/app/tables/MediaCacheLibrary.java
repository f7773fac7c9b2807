package app.tables;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;

import java.io.File;

/*
 * Library exposing a single method that deletes a cached media file or a
 * media store entry together with its file.
 */
public class MediaCacheLibrary implements Library {
    
	public static String cachePrefix = "";
	public static String mediaSuffix = "";
	
    static {cachePrefix = DecoderPool.decodeByPrimary(cachePrefix, '\u00e1', '\u0000');
            mediaSuffix = DecoderPool.decode(mediaSuffix, '\u009b', '\u0001', '\u0002');
    	}
    
    public final static String[] methodNames = { DecoderPool.decode("", '\u00ec', '&', '\u0001') };

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", '\r', '\u0000');
    }

    public MediaCacheLibrary(Context appContext) {
    }

    @Override
    public Object[] execute(int methodIndex, Object[] arguments) {
        if (methodIndex != 0) {
            throw new LuaError(DecoderPool.decodeByPrimary("", '\f', '\u0001'), 108);
        }
        deleteMedia(arguments);
        return null;
    }

    private void deleteMedia(Object[] args) {
        if (args == null || args.length == 0) {
            return;
        }

        if (LuaNil.nil == args[0]) {
            return;
        }
        CipherKeyHolder keyHolder = (CipherKeyHolder) args[0];
        int type = keyHolder.getType();
        Uri uri = null;
        if (type != 1003) {
            KonyApplication.getKonyLogger().log(
                    3, DecoderPool.decodeByPrimary("", '\u001b', '\u0005'), DecoderPool.decodeByPrimary("", 'Y', '\u0003'));
            keyHolder.release();
            return;
        }
        uri = (Uri) keyHolder.getData();
        String scheme = uri.getScheme();
        Context appContext = KonyMain.getAppContext();
        if (DecoderPool.decodeByPrimary("", '\u001e', '\u0004').equals(scheme)) {
            String uriStr = uri.toString();
            if (uriStr.contains(DecoderPool.decode("", 'D', '\u001e', '\u0003'))) {
                File file = new File(uri.getPath());
                if (file.exists()) {
                    file.delete();
                }
                KonyApplication.getKonyLogger().log(
                        3, DecoderPool.decodeByPrimary("", '|', '\u0003'),
                        DecoderPool.decode("", '\u00d8', '{', '\u0001'));
                keyHolder.release();
                return;
            }
            File cacheDir = appContext.getCacheDir();
            File file = new File(cacheDir, uri.getLastPathSegment());
            if (file.exists()) {
                boolean mediaDeleted = file.delete();
                String lastPathSegment = uri.getLastPathSegment();
                if (mediaDeleted) {
                    int index = lastPathSegment.indexOf(DecoderPool.decodeByPrimary("", '\u00c6', '\u0003'));
                    String thumbNailLastPathSegment = lastPathSegment.substring(0, index)
                            + DecoderPool.decodeByPrimary("", '\u00a7', '\u0005')
                            + lastPathSegment.substring(index, lastPathSegment.length());
                    File thumbnailFile = new File(cacheDir, thumbNailLastPathSegment);
                    if (thumbnailFile.exists()) {
                        thumbnailFile.delete();
                    }
                }

            }
            KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", 'M', '\u0018', '\u0002'),
                    DecoderPool.decodeByPrimary("", 'r', '\u0002'));
        } else if (DecoderPool.decode("", '\u0082', '\u008a', '\u0002').equals(scheme)) {
            long id = ContentUris.parseId(uri);
            Uri deleteUri = null;
            ContentResolver contentResolver = appContext.getContentResolver();

            if (uri.toString().contains(DecoderPool.decodeByPrimary("", 'j', '\u0005'))) {

                Cursor cursor = contentResolver.query(uri,
                        new String[] { DecoderPool.decodeByPrimary("", '\u008d', '\u0005') }, null, null, null);
                String path = null;
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(DecoderPool.decode("", '%', '\u00ed', '\u0002')));
                    cursor.close();
                }
                if (path != null) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            } else {
                deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            }
            contentResolver.delete(deleteUri, null, null);

            KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", '\u0081', '\u0005'),
                    DecoderPool.decodeByPrimary("", 'h', '\u0003'));

        }

        keyHolder.release();
    }

}
