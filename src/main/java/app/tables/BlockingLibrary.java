package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

public class BlockingLibrary implements Library {

	public static String prefix = "";
	public static String suffix = "";

	static {
		prefix = DecoderPool.decode(prefix, 'î', 'f', '\u0001');
		suffix = DecoderPool.decodeByPrimary(suffix, 'Ñ', '\u0003');
	}

	public static final String[] methodNames = { DecoderPool.decode("", '(',
			'Ý', '\u0001') };

	public static final LuaTable constants = new LuaTable(0, 1);

	public Object[] startAndWait(Object[] args) {
		String ip = (String) args[0];
		int port = ((Double) args[1]).intValue();
		int timeout = ((Double) args[2]).intValue();
		Debugger debugger = Debugger.getInstance();
		KonyApplication.getKonyLogger().log(
				0,
				DecoderPool.decode("", 'u', 'õ', '\u0002'),
				DecoderPool.decode("", 'T', '\f', '\u0001') + ip
						+ DecoderPool.decode("", '\u0010', 'X', '\0') + port
						+ DecoderPool.decodeByPrimary("", '\u0018', '\0')
						+ timeout);
		debugger.connectDebugger(ip, port, timeout);
		if (debugger.hasPendingSteps()) {
			synchronized (debugger) {
				while (debugger.waiting) {
					try {
						debugger.wait();
					} catch (InterruptedException e) {
					}
				}
			}
		}
		return null;
	}

	@Override
	public final Object[] execute(int operationId, Object[] location) {
		switch (operationId) {
		case 0:
			return startAndWait(location);

		}

		throw new LuaError(DecoderPool.decode("", 'Þ', '\u0092', '\0'), 108);

	}

	@Override
	public String[] getMethods() {
		return methodNames;
	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decodeByPrimary("", 'ã', '\u0001');
	}

}
