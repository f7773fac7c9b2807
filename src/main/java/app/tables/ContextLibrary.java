/*
 * Exposes app facts to scripts under the "context" namespace. execute switches on the position of
 * a name in methods, so that array's order must match the cases: 0 is getPackageName and 7 is
 * getAppLabel. Each result is a one-element array. A failed package or asset lookup gives nil, a
 * missing or non-text name throws LuaError 100, and an index outside 0 to 7 returns null.
 */
package app.tables;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The application's own facts for scripts: package name, version name and code, the files and
 * cache folders, an asset's text, whether a file of the app exists, and the app's label.
 */
public class ContextLibrary implements Library {
	private static final String[] methods = {"getPackageName", "getVersionName", "getVersionCode", "getFilesDir",
			"getCacheDir", "readAsset", "fileExists", "getAppLabel"};
	/** The script function AppBootstrap2.invokeLuaCallback hands its table to (null when none is set). */
	public static com.solvavo.vm.Function contextFunction;
	private final Context context;

	public ContextLibrary(Context context) {
		this.context = context;
	}

	@Override
	public Object[] execute(int index, Object[] args) {
		switch (index) {
		case 0:
			return new Object[] {context.getPackageName()};
		case 1:
		case 2:
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				// The version code goes out as a double, so code 12 reaches the script as 12.0.
				return new Object[] {index == 1 ? (Object) info.versionName : (Object) (double) info.versionCode};
			} catch (PackageManager.NameNotFoundException e) {
				return new Object[] {com.solvavo.vm.LuaNil.nil};
			}
		case 3:
			return new Object[] {context.getFilesDir().getAbsolutePath()};
		case 4:
			return new Object[] {context.getCacheDir().getAbsolutePath()};
		case 5:
			try {
				InputStream in = context.getAssets().open(argument(args));
				try {
					java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					// The loop ends when read returns -1 at end of stream, or 0.
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
					// The bytes are decoded only after all are read, so a UTF-8 character split
					// across two 4096-byte reads stays whole.
					return new Object[] {out.toString("UTF-8")};
				} finally {
					in.close();
				}
			} catch (IOException e) {
				return new Object[] {com.solvavo.vm.LuaNil.nil};
			}
		case 6:
			// The name is resolved under the files folder, so "a/b.txt" checks filesDir/a/b.txt.
			return new Object[] {new File(context.getFilesDir(), argument(args)).exists()};
		case 7:
			return new Object[] {String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()))};
		default:
			return null;
		}
	}

	private static String argument(Object[] args) {
		// A number or table as the first argument throws; it is not converted to text.
		if (args == null || args.length < 1 || !(args[0] instanceof String)) {
			throw new LuaError(100, "Error", "Invalid argument: a name is expected");
		}
		return (String) args[0];
	}

	@Override
	public String[] getMethods() {
		return methods;
	}

	@Override
	public String getNameSpace() {
		return "context";
	}
}
