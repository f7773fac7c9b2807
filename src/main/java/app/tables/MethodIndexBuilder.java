package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaNil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

/**
 * Helpers of the script libraries: the index of each function name of a library, script arguments
 * taken as a wanted type, the app's properties files, and closing streams.
 */
public final class MethodIndexBuilder {
	private MethodIndexBuilder() {
	}

	/** Maps each function name of a library to its index, the index its execute takes. */
	public static HashMap<String, Integer> buildIndex(Library library) {
		String[] names = library.getMethods();
		HashMap<String, Integer> index = new HashMap<String, Integer>();
		for (int i = 0; names != null && i < names.length; i++) {
			index.put(names[i], i);
		}
		return index;
	}

	/**
	 * A script value as the type a code names (0 Boolean, 1 Double, 2 String), or null when it is
	 * nil or can't be taken as that type. Text is read as a number or a Boolean; numbers and
	 * Booleans are written as text.
	 */
	public static Object convertValue(Object value, int type) {
		if (value == null || value == LuaNil.nil) {
			return null;
		}
		switch (type) {
		case 0:
			return unwrapValue(value);
		case 1:
			if (value instanceof Number) {
				return ((Number) value).doubleValue();
			}
			if (value instanceof String) {
				try {
					return Double.valueOf(((String) value).trim());
				} catch (NumberFormatException e) {
					return null;
				}
			}
			return null;
		case 2:
			if (value instanceof String) {
				return value;
			}
			if (value instanceof Double && ((Double) value).doubleValue() == Math.rint((Double) value)
					&& !Double.isInfinite((Double) value)) {
				return String.valueOf(((Double) value).longValue());
			}
			return value instanceof Number || value instanceof Boolean ? String.valueOf(value) : null;
		default:
			return null;
		}
	}

	/** A script value as a Boolean (a Boolean, or the text true or false), else null. */
	public static Object unwrapValue(Object value) {
		if (value instanceof Boolean) {
			return value;
		}
		if (value instanceof String) {
			String text = ((String) value).trim();
			if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
				return Boolean.valueOf(text);
			}
		}
		return null;
	}

	/** The UTF-8 bytes of a text (null for null). */
	public static byte[] toBytes(String text) {
		return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
	}

	/** Reads a properties file of the app's assets; null when it can't be read. */
	public static Properties loadProperties(String assetName) {
		InputStream in = null;
		try {
			in = KonyApplication.getAppContext().getAssets().open(assetName);
			Properties properties = new Properties();
			properties.load(in);
			return properties;
		} catch (IOException e) {
			return null;
		} finally {
			closeQuietly(in);
		}
	}

	/**
	 * The 0-based position of a script index plus offset: the JavaScript engine counts from 0, the
	 * Lua VM from 1.
	 */
	public static int toIndex(int index, int offset) {
		return (com.solvavo.android.KonyMain.isEngineReady() ? index : index - 1) + offset;
	}

	/** Closes a stream or file, if any, ignoring a failure to close. */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
}
