/*
 * Wraps a SQLCipher SQLiteDatabase behind IKonySQLDatabase. openDatabase or openOrCreateDatabase
 * must run first, because every other call uses the database field, which starts as null. The
 * first open loads the native libraries once: it reads the build options, optionally copies and
 * loads a FIPS libcrypto, then calls loadLibs. The class also serves as its own
 * SQLiteDatabaseHook, so preKey runs on every open, and SQL errors are rethrown as
 * KonySQLException.
 */
package com.solvavo.api.db.sqlcipher;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.solvavo.android.KonyMain;
import com.solvavo.api.db.IKonySQLCursor;
import com.solvavo.api.db.IKonySQLDatabase;
import com.solvavo.api.db.IKonySQLStatement;
import com.solvavo.vmintf.KonyJavaScriptVM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Properties;

import net.sqlcipher.Cursor;
import android.database.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import android.database.sqlite.SQLiteException;

public class KonySQLDatabase implements IKonySQLDatabase, SQLiteDatabaseHook {
	private static boolean cipherInitialized = false;

	/**
	 * Build.VERSION.SDK is a string; if it does not parse, this default stays in place.
	 */
	public static int mSDKVersion = Build.VERSION_CODES.ECLAIR_MR1;
	static {
		try {
			mSDKVersion = Integer.parseInt(Build.VERSION.SDK);
		} catch (NumberFormatException nfe) {
			// mSDKVersion is already initialized with default.
		}
	}
	public static boolean DEBUG = false;
	public static String TAG = "KonySQLCipherDatabase";
	public static boolean USE_FIPS_SQLCIPHER = false;

	private SQLiteDatabase database = null;

	/**
	 * Copies inSourceFile to inDataFile in 1024-byte chunks and then loads the copy with
	 * System.load. Failures are logged and swallowed, so the caller carries on without the
	 * library.
	 */
	private static void copyData(Context ctx, String inSourceFile, String inDataFile ) {
		InputStream  in  = null;
		OutputStream out = null;
		String srcFile = inSourceFile;
		String destFile = inDataFile;
		long copiedlen = 0;
		try {

			if (DEBUG)
				Log.i(TAG, "Copying " + srcFile + " to "
						+ destFile);

			File outfile = new File(destFile);
			in  = new FileInputStream(new File(srcFile));
			out = new FileOutputStream(destFile);

			byte[] buffer = new byte[1024];

			int read = 0;

			while ((read = in.read(buffer)) > 0) {
				copiedlen = copiedlen + read;
				out.write(buffer, 0, read);
			}

			out.flush();
			out.close();
			in.close();
			if (DEBUG)
				Log.i(TAG, srcFile + " copied length = " + copiedlen);

			System.load(destFile);
			if (DEBUG)
				Log.i(TAG, "SQLCipher loading "+srcFile+" completed!.");

		} catch (Exception e) {
			if (DEBUG)
				Log.i(TAG, "Exception while copying stream data"
						+ e.toString());
			e.printStackTrace();
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (Exception e) {
					if (DEBUG)
						e.printStackTrace();
				}
			}
			if (null != out) {
				try {
					out.close();
				} catch (Exception e) {
					if (DEBUG)
						e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The destination is a "files" directory placed beside the cache directory. On x86_64 the
	 * method returns before copying, so nothing is loaded.
	 */
	private static void copySQLCipherFIPSSharedLibs(Context ctx) {
		try {
			if (DEBUG)
				Log.i(TAG,
						"Loading SQLCipher FIPS compliant libraries ");

			String separator = File.separator + "";
			File cachedir = ctx.getCacheDir();
			String parentDir = cachedir.getParent();
			File p = new File(parentDir);
			String buildName = p.getAbsolutePath();

			String libPath = buildName + separator + "files";
			File filesDir = new File(libPath);
			if (!filesDir.exists())
				filesDir.mkdir();

			String runtime = KonyJavaScriptVM.getAppNativeAbi();
			if (DEBUG)
				Log.i(TAG, "found " + runtime + " Arch");

			String source = ctx.getApplicationInfo().nativeLibraryDir + separator + "libcrypto.so";

			String dest = libPath + separator
					+ "libcrypto.so.1.0.0";
			if (runtime.equals("x86_64"))
				return;

			copyData(ctx, source, dest);
		} catch (Exception e) {
			if (DEBUG)
				Log.i(TAG,
						"Failied loading SQLCipher FIPS compliant libraries. Exception : "
								+ e.toString());
			e.printStackTrace();
		}

	}

	private static void initNativeSQLCipherLibs(Context ctx) {
		// readBuildOptions must come first so that DEBUG and USE_FIPS_SQLCIPHER are set before
		// they are tested. The flag is set only after loadLibs returns, so a failed load is
		// retried on the next open.
		if (!cipherInitialized) {
			readBuildOptions();
			if (USE_FIPS_SQLCIPHER) copySQLCipherFIPSSharedLibs(ctx);
			SQLiteDatabase.loadLibs(ctx);
			cipherInitialized = true;
		}
	}

	/**
	 * Loads application.properties from the assets. The flags are only ever switched to true,
	 * never reset. A missing file is printed as an IOException and leaves both flags false.
	 */
	private static void readBuildOptions() {
		Properties props;
		InputStream is = null;
		try {
			is = KonyMain.getAppContext().getAssets().open("application.properties");
			props = new Properties();
			props.load(is);
			String build = props.getProperty("BUILD");
			if (build != null) {
				if (build.trim().equals("debug")) DEBUG = true;
			}
			String use_fips_sqlcipher = props.getProperty("UseSQLCipherFIPS");
			if (use_fips_sqlcipher != null) {
				if (use_fips_sqlcipher.trim().equals("true")) USE_FIPS_SQLCIPHER = true;
			}
			if (DEBUG)
				Log.i(TAG, "USE_FIPS_SQLCIPHER = " + USE_FIPS_SQLCIPHER);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					if (DEBUG)
						e.printStackTrace();
				}
			}
		}
	}

	public void beginTransaction() {
		database.beginTransaction();
	}

	public void close() {
		if (null != database) {
			database.close();
			// Clearing the field makes a second close a no-op. Any other call made after this
			// throws NullPointerException until the database is reopened.
			database = null;
		}
	}

	public IKonySQLStatement compileStatement(String sql) {
		try {
			return new KonySQLStatement(database.compileStatement(sql));
		}
		catch(SQLException sqle) {
			throw new KonySQLException(sqle);
		}
	}

	public void  endTransaction() {
		database.endTransaction();
	}

	public void execSQL(String sql) {
		try {
			database.execSQL(sql);
		}
		catch(SQLException sqle) {
			throw new KonySQLException(sqle);
		}
	}

	public void execSQL(String sql, Object bindArgs[]) {
		try {
			database.execSQL(sql, bindArgs);
		}
		catch(SQLException sqle) {
			throw new KonySQLException(sqle);
		}
	}

	/**
	 * From Honeycomb on, this always returns 0. Below that, it reads the private lastChangeCount
	 * through reflection, and KonySQLStatement relies on that value on older devices. A reflection
	 * failure also yields 0.
	 */
	public int getLastChangeCount() {
		int lastChanges = 0;
		if (mSDKVersion < Build.VERSION_CODES.HONEYCOMB) {
			try {
				Method method = database.getClass()
						.getDeclaredMethod("lastChangeCount", (Class[]) null);
				method.setAccessible(true);
				lastChanges = (Integer) method.invoke(database,
						(Object[]) null);
			} catch (Exception e) {
				lastChanges = 0;
				if (DEBUG)
					Log.d(TAG, " lastChangeCount api invocation failed ");
				e.printStackTrace();
			}
		}
		return lastChanges;
	}

	public int getVersion() {
		return database.getVersion();
	}

	public IKonySQLDatabase openDatabase(String path, String key, boolean readonly) {
		Context context = KonyMain.getAppContext();
		// A relative name is resolved inside the app's database directory.
		String dbFullPath = context.getDatabasePath(path).getPath();
		try {
			initNativeSQLCipherLibs(context);
			database = readonly ? SQLiteDatabase.openDatabase(dbFullPath, key, null, SQLiteDatabase.OPEN_READONLY, this) : SQLiteDatabase.openDatabase(dbFullPath, key, null, SQLiteDatabase.OPEN_READWRITE, this);
		}
		catch(SQLiteException sqlle) {
			// Only SQLiteException is wrapped; any other runtime error propagates unchanged.
			throw new KonySQLException(sqlle);
		}
		return this;
	}

	public IKonySQLDatabase openOrCreateDatabase(String path, String key) {
		Context context = KonyMain.getAppContext();
		try {
			initNativeSQLCipherLibs(context);
			database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(path).getPath(), key, null, this);
		}
		catch(SQLiteException sqlle) {
			throw new KonySQLException(sqlle);
		}
		return this;
	}

	@Override
	public void postKey(SQLiteDatabase database) {

	}

	/**
	 * Runs before the key is applied, so the key derivation iteration count is set before
	 * SQLCipher derives the key.
	 */
	@Override
	public void preKey(SQLiteDatabase database) {
		database.rawExecSQL("PRAGMA cipher_default_kdf_iter = 4000");
	}

	/**
	 * Query errors are not wrapped here and reach the caller as SQLCipher exceptions.
	 */
	public IKonySQLCursor rawQuery(String sql, String[] selectionArgs) {
		Cursor cursor = database.rawQuery(sql, selectionArgs);
		return new KonySQLCursor(cursor);
	}

	public void setTransactionSuccessful() {
		database.setTransactionSuccessful();
	}
}
