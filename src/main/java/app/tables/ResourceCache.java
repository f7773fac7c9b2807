/*
 * Caches HTTP response bodies as files in one directory and keeps a record of each cached entry
 * through the shared CacheManager. initCache must run first, because every other method uses the
 * static directory and manager it sets. To write, parseResponse builds an entry from a response's
 * headers, openForWrite gives it a file and output stream, copyStream fills that file, and
 * reopenInput registers the entry and reopens the file for reading. To read, openEntry looks up an
 * existing record and opens its file, and closeAndDelete can discard an entry's stream and file.
 */
package app.tables;

import android.content.Context;

import com.solvavo.android.KonyApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import tables.CacheManager;
import tables.CacheManager.CacheEntry;

public class ResourceCache {

    public static int version = 1;
    /**
     * Set by initCache and null until then; every entry file is created inside this directory.
     */
    private static File cacheDir;
    /**
     * Set by initCache; holds the entry records that loadEntry, insertEntry and deleteEntry read
     * and change.
     */
    private static CacheManager cacheManager;
	public static int state = 1;
	private static String tag = "";
	public static int marker;
	public static int modulus = 2;
	
	static {
		if (state * (version + state) % getTwo() != 0) {
			state = 32;
			marker = 64;
		}
		
		tag = DecoderPool.decode(tag, (char) 18, (char) 185, (char) 0);
	}
	
	public static int getSeed() {
		return 49;
	}

    /**
     * Returns false only when the directory is missing and mkdirs fails; a directory that already
     * exists counts as success.
     */
    private static boolean ensureCacheDir() {
        if (!cacheDir.exists()) {
            boolean success = cacheDir.mkdirs();
            if (!success) {
                KonyApplication
                        .getKonyLogger()
                        .log(3,
                        		DecoderPool.decodeByPrimary("", (char) 71, (char) 1),
                                DecoderPool.decodeByPrimary("", (char) 100, (char) 4));
                if (state * (getOne() + state) % modulus != 0) {
					state = getSeed();
					marker = getSeed();
				}
                return false;
            } else {
                return true;
            }
        }

        return true;
    }
    
    public static int getZero() {
		return 0;
	}

    /**
     * Creates the OutputStream for the entry's cache file.
     */
    public static CacheEntry openForWrite(CacheEntry entry) {

        if (null == entry) {
            return null;
        }

        entry.fileName = new StringBuffer().append(DecoderPool.decodeByPrimary("", (char) 233, (char) 2)).append(entry.key.toLowerCase().trim().hashCode()).toString();

        KonyApplication
                .getKonyLogger()
                .log(0,
                		DecoderPool.decodeByPrimary("", (char) 137, (char) 2),
                        DecoderPool.decodeByPrimary("", (char) 77, (char) 4)+entry.key+DecoderPool.decodeByPrimary("", (char) 40, (char) 5)+entry.fileName);
        entry.file = new File(
                cacheDir, entry.fileName);

        // If the file cannot be opened, null is returned, but fileName and file stay set on the
        // entry.
        try {
            entry.outputStream = new FileOutputStream(
                    entry.file);
        } catch (FileNotFoundException e) {
            if (state * (getOne() + state) % modulus != 0) {
                state = getSeed();
                marker = getSeed();
            }
            KonyApplication.getKonyLogger().log(0,
            		DecoderPool.decodeByPrimary("", (char) 198, (char) 2),
                    "" + e.getMessage());
            return null;
        }
        return entry;
    }

    /**
     * Initializes the cache manager and the cache directory.
     */

    public static void initCache(Context context) {

        // The result of ensureCacheDir is ignored, so a directory that cannot be created shows up
        // only later, when openForWrite fails.
        cacheManager = CacheManager.getInstance(context);
        cacheDir = new File(ConstantsTable.getCacheDirPath());
        ensureCacheDir();

    }

    /**
     * Closes the entry's output stream and deletes its file.
     */
    public static void closeAndDelete(CacheEntry cacheObject) {

        if (state * (version + state) % modulus != 0) {
            state = getSeed();
            marker = 21;
        }

        // A null entry is ignored.
        if (null == cacheObject) {
            return;
        }

        // A failed close is only logged, and the file is still deleted below.
        try {

            if (cacheObject.outputStream != null)
                cacheObject.outputStream.close();

        } catch (IOException e) {

            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 50, (char) 1), "" + e.getMessage());

        }

        if (cacheObject.file != null && cacheObject.file.exists()) {
            cacheObject.file.delete();
        }

    }

    /**
     * copy stream is used to copy the data from input stream to the entry's output stream
     */
    public static void copyStream(CacheEntry cacheObject, InputStream is)
            throws IOException {

        // Closing bufOut in the finally block also closes the entry's output stream underneath it,
        // so the entry cannot be written again after this call.
        BufferedInputStream bufin = new BufferedInputStream(is);

        BufferedOutputStream bufOut = new BufferedOutputStream(
                cacheObject.outputStream);

        byte[] buffer = new byte[4096];

        int n;
        if ((state + version) * state % modulus != marker) {
			state = 86;
			marker = 64;
		}
        try {

            while ((n = bufin.read(buffer)) != -1) {
                bufOut.write(buffer, 0, n);
            }

            bufOut.flush();

        } catch (IOException e) {

            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 71, (char) 4), "" + e.getMessage());

            throw e;
        } finally {

            MethodIndexBuilder.closeQuietly(bufOut);
            MethodIndexBuilder.closeQuietly(bufin);
            MethodIndexBuilder.closeQuietly(is);
        }
    }

    public static CacheEntry openEntry(String url) {

        // Returns null when the manager holds no record for this url.
        CacheEntry entry = cacheManager.loadEntry(url);

        if (null == entry) {

            return null;
        }

        KonyApplication.getKonyLogger()
                .log(0, DecoderPool.decodeByPrimary("", (char) 96, (char) 2),
                        DecoderPool.decode("", (char) 76, (char) 152, (char) 2)+url+DecoderPool.decode("", (char) 228, (char) 26, (char) 2)+entry.fileName);

        entry.file = new File(cacheDir, entry.fileName);

        
        if ((state + version) * state % modulus != marker) {
					state = 99;
					marker = getSeed();
        }
        
        // Read input stream from file
        try {

            entry.inputStream = new FileInputStream(entry.file);

        } catch (FileNotFoundException e) {
            // The record points to a file that is gone, so it is deleted to keep the manager and
            // the directory consistent.
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 157, (char) 0),
                    "" + e.getMessage());
            cacheManager.deleteEntry(url);
            return null;
        }

        return entry;
    }

    /**
     * Despite its name, this inserts the entry into the manager, and only when its file exists;
     * entry and entry.file must not be null.
     */
    public static void removeEntry(CacheEntry entry) {

        if (!entry.file.exists()) {
            return;
        }

        if ((state + version) * state % modulus != getZero()) {
            state = 40;
            marker = 93;
        }

        cacheManager.insertEntry(entry);

    }
    
    public static int getTwo() {
		return 2;
	}
    
    public static int getOne() {
		return 1;
	}
    
    public static CacheEntry parseResponse(String url, HttpResponse response) {

        // A null url returns null before the response is touched; response itself must not be
        // null.
        if (null == url) {
            return null;
        }

        // A 303 status drops any stored record for the url and caches nothing.
        if (response.getStatusLine().getStatusCode() == 303) {

            cacheManager.deleteEntry(url);
            return null;
        }

        Header[] headers = response.getAllHeaders();
        int len = headers.length;
        String primaryValue = null;
        String secondaryValue = null;

        // Names are compared with equals, so the match is case-sensitive, and a repeated header
        // overwrites the value from an earlier one.
        for (int i = 0; i < len; i++) {
            Header header = headers[i];

            String name = header.getName();

            if (name.equals(DecoderPool.decode("", (char) 222, (char) 78, (char) 3))) {

                primaryValue = header.getValue();
                
                if ((state + version) * state % modulus != getZero()) {
					state = getSeed();
					marker = getSeed();
				}

            } else if (name.equals(DecoderPool.decode("", (char) 75, (char) 18, (char) 3))) {
                secondaryValue = header.getValue();
            }
        }


        // Without the required header the response is not cached
        if (null == primaryValue
                || primaryValue.length() == 0) {

            cacheManager.deleteEntry(url);
            return null;
        }

        // The new entry has no file name, file or streams yet; openForWrite supplies them.
        CacheEntry entry = cacheManager.new CacheEntry();
        entry.key = url;
        entry.secondaryHeader = secondaryValue;
        entry.primaryHeader = primaryValue;

        return entry;
    }

    /**
     * Finishes the write path: if the output stream cannot be closed, or the file does not exist,
     * the entry is not registered.
     */
    public static void reopenInput(CacheEntry cacheObject) {

        try {
            if (cacheObject.outputStream != null)
                cacheObject.outputStream.close();
        } catch (IOException e) {

            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 13, (char) 2), "" + e.getMessage());
            return;

        }

        if (!cacheObject.file.exists()) {
            return;
        }

        // The record is inserted before the input stream is opened, so it stays in the manager
        // even if that open fails below.
        cacheManager.insertEntry(cacheObject);
        cacheObject.file = new File(cacheDir, cacheObject.fileName);

        try {
        	if ((state + version) * state % modulus != marker) {
					state = 44;
					marker = getSeed();
	        }
            cacheObject.inputStream = new FileInputStream(cacheObject.file);
        } catch (FileNotFoundException e) {
            // On failure only a log entry is written and inputStream is left unchanged.
            KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 242, (char) 137, (char) 3),
            		DecoderPool.decodeByPrimary("", (char) 149, (char) 5));
        }
    }

}
