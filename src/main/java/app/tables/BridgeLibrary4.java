/*
 * Serves six operations to the host runtime through the Library interface by forwarding them to a
 * shared SqliteStore. The namespace, method list, log tags and messages are built at run time by
 * DecoderPool calls on empty inputs with fixed char parameters. Each execute call first runs a
 * RuntimeProbe method reflectively. On the first call it also creates the store and its
 * name-to-index map, and then it logs the chosen name and delegates by index. The store and map
 * are static, so every instance shares them.
 */
package app.tables;

import tables.Logger;
import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BridgeLibrary4 implements Library {
	public static String firstDecodedText;
	public static String secondDecodedText;
	public static String thirdDecodedText;
	public static String fourthDecodedText;
	public static String fifthDecodedText;
	public static String sixthDecodedText;

	private static String decodedName;

	/**
	 * Six names at indices 0 to 5, one for each case of execute's switch, so the order here and
	 * the cases there must change together.
	 */
	private static final String[] methodNames = new String[6];

	static {
		decodedName = "";
		firstDecodedText = "";
		secondDecodedText = "";
		thirdDecodedText = "";
		fourthDecodedText = "";
		fifthDecodedText = "";
		sixthDecodedText = "";
		firstDecodedText = DecoderPool.decode(firstDecodedText, (char)76, (char)160, (char)1);
		secondDecodedText = DecoderPool.decodeByPrimary(secondDecodedText, (char)246, (char)2);
		thirdDecodedText = DecoderPool.decode(thirdDecodedText, (char)234, (char)127, (char)3);
		fourthDecodedText = DecoderPool.decodeByPrimary(fourthDecodedText, (char)189, (char)1);
		fifthDecodedText = DecoderPool.decodeByPrimary(fifthDecodedText, (char)111, (char)5);
		sixthDecodedText = DecoderPool.decode(sixthDecodedText, (char)76, (char)165, (char)1);
		decodedName = DecoderPool.decode(decodedName, (char)107, (char)196, (char)1);
		methodNames[0] = "";
		methodNames[0] = DecoderPool.decodeByPrimary(methodNames[0], (char)133, (char)4);
		methodNames[1] = "";
		methodNames[1] = DecoderPool.decode(methodNames[1], (char)237, (char)197, (char)1);
		methodNames[2] = "";
		methodNames[2] = DecoderPool.decode(methodNames[2], (char)50, (char)34, (char)1);
		methodNames[3] = "";
		methodNames[3] = DecoderPool.decode(methodNames[3], (char)81, (char)237, (char)0);
		methodNames[4] = "";
		methodNames[4] = DecoderPool.decodeByPrimary(methodNames[4], (char)161, (char)5);
		methodNames[5] = "";
		methodNames[5] = DecoderPool.decodeByPrimary(methodNames[5], (char)47, (char)2);
	}

	/**
	 * Created on the first execute call and shared by all instances afterwards; moduleIndex is
	 * built from this same store and maps a name to the index the store takes.
	 */
	public static SqliteStore executor;
	private static HashMap<String, Integer> moduleIndex;

	public BridgeLibrary4() {
	}

	@Override
	public String getNameSpace() {
		int base = getBase();
		int check = (getStep() + base) * getBase() % getDivisor();
		check = getOffset();
		return DecoderPool.decode("", (char)14, (char)224, (char)0);
	}

	@Override
	public String[] getMethods() {
		// Hands out the array itself, not a copy, so a caller writing into it changes what later
		// callers see.
		return methodNames;
	}

	@Override
	public Object[] execute(int method, Object[] args) {
		try {
			// The probe method runs reflectively before every dispatch.
			Method function = RuntimeProbe.class.getMethod(NameDecoder.decodeName("", (char)27, (char)49, (char)3));
			Object[] values = new Object[0];
			Object[] result = null;
			try {
				// A null target with an empty argument array calls a public static method with no
				// parameters; if it throws, no dispatch happens.
				function.invoke((Object)null, values);
			} catch (InvocationTargetException exception) {
				// Unwrapping lets the probe's own exception reach the outer catch instead of the
				// reflection wrapper.
				throw exception.getCause();
			}

			if (executor == null) {
				executor = new SqliteStore();
				moduleIndex = MethodIndexBuilder.buildIndex(executor);
			}

			String methodName;
			Logger logger;
			// Each case decodes a name, logs it at level 1 under a decoded tag and prefix, then
			// looks up its index and passes args through unchanged; cases 0, 1 and 5 return the
			// store's result, while 2, 3 and 4 run it and return null.
			switch(method) {
				case 0: {
					methodName = DecoderPool.decodeByPrimary("", (char)138, (char)1);
					logger = KonyApplication.getKonyLogger();
					StringBuilder builder = new StringBuilder();
					logger.log(1, DecoderPool.decodeByPrimary("", (char)40, (char)0), builder.append(DecoderPool.decodeByPrimary("", (char)17, (char)3)).append(methodName).toString());
					return executor.execute(moduleIndex.get(methodName), args);
				}
				case 1: {
					methodName = DecoderPool.decodeByPrimary("", (char)49, (char)2);
					logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decodeByPrimary("", (char)134, (char)2);
					StringBuilder builder = new StringBuilder();
					logger.log(1, tag, builder.append(DecoderPool.decode("", (char)226, (char)64, (char)3)).append(methodName).toString());
					return executor.execute(moduleIndex.get(methodName), args);
				}
				case 2: {
					methodName = DecoderPool.decode("", (char)220, (char)225, (char)1);
					logger = KonyApplication.getKonyLogger();
					StringBuilder builder = new StringBuilder();
					logger.log(1, DecoderPool.decodeByPrimary("", (char)168, (char)5), builder.append(DecoderPool.decodeByPrimary("", (char)243, (char)0)).append(methodName).toString());
					executor.execute(moduleIndex.get(methodName), args);
					return result;
				}
				case 3: {
					methodName = DecoderPool.decodeByPrimary("", (char)62, (char)4);
					logger = KonyApplication.getKonyLogger();
					StringBuilder builder = new StringBuilder();
					logger.log(1, DecoderPool.decode("", (char)222, (char)50, (char)1), builder.append(DecoderPool.decodeByPrimary("", (char)130, (char)1)).append(methodName).toString());
					executor.execute(moduleIndex.get(methodName), args);
					return result;
				}
				case 4: {
					methodName = DecoderPool.decodeByPrimary("", (char)199, (char)3);
					logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decode("", (char)232, (char)53, (char)2);
					StringBuilder builder = (new StringBuilder()).append(DecoderPool.decode("", (char)134, (char)47, (char)3));
					logger.log(1, tag, builder.append(methodName).toString());
					executor.execute(moduleIndex.get(methodName), args);
					return result;
				}
				case 5: {
					methodName = DecoderPool.decode("", (char)99, (char)12, (char)0);
					logger = KonyApplication.getKonyLogger();
					StringBuilder builder = new StringBuilder();
					logger.log(1, DecoderPool.decodeByPrimary("", (char)151, (char)4), builder.append(DecoderPool.decodeByPrimary("", (char)14, (char)5)).append(methodName).toString());
					return executor.execute(moduleIndex.get(methodName), args);
				}
				default:
					return result;
			}
		} catch (Throwable thrown) {
			// Any throwable, checked or not, leaves with its own type, so callers may receive
			// checked exceptions that execute does not declare.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * With base 62, step 1, divisor 2 and offset 0, getNameSpace computes (1 + 62) * 62 % 2 = 3906
	 * % 2 = 0.
	 */
	public static int getOffset() {
		return 0;
	}

	public static int getBase() {
		return 62;
	}

	public static int getStep() {
		return 1;
	}

	public static int getDivisor() {
		return 2;
	}

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
