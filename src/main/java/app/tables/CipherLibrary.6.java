package app.tables;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vmintf.KonyJSVM;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CipherLibrary implements Library {


	// Cipher error and messages
	private Integer errorCode = 0;
	private String errorMessage = "";

	public static boolean hmacEnabled=false;
	/**
	 * This API takes Algo, key and message as input and returns hex encoded hash.
	 * Note: when "hmacEnabled" is "true", the hash is computed by the native VM, except for one
	 * algorithm that always goes through javax.crypto.Mac. Default value is "false".
	 *
	 */

	private Object[] computeHmac(Object[] inputs) {
		Object[] retVal = {};
		// guard computations; their results are unused
		int guard;
		if (inputs.length < 3) {
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u005A', '\u0003'), DecoderPool.decode("", '\u000B', '\u0002'));
			throw new LuaError(DecoderPool.decode("", '\u008C', '\u0005'), 100);
		}

		else if (!(inputs[0] instanceof String)) {
			throw new LuaError(DecoderPool.decodeWithSeed("", '\u00FC', '\u0080', '\u0002') + inputs[0], 100);
		} else if (!(inputs[1] instanceof String)) {
			throw new LuaError(DecoderPool.decode("", '\u00F2', '\u0001') + inputs[1], 100);
		} else if (!(inputs[2] instanceof String)) {
			throw new LuaError(DecoderPool.decode("", '\u0085', '\u0004') + inputs[2], 100);
		}
		String algo = (String) inputs[0];
		String key = (String) inputs[1];
		String content = (String) inputs[2];

		if (key.length() == 0) {
			guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
			opaqueStep();
			guard = opaqueBase();
			guard = guard * (opaqueOffset() + guard) % opaqueModulus();
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00AA', '\u0002'), DecoderPool.decodeWithSeed("", '\u00A3', '\u00C0', '\u0002'));
			throw new LuaError(DecoderPool.decode("", '\u00D8', '\u0000'), 100);
		}

		String algoJava;
		
		algo=algo.trim();
		if(DecoderPool.decode("",'\u00B2','\u0004').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'=','\u0003');
		}
		else if(DecoderPool.decode("",'\u009A','\u0001').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'\u0013','\u0000');
		}
		else if(DecoderPool.decodeWithSeed("",'\u000C','\u009A','\u0003').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'m','\u0003');
		}
		else if(DecoderPool.decode("",'}','\u0002').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'\u0015','\u0003');
		}
		else if(DecoderPool.decode("",'\u0001','\u0005').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decode("",'\u001B','\u0000');
		}
		else if(DecoderPool.decodeWithSeed("",'6','\u004F','\u0000').equalsIgnoreCase(algo)) {
			algoJava=DecoderPool.decodeWithSeed("",'\u009B','\u0068','\u0000');
		}
		else {
			algoJava=null;
		}

		if(algoJava==null) {
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0043', '\u0003'), DecoderPool.decode("", '\u0042', '\u0003'));
			LuaError error = new LuaError(DecoderPool.decode("", '\u00A6', '\u0000') + algo, 101);
			guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
			opaqueStep();
			throw error;
		}else if(hmacEnabled && !algoJava.equals(DecoderPool.decode("", '\u00E6', '\u0005'))) {
			loadNativeLibrary();
			try {
				retVal = new Object[] {toHex(KonyJSVM.createHMacHash(algo, key, content))};
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeWithSeed("", '\u00E1', '\u00E2', '\u0003'), DecoderPool.decode("", '\u008A', '\u0004') + Log.getStackTraceString(e));
				throw new LuaError(DecoderPool.decode("", '\u00E0', '\u0000') + e.getMessage(), 102);
			}
			guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
			opaqueStep();

		}else {

			SecretKeySpec signingKey=null;
			Mac mac=null;

			signingKey = new SecretKeySpec((key).getBytes(), algoJava);
			try {
				mac = Mac.getInstance(algoJava);
			} catch (NoSuchAlgorithmException e) {
				guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
				opaqueStep();
				guard = opaqueBase();
				guard = guard * (opaqueOffset() + guard) % opaqueModulus();
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00C3', '\u0000'), DecoderPool.decode("", '\u00B4', '\u0004') + Log.getStackTraceString(e));
				errorCode = new Integer(101);
				errorMessage = DecoderPool.decodeWithSeed("", '\u0038', '\u00D6', '\u0002');
				LuaError error = new LuaError(errorMessage + DecoderPool.decode("", '\u00B1', '\u0004') + e.getMessage(), errorCode.intValue());
				guard = opaqueBase();
				guard = guard * (opaqueOffset() + guard) % opaqueModulus();
				throw error;
			}

			try {
				mac.init(signingKey);
			} catch (InvalidKeyException e) {
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeWithSeed("", '\u00F5', '\u001C', '\u0001'), DecoderPool.decode("", '\u00C8', '\u0000') + Log.getStackTraceString(e));
				errorCode = new Integer(100);
				errorMessage = DecoderPool.decode("", '\u005A', '\u0000');
				throw new LuaError(errorMessage + DecoderPool.decode("", '\u0086', '\u0004') + e.getMessage(), errorCode.intValue());
			}catch (RuntimeException e) {
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0075', '\u0004'), DecoderPool.decodeWithSeed("", '\u00E6', '\u009F', '\u0000') + Log.getStackTraceString(e));
				guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
				opaqueStep();
				errorCode = new Integer(109);
				guard = opaqueBase();
				guard = guard * (opaqueOffset() + guard) % opaqueModulus();
				errorMessage = DecoderPool.decode("", '\u00CC', '\u0003');
				throw new LuaError(errorMessage + DecoderPool.decode("", '\u0037', '\u0005') + e.getMessage(), errorCode.intValue());
			}

			byte[] hash;
			try{
				hash = mac.doFinal(content.getBytes());
			}catch(IllegalStateException e) {
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeWithSeed("", '\u00DF', '\u005D', '\u0000'), DecoderPool.decode("", '\u007A', '\u0005') + Log.getStackTraceString(e));
				errorCode = new Integer(109);
				errorMessage = DecoderPool.decode("", '\u0081', '\u0004');
				throw new LuaError(errorMessage + DecoderPool.decode("", '\u00DB', '\u0001') + e.getMessage(), errorCode.intValue());
			}
			String encoded = toHex(hash);

			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0018', '\u0002'), DecoderPool.decodeWithSeed("", '\u0041', '\u001D', '\u0002'));

			guard = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
			opaqueStep();
			retVal= new Object[] {encoded};
		}

		return retVal;
	}

}
