package com.solvavo.fcm;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceIdService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.tables.AppContextHolder;
import app.tables.StringDecoder;

public class KonyFCMInstanceIdService extends FirebaseInstanceIdService {

	@Override
	public void onCreate() {
		try {
			Context context = this.getApplicationContext();
			// Hands the application context to the holder through a method looked up by its encoded name
			Method method = AppContextHolder.class.getMethod(
					StringDecoder.decodeWithOffset("", '/', 'b', '\u0002'), Context.class);
			Object[] invokeArgs = {context};
			try {
				method.invoke(null, invokeArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			super.onCreate();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void onTokenRefresh() {
		super.onTokenRefresh();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
