package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vm.TableEnumeration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This Library class implements the String API functions.
 * 
 * Because this Library provides native String methods, indices start at 1,
 * for compatibility with the behavior of the Lua string methods.
 */
public class StringLibrary implements Library {
	public static final String[] methodNames = new String[] { DecoderPool.decodeByPrimary("", (char)44, '\u0004'), DecoderPool.decodeByPrimary("", (char)83, '\0'), DecoderPool.decode("", (char)84, (char)105, '\u0001'), DecoderPool.decode("", (char)113, (char)205, '\0'), DecoderPool.decodeByPrimary("", (char)77, '\u0005'), DecoderPool.decodeByPrimary("", (char)222, '\u0002'), DecoderPool.decodeByPrimary("", (char)178, '\u0001'), DecoderPool.decodeByPrimary("", (char)91, '\u0004'), DecoderPool.decodeByPrimary("", (char)88, '\0'), DecoderPool.decodeByPrimary("", (char)219, '\u0003'), DecoderPool.decodeByPrimary("", (char)215, '\u0005'), DecoderPool.decode("", '\'', (char)78, '\u0003'), DecoderPool.decode("", (char)228, '8', '\u0003'), DecoderPool.decodeByPrimary("", (char)228, '\u0002'), DecoderPool.decodeByPrimary("", (char)50, '\u0001'), DecoderPool.decodeByPrimary("", (char)223, '\u0005'), DecoderPool.decodeByPrimary("", (char)158, '\0'), DecoderPool.decodeByPrimary("", (char)41, '\u0004'), DecoderPool.decodeByPrimary("", (char)139, '\u0004'), DecoderPool.decode("", (char)227, (char)236, '\0'), DecoderPool.decodeByPrimary("", (char)218, '\u0001'), DecoderPool.decodeByPrimary("", (char)57, '\0'), DecoderPool.decode("", (char)182, '|', '\u0001')};
	private Matcher matcher;
	private Pattern pattern;

	/**
	 * This method calls an exposed method based on the index of
	 * the method passed to it. If the method call fails, LuaError exceptions
	 * are thrown to the LuaVM.
	 * 
	 * 
	 * @param idx
	 *            represents index of the method in the methodNames array.
	 * @param params
	 *            is an array representing parameters of the method that needs
	 *            to invoked.
	 * @return the return value of the method being called.
	 */
	@Override
	public final Object[] execute(int idx, Object[] params) {
		Object[] retVal = null;//default return value

		switch (idx) {
		case 0:
		{
			retVal = indexOfPlain(params);
			break;
		}
		case 1:
		{
			retVal = stringLength(params);
			break;
		}
		case 2:
		{
			retVal = split(params);
			break;
		}
		case 3:
		{
			retVal = toLowerCase2(params);
			break;
		}
		case 4:
		{
			retVal = toUpperCase2(params);
			break;
		}
		case 5:
		{
			retVal = repeatString(params);
			break;
		}
		case 6:
		{
			retVal = reverseString(params);
			break;
		}
		case 7:
		{
			retVal = substring(params);
			break;
		}
		case 8:
		{
			retVal = replacePlain(params);
			break;
		}
		case 9:
		{
			retVal = trim2(params);
			break;
		}
		case 10:
		{
			retVal = startsWith(params);
			break;
		}
		case 11:
		{
			retVal = endsWith(params);
			break;
		}
		case 12:
		{
			retVal = equalsIgnoreCase2(params);
			break;
		}
		case 13:
		{
			retVal = charAt(params);
			break;
		}
		case 14:
		{
			retVal = compareTo2(params);
			break;
		}
		case 15:
		{
			retVal = format(params);
			break;
		}
		case 16:
		{
			retVal = isAlphabetic(params);
			break;
		}
		case 17:
		{
			retVal = isAlphanumeric(params);
			break;
		}
		case 18:
		{
			retVal = isNumber(params);
			break;
		}
		case 19:
		{
			retVal = containsTableEntry(params);
			break;
		}
		case 20:
		{
			retVal = allCharsMatchTable(params);
			break;
		}
		case 21:
		{
			retVal = stringNotContainsTableEntry(params);
			break;
		}
		case 22:
		{
			retVal = matchesPattern(params);
			break;
		}
		default:
			throw new LuaError(DecoderPool.decodeByPrimary("", (char)93, '\u0004'), 308);
		}

		return retVal;
	}

	@Override
	public String[] getMethods() {
		return methodNames;
	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decode("", '>', (char)128, '\u0002');
	}

	public static String textSlot1 = "";
	public static String textSlot2 = "";
	public static String textSlot3 = "";
	public static String textSlot4 = "";
	public static String textSlot5 = "";
	public static String textSlot6 = "";
	public static String textSlot7 = "";
	public static String textSlot8 = "";
	public static String textSlot9 = "";
	public static String textSlot10 = "";
	public static String textSlot11 = "";
	public static String textSlot12 = "";
	public static String textSlot13 = "";
	public static String textSlot14 = "";
	public static String textSlot15 = "";
	public static String textSlot16 = "";
	public static String textSlot17 = "";
	public static String textSlot18 = "";
	public static String textSlot19 = "";
	public static String textSlot20 = "";
	public static String textSlot21 = "";
	public static String textSlot22 = "";
	public static String textSlot23 = "";
	public static String textSlot24 = "";
	private static String textSlot25 = "";

	static {
		textSlot1 = DecoderPool.decodeByPrimary(textSlot1, (char)145, '\0');
		textSlot2 = DecoderPool.decode(textSlot2, (char)27, (char)148, '\u0001');
		textSlot3 = DecoderPool.decodeByPrimary(textSlot3, (char)252, '\u0005');
		textSlot4 = DecoderPool.decode(textSlot4, (char)229, (char)235, '\u0001');
		textSlot5 = DecoderPool.decode(textSlot5, (char)156, (char)138, '\u0003');
		textSlot6 = DecoderPool.decodeByPrimary(textSlot6, 'b', '\u0002');
		textSlot7 = DecoderPool.decodeByPrimary(textSlot7, 'F', '\u0001');
		textSlot8 = DecoderPool.decode(textSlot8, (char)61, (char)220, '\0');
		textSlot9 = DecoderPool.decodeByPrimary(textSlot9, (char)164, '\u0001');
		textSlot10 = DecoderPool.decodeByPrimary(textSlot10, (char)198, '\0');
		textSlot11 = DecoderPool.decode(textSlot11, 'S', (char)177, '\u0003');
		textSlot12 = DecoderPool.decodeByPrimary(textSlot12, '_', '\u0002');
		textSlot13 = DecoderPool.decodeByPrimary(textSlot13, (char)216, '\u0002');
		textSlot14 = DecoderPool.decodeByPrimary(textSlot14, (char)168, '\u0003');
		textSlot15 = DecoderPool.decodeByPrimary(textSlot15, (char)131, '\0');
		textSlot16 = DecoderPool.decodeByPrimary(textSlot16, (char)166, '\0');
		textSlot17 = DecoderPool.decode(textSlot17, (char)182, 'S', '\u0002');
		textSlot18 = DecoderPool.decodeByPrimary(textSlot18, (char)254, '\u0005');
		textSlot19 = DecoderPool.decodeByPrimary(textSlot19, '\n', '\u0005');
		textSlot20 = DecoderPool.decodeByPrimary(textSlot20, '`', '\u0005');
		textSlot21 = DecoderPool.decodeByPrimary(textSlot21, (char)200, '\u0004');
		textSlot22 = DecoderPool.decode(textSlot22, (char)223, '\u0001', '\u0003');
		textSlot23 = DecoderPool.decodeByPrimary(textSlot23, (char)160, '\0');
		textSlot24 = DecoderPool.decodeByPrimary(textSlot24, (char)157, '\u0002');
		textSlot25 = DecoderPool.decodeByPrimary(textSlot25, '$', '\u0003');
	}

	/**
         * Get the length if a string passed as argument.
         * @param params which has the string.
         * @return The length of the string as Double.
	 */
	public static Object[] stringLength(Object[] params) {
		Object[] result;

		try {
			if (params.length != 1) {
				throw new LuaError(DecoderPool.decodeByPrimary("", (char)4, '\0'), 301);
			}

			result = new Object[1];

			if (params[0] == LuaNil.nil) {
				result[0] = new Double(0);
			} else {
				String lengthString = params[0].toString();
				result[0] = new Double(lengthString.length());
			}

			return result;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", 'X', '\u0001'), DecoderPool.decode("", (char)83, (char)232, '\u0001') + cce);
			throw new LuaError(DecoderPool.decodeByPrimary("", '}', '\0'), 302);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", 'o', '\u0004'), DecoderPool.decodeByPrimary("", (char)130, '\u0004') + e);
			throw new LuaError(DecoderPool.decode("", (char)59, (char)241, '\0'), 309);
		}
	}

	/**
         * Get the position of a string within another.
         * @param params which stores the string, the string to search for and the 1-based index where search should start.
         * @return the 1-based start and end positions of the match, or null if not found.
	 */
	public static Object[] indexOfPlain(Object[] params) {
		if (params.length < 2) {
			throw new LuaError(DecoderPool.decode("", (char)244, (char)15, '\u0001'), 301);
		}

		try {

			String strFromLua;
			String strValuePassed;
			Double startIndex;

			if (params.length == 3) {
				strFromLua = (String) params[0];
				strValuePassed = (String) params[1];
				startIndex = params[2] != LuaNil.nil ? (Double) params[2] : new Double(1);
			} else if (params.length == 2) {
				strFromLua = (String) params[0];
				strValuePassed = (String) params[1];
				startIndex = new Double(1);
			} else {
				throw new LuaError(DecoderPool.decodeByPrimary("", (char)53, '\u0005'), 301);
			}

			if (strValuePassed.equals("")) {
				return new Object[]{new Double(1)};
			}

			int indexFound = strFromLua.indexOf(strValuePassed, startIndex.intValue() - 1);
			return indexFound != -1 ? new Object[]{new Double(indexFound + 1), new Double(indexFound + strValuePassed.length())} : null;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)192, '\0'), DecoderPool.decode("", (char)206, '7', '\u0002') + cce);
			throw new LuaError(DecoderPool.decode("", (char)59, '\u00bb', '\u0002'), 302);
		} catch (StringIndexOutOfBoundsException siobe) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", '|', (char)101, '\0'), DecoderPool.decode("", ',', (char)131, '\u0003') + siobe);
			throw new LuaError(DecoderPool.decodeByPrimary("", '{', '\u0005'), 303);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", '/', 'i', '\u0002'), DecoderPool.decodeByPrimary("", (char)238, '\u0005') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char)160, '\u0002'), 309);
		}
	}

	/**
         * Returns the part of a string between two 1-based indices; negative indices count from the end.
         * @param params which stores the string, the start index and optionally the end index.
         * @return the substring in ProcessResult.
	 */
	public static Object[] substring(Object[] params) {
		try {
			String[] ProcessResult = new String[1];
			String strFromLua;
			Double startIndex;
			Double endIndex;

			if (params.length == 3) {
				strFromLua = params[0].toString();
				startIndex = (Double) params[1];
				endIndex = (Double) params[2];
			} else if (params.length == 2) {
				strFromLua = params[0].toString();
				startIndex = (Double) params[1];
				endIndex = new Double(strFromLua.length());
			} else {
				throw new LuaError(DecoderPool.decode("", (char)182, (char)160, '\0'), 301);
			}

			// if either index is negative, then its position is calculated
			// relative to the end of the string
			if (startIndex.doubleValue() < 0) {
				startIndex = new Double(strFromLua.length() + startIndex.doubleValue() + 1);
			}
			if (endIndex.doubleValue() < 0) {
				endIndex = new Double(strFromLua.length() + endIndex.doubleValue() + 1);
			}

			int sIndex = (int) startIndex.doubleValue();
			int eIndex = (int) endIndex.doubleValue();


			if (sIndex > eIndex || sIndex > strFromLua.length() || eIndex > strFromLua.length()) {
				ProcessResult[0] = "";
			} else {
				ProcessResult[0] = strFromLua.substring(sIndex - 1, eIndex);
			}
			return ProcessResult;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", '\u00c1', '\u0004'), DecoderPool.decodeByPrimary("", (char)187, '\u0002') + cce);
			throw new LuaError(DecoderPool.decodeByPrimary("", '^', '\u0001'), 302);
		} catch (StringIndexOutOfBoundsException siobe) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)27, '\u0002'), DecoderPool.decode("", '^', (char)172, '\u0001') + siobe);
			// out-of-range indices return a result instead of an error
			return new String[1];
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", '0', '\u0001'), DecoderPool.decode("", 'b', (char)227, '\u0001') + e);
			throw new LuaError(DecoderPool.decode("", (char)83, (char)167, '\u0002'), 309);
		}
	}

	/**
	 * Reverse the string passed as argument.
	 * 
	 * @param params
	 *            which has the string as argument.
	 * @return the reversed string.
	 */
	public static Object[] reverseString(Object[] params) {
		Object[] result;

		try {
			result = new Object[1];
			if (params.length != 1) {
				throw new LuaError(DecoderPool.decodeByPrimary("", (char)187, '\0'), 301);
			}
			String toBeReversed = params[0].toString();
			result[0] = reverseText(toBeReversed);
			return result;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char)38, '\u000e', '\u0001'), DecoderPool.decode("", (char)179, (char)228, '\0') + cce);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char)215, '\u0005'), 302);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", 'I', 'L', '\0'), DecoderPool.decodeByPrimary("", (char)196, '\u0005') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char)143, '\u0001'), 309);
		}
	}

	/**
         * Converts a string to upper case. 
         * @param params which has the string as argument.
         * @return the string converted to upper case.
	 */
	public static Object[] toUpperCase2(Object[] params) {
		Object[] results;

		try {
			results = new Object[1];
			if (params.length != 1) {
				throw new LuaError(DecoderPool.decodeByPrimary("", (char)94, '\0'), 301);
			}
			String toBeUpperCased = params[0].toString();
			results[0] = toBeUpperCased.toUpperCase();
			return results;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)231, '\u0004'), DecoderPool.decodeByPrimary("", (char)166, '\u0002') + cce);
			throw new LuaError(DecoderPool.decode("", (char)217, (char)145, '\u0001'), 302);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)198, '\0'), DecoderPool.decodeByPrimary("", (char)194, '\u0004') + e);
			throw new LuaError(DecoderPool.decode("", 'P', (char)122, '\u0001'), 309);
		}
	}

	/**
         * Repeat a string certain number of times.
         * @param params has the string and the repetition count.
         * @return the string which is repeated requested number of times.
	 */
	public static Object[] repeatString(Object[] params) {
		Object[] results;

		try {
			results = new Object[1];
			if (params.length != 2) {
				throw new LuaError(DecoderPool.decodeByPrimary("", (char)85, '\u0004'), 301);
			}
			// line feeds in the string are replaced by spaces
			String repeated = params[0].toString().replace('\n', ' ');
			Double times = (Double) params[1];
			int retVal = (int) times.doubleValue();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < retVal; i++) {
				sb.append(repeated);
			}
			results[0] = sb.toString();
			return results;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char)223, (char)88, '\u0003'), DecoderPool.decodeByPrimary("", (char)123, '\u0005') + cce);
			throw new LuaError(DecoderPool.decode("", (char)191, (char)219, '\u0002'), 302);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", '\\', '\0'), DecoderPool.decode("", (char)80, (char)240, '\u0003') + e);
			throw new LuaError(DecoderPool.decode("", (char)102, (char)200, '\u0001'), 309);
		}
	}

	/**
         * Replaces every occurrence of a string with another.
         * @param params has the string, the string to find and its replacement.
         * @return the string with the replacements made.
	 */
	public static Object[] replacePlain(Object[] params) {
		try {
			if (params.length != 3) {
				throw new LuaError(DecoderPool.decodeByPrimary("", (char)28, '\u0001'), 301);
			}
			String strFromLua = params[0].toString();
			String toFind = params[1].toString();
			String replacement = params[2].toString();

			if (strFromLua.equalsIgnoreCase("") && toFind.equalsIgnoreCase("")) {
				return new Object[]{replacement};
			}
			if (toFind.equalsIgnoreCase("")) {
				return new Object[]{strFromLua};
			}
			return new Object[]{strFromLua.replace(toFind, replacement)};
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", 'V', '\u0005'), DecoderPool.decode("", (char)226, (char)205, '\u0002') + cce);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char)249, '\u0004'), 302);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", 'G', '\u0002'), DecoderPool.decodeByPrimary("", 'i', '\u0002') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char)212, '\u0001'), 309);
		}
	}

	/**
         * Trims the string passed as argument.
         * @param params has the string to be trimmed.
         * @return the trimmed string.
	 */
	public static Object[] trim2(Object[] params) {
		Object[] results;

		try {
			results = new Object[1];
			if (params.length != 1) {
				throw new LuaError(DecoderPool.decodeByPrimary("", (char)98, '\u0005'), 301);
			}
			String toBeTrimmed = params[0].toString();
			results[0] = toBeTrimmed.trim();
			return results;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)214, '\u0003'), DecoderPool.decode("", (char)225, '\u0005', '\u0003') + cce);
			throw new LuaError(DecoderPool.decode("", (char)193, (char)239, '\u0001'), 302);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)254, '\u0002'), DecoderPool.decodeByPrimary("", (char)249, '\u0001') + e);
			throw new LuaError(DecoderPool.decode("", (char)162, '\u0005', '\0'), 309);
		}
	}

	/**
         * Checks whether a string starts with another.
         * @param params has the string, the prefix and optionally whether to ignore case (default true).
         * @return true if the string starts with the prefix.
	 */
	public static Object[] startsWith(Object[] params) {
		if (params == null || params.length < 2 || !(params[0] instanceof String)) {
			throw new LuaError(DecoderPool.decode("", (char)219, 'E', '\0'), 301);
		}
		String strFromLua = params[0].toString();
		String prefix = params[1].toString();
		boolean ignoreCase = params.length == 3 && params[2] != LuaNil.nil ? ((Boolean) params[2]).booleanValue() : true;

		boolean matched;
		if (ignoreCase) {
			matched = prefix.length() <= strFromLua.length() ? strFromLua.substring(0, prefix.length()).equalsIgnoreCase(prefix) : false;
		} else {
			matched = strFromLua.startsWith(prefix);
		}
		return matched ? new Object[]{Boolean.TRUE} : new Object[]{Boolean.FALSE};
	}

	/**
         * Checks whether a string ends with another.
         * @param params has the string, the suffix and optionally whether to ignore case (default true).
         * @return true if the string ends with the suffix.
	 */
	public static Object[] endsWith(Object[] params) {
		if (params == null || params.length < 2 || !(params[0] instanceof String)) {
			throw new LuaError(DecoderPool.decodeByPrimary("", 'q', '\u0002'), 301);
		}
		String strFromLua = params[0].toString();
		String suffix = params[1].toString();
		boolean ignoreCase = params.length == 3 && params[2] != LuaNil.nil ? ((Boolean) params[2]).booleanValue() : true;

		boolean matched;
		if (ignoreCase) {
			matched = suffix.length() <= strFromLua.length() ? strFromLua.substring(strFromLua.length() - suffix.length()).equalsIgnoreCase(suffix) : false;
		} else {
			matched = strFromLua.endsWith(suffix);
		}
		return matched ? new Object[]{Boolean.TRUE} : new Object[]{Boolean.FALSE};
	}

	/**
         * Converts a string to lower case.
         * @param params which has a string as argument.
         * @return the lower case of the string.
	 */
	public static Object[] toLowerCase2(Object[] params) {
		Object[] results;

		try {
			results = new Object[1];
			if (params.length != 1) {
				throw new LuaError(DecoderPool.decodeByPrimary("", (char)134, '\u0002'), 301);
			}
			String toBeLowerCased = params[0].toString();
			results[0] = toBeLowerCased.toLowerCase();
			return results;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", '?', (char)10, '\0'), DecoderPool.decodeByPrimary("", (char)1, '\u0001') + cce);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char)155, '\u0004'), 302);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char)185, (char)26, '\0'), DecoderPool.decodeByPrimary("", ';', '\u0003') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", '{', '\0'), 309);
		}
	}

	/**
         * Compares one string with another to see which is greater.
         * @param params has 2 strings as argument.
         * @return -1, 0 or 1 as a Double, indicating whether a string is greater compared to the other.
	 */
	public Object[] compareTo2(Object[] params) {
		Double retVal;

		if (params.length != 2) {
			throw new LuaError(DecoderPool.decode("", (char)250, (char)214, '\u0002'), 301);
		}
		try {
			String param1 = (String) params[0];
			String param2 = (String) params[1];

			int compareToResult = param1.compareTo(param2);
			if (compareToResult == 0) {
				retVal = new Double(0);
			} else {
				retVal = compareToResult < 0 ? new Double(-1) : new Double(1);
			}

		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)237, '\0'), DecoderPool.decode("", (char)152, 'd', '\u0003') + cce);
			throw new LuaError(DecoderPool.decode("", 'B', 'i', '\u0003'), 302);
		}
		return new Object[]{retVal};
	}

	/**
	 * Checks if one string is equal to the other ignoring case.
	 * 
	 * @param params
	 *            has two strings as argument.
	 * @return true if the two strings are equal, false otherwise.
	 */
	public Object[] equalsIgnoreCase2(Object[] params) {
		Boolean retVal;

		if (params.length != 2) {
			throw new LuaError(DecoderPool.decodeByPrimary("", (char)234, '\u0003'), 301);
		}

		try {
			String param1 = params[0].toString();
			String param2 = params[1].toString();

			retVal = param1.equalsIgnoreCase(param2) ? Boolean.TRUE : Boolean.FALSE;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)181, '\u0003'), DecoderPool.decode("", 'X', (char)254, '\u0003') + cce);
			throw new LuaError(DecoderPool.decode("", (char)130, (char)249, '\u0002'), 302);
		}
		return new Object[]{retVal};
	}

	/**
         * Splits a string based on the delimiter passed as argument.
         * @param params which stores the string to be split and optionally the delimiter string.
         * @return a LuaTable with the parts of the string.
	 */
	public static Object[] split(Object[] params) {
		String strFromLua;
		String delimiter;
		Object[] retVal;

		try {
			retVal = new Object[1];
			if (params[0] == LuaNil.nil) {
				return retVal;
			}

			if (params.length == 2) {
				strFromLua = params[0].toString();
				delimiter = params[1].toString();

				if (delimiter.equals("")) {
					delimiter = DecoderPool.decode("", (char)207, (char)193, '\u0002');
				}
			} else if (params.length == 1) {
				strFromLua = params[0].toString();
				delimiter = DecoderPool.decode(" ", '.', ']', '\u0001');
			} else {
				throw new LuaError(DecoderPool.decodeByPrimary("", (char)246, '\0'), 301);
			}

			LuaTable table = splitToTable(strFromLua, delimiter);
			retVal[0] = table;
		} catch (ClassCastException cce) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", 'u', 'I', '\0'), DecoderPool.decodeByPrimary("", (char)211, '\u0002') + cce);
			throw new LuaError(DecoderPool.decode("", 'u', '=', '\u0002'), 302);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char)234, (char)225, '\0'), DecoderPool.decode("", (char)182, (char)229, '\u0002') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char)196, '\u0005'), 309);
		}

		return retVal;
	}

	/**
         * Helper method to split a string based on a delimiter.
         * @param strToSplit String which needs to be split.
         * @param delimiter String which acts as a delimiter.
         * @return LuaTable which has the list of strings.
	 */
	private static final LuaTable splitToTable(String strToSplit, String delimiter) {
		LuaTable table = new LuaTable(10, 0);

		int fromIndex = 0;
		int delimLen = delimiter.length();
		String sub = null;
		boolean delimPresent = false;
		int index = strToSplit.indexOf(delimiter, 0);
		String withDelimiter = strToSplit + delimiter;
		while (index != -1) {
			sub = withDelimiter.substring(fromIndex, index);
			fromIndex = index + delimLen;
			delimPresent = true;
			table.list.addElement(sub);
			index = withDelimiter.indexOf(delimiter, fromIndex);
		}

		if (!delimPresent && sub != null) {
			table.list.removeElement(sub);

			// when the delimiter is not found, the whole string is added
		} else if (sub == null) {
			table.list.addElement(strToSplit);
		}

		return table;
	}

	/**
         * Checks if a string contains any of the entries of a table.
         * @param params has the string and the table as arguments.
         * @return true if an entry of the table is found in the string.
	 */
	private Object[] containsTableEntry(Object[] params) {
		String chars;
		LuaTable array;
		boolean retVal;

		if (params == null || (params != null && params.length < 2)) {
			return new Object[]{new Boolean(false)};
		}

		if (params[0] == LuaNil.nil || params[1] == LuaNil.nil) {
			return new Object[]{new Boolean(false)};
		}

		chars = params[0].toString();
		array = (LuaTable) params[1];

		if (array.size() > 0) {
			retVal = tableValueInString(chars, array);
		} else {
			retVal = false;
		}
		return new Object[]{retVal};
	}

	/**
         * Checks that a string contains none of the entries of a table.
         * @param params has the string and the table as arguments.
         * @return true if no entry of a non-empty table is found in the string.
	 */
	private Object[] stringNotContainsTableEntry(Object[] params) {
		String chars;
		LuaTable array;
		boolean retVal;

		if (params == null || (params != null && params.length < 2)) {
			return new Object[]{new Boolean(false)};
		}

		if (params[0] == LuaNil.nil || params[1] == LuaNil.nil) {
			return new Object[]{new Boolean(false)};
		}

		chars = params[0].toString();
		array = (LuaTable) params[1];

		if (array.size() > 0) {
			retVal = !tableValueInString(chars, array);
		} else {
			retVal = false;
		}
		return new Object[]{new Boolean(retVal)};
	}

	/**
         * Checks whether a string matches a fixed pattern.
         * @param params has the string as argument.
         * @return true if the string matches, else false.
	 */ 
	private Object[] matchesPattern(Object[] params) {
		String chars;
		String pat;
		boolean retVal = false;

		if (params == null || (params != null && params.length == 0)) {
			return new Object[]{new Boolean(false)};
		}

		if (params[0] == LuaNil.nil) {
			return new Object[]{new Boolean(false)};
		}

		chars = (String) params[0];
		pat = DecoderPool.decodeByPrimary("", (char)212, '\u0001');
		pattern = Pattern.compile(pat);
		matcher = pattern.matcher(chars);
		retVal = matcher.matches();
		return new Object[]{new Boolean(retVal)};
	}

	/**
         * Verifies if all characters passed exists in an array of strings.
         * @param params has a string and an array of strings.
         * @return true if every character of the string is the first character of an entry.
	 */
	private Object[] allCharsMatchTable(Object[] params) {
		String chars;
		LuaTable array;
		boolean retVal;

		if (params == null || (params != null && params.length < 2)) {
			return new Object[]{new Boolean(false)};
		}

		if (params[0] == LuaNil.nil || params[1] == LuaNil.nil) {
			return new Object[]{new Boolean(false)};
		}

		chars = params[0].toString();
		char[] cArray = chars.toCharArray();

		array = (LuaTable) params[1];
		String temp = null;
		boolean flag = false;

		TableEnumeration enumeration = array.enumeration;

		enumeration.reset();

		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char)171, '\u0003'), DecoderPool.decode("", 'i', '+', '\u0001')
				+ params[0] + DecoderPool.decode("", (char)182, (char)104, '\0') + array.size());

		if (enumeration != null && array.size() > 0) {
			int cArrayLength = cArray.length;
			int count = 0;

			done:
			while (enumeration.hasMoreElements() && cArrayLength > 0 && count <= cArrayLength) {
				temp = (String) array.getTable(enumeration.nextElement());
				if (temp == null || temp.length() <= 0) {
					continue;
				}

				for (int i = 0; i < cArrayLength; i++) {
					if (cArray[i] != '\u0000' && cArray[i] == temp.charAt(0)) {
						cArray[i] = '\u0000';//null character
						count++;
					}
					if (i + 1 < cArrayLength) {
						continue;
					}
					continue done;
				}
			}
			flag = true;

			for (int i = 0; i < cArrayLength; i++) {
				if (cArray[i] != '\u0000') {
					flag = false;
					break;
				} else {
					flag = true;
				}
			}
		} else {
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char)249, '\u0003'), DecoderPool.decode("", (char)223, (char)219, '\u0001')
					+ params[0] + DecoderPool.decode("", (char)128, (char)238, '\0')
					+ (enumeration == null ? null : Integer.valueOf(array.size())));
		}

		retVal = flag;
		return new Object[]{new Boolean(retVal)};
	}

	private static String reverseText(String data) {
		char[] charArray = data.toCharArray();
		StringBuffer sb = new StringBuffer();
		for (int i = charArray.length - 1; i >= 0; i--) {
			sb.append(charArray[i]);
		}
		return sb.toString();
	}


	/** Checks whether text contains an entry of the table. */
	private boolean tableValueInString(String text, LuaTable array) {
		boolean retVal = true;

		String temp = null;
		boolean flag = false;
		TableEnumeration enumeration = array.enumeration;
		enumeration.reset();
		StringBuilder debugBuilder;

		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char)217, '\u0005'), DecoderPool.decodeByPrimary("", (char)205, '\0') + text + DecoderPool.decodeByPrimary("", (char)75, '\u0003') + array.size());

		if (enumeration != null) {
			while (enumeration.hasMoreElements()) {
				temp = (String) array.getTable(enumeration.nextElement());
				if (text.contains(temp)) {
					debugBuilder = new StringBuilder(DecoderPool.decodeByPrimary("", (char)56, '\u0004')).append(temp).append(DecoderPool.decodeByPrimary("", (char)99, '\u0001')).append(text);
					KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)5, '\u0003'), debugBuilder.toString());
					flag = true;
					break;
				}
				debugBuilder = new StringBuilder(DecoderPool.decodeByPrimary("", (char)120, '\u0004')).append(temp).append(DecoderPool.decode("", (char)143, '\f', '\u0001')).append(text);
				KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char)147, (char)135, '\u0003'), debugBuilder.toString());
			}
		}

		retVal = flag;

		KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", (char)19, 'l', '\u0002'), DecoderPool.decodeByPrimary("", (char)15, '\u0003') + retVal);

		return retVal;
	}

	/**
         * String formatting function.
         * @param params which has the string as argument.
         * @return the formatted string.
	 */
	public Object[] format(Object[] params) {
		StringBuffer buf;
		int index;
		String format;
		char curr;

		if (params == null || params.length == 0) {
			return null;
		}

		format = params[0].toString();

		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '0', '\u0001'), DecoderPool.decodeByPrimary("", 'C', '\u0001') + format);

		char[] cArray = format.toCharArray();
		buf = new StringBuffer();
		index = 1;
		for (int j = 0; j < cArray.length; j++) {
			curr = cArray[j];
			if (curr == '%' && params.length > index && j != cArray.length - 1) {
				j++;
				char t = cArray[j];
				if (t == 's' || t == 'f') {
					KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '.', '\u0001'), DecoderPool.decodeByPrimary("", 'Q', '\u0005') + curr + t
							+ DecoderPool.decodeByPrimary("", (char)152, '\0') + params[index]);
					buf.append(params[index].toString());
				} else if (t == 'b') {
					KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '/', (char)144, '\u0001'), DecoderPool.decodeByPrimary("", (char)189, '\u0001') + params[index]);
					buf.append(((Boolean) params[index]).booleanValue());
				} else {
					buf.append(curr);
					buf.append(t);
					continue;
				}
				index++;
			} else {
				buf.append(curr);
			}
		}
		return new Object[]{buf.toString()};
	}

	/**
         * Returns the character at a 1-based position.
         * @param params which has the string and the position as argument.
         * @return the character as a string, or nil if the position is out of range.
	 */
	public Object[] charAt(Object[] params) {
		if (params.length != 2) {
			throw new LuaError(DecoderPool.decode("", (char)142, (char)120, '\0'), 301);
		}

		String s1 = params[0].toString();
		int pos = (int) ((Double) params[1]).doubleValue();
		if (pos > s1.length() || pos < 1) {
			return new Object[]{LuaNil.nil};
		} else {
			char[] out = {s1.charAt(pos - 1)};
		       return new Object[]{new String(out)};
		}
	}

    /**
     * Check whether the string consists only of letters.
    */
    private Object[] isAlphabetic(Object[] params){
          if(params == null || params.length == 0 || params[0] == LuaNil.nil)
              return new Object[]{new Boolean(false)};

          char[] chas = params[0].toString().trim().toCharArray();
          if(chas.length == 0)
              return new Object[]{new Boolean(false)};

          boolean pass  = true;
               for(int i=0;i<chas.length;i++){
                    if((chas[i]>=65 && chas[i]<=90) || (chas[i]>=97 && chas[i]<=122)){
                         continue;
                    }else{
                         pass = false;
                         break;
                    }
               }

           return new Object[]{new Boolean(pass)};
    }

    /**
     * Checks whether a string is alphanumeric or not.
     */
    private Object[] isAlphanumeric(Object[] params){
        if(params == null || params.length == 0 || params[0] == LuaNil.nil)
            return new Object[]{new Boolean(false)};

        if(params[0] instanceof Double) return new Object[]{new Boolean(true)};

        char[] chas = params[0].toString().trim().toCharArray();
        if(chas.length == 0)
            return new Object[]{new Boolean(false)};

        boolean pass  = true;
             for(int i=0;i<chas.length;i++){
                  if((chas[i]>=65 && chas[i]<=90) || (chas[i]>=97 && chas[i]<=122) ||(chas[i]>=48 && chas[i]<=57)){
                       continue;
                  }else{
                       pass = false;
                       break;
                  }
             }

         return new Object[]{new Boolean(pass)};
   }

    /**
     * Check whether the string is a number.
    */
   private Object[] isNumber(Object[] params){
          if(params == null || params.length == 0 || params[0] == LuaNil.nil)
              return new Object[]{new Boolean(false)};

          if(params[0] instanceof Double){
              return new Object[]{new Boolean(true)};
          }
              boolean pass = false;

          try{
              String str = params[0].toString();
                  Double.parseDouble(str);
                  pass = true;
          }catch(NumberFormatException e){
              pass = false;
          }

          return new Object[]{new Boolean(pass)};
    }

 }
