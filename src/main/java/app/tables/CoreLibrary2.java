/*
 * Routes four script-callable methods by index to static LocalNotificationManager operations:
 * create, cancel2, setCallbacks and getNotifications. Only getNotifications supplies a return
 * value, and only setCallbacks yields a status that execute turns into a LuaError.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;

public class CoreLibrary2 implements Library {

	private LocalNotificationManager nativeBridge = null;
	
	private static String decodeBuffer = "";
	
	static {
        
        decodeBuffer = DecoderPool.decode(decodeBuffer, (char)221, (char)23, (char)1);
	}
	/**
	 * The order must match the switch in execute: 0 create, 1 cancel2, 2 setCallbacks, 3
	 * getNotifications.
	 */
	public static final String[] methodNames = {DecoderPool.decodeByPrimary("", (char)220, (char)5),DecoderPool.decode("", (char)112, (char)54, (char)3),DecoderPool.decode("", (char)224, (char)36, (char)3),DecoderPool.decodeByPrimary("", (char)252, (char)3)};

	public CoreLibrary2() {

	}

	@Override
	public String getNameSpace() {
	    return DecoderPool.decode("", (char)5, (char)221, (char)3);
	}

	@Override
	public String[] getMethods() {
		return methodNames;
	}
	@Override
	public Object[] execute(int index, Object[] params) {
		// The name lookup for this log runs before the switch, so an index outside 0..3 fails with
		// ArrayIndexOutOfBoundsException.
		KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char)179, (char)215, (char)0),
				DecoderPool.decodeByPrimary("", (char)234, (char)3) + getMethods()[index]);
		Object[] ret = null;
		// Stays 0 unless case 2 assigns it, so the status checks below only matter for
		// setCallbacks.
		int errorCode = 0;
        switch(index) {
        case 0: 
				LocalNotificationManager.create(params);
	        break;
        case 1: 
	            LocalNotificationManager.cancel2(params);
	        break;
        case 2: 
				errorCode = LocalNotificationManager.setCallbacks(params);
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)124, (char)3), DecoderPool.decodeByPrimary("", (char)217, (char)2));
	        break;
        case 3: 
				ret = LocalNotificationManager.getNotifications();
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char)197, (char)155, (char)0), DecoderPool.decodeByPrimary("", (char)64, (char)3));
	        break;
		}
		// error codes reported by setCallbacks
		if (errorCode == 1400) {
			// Status 1400 becomes LuaError code 101 and 1401 becomes code 102. Any other status,
			// including 0, falls through to the return.
			throw new LuaError(DecoderPool.decode("", (char)204, (char)55, (char)3), 101);
		} else if (errorCode == 1401) {
			throw new LuaError(DecoderPool.decode("", (char)221, (char)181, (char)2), 102);
		}
        return ret;
	}

}
