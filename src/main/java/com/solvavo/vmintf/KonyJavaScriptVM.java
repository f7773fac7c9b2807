package com.solvavo.vmintf;

import com.solvavo.android.KonyMain;
import com.solvavo.js.debug.JSDebugAgent;
import com.solvavo.vm.KonyJSException;

import app.tables.AppBootstrap2;
import app.tables.CmsCallback;
import app.tables.DecoderPool;
import app.tables.EventListener;
import app.tables.WidgetBridge;

public final class KonyJavaScriptVM implements CmsCallback, WidgetBridge{
	private static String staticDecodedValue;
	private EventListener eventListener = null;
	private FileCompileListener fileCompileListener;
	private String decodedValue = DecoderPool.decodeByPrimary("", '\u00f2', '\u0000');
	private long stateValue = 0L;
	private boolean stateFlag = false;
	public JSDebugAgent debugAgent = null;
	public static int keyC;
	public static int checkResidue;
	public static int seedA;
	public static int modulus;
	
	public static Object lock;
	
	public static int librariesLength;
	
	public interface FileCompileListener {
		void onFileCompiled(String path, int fileLength, KonyJSException exception);
	}

	private static void runScripts(final String library, final String[] files,
			FileCompileListener listener) {
		int mode = AppBootstrap2.getInstance().getPlatformMode();
		if (mode == 2) {
			WidgetBridge bridge = KonyMain.getBridge();
			// Opaque arithmetic checks; they only update the key fields.
			if (keyC * (seedA + keyC) % modulus != 0) {
				keyC = getBaseKey();
				checkResidue = 1;
			}
			((KonyJavaScriptVM) bridge).executeScripts(library, files, listener);
			if ((keyC + seedA) * keyC % modulus != checkResidue) {
				keyC = getBaseKey();
				checkResidue = getBaseKey();
			}
			return;
		}
		if (mode != 1) {
			return;
		}
		KonyJavaScriptVM vm = (KonyJavaScriptVM) KonyMain.getBridge();
		vm.compileScriptFiles(library, files, listener);
	}

	static {
		keyC = 86;
		seedA = 1;
		modulus = 2;
		KonyJavaScriptVM.staticDecodedValue = DecoderPool.decodeByPrimary("", '\u0090', '\u0000');
		// Opaque arithmetic checks; they only update the key fields.
		if ((keyC + seedA) * keyC % modulus != checkResidue) {
			keyC = 56;
			checkResidue = 54;
			if ((keyC + seedA) * keyC % modulus != checkResidue) {
				keyC = getBaseKey();
				checkResidue = 85;
			}
		}
		librariesLength = 0;
		lock = new Object();
	}
}
