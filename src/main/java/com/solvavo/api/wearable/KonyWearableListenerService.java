package com.solvavo.api.wearable;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.solvavo.vm.Function;

import app.tables.CallbackRegistry;
import app.tables.ListenerHolder;

/**
 * Receives the wearable data layer's events: changed data items go to their path's subscriber,
 * messages to their path's listener, else to the script's data listener; a failure to read an
 * event goes to the error handler and the registered failure callbacks.
 */
public class KonyWearableListenerService extends WearableListenerService {
	private static Function dataListener;
	private static Function errorHandler;

	public static void setDataListener(Function listener) {
		dataListener = listener;
	}

	public static void setErrorHandler(Function handler) {
		errorHandler = handler;
	}

	@Override
	public void onDataChanged(DataEventBuffer events) {
		try {
			for (DataEvent event : events) {
				if (event.getType() == DataEvent.TYPE_CHANGED) {
					String path = event.getDataItem().getUri().getPath();
					ListenerHolder.getInstance().onDataChanged(path, DataMapItem.fromDataItem(event.getDataItem()).getDataMap());
				}
			}
			CallbackRegistry.getInstance().notify(true);
		} catch (RuntimeException e) {
			ListenerHolder.call(errorHandler, String.valueOf(e.getMessage()));
			CallbackRegistry.getInstance().notify(false, String.valueOf(e.getMessage()));
		} finally {
			events.release();
		}
	}

	@Override
	public void onMessageReceived(MessageEvent event) {
		if (!ListenerHolder.getInstance().onMessage(event.getPath(), event.getData())) {
			ListenerHolder.call(dataListener, event.getPath(), new String(event.getData(), java.nio.charset.StandardCharsets.UTF_8));
		}
	}
}
