package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.reactNative.bridge.KonyReactNativeModule;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class ReactNativeBridge extends JSLibrary {
	
    private String moduleName = DecoderPool.decodeByPrimary("", '&', '\u0003');

	private String methodNames[] = { DecoderPool.decodeByPrimary("", '\u001f', '\u0004'),
			DecoderPool.decodeByPrimary("", 'f', '\0')};
	public static Function callback; 


    public void setCallback(Object[] params) {
		KonyApplication.getKonyLogger().log(0,moduleName,DecoderPool.decodeByPrimary("", '\u00dd', '\u0005'));
		if ((params == null || params.length < 1) || (params[0] == LuaNil.nil || params[0] == null)
		|| (!(params[0] instanceof Function))) {
			throw new LuaError(101, DecoderPool.decodeByPrimary("", 'k', '\0'), DecoderPool.decodeByPrimary("", '(', '\u0001'));
			}
		callback = (Function)params[0];		
	}
	
    public void sendResult(Object[] params) {
		KonyApplication.getKonyLogger().log(0,moduleName,DecoderPool.decode("", '\u00e8', '\\', '\0')
		);
		if ((params == null || params.length < 2) || (params[0] == LuaNil.nil || params[0] == null)) {
			throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u0002', '\u0005'), DecoderPool.decodeByPrimary("", 'w', '\u0004'));
		}
		String result = (String)MethodIndexBuilder.convertValue(params[0],2);
		if ((params[1] == LuaNil.nil || params[1] == null) || (!(params[1] instanceof LuaTable))) {
			throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00b4', '\u0005'), DecoderPool.decodeByPrimary("", '\u007f', '\u0003'));
		}		
		KonyReactNativeModule.sendResultToReactNative(result, (LuaTable)params[1]);
	}
   
    @Override
	public Object[] execute(int methodId, Object[] params) {		
		switch(methodId) { 
			case 0:	 
				setCallback(params);
				break;
			case 1:	
				sendResult(params);
				break;
			default: 
				KonyApplication.getKonyLogger().log(0,moduleName, DecoderPool.decodeByPrimary("", '\u00ee', '\u0005'));
				break; 
		} 
		return null; 
	}

	@Override
	public String[] getMethods() {
		return methodNames;
	}

	@Override
	public String getNameSpace() {
		return moduleName;
	}
}
