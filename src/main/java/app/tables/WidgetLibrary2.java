package app.tables;

import com.solvavo.api.ui.LuaWidget;
import com.solvavo.libintf.Library;

import java.util.HashMap;

public class WidgetLibrary2 implements Library {
	private static Library						delegate;
	private static HashMap<String, Integer>		methodIndex;
	public static String namespace = "";
	static {
		namespace = DecoderPool.decode(namespace, (char)'F',(char)'\u0084',(char)'\u0000');
	}
	public static final String methodNames[] = {DecoderPool.decodeByPrimary("", (char)'\u00c5', (char)'\u0004'),
		DecoderPool.decode("", (char)'_',(char)'\u00b6',(char)'\u0003'),
		DecoderPool.decode("", (char)'\u00e1',(char)'#',(char)'\u0000'),
		DecoderPool.decodeByPrimary("", (char)'"',  (char)'\u0000'),
		DecoderPool.decodeByPrimary("", (char)'\u00f1',  (char)'\u0002'),
		DecoderPool.decodeByPrimary("", (char)'\u0087',  (char)'\u0002'),
		 DecoderPool.decodeByPrimary("", (char)'h',  (char)'\u0005'),
		DecoderPool.decodeByPrimary("", (char)'\u001e',  (char)'\u0005'),
		DecoderPool.decode("", (char)'\u001d',  (char)'%',(char)'\u0000' ),
		DecoderPool.decode("", (char)'\u00ea',  (char)'\u0085',(char)'\u0003' ),
		DecoderPool.decodeByPrimary("", (char)'\u00b1',  (char)'\u0002'),
		DecoderPool.decode("", (char)'\u00fb',  (char)'\u00e3',(char)'\u0002' ),
		DecoderPool.decode("", (char)'\u0003',  (char)'4',(char)'\u0001' ),
		DecoderPool.decode("", (char)'\u001e',  (char)'\u00b6',(char)'\u0000' ),
		DecoderPool.decode("", (char)'\u00a6',  (char)'\u009d',(char)'\u0001' ),
		DecoderPool.decode("", (char)'p',  (char)'|',(char)'\u0001' ),
		DecoderPool.decodeByPrimary("", (char)'\u00a6',  (char)'\u0001'),
		DecoderPool.decodeByPrimary("", (char)'\u00c0',  (char)'\u0003')};

	public WidgetLibrary2() {
		if (WidgetLibrary2.delegate != null) {
			return;
		}

		delegate = LibraryFactory.createLibrary();
		methodIndex = MethodIndexBuilder.buildIndex(delegate);
	}

	@Override
	public final Object[] execute(int methodId, Object[] params) throws IllegalAccessException, NoSuchMethodException {
		switch (methodId) {
		case 0:
			return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decode("", (char)'\u00c5',(char)'x',(char)'\2')), params);
		case 1:
			return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decode("", (char)'\u0098',(char)'v',(char)'\u0000' )), params);
		case 2:
			return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char)'\u009a', (char)'\u0005')), params);
		case 3: return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char)'\u008f', (char)'\u0005')), params);
		case 7:
			// Handled locally: returns the widget's own value instead of delegating
			if (params != null && params.length > 0 && params[0] instanceof LuaWidget) {
				return new Object[] { ((LuaWidget) params[0]).getID()};
			}
			break;
		case 4:	return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decode("", (char)'\u00c9',(char)'\u00b6',(char)'\u0000' )), params);
		case 11:return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("",  (char)'s',(char)'\u0002' )), params);
		case 8: return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decode("",  (char)'\u00f3',(char)'y',(char)'\u0003')), params);
		case 9: return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("",  (char)'\u00f4',(char)'\u0003')), params);
		case 12:return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decode("",  (char)'\u008a',(char)'\u001a',(char)'\u0001')), params);
		case 10:return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("",  (char)'1',(char)'\u0004')), params);
		case 15:return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decode("",  (char)'\u008c',(char)'\u00d1',(char)'\u0002')), params);
		case 13:return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("",  (char)'\u001e',(char)'\u0000')), params);
		case 14:return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("",  (char)'\u00b9',(char)'\u0001')), params);
		case 16:return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("",  (char)'\u00bc',(char)'\u0000')), params);
		case 17:return WidgetLibrary2.delegate.execute(methodIndex.get(DecoderPool.decode("",  (char)'\u00d9',(char)'Y',(char)'\u0002')), params);
		default:
			return null;
		}
		return null;
	}

	@Override
	public String[] getMethods() {
		return WidgetLibrary2.methodNames;
	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decode("", (char)'f',(char)'\u00c7',(char)'\u0003');
	}
}
