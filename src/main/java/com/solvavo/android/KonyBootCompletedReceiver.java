package com.solvavo.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.tables.AppContextHolder;
import app.tables.GeofenceHandler;
import tables.ObfuscatedStrings;

public class KonyBootCompletedReceiver extends BroadcastReceiver {

	private static final String logTag = "KonyBootCompletedReceiver";
	public static boolean isBootCompleted = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// the method to call is looked up by an encoded name
			Method method = AppContextHolder.class
					.getMethod(ObfuscatedStrings.decode("t\u0551DIJGHMNK\u055a\u055bNSTQRWXUV[\\Y", '\u00cf', 'A',
							'\u0003'), Context.class);
			try {
				method.invoke(null, context);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}

			if (intent.getAction().matches("android.intent.action.BOOT_COMPLETED")) {
				KonyApplication.getKonyLogger().log(Log.INFO, logTag, "Boot Completed");
				KonyBootCompletedReceiver.isBootCompleted = true;
				try {
					GeofenceHandler.getInstance().start();
				} catch (NoClassDefFoundError e) {
				} catch (Exception e) {
					// start() may throw ClassNotFoundException without declaring it
					if (!(e instanceof ClassNotFoundException)) {
						throw e;
					}
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
