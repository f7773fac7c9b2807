package app.tables;

import com.solvavo.libintf.LibraryWithConstants;

import java.util.Hashtable;

public class ContactLib implements LibraryWithConstants {
	public static final String[] METHODS = new String[0];

	@Override
	public Object[] execute(int i, Object[] arr) {

		return null;
	}

	// Constant names and string values are decoded at runtime.
	@Override
	public Hashtable getConstants() {
		Hashtable hashtable = new Hashtable();
		hashtable.put(StringDecoder.decode("", 'j', '\u0004'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u00dd', '\u0002'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", '9', '\u00c4', '\u0000'), 3.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u0086', '\u0087', '\u0001'), StringDecoder.decode("", '\u00c8', '\u0005'));
		hashtable.put(StringDecoder.decode("", '\u00ec', '\u0005'), StringDecoder.decodeWithKey("", '<', '\u001f', '\u0002'));
		hashtable.put(StringDecoder.decode("", '@', '\u0003'), StringDecoder.decodeWithKey("", '\u00b7', '9', '\u0003'));
		hashtable.put(StringDecoder.decode("", '\u00a4', '\u0004'), StringDecoder.decodeWithKey("", '?', '\u00fe', '\u0002'));
		hashtable.put(StringDecoder.decode("", '\u0012', '\u0003'), 1.0);
		hashtable.put(StringDecoder.decode("", 'V', '\u0002'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u00de', '\u0002'), 3.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00e8', 'Y', '\u0001'), 4.0);
		hashtable.put(StringDecoder.decode("", '\"', '\u0002'), 0.0);
		hashtable.put(StringDecoder.decodeWithKey("", 'p', '\u00d2', '\u0002'), 9.0);
		hashtable.put(StringDecoder.decode("", 'C', '\u0001'), 10.0);
		hashtable.put(StringDecoder.decode("", '\u00ee', '\u0002'), 0.0);
		hashtable.put(StringDecoder.decode("", '\u00c2', '\u0002'), 6.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00c3', '0', '\u0002'), 8.0);
		hashtable.put(StringDecoder.decode("", 'f', '\u0000'), 5.0);
		hashtable.put(StringDecoder.decode("", '*', '\u0001'), 5.0);
		hashtable.put(StringDecoder.decode("", '\u00c3', '\u0004'), 7.0);
		hashtable.put(StringDecoder.decode("", '\u00af', '\u0003'), 0.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u0098', 'Y', '\u0002'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u0004', '\u0002'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u001a', '\u00a6', '\u0003'), 3.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00de', '\u0021', '\u0002'), 11.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00b9', '\u00c1', '\u0000'), 0.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u0088', 'N', '\u0001'), 1.0);
		hashtable.put(StringDecoder.decode("", 'Y', '\u0004'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u0012', '\u0004'), 3.0);
		hashtable.put(StringDecoder.decode("", '\u009e', '\u0005'), 4.0);
		hashtable.put(StringDecoder.decode("", '\u00c5', '\u0004'), 5.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00cb', 'D', '\u0001'), StringDecoder.decodeWithKey("", '\u00a3', '\u00ec', '\u0001'));
		hashtable.put(StringDecoder.decodeWithKey("", 'A', '\u0087', '\u0003'), StringDecoder.decode("", '\u00c3', '\u0003'));
		hashtable.put(StringDecoder.decodeWithKey("", '\u00b9', '\u00f0', '\u0000'), StringDecoder.decodeWithKey("", '\u0084', '+', '\u0002'));
		hashtable.put(StringDecoder.decodeWithKey("", 'f', 'C', '\u0000'), StringDecoder.decode("", 'o', '\u0004'));
		hashtable.put(StringDecoder.decode("", '\u0007', '\u0003'), 0.0);
		hashtable.put(StringDecoder.decode("", '\u00a3', '\u0004'), 9.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u008d', '\u0002', '\u0003'), 10.0);
		hashtable.put(StringDecoder.decode("", '\u00ba', '\u0005'), 0.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00ae', '\u0002', '\u0001'), 6.0);
		hashtable.put(StringDecoder.decode("", '\u00a7', '\u0000'), 8.0);
		hashtable.put(StringDecoder.decode("", '\u0082', '\u0001'), 5.0);
		hashtable.put(StringDecoder.decodeWithKey("", '!', '\u00d9', '\u0000'), 5.0);
		hashtable.put(StringDecoder.decode("", '#', '\u0000'), 7.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00fe', ')', '\u0000'), 0.0);
		hashtable.put(StringDecoder.decode("", 'M', '\u0005'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u00c7', '\u0005'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00a9', '\u001c', '\u0001'), 3.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00cf', '\u008b', '\u0002'), 1.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00bf', '\u000b', '\u0000'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u0094', '\u0003'), 3.0);
		hashtable.put(StringDecoder.decode("", '|', '\u0001'), 1.0);
		hashtable.put(StringDecoder.decode("", 'm', '\u0005'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u00ad', '\u0005'), 3.0);
		hashtable.put(StringDecoder.decode("", 'F', '\u0000'), 4.0);
		hashtable.put(StringDecoder.decodeWithKey("", '[', '\u00c9', '\u0001'), 5.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u0081', '\u008c', '\u0000'), 6.0);
		hashtable.put(StringDecoder.decode("", 'k', '\u0004'), 7.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00f4', '|', '\u0003'), 8.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00e8', '\u00e2', '\u0003'), 9.0);
		hashtable.put(StringDecoder.decode("", '\u001c', '\u0004'), StringDecoder.decode("", '\u0096', '\u0005'));
		hashtable.put(StringDecoder.decodeWithKey("", 'Q', '\u00e7', '\u0003'), StringDecoder.decodeWithKey("", 'o', '\u00a7', '\u0001'));
		hashtable.put(StringDecoder.decodeWithKey("", 'V', '\u0012', '\u0000'), StringDecoder.decodeWithKey("", '\u00f4', 'e', '\u0001'));
		hashtable.put(StringDecoder.decode("", '\"', '\u0004'), StringDecoder.decodeWithKey("", '\u0080', '\u00ca', '\u0000'));
		hashtable.put(StringDecoder.decode("", 'g', '\u0002'), 0.0);
		hashtable.put(StringDecoder.decode("", '\u00e7', '\u0005'), 1.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00de', '\u00dd', '\u0001'), StringDecoder.decode("", '\u0019', '\u0005'));
		hashtable.put(StringDecoder.decodeWithKey("", 'W', '%', '\u0000'), StringDecoder.decode("", '\u00ae', '\u0000'));
		hashtable.put(StringDecoder.decode("", '\u00ae', '\u0002'), 1.0);
		hashtable.put(StringDecoder.decode("", '(', '\u0001'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u0003', '\u0002'), 3.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00c1', '\u0092', '\u0000'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u00f0', '\u0005'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00c6', '\u0001', '\u0001'), 3.0);
		hashtable.put(StringDecoder.decode("", '\u000b', '\u0002'), 4.0);
		hashtable.put(StringDecoder.decodeWithKey("", '~', 'J', '\u0002'), 0.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00d5', 'N', '\u0000'), 1.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\"', '\u0082', '\u0002'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u00ee', '\u0003'), 0.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00d8', '8', '\u0000'), 1.0);
		hashtable.put(StringDecoder.decode("", ')', '\u0001'), 2.0);
		hashtable.put(StringDecoder.decode("", '.', '\u0005'), 0.0);
		hashtable.put(StringDecoder.decode("", '\u00c7', '\u0000'), 1.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00ad', '\u00c9', '\u0001'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u00fc', '\u0002'), 0.0);
		hashtable.put(StringDecoder.decodeWithKey("", ';', '-', '\u0001'), 1.0);
		hashtable.put(StringDecoder.decode("", '\\', '\u0000'), 0.0);
		hashtable.put(StringDecoder.decode("", '\t', '\u0004'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u0093', '\u0003'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", 'a', '\u00ad', '\u0000'), 0.0);
		hashtable.put(StringDecoder.decode("", 'i', '\u0004'), 1.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00f5', '5', '\u0003'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", 'T', '\u008f', '\u0003'), 0.0);
		hashtable.put(StringDecoder.decode("", '(', '\u0003'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u0012', '\u0000'), 2.0);
		hashtable.put(StringDecoder.decode("", 'p', '\u0004'), 1.0);
		hashtable.put(StringDecoder.decode("", 'U', '\u0000'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00eb', '\u0099', '\u0001'), 3.0);
		hashtable.put(StringDecoder.decode("", 'I', '\u0005'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u009a', '\u0003'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u0089', '\u0001'), 1.0);
		hashtable.put(StringDecoder.decode("", '?', '\u0000'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u009c', '\u0005'), 3.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00cb', '\u00f0', '\u0002'), 4.0);
		hashtable.put(StringDecoder.decode("", '\n', '\u0000'), 5.0);
		hashtable.put(StringDecoder.decode("", '\u0017', '\u0002'), 6.0);
		hashtable.put(StringDecoder.decodeWithKey("", '2', '\u0097', '\u0001'), 7.0);
		hashtable.put(StringDecoder.decode("", '\u00d6', '\u0003'), 8.0);
		hashtable.put(StringDecoder.decode("", '\u00a9', '\u0003'), 9.0);
		hashtable.put(StringDecoder.decode("", '\u0014', '\u0004'), 1.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u0096', 'p', '\u0002'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u001e', 'x', '\u0001'), 3.0);
		hashtable.put(StringDecoder.decode("", 'V', '\u0004'), 4.0);
		hashtable.put(StringDecoder.decode("", '\u00a3', '\u0003'), 5.0);
		hashtable.put(StringDecoder.decode("", 'B', '\u0001'), 6.0);
		hashtable.put(StringDecoder.decode("", '\u00ea', '\u0001'), 7.0);
		hashtable.put(StringDecoder.decode("", '\u00bf', '\u0005'), 8.0);
		hashtable.put(StringDecoder.decodeWithKey("", 'E', '^', '\u0001'), 9.0);
		hashtable.put(StringDecoder.decode("", ')', '\u0005'), 1.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\'', '1', '\u0003'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u00a7', '\u0003'), 3.0);
		hashtable.put(StringDecoder.decodeWithKey("", 'v', '\u00b3', '\u0001'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u0006', '\u0002'), 2.0);
		hashtable.put(StringDecoder.decode("", 'r', '\u0000'), StringDecoder.decode("", '\u0013', '\u0003'));
		hashtable.put(StringDecoder.decodeWithKey("", '!', '\u0014', '\u0001'), StringDecoder.decodeWithKey("", '\u00f8', '\u00e8', '\u0000'));
		hashtable.put(StringDecoder.decodeWithKey("", '[', '\u001d', '\u0001'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u0098', '\u0004'), 1.0);
		hashtable.put(StringDecoder.decode("", 'L', '\u0001'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u0011', '\u0000'), 4.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u008d', '\u00aa', '\u0001'), 6.0);
		hashtable.put(StringDecoder.decode("", 'D', '\u0003'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u00c2', '\u0005'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u0089', '\u0002'), 3.0);
		hashtable.put(StringDecoder.decode("", 'Y', '\u0005'), 0.0);
		hashtable.put(StringDecoder.decodeWithKey("", '9', '\u00e1', '\u0002'), 1.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00b3', '\u00dc', '\u0001'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", '9', '\u00a1', '\u0001'), 3.0);
		hashtable.put(StringDecoder.decode("", '\u00e1', '\u0000'), 4.0);
		hashtable.put(StringDecoder.decode("", '\u00c8', '\u0000'), 5.0);
		hashtable.put(StringDecoder.decodeWithKey("", 'a', 'i', '\u0003'), 6.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00fd', '\u00da', '\u0000'), 7.0);
		hashtable.put(StringDecoder.decode("", '\u0091', '\u0001'), 8.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u0095', '\u009e', '\u0000'), 0.0);
		hashtable.put(StringDecoder.decode("", '\\', '\u0001'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u00e6', '\u0003'), 2.0);
		hashtable.put(StringDecoder.decode("", 'w', '\u0005'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u00c0', '\u0002'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00fb', '\u00aa', '\u0001'), 1.0);
		hashtable.put(StringDecoder.decode("", '}', '\u0001'), 2.0);
		hashtable.put(StringDecoder.decode("", 'P', '\u0003'), 4.0);
		hashtable.put(StringDecoder.decode("", '\u009e', '\u0005'), 1.0);
		hashtable.put(StringDecoder.decode("", '%', '\u0000'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u00a0', '\u0005'), 3.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u0085', 'N', '\u0000'), 1.0);
		hashtable.put(StringDecoder.decode("", 'z', '\u0004'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u0092', '\u0000'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u00b6', '\u0003'), 2.0);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00c0', '\u0002', '\u0003'), 1.0);
		hashtable.put(StringDecoder.decode("", '5', '\u0001'), 2.0);
		hashtable.put(StringDecoder.decode("", '&', '\u0002'), 3.0);
		hashtable.put(StringDecoder.decode("", '\u0005', '\u0003'), 4.0);
		hashtable.put(StringDecoder.decodeWithKey("", 'b', '\u0084', '\u0000'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u00a9', '\u0001'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u00b7', '\u0002'), 3.0);
		hashtable.put(StringDecoder.decode("", 'c', '\u0001'), 4.0);
		hashtable.put(StringDecoder.decode("", '*', '\u0002'), 1.0);
		hashtable.put(StringDecoder.decodeWithKey("", 'U', '@', '\u0001'), 2.0);
		hashtable.put(StringDecoder.decode("", '\u0005', '\u0000'), 1.0);
		hashtable.put(StringDecoder.decode("", '\u000f', '\u0003'), 2.0);
		hashtable.put(StringDecoder.decode("", '$', '\u0000'), 3.0);
		hashtable.put(StringDecoder.decodeWithKey("", 'r', 'T', '\u0002'), StringDecoder.decodeWithKey("", '\u0011', '!', '\u0003'));
		hashtable.put(StringDecoder.decode("", '\u0006', '\u0005'), StringDecoder.decode("", 'J', '\u0002'));
		hashtable.put(StringDecoder.decode("", 'D', '\u0002'), StringDecoder.decode("", '\u0092', '\u0001'));
		hashtable.put(StringDecoder.decodeWithKey("", '\u00c8', '_', '\u0002'), StringDecoder.decodeWithKey("", 's', 'I', '\u0001'));
		hashtable.put(StringDecoder.decodeWithKey("", '\u00c2', '{', '\u0003'), StringDecoder.decodeWithKey("", 'k', '\u00e7', '\u0000'));
		hashtable.put(StringDecoder.decodeWithKey("", '$', '\u00b4', '\u0001'), StringDecoder.decodeWithKey("", 'N', '\u0011', '\u0001'));
		hashtable.put(StringDecoder.decode("", '\f', '\u0003'), MenuEntry.TYPE_ITEM);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00fa', '>', '\u0003'), MenuEntry.TYPE_CHECK);
		hashtable.put(StringDecoder.decode("", '\u0013', '\u0005'), MenuEntry.TYPE_RADIO);
		hashtable.put(StringDecoder.decodeWithKey("", '\u00d4', '\u0015', '\u0002'), MenuEntry.TYPE_TOGGLE);
		hashtable.put(StringDecoder.decodeWithKey("", '\u0094', '\u00b9', '\u0002'), MenuEntry.TYPE_SWITCH);
		return hashtable;
	}

	@Override
	public String[] getMethods() {
		return METHODS;
	}

	@Override
	public String getNameSpace() {
		return StringDecoder.decode("", '\u00e4', '\u0005');
	}
}
