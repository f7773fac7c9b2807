package app.tables;

import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class PhoneLib implements Library {
	
	public static final String[] METHODS = {
        StringCipher.decodeKeyed("", '\u00e1', '\u0093', '\0'),
        StringCipher.decode("", '\u00c8', '\u0004'),
        StringCipher.decodeKeyed("", 'H', '|', '\u0001'),
        StringCipher.decodeKeyed("", 'U', 'H', '\u0001'),
        StringCipher.decode("", '\u00f8', '\u0005'),
        StringCipher.decode("", '\u000b', '\u0004')
    };
	
public void registerGeofence(final Object[] methodArgs) {
        if (!GeofenceSupport.isAvailable())
        {
            throw new LuaError(101, StringCipher.decode("", '\u0082', '\u0004'), StringCipher.decode("", '\u00c2', '\0'));
        }
        else
        {
            int policyId = 64;
            if (KonyMain.apiLevel >= 29)
            {
                policyId = 4160;
                if ((KonyMain.bЖ0416Ж04160416Ж >= 29) && !DebugLog.getPermissions().contains(StringCipher.decode("", 'f', '\u0002')))
                {
                    throw new LuaError(2300, StringCipher.decodeKeyed("", '\u00d2', '\u009a', '\u0002'), StringCipher.decode("", '~', '\u0002'));
                }
            }
            int exitCode = DebugLog.getResultCode(policyId);
            // 50002: everything needed is already granted
            if (exitCode == 50002) {
                GeofenceHandler.getInstance().start(methodArgs);
            } else {
                DebugLog.dispatch(policyId, new KonyBridge.ResultCallback() {
                    @Override
                    public void onResults(String[] outs, int[] codes) {
                        String errMsg = ""; int retCode = 50002;
                        // take the first result that is not 50002
                        for (int i = 0, len = codes.length; i < len; i++) {
                            retCode = codes[i];
                            if (retCode != 50002) {
                                errMsg = outs[i]; break;
                            }
                        }
                        if (retCode == 50002) {
                            Runnable r = new Runnable() {
                                public void run() {
                                    GeofenceHandler.getInstance().start(methodArgs);
                                }
                            };
                            KonyMain.getHandler().post(r);
                        } else {
                            int resultCode = 2300;
                            if (retCode == 50004) {
                                errMsg += "";
                                resultCode = 50004;
                            }
                            GeofenceHandler.getInstance().onGeofenceTriggered(null, 0.0, 0.0, "", resultCode + "", errMsg + "");
                        }
                    }
                });
            }
        }
    }

	public void removeGeofence(final Object[] methodArgs) {
		GeofenceHandler.getInstance().stopAll(methodArgs);
	}

	public void stopGeofence() {
        if (GeofenceSupport.isAvailable()) {
			GeofenceHandler.getInstance().stop(null);
        } else {
			throw new LuaError(101, StringCipher.decode("", '\u0081', '\u0001'), StringCipher.decode("", 'y', '\u0003'));
        }
	}

	public Object[] getLocation(final Object[] methodArgs) {
		if (methodArgs == null || methodArgs.length <= 0 || methodArgs[0] == null || methodArgs[0] == LuaNil.nil)
			return null;
		final Object successCallback = methodArgs[0];
		Object failureCallback = null;
		if ((methodArgs.length > 1) && (methodArgs[1] != null) && (methodArgs[1] != LuaNil.nil))
			failureCallback = methodArgs[1];
		LuaTable params = null;
		if ((methodArgs.length > 2) && (methodArgs[2] != null) && (methodArgs[2] != LuaNil.nil))
			params = (LuaTable) methodArgs[2];
		boolean reverseGeoCode = false;
		if (params != null) {
			Object val = params.getTable(StringCipher.decodeKeyed("", 'J', '\u0014', '\u0001'));
			if (val != LuaNil.nil)
				reverseGeoCode = (Boolean) val;
		}
		final Object failureCallbackFinal = failureCallback;
		final LuaTable paramsFinal = params;
		final long startTime = FeatureFlags.getTime();
		int policyId = 192;
		if ((KonyMain.apiLevel >= 29) && reverseGeoCode) {
			policyId = 4288;
			if ((KonyMain.bЖ0416Ж04160416Ж >= 29)
					&& !DebugLog.getPermissions().contains(StringCipher.decode("", '8', '\u0003'))) {
				FeatureFlags.getGeofenceHandler().notifyFailure(failureCallbackFinal, FeatureFlags.defaultProvider, FeatureFlags.defaultMode);
				return null;
			}
		}
		int exitCode = DebugLog.getResultCode(policyId);
		if (exitCode == 50002) {
			FeatureFlags.getGeofenceHandler().requestLocation(successCallback, failureCallbackFinal, paramsFinal, startTime);
		} else {
			DebugLog.dispatch(policyId, new KonyBridge.ResultCallback() {
				@Override
				public void onResults(String[] outs, int[] codes) {
					int retCode = 50002, len = codes.length;
					String errMessage = FeatureFlags.defaultTag;
					byte level = FeatureFlags.defaultLevel;
					if (len > 0) {
						for (int i = 0; i < len; i++) {
							int code = codes[i];
							if (code == 50002)
								continue;
							retCode = 50001;
							String result = outs[i];
							if (result.equals("")) {
								level = FeatureFlags.levelSilent;
							}
							if (code == 50004) {
								errMessage = "" + result + "";
								level = FeatureFlags.levelError;
							}
							break;
						}
						if (retCode == 50002) {
							FeatureFlags.getGeofenceHandler().requestLocation(successCallback, failureCallbackFinal, paramsFinal, startTime);
						} else {
							FeatureFlags.getGeofenceHandler().notifyFailure(failureCallbackFinal, level, errMessage);
						}
					}
				}
			});
		}
		if (startTime > 0)
			return new Object[] { new Double(startTime) };
		return null;
	}

	public void removeLocation(final Object[] methodArgs) {
		if (methodArgs == null || methodArgs.length <= 0 || methodArgs[0] == null || methodArgs[0] == LuaNil.nil)
			return;
		long requestId = ((Double) methodArgs[0]).longValue();
		
		if (FeatureFlags.getGeofenceHandler().isRegistered(requestId)) {
			DebugLog.log(192, StringCipher.decode("", '\u001e', '\u0001'));
			FeatureFlags.getGeofenceHandler().remove(requestId);
		}
	}

	public void registerLocation(final Object[] methodArgs) {
		if (methodArgs == null || methodArgs.length <= 0 || methodArgs[0] == null || methodArgs[0] == LuaNil.nil)
			return;
		final Object successCallback = methodArgs[0];
		Object failureCallback = null;
		if ((methodArgs.length > 1) && (methodArgs[1] != null) && (methodArgs[1] != LuaNil.nil))
			failureCallback = methodArgs[1];
		LuaTable params = null;
		if ((methodArgs.length > 2) && (methodArgs[2] != null) && (methodArgs[2] != LuaNil.nil))
			params = (LuaTable) methodArgs[2];
		boolean reverseGeoCode = false;
		if (params != null) {
			Object val = params.getTable(StringCipher.decodeKeyed("", '\u0096', '\u00dd', '\u0002'));
			if (val != LuaNil.nil)
				reverseGeoCode = (Boolean) val;
		}
		final Object failureCallbackFinal = failureCallback;
		final LuaTable paramsFinal = params;
		int policyId = 192;
		if ((KonyMain.apiLevel >= 29) && reverseGeoCode) {
			policyId = 4288;
			if ((KonyMain.bЖ0416Ж04160416Ж >= 29)
					&& !DebugLog.getPermissions().contains(StringCipher.decode("", '\t', '\u0005'))) {
				FeatureFlags.getGeofenceHandler().notifyFailure(failureCallbackFinal, FeatureFlags.defaultProvider, FeatureFlags.defaultMode);
				return;
			}
		}
		int exitCode = DebugLog.getResultCode(policyId);
		if (exitCode == 50002) {
			FeatureFlags.getGeofenceHandler().watchLocation(successCallback, failureCallbackFinal, paramsFinal);
		} else {
			DebugLog.dispatch(policyId, new KonyBridge.ResultCallback() {
				@Override
				public void onResults(String[] outs, int[] codes) {
					int retCode = 50002, len = codes.length;
					byte level = FeatureFlags.defaultLevel;
					String errMessage = FeatureFlags.defaultTag;
					if (len > 0) {
						for (int i = 0; i < len; i++) {
							int code = codes[i];
							if (code == 50002)
								continue;
							retCode = 50001;
							String result = outs[i];
							if (result.equals("")) {
								level = FeatureFlags.levelSilent;
							}
							if (code == 50004) {
								errMessage = "" + result + "";
								level = FeatureFlags.levelError;
							}
							break;
						}
						if (retCode == 50002) {
							FeatureFlags.getGeofenceHandler().watchLocation(successCallback, failureCallbackFinal, paramsFinal);
						} else {
							FeatureFlags.getGeofenceHandler().notifyFailure(failureCallbackFinal, level, errMessage);
						}
					}
				}
			});
		}
	}

	@Override
	public Object[] execute(int ord, Object[] methodArgs) {
		Object[] result = null;
		switch (ord) {
		case 0:
			registerLocation(methodArgs);
			break;

		case 1:
			result = getLocation(methodArgs);
			break;

		case 2:
			removeLocation(methodArgs);
			break;

		case 3:
			registerGeofence(methodArgs);
			break;

		case 4:
			stopGeofence();
			break;

		case 5:
			removeGeofence(methodArgs);
			break;

		}
		return result;
	}

	  @Override
	  public String[] getMethods() {
		  return METHODS;
	  }	

	  @Override
	  public String getNameSpace() {
		return StringCipher.decode("", '>', '\u0001');
	}
}
