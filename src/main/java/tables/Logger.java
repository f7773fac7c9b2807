package tables;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's logger (KonyApplication.getKonyLogger()). It writes nothing until it is enabled; then
 * each message goes to Android's log at its level (0 debug, 1 info, 2 warning, 3 error, 4 and up
 * verbose) under the caller's tag, and, when the logger was given a log location, is also appended
 * to the file there.
 */
public class Logger {
	private static final int[] PRIORITIES = { Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR };

	private final String name;
	private final String logLocation;
	private boolean enabled;

	public Logger(String name, String logLocation) {
		this.name = name;
		this.logLocation = logLocation;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void log(int level, String tag, String message) {
		if (!enabled) {
			return;
		}
		int priority = level >= 0 && level < PRIORITIES.length ? PRIORITIES[level] : Log.VERBOSE;
		String text = String.valueOf(message);
		Log.println(priority, tag == null || tag.isEmpty() ? name : tag, text);
		if (logLocation != null && !logLocation.isEmpty()) {
			try (FileWriter out = new FileWriter(logLocation, true)) {
				out.write(level + " " + tag + ": " + text + "\n");
			} catch (IOException e) {
				Log.w(name, e);
			}
		}
	}
}
