package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.libintf.Library;
import com.solvavo.vmintf.KonyJSVM;

public class BadgeLibrary implements Library {
	private static String logPrefix="";
	private static String logSuffix = "";
	private String[] methods = { DecoderPool.decodeByPrimary("", '\u001a', '\u0005') };
	
	
	static {
		logPrefix = DecoderPool.decode(logPrefix, '\u00dc', '\u00a0', '\u0003');
		logSuffix = DecoderPool.decodeByPrimary(logSuffix, '\u00b3', '\u0003');
	}	
	
	@Override
	public Object[] execute(int methodIndex, Object[] params) {
		KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'F', '\u0001'), DecoderPool.decodeByPrimary("", '\u00b9', '\u0004') + methods[methodIndex]);
		KonyJSObject obj = null;
	    Object[] res = null;
		
		switch (methodIndex) {				
			case 0:
				obj = KonyJSVM.createJSObject(DecoderPool.decodeByPrimary("", '\u00a0', '\u0005'), params);
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '/', '\u0001'), DecoderPool.decode("", 'R', '\u00d8', '\0') + methods[methodIndex]);
				break;
		}
		if(obj != null) {
			res = new Object[] {obj};
		}
		
		return res;
	}

	@Override
	public String[] getMethods() {
		return methods;
	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decodeByPrimary("", '\u00f8', '\u0004');
	}

}
