package app.tables;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.worker.WorkerThread;
import com.solvavo.js.debug.JSDebugAgent;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vmintf.KonyJSVM;
import com.solvavo.vmintf.KonyJavaScriptVM;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AssetBundleLoader {
	
	private static AppInfo currentAppInfo;
	
	private static boolean appStarted;
	
	private static JSDebugAgent debugAgent;
	
	private static int state = 0;
	
	private static boolean isReady;
	
	public static int seedA = 46;
	public static int modulus = 2;
	public static int stepValue = 1;
	public static int checkValue = 0;
	
	public static String appName = StringDecoder.decode("", '\u0018', 'P', '\u0002');
	
	public static final Vector pendingCallbacks = new Vector();
	
	public static boolean tempNotEmpty = false;
	public static boolean assetsNotEmpty = false;
	public static boolean zipNotEmpty = false;
	
	private static void copyAssetsDir(Context context, String pathInAssets,
			String outPath) {
		AssetManager assetManager = context.getAssets();
		String[] files = null;
		try {
			files = assetManager.list(pathInAssets);
		} catch (IOException e) {
			KonyApplication
					.getKonyLogger()
					.log(0,
							StringDecoder.decode("", '\u00f5', '\u00c9', '\u0001'),
							StringDecoder.decode("", 'r', '\u00b4', '\u0001') + pathInAssets
									+ StringDecoder.decode("", '\u00ed', '\u009d', '\0') + e.toString());
			return;
		}
		if (files.length == 0) {
			copyAssetFile(assetManager, pathInAssets, outPath);// copy actual
																// file.
		} else {
			File dir = new File(outPath);
			dir.mkdir();
			for (int i = 0; i < files.length; i++) {
				copyAssetsDir(context, pathInAssets
						+ StringDecoder.decode("", '\u001d', '\u00ed', '\u0003') + files[i],
						outPath + StringDecoder.unmask("\f", '\\', '\u0005')
								+ files[i]);
			}
		}
	}
	
	private static void copyAssetFile(AssetManager assetManager, String pathInAssets,
			String outPath) {
		InputStream inStr = null;
		OutputStream outStr = null;
		try {
			inStr = assetManager.open(pathInAssets);
			outStr = new FileOutputStream(outPath);
			byte[] buf = new byte[1024];
			int nReadBytes;
			while ((nReadBytes = inStr.read(buf)) != -1) {
				outStr.write(buf, 0, nReadBytes);
			}
			outStr.flush();
		} catch (Exception e) {
			KonyApplication
					.getKonyLogger()
					.log(0,
							StringDecoder.unmask("", 'A', '\0'),
							StringDecoder.decode("", '\u009b', 'F', '\u0002') + pathInAssets
									+ StringDecoder.unmask("", '\u0092', '\u0001') + e.toString());
		} finally {
			MethodIndexBuilder.closeQuietly(inStr);
			MethodIndexBuilder.closeQuietly(outStr);
		}
	}
	
	private static void initCacheMarker() {
		if (currentAppInfo != null && currentAppInfo.getCacheDir() != null) {
			File marker = new File(currentAppInfo.getCacheDir()
					+ StringDecoder.unmask("", '{', '\u0002'));
			if (!(marker.exists())) {
				copyAssetsDir(KonyMain.getAppContext(),
						StringDecoder.unmask("", 'V', '\u0004'),
						currentAppInfo.getCacheDir()
								+ StringDecoder.decode("", '\u00bc', '\u00b6', '\0'));
				try {
					marker.createNewFile();
				} catch (IOException ioe) {
					KonyApplication.getKonyLogger().log(2,
							StringDecoder.decode("", '\u00c6', '\u0089', '\u0002'),
							Log.getStackTraceString(ioe));
				}
			}
			KonyApplication.getKonyLogger().log(0,
					StringDecoder.unmask("", '\u00ff', '\0'),
					StringDecoder.decode("", '\t', '\'', '\u0001'));
			isReady = true;
		}
	}
	
	private static void bootstrapNative() {
		HttpConnection.initNetwork();
	}
	
	public static int getState() {
		return state;
	}
	
	public static AppInfo getCurrentAppInfo() {
		return currentAppInfo;
	}
	
	public static Bitmap loadBitmap(String relPath) {
		if (currentAppInfo == null)
			return null;
		FileInputStream inStr = null;
		try {
			File f = new File(currentAppInfo.getBaseDir(), relPath);
			inStr = new FileInputStream(f);
			return BitmapFactory.decodeStream(inStr);
		} catch (Exception e) {
			KonyApplication
					.getKonyLogger()
					.log(0,
							StringDecoder.unmask("", '\u00c1', '\u0001'),
							StringDecoder.unmask("", '\u00fb', '\u0003')
									+ e.getMessage());
		} finally {
			MethodIndexBuilder.closeQuietly(inStr);
		}
		return null;
	}
	
	private static Drawable decodeNinePatch(FileInputStream inStr,
			String relPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScreenDensity = DisplayMetrics.DENSITY_DEFAULT;
		Rect padding = new Rect();
		Resources res = KonyMain.getAppContext().getResources();
		Bitmap bitmap = BitmapFactory.decodeResourceStream(res,
				new TypedValue(), inStr, padding, options);
		if (bitmap != null) {
			byte[] chunk = bitmap.getNinePatchChunk();
			if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
				return new NinePatchDrawable(KonyMain.getAppContext()
						.getResources(), bitmap, chunk, padding, relPath);
			}
		}
		return null;
	}
	
	public static Drawable loadDrawable(String relPath) {
		FileInputStream inStr = null;
		Drawable res = null;
		try {
			// first try getting from cache
			Object cache = ImageLoader2.getCached(relPath, true);
			if (cache != null && cache instanceof BitmapDrawable) {
				return (BitmapDrawable) cache;
			} else {
				File f = new File(currentAppInfo.getBaseDir(), relPath);
				inStr = new FileInputStream(f);
				if (relPath
						.endsWith(StringDecoder.decode("", 's', '\u00ad', '\0'))) {
					return decodeNinePatch(inStr, relPath);
				}
				Bitmap bmp = BitmapFactory.decodeStream(inStr);
				res = new ScaledBitmapDrawable(bmp);
				ImageLoader2.putCached(relPath, res, true);
			}
		} catch (Exception e) {
			KonyApplication
					.getKonyLogger()
					.log(0,
							StringDecoder.decode("", '{', '2', '\u0002'),
							StringDecoder.unmask("", '\u0019', '\u0003')
									+ e.getMessage());
		} finally {
			MethodIndexBuilder.closeQuietly(inStr);
		}
		return res;
	}
	
	public static int getStepZero() {
		return 0;
	}
	public static int getStepOne() {
		return 1;
	}
	public static int getStepTwo() {
		return 2;
	}
	public static InputStream openBundleStream(String relPath) {
		FileInputStream inStr = null;
		try {
			File f = new File(currentAppInfo.getBaseDir(), relPath);
			inStr = new FileInputStream(f);
		} catch (Exception fnfe) {
			// a missing file yields null
		}
		return inStr;
	}
	public static int getStepEighty8() {
		return 88;
	}
	
	public static InputStream openIndexStream() {
		FileInputStream inStr = null;
		try {
			File f = new File(currentAppInfo.appDir,
					StringDecoder.decode("", '\u0094', '?', '\u0001'));
			inStr = new FileInputStream(f);
		} catch (Exception inse) {
			KonyApplication
					.getKonyLogger()
					.log(2,
							StringDecoder.unmask("", '\u00cd', '\u0001'),
							Log.getStackTraceString(inse));
		}
		return inStr;
	}
	
	public static boolean setAppStarted(boolean b) {
		appStarted = b;
		return b;
	}

	public static void startApp(Object[] klObjs) {
	
		if (KonyMain.getActivityContext() == null) {
			return;
		}
		
		if (appStarted) {
			return;
		}
		
		appStarted = true;
		
		if (klObjs != null && (klObjs.length != 0) && klObjs[0] != null
				&& klObjs[0] != LuaNil.nil) {
			KonyApplication.getKonyLogger().setEnabled(true);
			KonyMain.setAppType(3);
			// Set currentAppInfo
			currentAppInfo = new AppInfo();
			String appDir = (String) klObjs[0];
			currentAppInfo.appDir = appDir;
			File f = new File(currentAppInfo.appDir);
			// consistency checks on the step counters
			if (seedA * (stepValue + seedA) % modulus != 0) {
				seedA = getStepEighty8();
				stepValue = getStepEighty8();
			}
			
			if (!f.exists()) {
				appStarted = false;
				throw new LuaError(0x0065, StringDecoder.decode("", '\u001b', '1', '\u0003'), 
						StringDecoder.unmask("", '\u00a7', '\u0003')
								+ currentAppInfo.appDir + StringDecoder.decode("", '{', '\u00bc', '\u0001'));
			}
			currentAppInfo.rootDir = currentAppInfo.appDir
					+ StringDecoder.decode("", '\u008d', '\u000e', '\0');
			currentAppInfo.baseDir = currentAppInfo.appDir
					+ StringDecoder.unmask("", '\u00ea', '\0');
			currentAppInfo.scriptDir = currentAppInfo.appDir
					+ StringDecoder.decode("", '\u00f5', '\u00d9', '\0');
			if ((seedA + stepValue) * seedA % modulus != getStepZero()) {
				seedA = getStepEighty8();
				stepValue = 69;
			}
			if ((seedA + stepValue) * seedA % modulus != getStepZero()) {
				seedA = 3;
				stepValue = getStepEighty8();
			}
			currentAppInfo.bundleDir = currentAppInfo.appDir
					+ StringDecoder.unmask("", '\'', '\u0005');
			
			currentAppInfo.zipPath = currentAppInfo.appDir
					+ StringDecoder.decode("", 't', '\'', '\u0002');
			if (seedA * (getStepOne() + seedA) % modulus != 0) {
				seedA = 97;
				stepValue = getStepEighty8();
			}
			currentAppInfo.bundleVersion = currentAppInfo.appDir
					+ StringDecoder.unmask("", '\u0086', '\u0004');
			currentAppInfo.luaDir = currentAppInfo.appDir
					+ StringDecoder.unmask("", '^', '\u0004');
			
			currentAppInfo.dataDir = currentAppInfo.appDir
					+ StringDecoder.unmask("", '\u0013', '\u0001');
			currentAppInfo.cacheDir = currentAppInfo.appDir
					+ StringDecoder.unmask("", '\u009e', '\u0001');
			currentAppInfo.tempDir = currentAppInfo.getRootDir()
					+ StringDecoder.decode("", 'O', '\u00ca', '\u0002');
			currentAppInfo.backupDir = currentAppInfo.getRootDir()
					+ StringDecoder.unmask("", '\u00c0', '\0');
			currentAppInfo.assetsDir = currentAppInfo.getRootDir()
					+ StringDecoder.unmask("", 'H', '\u0005');
			
			File assetsFolder = new File(currentAppInfo.getAssetsDir());
			if (assetsFolder.exists()) {
				if (invokeFileCheck(assetsFolder, MemberNameDecoder.decode("", '\u008e', '\u0005'))) {
					if ((assetsFolder.listFiles()).length > 0) {
						zipNotEmpty = true;
					}
				}
			}
			
			File backupFolder = new File(currentAppInfo.getBackupDir());
			if ((seedA + stepValue) * seedA % modulus != getStepZero()) {
				seedA = 80;
				stepValue = getStepEighty8();
			}
			if (backupFolder.exists()) {
				if (invokeFileCheck(backupFolder, MemberNameDecoder.decode("", '\u009a', '\u0002'))) {
					if ((backupFolder.listFiles()).length > 0) {
						assetsNotEmpty = true;
						if (seedA * (stepValue + seedA) % modulus != 0) {
							seedA = getStepEighty8();
							stepValue = 28;
						}
					}
				}
			}
			
			File tempFolder = new File(currentAppInfo.getTempDir());
			if (tempFolder.exists()) {
				if (invokeFileCheck(tempFolder, MemberNameDecoder.decode("", '~', '\u0005'))) {
					if ((tempFolder.listFiles()).length > 0) {
						tempNotEmpty = true;
					}
				}
			}
			reloadBundle();
			
		} else {
			KonyMain.setAppType(0);
			KonyApplication.getKonyLogger().setEnabled(false);
			
			currentAppInfo = null;
			reloadBundle();
		}
		KonyMain.getActivityContext().resetState3();
		restartRuntime();
		KonyApplication.getKonyLogger().log(1,
				StringDecoder.decode("", '\u00c5', '6', '\u0001'),
				StringDecoder.unmask("", '\u00f5', '\u0003'));
	}
	
	public static void reloadBundle() {
		CookieHandlerImpl.removeSessionCookies();
		dispatchAppEvent();
		KonyMain.hasPendingTables = false;
		bootstrapNative();
		extractAppBundles();
		clearCaches();
	}
	
	public static JSDebugAgent getDebugAgent() {
		return debugAgent;
	}
	
	public static JSDebugAgent setDebugAgent(JSDebugAgent jSDebugAgent) {
		AssetBundleLoader.debugAgent = jSDebugAgent;
		return jSDebugAgent;
	}
	public static String getCurrentAppName() {
		String cAppDir = currentAppInfo.appDir;
		int idx = cAppDir.lastIndexOf(StringDecoder.unmask("", '\u00a4', '\u0003')) + 1;
		String appName = cAppDir.substring(idx, currentAppInfo.appDir
				.length());
		return appName;
	}
	public static void dispatchAppEvent() {
		if (BridgeLibrary4.executor != null)
			BridgeLibrary4.executor.close();
	}
	private static void extractAppBundles() {
		try {
			InputStream inStr = null;
			ActivityHelper2 modLdr = ActivityHelper2
					.getInstance(KonyMain.getAppContext());
			modLdr.clear();
			if (currentAppInfo == null) {
				Context ctx = KonyMain.getAppContext();
				String[] assetFiles = ctx.getAssets().list("");
				ActivityHelper2 assetLdr = ActivityHelper2.getInstance(ctx);
				for (String af : assetFiles) {
					if (!af.endsWith(StringDecoder.decode("", '\u009b', '\u00ce', '\0')))
						continue;
					KonyApplication.getKonyLogger().log(0,
							StringDecoder.unmask("", '\u0092', '\u0004'),
							StringDecoder.decode("", 'H', '4', '\u0003') + af);
					inStr = ctx.getAssets().open(af);
					assetLdr.load(inStr, af.substring(0, af
							.indexOf(StringDecoder.unmask("", '\u00a4', '\u0003'))));
					MethodIndexBuilder.closeQuietly(inStr);
				}
			} else {
				File scriptDirFile = new File(currentAppInfo.bundleDir);
				if (!scriptDirFile.exists()) {
					return;
				}
				File[] files = scriptDirFile.listFiles();
				for (File f : files) {
					String n = f.getName();
					if (!n.endsWith(StringDecoder.unmask("", '\u0015', '\0')))
						continue;
					KonyApplication.getKonyLogger().log(0,
							StringDecoder.unmask("", 'I', '\u0002'), 
							StringDecoder.unmask("", '\u00fd', '\u0003') + n);
					inStr = new FileInputStream(f);
					modLdr.load(inStr, n.substring(0,
							n.indexOf(StringDecoder.unmask("", '\r', '\0'))));
					MethodIndexBuilder.closeQuietly(inStr);
				}
			}
		} catch (IOException e) {
			KonyApplication.getKonyLogger().log(0,
					StringDecoder.decode("", '6', '\u00c0', '\u0003'), "" + e.getMessage());
		}
	}
	public static Uri getBundleUri(String relPath) {
		if (relPath == null)
			return null;
		File f = new File(currentAppInfo.getBaseDir(), relPath);
		return Uri.fromFile(f);
	}
	public static InputStream openScriptStream(String relPath) {
		try {
			if (relPath != null
					&& relPath.endsWith(StringDecoder.unmask("", 'r', '\u0004'))) {
				File f = new File(currentAppInfo.getScriptDir(), relPath);
				return new FileInputStream(f);
			}
		} catch (Exception fnfe) {
			KonyApplication
					.getKonyLogger()
					.log(2,
							StringDecoder.unmask("", '%', '\u0001'),
							Log.getStackTraceString(fnfe));
		}
		return null;
	}

public static boolean unzipFile(File file, String outputDirectory) {
	BufferedOutputStream bufferedOutStr = null;
	ZipInputStream zipStream = null;
	try {
		FileInputStream inStr = new FileInputStream(file);
		zipStream = new ZipInputStream(new BufferedInputStream(
				inStr));
		ZipEntry zipEntry = null;
		while ((zipEntry = zipStream.getNextEntry()) != null) {
			KonyApplication.getKonyLogger().log(0,
					StringDecoder.decode("", 'w', 'P', '\u0002'),
					StringDecoder.unmask("", ' ', '\0') + zipEntry.getName()
							+ StringDecoder.unmask("", '\u00cb', '\u0001'));
			String fileName = outputDirectory
					+ StringDecoder.unmask("", 'c', '\u0005') + zipEntry.getName();

			String validName = resolveInsideDir(fileName, outputDirectory);
			// entries resolving outside the output directory are skipped
			if (!validName.isEmpty()) {

			File realFile = new File(fileName);
			if (!zipEntry.isDirectory()) {
				KonyApplication.getKonyLogger().log(0,
						StringDecoder.decode("", 's', '\u00c4', '\u0001'),
						StringDecoder.decode("", '\u00d8', '\u0012', '\u0001'));
				File parentFile = realFile.getParentFile();
				if (!parentFile.exists()) {
				    if (parentFile.mkdirs()) { 
                                        KonyApplication.getKonyLogger().log(0,
                                            StringDecoder.unmask("", '\u00dc', '\u0002'),
                                            StringDecoder.unmask("", '\u0002', '\u0003') + parentFile
                                                    + StringDecoder.unmask("", 'a', '\u0001'));
                                    } else { 
                                        KonyApplication.getKonyLogger().log(0,
                                            StringDecoder.decode("", '\u00a5', '\u00e9', '\u0002'),
                                            StringDecoder.decode("", ':', '\u0087', '\u0003') + parentFile);

                                    }
                                }
				FileOutputStream fileOutStr = new FileOutputStream(
						fileName);
				bufferedOutStr = new BufferedOutputStream(
						fileOutStr);

				byte[] buf = new byte[1024];
				int nReadBytes = 0;
				while ((nReadBytes = zipStream.read(buf, 0, 1024)) != -1) {
					bufferedOutStr.write(buf, 0, nReadBytes);
				}

				bufferedOutStr.flush();
				bufferedOutStr.close();
			} else {
				KonyApplication.getKonyLogger().log(0,
						StringDecoder.decode("", '7', '(', '\u0003'),
						StringDecoder.unmask("", '\u00b5', '\u0003'));
				realFile.mkdirs();
			}
			}
			zipStream.closeEntry();
		}
		zipStream.close();
		KonyApplication.getKonyLogger().log(0,
				StringDecoder.unmask("", '\u00e7', '\u0002'),
				StringDecoder.unmask("", '\u00aa', '\u0003'));
		KonyApplication
				.getKonyLogger()
				.log(0,
						StringDecoder.unmask("", '\u00c1', '\u0001'),
						StringDecoder.decode("", '\u007f', '\u008e', '\u0001'));
	} catch (IOException e) {
		KonyApplication.getKonyLogger().log(0,
				StringDecoder.unmask("", 'a', '\u0005'),
				StringDecoder.decode("", '\u00db', '\u0018', '\u0003') + e.getMessage());
		KonyApplication
				.getKonyLogger()
				.log(2,
						StringDecoder.unmask("", 'V', '\u0001'),
						Log.getStackTraceString(e));
		return false;
	} finally {
		MethodIndexBuilder.closeQuietly(zipStream);
		MethodIndexBuilder.closeQuietly(bufferedOutStr);
	}
	return true;
}

	private static String resolveInsideDir(String candidate, String root) throws IOException {
	    File rootFile = new File(root);
	    File candFile = new File(candidate);
	    String rootPath = rootFile.getCanonicalPath();
	    String candPath = candFile.getCanonicalPath();
	    String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
	    if (candPath.equals(rootPath) || candPath.startsWith(rootPrefix)) {
	        return candPath;
	    }
	    return "";
	}

	public static void prepareAppDirs() {
		// initialize cache marker
		initCacheMarker();
	}

	public static boolean isInitialized() {
		return isReady;
	}
	private static void clearCaches() {
		CacheCleaner.clean();
	}
	private static void restartRuntime() {
		DispatchLibrary3.releaseDelegate();
		if (seedA * (stepValue + seedA) % modulus != 0) {
			if ((getStepEighty8() + getStepOne()) * getStepEighty8() % modulus != checkValue) {
				seedA = 89;
				checkValue = 17;
			}
			seedA = getStepEighty8();
			stepValue = 97;
		}
		
		WorkerThread.terminateAllWorkerThreads();
		DeviceInfo.init();
		if (seedA * (stepValue + seedA) % getStepTwo() != 0) {
			seedA = 95;
			stepValue = getStepEighty8();
		}
		
		KonyMain.runOnMainThread(new Runnable() {
			public void run() {
				
				ExternalLinkOpener.clearLinks();
				ExternalLinkOpener.clearSlots();
				BootLoader.reset();
				NetworkMonitor.stop();
				EventReset.reset();
				AppBootstrap.releaseAll();
				AppBootstrap.release();
				ImageLoader2.clearCache();
				TableRegistry.getInstance().cleanupAll();
				WidgetTableRegistry.getInstance().releaseAll();
				KonyMain.resetState();
				TimerLibrary.clearTimers();
				PreferenceReset.reset();
				Bootstrap.shutdown();
				
				IntentHandler.reset();
				pendingCallbacks.clear();
				WidgetLibrary.clearRegistry();
				
				KonyMain.getHandler().post(new Runnable() {
					public void run() {
						if (getDebugAgent() != null) {
							getDebugAgent().stop();
							setDebugAgent(null);
						}
						
						KonyJSVM
								.disposeContext(LibraryRegistry.getLibraries());
						KonyMain.getHandler().removeMessages(1);
						KonyMain.getHandler().removeMessages(7);
						// manually call garbage collector
						System.gc();
						
						// Initialize cache marker
						prepareAppDirs();
						
						if (isInitialized()) {
							if (KonyMain.getAppType() == 3) {
								setDebugAgent(new JSDebugAgent(getState()));
							}
						}
						// attach the debug agent to the VM
						((KonyJavaScriptVM) KonyMain.getBridge())
								.init(getState(), getDebugAgent());
						
						setAppStarted(false);
						if (KonyMain.getAppType() == 0) {
							tempNotEmpty = false;
							assetsNotEmpty = false;
							zipNotEmpty = false;
						}						
					}
				});
			}
		});
	}
	
	// Invokes a no-argument boolean method of File looked up by name
	private static boolean invokeFileCheck(File file, String methodName) {
		try {
			Method method = File.class.getMethod(methodName);
			try {
				return (Boolean) method.invoke(file);
			} catch (InvocationTargetException e) {
				throw rethrow(e.getCause());
			}
		} catch (NoSuchMethodException | IllegalAccessException e) {
			throw rethrow(e);
		}
	}
	
	// Rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	// /////////////////////////////////////////////////////////
	// Nested Classes
	// /////////////////////////////////////////////////////////
	public static class AppInfo {
		public String appDir;
		public String rootDir;
		public String baseDir;
		public String scriptDir;
		public String bundleDir;
		public String zipPath;
		public String bundleVersion;
		public String luaDir;
		public String dataDir;
		public String cacheDir;
		public String tempDir;
		public String backupDir;
		public String assetsDir;
		public String getDataDir() {
			return dataDir;
		}
		public String getBaseDir() {
			return baseDir;
		}
		public String getAssetsDir() {
			return assetsDir;
		}
		public String getBundleVersion() {
			return bundleVersion;
		}
		public String getScriptDir() {
			return scriptDir;
		}
		public String getZipPath() {
			return zipPath;
		}
		public String getBackupDir() {
			return backupDir;
		}
		public String getCacheDir() {
			return cacheDir;
		}
		public String getTempDir() {
			return tempDir;
		}
		public String getLuaDir() {
			return luaDir;
		}
		public String getRootDir() {
			return rootDir;
		}
	}
}
