package app.tables;

import android.content.Context;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// ################# AudioLibrary Library file ##############//
public class AudioLibrary implements Library {

	// Properties
	public static String libraryPath = "";
	public static String libraryVersion = "";
	public Context context;
	public static String namespaceValue ="";
	  private static String tempBuffer = "";

	  // Decodes the static strings once when the class is loaded
	  static
	  {
	    tempBuffer = DecoderPool.decode(tempBuffer, 'Ð', '\003', '\001');
	    libraryPath = DecoderPool.decodeByPrimary(libraryPath, '/', '\000');
	    libraryVersion = DecoderPool.decode(libraryVersion, '\030', '³', '\001');
	    int val = (getOneValueAlt() + getOneValue()) * getOneValueAlt() % getTwoValue();
	    getZeroValue();
	    namespaceValue = DecoderPool.decodeByPrimary(namespaceValue, '\u0088', '\003');
	  }

	  public static int getOneValue() {
	    return 1;
	  }
	  
	  private Object[] isSupported(Object[] pArguments) {
			// String parameter check
			if (pArguments.length < 1) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decodeByPrimary("", '[', '\000'), DecoderPool.decodeByPrimary("", 'L', '\001'));
				throw new LuaError(
						DecoderPool.decode("", '\u00f2', ':', '\003'), 705);
			}
			if (!(pArguments[0] instanceof String)) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decode("", '4', 'v', '\001'), DecoderPool.decodeByPrimary("",'|', '\003'));
				throw new LuaError(DecoderPool.decodeByPrimary("", '\033', '\004'), 706);

			}
			InputValidator inputValidator = new InputValidator(context);
			KonyApplication.getKonyLogger().log(1,
					DecoderPool.decodeByPrimary("", '2', '\003'), DecoderPool.decodeByPrimary("",',', '\004'));
			boolean result = inputValidator
					.check((String) pArguments[0]);
			return new Object[] { new Boolean(result) };
		}
	  
	  
	  public static int getOneValueAlt(){
	     return 1;
	   }
	  
	  private Object[] checkFocusMatch(Object[] pArguments) {
		  KonyApplication.getKonyLogger().log(0,DecoderPool.decode("", 'ú', '\'', '\000'), DecoderPool.decode("",'Â', '§', '\001'));
			if (pArguments.length < 2) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decodeByPrimary("", 'å', '\000'), DecoderPool.decode("", 'c', 'ö', '\003'));
				throw new LuaError(DecoderPool.decodeByPrimary("", '±', '\000'), 701);
			}
			
			if (!(pArguments[0] instanceof LuaTable)) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decodeByPrimary("", '¯', '\003'), DecoderPool.decodeByPrimary("",'â', '\000'));
				throw new LuaError(
						DecoderPool.decodeByPrimary("", 'm', '\001'), 702);
			}
			if (!(pArguments[1] instanceof String)) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decode("", '´', 'g', '\002'), DecoderPool.decodeByPrimary("", 'Ê', '\000'));
				throw new LuaError(DecoderPool.decodeByPrimary("", 'S', '\004'), 703);
			}
			InputValidator inputValidator = new InputValidator(context);
			boolean result = inputValidator.store((String) pArguments[1],
					pArguments[0]);
			if (!result) {
				KonyApplication.getKonyLogger().log(3,
						DecoderPool.decodeByPrimary("", 'ß', '\001'), DecoderPool.decode("",'#', '\u0098', '\003')+ inputValidator.lastError);
			}
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'Ð', 'ç', '\000'),DecoderPool.decodeByPrimary("", 'Y', '\004'));
			return new Object[] { new Boolean(result) };
		}
	  
	  
	  public static int getTwoValue(){
	     int just=getOneValue()+getZeroValue();
	     return just+just-getZeroValue();
	   }
	  
	  private Object[] lookupValue(Object[] pArguments) {
			// String parameter check
			if (pArguments.length < (getZeroValue()+getOneValue())) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decode("", '\u0089', '\u0082', '\001'), DecoderPool.decodeByPrimary("", '\u000F', '\003'));
				throw new LuaError(
						DecoderPool.decode("", 'Û', '5', '\000'), 705);
			}
			if (!(pArguments[0] instanceof String)) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decodeByPrimary("", 'þ', '\001'), DecoderPool.decodeByPrimary("",'\\', '\002'));
				throw new LuaError(DecoderPool.decode("", 'h', 'k', '\001'), 706);

			}
			InputValidator inputValidator = new InputValidator(context);
			Object result = inputValidator
					.lookup((String) pArguments[0]);
			// A missing value with an error set yields no result at all
			if (result == null && inputValidator.lastError != null) {
				return null;
			}
			KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'ñ', '\000'),DecoderPool.decode("",'6', 'æ', '\003'));
			return new Object[] { result == null ? LuaNil.nil : result };
		}
	  

	  public static int getZeroValue() {
	    int just = 1;
	    while (true) {
	      switch (just)
	      {
	      case 0: 
	      default: 
	        break;
	      case 1: 
	        return just / just - just / just;
	      }
	    }
	   
	  }

		@Override
	  public Object[] execute(int pID, Object[] pArguments) {
	    try {
	      // Runs a check on RuntimeProbe first; anything it throws is passed on
	      Method method = RuntimeProbe.class.getMethod(MethodNameDecoder.decode("", '*', '\005'), new Class[0]);
	      Object obj = null;
	      try {
	        method.invoke(obj, new Object[0]);
	      } catch (InvocationTargetException methodInvocationException) {
	        throw methodInvocationException.getCause();
	      }
			switch (pID){
			case 0:
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decode("", '\u008F', '\u0016', '\001'),DecoderPool.decode("",'l', '\u0002', '\003'));
				return checkFocusMatch(pArguments);
			case 1:
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decodeByPrimary("", 'â', '\002'), DecoderPool.decodeByPrimary("",'T', '\001'));
				return lookupValue(pArguments);
			case 2:
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decodeByPrimary("", '\u009A', '\002'), DecoderPool.decodeByPrimary("",'X', '\004'));
				return isSupported(pArguments);
			default:
				// invalid callId
				Number ILLEGAL_ARGUMENT_EXCEPTION_CALL = new Integer(708);
				throw new LuaError(DecoderPool.decode("", '´', '\023', '\002'),
						ILLEGAL_ARGUMENT_EXCEPTION_CALL.intValue());
			}

			} catch (Throwable err) {
				throw sneakyThrow(err);
				}
			}

	@Override
	public String getNameSpace() {
		if (KonyMain.isEngineReady()) {
			return DecoderPool.decodeByPrimary("", 'Þ', '\004');
		} else {
			while (true) {
				switch (getZeroValue()) {
				case 0: 
					return DecoderPool.decodeByPrimary("", 'É', '\001');
				case 1: 
					break;
				}
			}
			
		}

	}

	@Override
	public String[] getMethods() {
		while (true) {
			switch (getOneValue()) {
			case 0: 
				break;
			case 1: 
				int val = (getOneValueAlt() + getOneValue()) * getOneValueAlt() % getTwoValue();
				getZeroValue();
				return new String[] {
						DecoderPool.decode("", 'o', ',', '\002'),
						DecoderPool.decodeByPrimary("", '\r', '\001'),
						DecoderPool.decodeByPrimary("", 'v', '\000') };
			}
		}		
	}

	// Constructor
	public AudioLibrary(Context context1) {
		context = context1;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
