package app.tables;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.List;

/**
 * The app's side of the wearable data layer: data items put under a path, messages sent to the
 * connected nodes, and the script functions listening for data changes (subscriptions) and
 * messages (listeners) per path. KonyWearableListenerService hands what arrives to it.
 */
public class ListenerHolder {
	/** Told the result of a resolution the activity started for it (request code 999). */
	public interface NavigationItem {
		void handleResult(int resultCode);
	}

	private static ListenerHolder instance;
	private final Hashtable<String, Function[]> subscriptions = new Hashtable<String, Function[]>();
	private final Hashtable<String, Function> listeners = new Hashtable<String, Function>();

	public static synchronized ListenerHolder getInstance() {
		if (instance == null) {
			instance = new ListenerHolder();
		}
		return instance;
	}

	/** Runs a script function on the main thread with the arguments. */
	public static void call(final Function function, final Object... args) {
		if (function == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					function.execute(args);
				} catch (Exception e) {
					Log.e("ListenerHolder", "callback failed", e);
				}
			}
		});
	}

	private static Context context() {
		return KonyMain.getAppContext();
	}

	public void subscribe(String path, Function callback, Function errorCallback) {
		subscriptions.put(path, new Function[] {callback, errorCallback});
	}

	public void unsubscribe(String path) {
		subscriptions.remove(path);
	}

	public void addListener(String path, Function callback) {
		listeners.put(path, callback);
	}

	/** The paths subscribed to and listened on. */
	public Object[] getAll() {
		LuaTable paths = new LuaTable();
		for (String path : subscriptions.keySet()) {
			paths.add(path);
		}
		for (String path : listeners.keySet()) {
			paths.add(path);
		}
		return new Object[] {paths};
	}

	private static void report(Task<?> task, final Function callback) {
		task.addOnCompleteListener(new OnCompleteListener() {
			@Override
			public void onComplete(Task done) {
				call(callback, done.isSuccessful(), done.getException() == null ? "" : done.getException().getMessage());
			}
		});
	}

	/** Puts a text value under the path. */
	public void putValue(String path, String value, Function callback) {
		PutDataMapRequest request = PutDataMapRequest.create(path);
		request.getDataMap().putString("value", value);
		report(Wearable.getDataClient(context()).putDataItem(request.asPutDataRequest()), callback);
	}

	/** Puts each entry of the table (as text) under the path; urgent when the options say so. */
	public void startRequest(String path, LuaTable data, Function callback, LuaTable options) {
		PutDataMapRequest request = PutDataMapRequest.create(path);
		if (data != null) {
			for (Object key : data.getKeys()) {
				request.getDataMap().putString(String.valueOf(key), String.valueOf(data.getTable(key)));
			}
		}
		if (options != null && Boolean.TRUE.equals(options.getTable("urgent"))) {
			request.setUrgent();
		}
		report(Wearable.getDataClient(context()).putDataItem(request.asPutDataRequest()), callback);
	}

	/** Sends the payload (text, or bytes of a key holder) to every connected node on the path. */
	public void sendRequest(final String path, Object payload, final Function callback, LuaTable options) {
		final byte[] bytes;
		try {
			bytes = payload == null ? new byte[0] : payload instanceof CipherKeyHolder ? ByteUtils.readAll(((CipherKeyHolder) payload).openStream()) : String.valueOf(payload).getBytes(StandardCharsets.UTF_8);
		} catch (IOException e) {
			call(callback, false, e.getMessage());
			return;
		}
		Wearable.getNodeClient(context()).getConnectedNodes().addOnCompleteListener(new OnCompleteListener<List<Node>>() {
			@Override
			public void onComplete(Task<List<Node>> nodes) {
				if (!nodes.isSuccessful() || nodes.getResult().isEmpty()) {
					call(callback, false, "no connected node");
					return;
				}
				for (Node node : nodes.getResult()) {
					report(Wearable.getMessageClient(context()).sendMessage(node.getId(), path, bytes), callback);
				}
			}
		});
	}

	/** A data item changed: its subscriber gets the path and the item's entries. */
	public void onDataChanged(String path, DataMap data) {
		Function[] callbacks = subscriptions.get(path);
		if (callbacks != null) {
			LuaTable entries = new LuaTable();
			for (String key : data.keySet()) {
				entries.setTable(key, String.valueOf(data.get(key)));
			}
			call(callbacks[0], path, entries);
		}
	}

	/** A message arrived: the listener of its path gets the path and the text. */
	public boolean onMessage(String path, byte[] data) {
		Function listener = listeners.get(path);
		call(listener, path, new String(data, StandardCharsets.UTF_8));
		return listener != null;
	}
}
