package com.solvavo.reactNative.bridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaTable;

import java.util.Enumeration;

import app.tables.ReactNativeBridge;

/**
 * The React Native side of the bridge to the script: a call from the React Native app
 * (invokeKony) goes to the callback the script set (ReactNativeBridge.callback) with the event
 * name and its parameters as a table; the script's answer (ReactNativeBridge.sendResult) comes
 * back to the React Native app as a device event of that name.
 */
public class KonyReactNativeModule extends ReactContextBaseJavaModule {

    private static final String TAG = "KonyReactNativeModule";
    private static ReactApplicationContext activeContext;

    public KonyReactNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        activeContext = reactContext;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void invokeKony(String eventName, ReadableMap params) {
        if (ReactNativeBridge.callback == null) {
            KonyApplication.getKonyLogger().log(2, TAG, "no callback set for " + eventName);
            return;
        }
        LuaTable table = new LuaTable();
        if (params != null) {
            ReadableMapKeySetIterator keys = params.keySetIterator();
            while (keys.hasNextKey()) {
                String key = keys.nextKey();
                switch (params.getType(key)) {
                    case Boolean:
                        table.setTable(key, params.getBoolean(key));
                        break;
                    case Number:
                        table.setTable(key, params.getDouble(key));
                        break;
                    case String:
                        table.setTable(key, params.getString(key));
                        break;
                    default:
                        break;
                }
            }
        }
        try {
            ReactNativeBridge.callback.execute(new Object[]{eventName, table});
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(2, TAG, e.toString());
        }
    }

    /** Emits the script's result to the React Native app: the event named result, the table's string keys as its map. */
    public static void sendResultToReactNative(String result, LuaTable data) {
        if (activeContext == null || !activeContext.hasActiveCatalystInstance()) {
            KonyApplication.getKonyLogger().log(2, TAG, "no React Native instance for " + result);
            return;
        }
        WritableMap map = Arguments.createMap();
        Enumeration keys = data.map.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object value = data.map.get(key);
            if (value instanceof Boolean) {
                map.putBoolean(key.toString(), (Boolean) value);
            } else if (value instanceof Number) {
                map.putDouble(key.toString(), ((Number) value).doubleValue());
            } else {
                map.putString(key.toString(), String.valueOf(value));
            }
        }
        activeContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(result, map);
    }
}
