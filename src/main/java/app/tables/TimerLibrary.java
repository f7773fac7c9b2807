package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;

import java.util.Hashtable;

public class TimerLibrary implements Library {

	private static String tag = "";

	static {
		tag = StringCipher.decode(tag, '\u001b', '\0');
	}

	public static Hashtable<String, DelayedTask> timers = new Hashtable<String, DelayedTask>();

	
	public static synchronized void cancelTimer(Object[] eventargs) {
		if (eventargs == null || eventargs.length < 1) {
			throw new LuaError(101, StringCipher.decodeWithSeed("", '\u00d1', 'J', '\u0002'), StringCipher.decode("", '\u008a', '\u0002'));
		}

		if (!(eventargs[0] instanceof String)) {
			throw new LuaError(100, StringCipher.decodeWithSeed("", '\u009f', 'w', '\u0002'), StringCipher.decode("", '\u00a4', '\0'));
		}


		String timerid = (String)eventargs[0];
		if(timers.containsKey(timerid)) {
			DelayedTask task = timers.get(timerid);
			task.cancel();
			timers.remove(timerid);
			KonyApplication.getKonyLogger().log(1, StringCipher.decode("", 'K', '\u0001'), StringCipher.decodeWithSeed("", '\u00b4', '\u00e6', '\u0003'));
			KonyApplication.getKonyLogger().log(0, StringCipher.decode("", '\u0016', '\0'), StringCipher.decodeWithSeed("", '\u00e6', '\u00f2', '\u0003')+timerid);
		}
	
	}

	public static synchronized void createTimer(Object[] eventargs) {
		if (eventargs == null || eventargs.length < 3) {
			throw new LuaError(101, StringCipher.decode("", 'y', '\u0002'), StringCipher.decodeWithSeed("", '~', '\u00a1', '\0'));
		}

		if (!(eventargs[0] instanceof String)) {
			throw new LuaError(100, StringCipher.decode("", '|', '\0'), StringCipher.decodeWithSeed("", '\u00e2', '\u0097', '\u0001'));
		}
		String timerid = (String)eventargs[0];

		if (!(eventargs[1] instanceof Function)) {
			throw new LuaError(100, StringCipher.decodeWithSeed("", '\u00da', '\u00e4', '\u0003'), StringCipher.decodeWithSeed("", 'A', 'G', '\u0001'));
		}
		Function callback = (Function)eventargs[1];

		if (!(eventargs[2] instanceof Double)) {
			throw new LuaError(100, StringCipher.decodeWithSeed("", '\u00dd', '\u00eb', '\0'), StringCipher.decode("", '\u009e', '\u0005'));
		}
		Double tempDelay = (Double) eventargs[2];
		double delay = tempDelay.doubleValue();

		boolean repeat = false;
		if(eventargs.length > 3) {
			if(! (eventargs[3] instanceof Boolean)) {
				throw new LuaError(100, StringCipher.decode("", '\u00f8', '\u0003'), StringCipher.decodeWithSeed("", 'S', '\r', '\0'));
			}
			repeat = (Boolean)eventargs[3];
		}

		if (timers.containsKey(timerid)) {
			throw new LuaError(StringCipher.decode("", '\u00e4', '\u0005')+timerid, 1201);
		}

		// Create a timer		

		DelayedTask task = new DelayedTask();
		task.taskId = timerid;
		task.setCallback(callback);
		task.delayMillis = (long) (delay * 1000.0);
		task.repeating = repeat;
		
		KonyApplication.getKonyLogger().log(0, StringCipher.decode("", '\u001a', '\0'), StringCipher.decodeWithSeed("", '\u009f', '\u00c4', '\u0001')+task.taskId+StringCipher.decode("", 'v', '\u0002')+task.delayMillis+StringCipher.decode("", '\u00b3', '\u0003')+task.callback+StringCipher.decode("", 'J', '\u0003')+task.repeating);

		task.schedule();
		timers.put(timerid, task);
		
		KonyApplication.getKonyLogger().log(1, StringCipher.decodeWithSeed("", 'M', '\u009c', '\u0002'), StringCipher.decodeWithSeed("", '\u00f3', '\u00b4', '\u0003'));
		
	}

	private static synchronized Object[] updateTimer(Object[] eventargs) {
		
		if(eventargs == null || eventargs.length < 2) {
			KonyApplication.getKonyLogger().log(2, StringCipher.decode("", '\u00f9', '\0'), StringCipher.decodeWithSeed("", '\u00d6', '?', '\u0003'));
			if (KonyMain.isVersionMatched()) {
				throw new LuaError(101, StringCipher.decode("", 'E', '\u0005'), StringCipher.decode("", ':', '\u0001'));
			}
			return new Object[] {new Double(100), StringCipher.decode("", '\u00de', '\u0005')};
		}

		if(!(eventargs[0] instanceof String)) {
			if (KonyMain.isVersionMatched()) {
				throw new LuaError(101, StringCipher.decodeWithSeed("", 'Y', 'Q', '\u0002'), StringCipher.decodeWithSeed("", '\u0003', '6', '\u0002'));
			}
			return new Object[] {new Double(100), StringCipher.decode("", '\u00b8', '\u0001')};
		}

		if(!(eventargs[1] instanceof Function)) {
			if (KonyMain.isVersionMatched()) {
				throw new LuaError(101, StringCipher.decode("", '\n', '\u0001'), StringCipher.decodeWithSeed("", '&', '\u0004', '\u0001'));
			}
			return new Object[] {new Double(100), StringCipher.decode("", 't', '\u0005')};
		}

		String id = (String) eventargs[0];

		DelayedTask timer = null;
		timer = timers.get(id);
		if(timer != null) {
			timer.setCallback((Function)eventargs[1]);
			KonyApplication.getKonyLogger().log(0, StringCipher.decodeWithSeed("", '\u00f5', '\u00ba', '\u0003'), StringCipher.decode("", ')', '\0')+id);
			KonyApplication.getKonyLogger().log(1, StringCipher.decode("", '\u0085', '\u0001'), StringCipher.decodeWithSeed("", '\u00f0', '\u009b', '\u0002'));

			return new Object[] { new Double(0) };
		} else {
			return new Object[] {new Double(101), StringCipher.decodeWithSeed("", '\u001c', '&', '\u0003')};
		}
	}
	
	public static void clearTimers() {
		for (DelayedTask task : timers.values().toArray(new DelayedTask[0])) {
			task.cancel();
		}
		timers.clear();
	}

	@Override
	public Object[] execute(int index, Object[] arguments) {
		switch (index) {

		case 0:
			KonyApplication.getKonyLogger().log(1, StringCipher.decode("", '4', '\u0003'), StringCipher.decode("", '>', '\0'));
			createTimer(arguments);
			break;
		case 1:
			KonyApplication.getKonyLogger().log(1, StringCipher.decode("", '\u0092', '\u0003'), StringCipher.decode("", '\u00d5', '\u0001'));
			cancelTimer(arguments);
			break;
		default:
			KonyApplication.getKonyLogger().log(1, StringCipher.decode("", '7', '\0'), StringCipher.decode("", '\u00c7', '\0'));
			return updateTimer(arguments);
		}

		return null;
	}

	@Override
	public String[] getMethods() {
		return new String[] {
				StringCipher.decode("", '\u00df', '\u0004'),
				StringCipher.decode("", '\u009b', '\u0001'),
				StringCipher.decodeWithSeed("", '\u00ef', '\u00be', '\u0001')
		};
	}

	@Override
	public String getNameSpace() {
		return StringCipher.decode("", '\u00a6', '\u0001');
	}

}
