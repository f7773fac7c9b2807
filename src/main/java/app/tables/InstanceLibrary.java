/*
 * Exposes five LibInstance methods to scripts through JSLibrary. createInstance wraps the table
 * reference it receives in a new LibInstance. execute expects such an instance as its first
 * argument and forwards the remaining arguments by index to one of callA through callE. Each
 * forwarded call is logged before and after, and its result is discarded, so execute always
 * returns null.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.JSLibrary;

public class InstanceLibrary extends JSLibrary {

	private static String decodeBuffer1 = "";
	private static String decodeBuffer2 = "";
	private static String decodeBuffer3 = "";
	private static String decodeBuffer4 = "";
	private static String decodeBuffer5 = "";
	private static String decodeBuffer6 = "";
	
	static {
        
        decodeBuffer1 = DecoderPool.decodeByPrimary(decodeBuffer1, (char)140, (char)1);
        decodeBuffer2 = DecoderPool.decodeByPrimary(decodeBuffer2, (char)35, (char)4);
        decodeBuffer3 = DecoderPool.decodeByPrimary(decodeBuffer3, (char)54, (char)0);
        decodeBuffer4 = DecoderPool.decodeByPrimary(decodeBuffer4, (char)212, (char)2);
        decodeBuffer5 = DecoderPool.decode(decodeBuffer5, (char)169, (char)239, (char)0);
        decodeBuffer6 = DecoderPool.decodeByPrimary(decodeBuffer6, (char)10, (char)5);
	}
	/**
	 * Positions line up with the switch cases in execute: 0 is callA, up through 4 for callE.
	 */
	private static final String[] methodNames = {DecoderPool.decodeByPrimary("", (char)159, (char)3),DecoderPool.decodeByPrimary("", (char)235, (char)5),DecoderPool.decodeByPrimary("", (char)215, (char)5),DecoderPool.decodeByPrimary("", (char)210, (char)4),DecoderPool.decodeByPrimary("", (char)139, (char)2)};

	@Override
	public Object[] execute(int methodIndex, Object[] params) {
		
		// An empty array leaves selfObj null, so execute returns null without calling anything. A
		// first element that is not a LibInstance fails the cast with ClassCastException.
		Object selfObj = (params.length >= 1)? params[0]: null;
		LibInstance obj = (LibInstance) selfObj;
		if ( obj == null )
			return null;
		// Arguments after the instance are passed by position, so the array must be long enough
		// for the case chosen. callA and callD need two elements, callB and callC need three, and
		// callE needs five. A shorter array throws ArrayIndexOutOfBoundsException. An index
		// outside 0..4 matches no case and returns null.
		switch ( methodIndex ) {
			case 0: // callA
				// Make the call
				
					KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)62, (char)1), DecoderPool.decode("", (char)50, (char)169, (char)3));
					obj.callA(params[1]);
					KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)220, (char)5), DecoderPool.decode("", (char)104, (char)25, (char)1));
				
				break;
			case 1: // callB
				// Make the call
				
					KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)232, (char)5), DecoderPool.decodeByPrimary("", (char)13, (char)3));
					obj.callB(params[1],params[2]);
					KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)232, (char)3), DecoderPool.decodeByPrimary("", (char)26, (char)2));
				
				break;
			case 2: // callC
				// Make the call
				
					KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char)55, (char)101, (char)3), DecoderPool.decodeByPrimary("", (char)138, (char)3));
					obj.callC(params[1],params[2]);
					KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char)251, (char)157, (char)0), DecoderPool.decode("", (char)76, (char)154, (char)0));
				
				break;
			case 3: // callD
				// Make the call
				
					KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)120, (char)4), DecoderPool.decodeByPrimary("", (char)139, (char)2));
					obj.callD(params[1]);
					KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char)163, (char)184, (char)3), DecoderPool.decodeByPrimary("", (char)207, (char)4));
				
				break;
			case 4: // callE
				// Make the call
				
					KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)155, (char)2), DecoderPool.decodeByPrimary("", (char)61, (char)0));
					// Forwards params[1] through params[4] in order.
					obj.callE(params[1],params[2],params[3],params[4]);
					KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)62, (char)3), DecoderPool.decode("", (char)209, (char)199, (char)2));
				
				break;
		};
		return null;
	}
	public InstanceLibrary() {
	
	}
	
	@Override
	public Object createInstance(Object[] oArray, long iTableref) {
		return new LibInstance(iTableref);
	}
	@Override
	public java.lang.String[] getMethods() {
		return methodNames;
	}
	@Override
	public java.lang.String getNameSpace() {
		// The namespace string is decoded again on every call instead of being cached.
		return DecoderPool.decode("", (char)11, (char)204, (char)2);
	}
}
