package app.tables;

import com.solvavo.libintf.LibraryWithConstants;

import java.util.Hashtable;

public class ConstantsLibrary implements LibraryWithConstants{

    public static final String[] methodNames = new String[] {
        };
	
	
	@Override
    public Object[] execute(int paramInt, Object[] paramArgs) {
		return null;
	}

	@Override
    public Hashtable<String, Object> getConstants() {
		Hashtable<String , Object> constants = new Hashtable<String, Object>(2, 1.0f);
		constants.put(DecoderPool.decode("", '`', 'ê', '\0'), TableRegistry.getInstance());
		constants.put(DecoderPool.decode("", '0', 'Ä', '\u0003'), WidgetTableRegistry.getInstance());
		return constants;
	}

	@Override
    public String[] getMethods() {
		return methodNames;
	}

	@Override
    public String getNameSpace() {
		return DecoderPool.decodeByPrimary("", '\u0088', '\u0005');
	}

}
