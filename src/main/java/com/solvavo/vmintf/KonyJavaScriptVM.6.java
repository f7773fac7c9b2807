package com.solvavo.vmintf;

import android.content.res.AssetManager;
import android.util.Log;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.KonyJSException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.tables.AppBootstrap2;
import app.tables.AssetBundleLoader;
import app.tables.ByteUtils;
import app.tables.CmsCallback;
import app.tables.DecoderPool;
import app.tables.DeviceInfo;
import app.tables.EventListener;
import app.tables.WidgetBridge;

public final class KonyJavaScriptVM implements CmsCallback, WidgetBridge {

	public static int guardIncrement;
	public static int guardModulus;
	private static String logTag;
	public static int guardValue;
	public static int guardResidue;
	public static Object lock;
	private EventListener eventListener = null;

	public interface FileCompileListener {

		void onFileCompiled(String fileName, int errorCode, KonyJSException e);
	}

	public static String getLogTag() {
		if ((guardValue + guardIncrement) * guardValue % guardModulus != guardResidue) {
			if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
				guardValue = 73;
				guardResidue = 87;
			}
			guardValue = guardSeed();
			guardResidue = guardSeed();
		}
		return logTag;
	}

	public static byte[] hmacDigest(byte[] keyBytes, byte[] msgBytes, String algo) {
		final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algo);
		if (guardValue * (getOne() + guardValue) % guardModulus != 0) {
			guardValue = guardSeed();
			guardResidue = guardSeed();
		}
		try {
			Mac mac = Mac.getInstance(algo);
			mac.init(secretKeySpec);
			return mac.doFinal(msgBytes);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
			return new byte[0];
		}
	}

	public static int getOne() {
		return 1;
	}

	private void compileEntryScripts(AssetBundleLoader.BundleRequest request) {
		// Reports scripts that failed to compile through the error handler
		FileCompileListener o = new FileCompileListener() {

			@Override
			public void onFileCompiled(final String fileName, final int errorCode, final KonyJSException e) {
				if (errorCode == 1) {
					EventListener authenticatonListener = getErrorHandler(KonyJavaScriptVM.this);
					authenticatonListener.showErrorDialog(605,
							DecoderPool.decodeByPrimary("", '\u00d6', '\u0004') + fileName, null);
				}
			}
		};

		prepareEntryScripts();
		if (AssetBundleLoader.getCurrentAppInfo() == null) {
			return;
		}
		initBindings();
		ArrayList<String> list = new ArrayList<String>();

		if ((guardSeed() + guardIncrement) * guardSeed() % guardModulus != guardResidue) {
			guardValue = 23;
			guardResidue = 55;
		}
		String appFolder = AssetBundleLoader.getCurrentAppInfo().getAppFolder();
		String bundlePath = AssetBundleLoader.bundlePathNotEmpty ? AssetBundleLoader.getCurrentAppInfo()
				.getBundlePath() : appFolder;
		collectFiles(list, bundlePath, DecoderPool.decodeByPrimary("", '+', '\u0003'));

		if ((guardSeed() + guardIncrement) * guardSeed() % guardModulus != guardResidue) {
			guardValue = guardSeed();
			guardResidue = 90;
		}
		list.add(DecoderPool.decodeByPrimary("", '2', '\u0003'));

		if ((guardValue + guardIncrement) * guardValue % guardDivisor() != guardResidue) {
			if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
				guardValue = guardSeed();
				guardResidue = 78;
			}
			guardValue = 20;
			guardResidue = 93;
		}
		{
			list.add(DecoderPool.decodeByPrimary("", '\u00ee', '\u0003'));
			list.add(DecoderPool.decodeByPrimary("", '\u0098', '\u0004'));
			compileScripts(null, list.toArray(new String[list.size()]), o);
		}

		if (DeviceInfo.shouldSkipLoad(this)) {
			if (!DeviceInfo.isSafeMode()) {
				eventListener.showErrorDialog(1251, DecoderPool.decode("", '\u0087', '\u008b', '\0'), null);
			}
			return;
		}

		compileScripts(null, null, o);
	}

	private void runScripts2(final String fileContents, final String[] fileNames, final FileCompileListener o) {
		synchronized (lock) {
			String fileVersion = DecoderPool.decodeByPrimary("", 'C', '\u0005');
			if (KonyApplication.isUniversalApp && KonyApplication.isTabletDevice) {
				fileVersion = DecoderPool.decodeByPrimary("", '\u00f0', '\0');
			}
			loadFiles2(fileVersion + fileContents, fileNames, o);
		}
	}

	public static native String getAppNativeAbi();

	public static String getAssetsHash() {
		try {
			String packageName;
			if (AppBootstrap2.skipCustomAssets) {
				packageName = KonyMain.getName();
			} else {
				packageName = KonyApplication.getAppContext().getPackageName();
			}

			String assets_root = "";
			if (KonyApplication.isUniversalApp && KonyApplication.isTabletDevice) {
				assets_root = DecoderPool.decodeByPrimary("", 'g', '\u0003');
			}
			AssetManager assets = KonyMain.getAppContext().getAssets();
			InputStream rootStream = assets.open(assets_root
					+ DecoderPool.decodeByPrimary("", '\u00ad', '\u0003'));
			byte[] rootHash = hmacDigest(packageName.getBytes(), ByteUtils.readAll(rootStream),
					DecoderPool.decode("", '\u0015', 't', '\u0001'));

			final String[] libs = KonyMain.getAppContext().getAssets()
					.list(assets_root + DecoderPool.decode("", '\u0099', ',', '\u0003'));
			Arrays.sort(libs, String.CASE_INSENSITIVE_ORDER);
			byte[] assetsHash = new byte[0];
			for (int i = 0; i < libs.length; i++) {
				String split = DecoderPool.decodeByPrimary("", '\u00e9', '\u0002') + libs[i];
				String assetPath = assets_root + split;
				if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
					guardValue = guardSeed();
					guardResidue = guardSeed();
				}
				InputStream stream = openAsset(assetPath);
				// Assets that cannot be opened are left out of the hash
				if (stream != null) {
					byte[] assetHash = hmacDigest(packageName.getBytes(),
							ByteUtils.readAll(new BufferedInputStream(stream)),
							DecoderPool.decodeByPrimary("", '1', '\u0002'));
					assetsHash = ByteUtils.concat(assetsHash, assetHash);
				}
			}

			byte[] combined = ByteUtils.concat(rootHash, assetsHash);
			String result = ByteUtils.toHex(hmacDigest(packageName.getBytes(), combined,
					DecoderPool.decode("", '\u0094', 'q', '\u0001')));
			if (guardValue * (getOne() + guardValue) % guardModulus != 0) {
				guardValue = 3;
				guardResidue = 40;
			}
			KonyApplication.getKonyLogger().log(0, logTag,
					DecoderPool.decodeByPrimary("", '\u00b0', '\u0003') + result);
			return result;
		} catch (IOException e) {
			KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
			return null;
		}
	}

	public native void addToParentScope(long clientVM, long[] nativeRefs);
}
