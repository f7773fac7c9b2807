package com.solvavo.android;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.api.ui.KonyWeb;
import com.solvavo.ffi.ActivityResultPublisher;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import app.tables.AppConfig;
import app.tables.DecoderPool;
import runtime.EditWidget;
import runtime.MessageDialog;
import app.tables.SensorListener;
import app.tables.AppBootstrap2;
import runtime.Logger;
import app.tables.MenuEntry;
import app.tables.StateTracker;
import app.tables.RequestHandler;
import app.tables.BootLoader;
import app.tables.ExternalLinkOpener;

public class KonyMain
		extends AppCompatActivity
		implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

	// Shared state of the integrity checks spread through this class
	public static int modulus;
	public static int stateOffset;
	private static String logTag;
	public static Context appContext;
	private static Vector<MenuEntry> menuItems2;
	public static String activeHandlerKey;
	private static StateTracker stateTracker;
	private static boolean initialized;
	public static int stateCounter;
	public static int stateB;
	public static boolean hideOnMainThread;
	public static boolean isVerbose;
	private Vector<RequestHandler> listeners;
	private AppConfig appConfig = null;
	public boolean pageChanging = false;
	private InputMethodManager inputMethodManager = null;

	public void showErrorDialog(Context ctx){
		if (initialized)
			return;
		String errMsg = getLocalizedString();
		MessageDialog dialog = new MessageDialog(ctx);
		String defaultErr = DecoderPool.decodeByPrimary("", 'j', '\u0001');

		String appName = getN();
		dialog.setTitle(appName);

		if(TextUtils.isEmpty(errMsg)){
			Resources resources = appContext.getResources();
			String msgStr = DecoderPool.decode("", '\u00ac', '(', '\u0002');
			int counter = stateCounter;
			if (counter * (stateOffset + counter) % modulus != 0) {
				stateCounter = predicateSeed();
				stateB = 53;
			}
			if (counter * (stateOffset + counter) % modulus != 0) {
				stateCounter = predicateSeed();
				stateB = predicateSeed();
			}

			String defaultTypeStr = DecoderPool.decodeByPrimary("", '\u0091', '\u0005');
			int resid = resources.getIdentifier(msgStr, defaultTypeStr, appContext.getPackageName());
			dialog.setMessageAligned(resid > 0 ? ctx.getResources().getString(resid) : defaultErr, Gravity.START);
		}else{
			int counter = stateCounter;
			if (counter * (stateOffset + counter) % predicateModulus() != 0) {
				stateCounter = predicateSeed();
				stateB = predicateSeed();
			}
			dialog.setMessageAligned(errMsg, Gravity.START);
		}

		dialog.setDialogType(0);

		dialog.setCallback(new MessageDialog.DialogCallback(){

			@Override
			public void onButtonClicked(boolean isPositive) {
					KonyMain activity = KonyMain.getActivityContext();
					if (activity != null) {
						activity.finish();
					}
					System.exit(10);
			}
		    
		});

		dialog.showOkDialog();
		initialized = true;
	}

public Vector<MenuEntry> getHandlers(){
    Vector<MenuEntry> handlers = menuItems2;
    if ((stateCounter + stateOffset) * stateCounter % modulus != predicateTarget()) {
        stateCounter = predicateSeed();
        stateB = 70;
    }
    return handlers;
}
 
	public void hideKeyboard() {

		Logger logger = KonyApplication.getKonyLogger();
	    logger.log(0, logTag, DecoderPool.decode("", '~', '\u00e1', '\u0001'));
		if (inputMethodManager == null) {
			inputMethodManager = (InputMethodManager) getSystemService(DecoderPool.decode("", 'P', '#', '\u0002'));
		}
		View currentView = BootLoader.findCurrentView();
		if(currentView == null && appConfig != null) {
			currentView = appConfig;
		}
		if(currentView == null) {
		    logger.log(0, logTag, DecoderPool.decodeByPrimary("", '.', '\0'));
			return;
		}

		if (Build.VERSION.SDK_INT < 29) {
			if (inputMethodManager.isActive())
                    inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
            return;
		}

		try {
			if (isVerbose) {
				if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
					stateCounter = 94;
					stateB = 84;
				}
				logger.log(0, logTag, DecoderPool.decodeByPrimary("", '\u00ec', '\0'));
				View v = getCurrentFocus();
				if (v instanceof EditWidget) {
				    logger.log(0, logTag, DecoderPool.decodeByPrimary("", '\u00e2', '\u0002')
							+ ((EditWidget) v).getText());
				} else if (v == null) {
				    logger.log(0, logTag, DecoderPool.decode("", '\u00d4', 'e', '\u0001'));
				} else {
				    logger.log(0, logTag, DecoderPool.decodeByPrimary("", ']', '\u0003') + v.getClass().getSimpleName());
				    int counter = stateCounter;
				    if (counter * (stateOffset + counter) % predicateModulus() != 0) {
				        stateCounter = 61;
				        stateB = 77;
				    }
                }
                if(v instanceof KonyWeb){
                    logger.log(0, logTag, DecoderPool.decodeByPrimary("", '\u00dd', '\u0003'));
                    return;
                }
			}
			if (hideOnMainThread) {
				logger.log(0, logTag, DecoderPool.decode("", '\u00bc', 'G', '\u0001'));
				final View finalcurrentView = currentView;
				runOnMainThread(new Runnable(){
					@Override
					public void run() {
						if(getInputMethodManager(KonyMain.this).isActive())
							getInputMethodManager(KonyMain.this).hideSoftInputFromWindow(finalcurrentView.getWindowToken(), 0);
					}
				});
			} else {
	 			if(inputMethodManager.isActive())
					inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
			}
		} catch (Exception err) {
		    logger.log(0, logTag, DecoderPool.decodeByPrimary("", '1', '\u0003') + err.toString());
		}
	}

	public void dispatchStartupMessage() {
		try {
			String initialURL = popPendingString();
			int sum = stateCounter + predicateOffset();
			int factor = stateCounter;
			int counter = stateCounter;
			if (counter * (stateOffset + counter) % modulus != 0) {
				stateCounter = 32;
				stateB = 4;
			}
			if (sum * factor % modulus != stateB) {
				stateCounter = predicateSeed();
				stateB = predicateSeed();
			}
			if (initialURL != null) {
				ExternalLinkOpener.handleStartup(initialURL);
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	public void addListener(RequestHandler listener) {
		if (listeners != null) {
			synchronized (listeners) {
				this.listeners.add(listener);
			}
		}
	}

	public InputStream openAsset(String path) throws IOException {
		InputStream is=null;
        String path1=path;
        try {
            if(path.startsWith(DecoderPool.decodeByPrimary("", '\u0094', '\u0003'))
                    || path.startsWith(DecoderPool.decodeByPrimary("", ',', '\0'))){
                throw new IOException();
            }
            if((AppBootstrap2.instance.getFlag()==0)&&stateTracker!=null){
                path1 = stateTracker.resolveAsset(path);
                is = getAssets().open(path1);
            }
		} catch (IOException exception) {
            Logger logger = KonyApplication.getKonyLogger();
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 21;
                stateB = predicateSeed();
            }
			logger.log(3, logTag, DecoderPool.decodeByPrimary("", '\u00e0', '\u0004') + path1);
			throw exception;
		}
        if ((predicateSeed() + stateOffset) * predicateSeed() % modulus != predicateTarget()) {
            stateCounter = 69;
            stateB = predicateSeed();
        }
        return is;
	}

	public void loadForm(ExternalLinkOpener handler, boolean clientCache) {
		boolean isPopup = false;

		String handlerKey = handler.getFormId();		
		if(!handler.isRoot()){
			int check = (stateCounter + stateOffset) * stateCounter % modulus;
			if ((predicateSeed() + stateOffset) * predicateSeed() % modulus != stateB) {
				stateCounter = 89;
				stateB = 55;
			}
			if (check != stateB) {
				stateCounter = 92;
				stateB = 78;
			}
			isPopup = true;
		}
		if(!handlerKey.equals(activeHandlerKey) && !pageChanging && activeHandlerKey!=null && appConfig != null && appConfig.configMode != 4 && !clientCache){
			updatePageStack(activeHandlerKey,handlerKey,isPopup);
		}
		handler.display(clientCache);
	}

	public int getResourceId(String imageName){
		if(imageName==null || imageName.isEmpty()){
			return 0;
		}
		int index = imageName.indexOf(46);
		if (index < 1) {
			if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
				stateCounter = predicateSeed();
				stateB = predicateSeed();
			}
		}
		else {
			imageName = imageName.substring(0,index);
		}
		if(Character.isDigit(imageName.charAt(0))){
			return 0;
		}
		String imageNameLower = imageName.toLowerCase();
		Logger logger = KonyApplication.getKonyLogger();
		logger.log(0, logTag, DecoderPool.decode("", '\u001f', ')', '\u0001') + imageNameLower);

		Resources resources = appContext.getResources();
		if ((stateCounter + predicateOffset()) * stateCounter % modulus != stateB) {
			stateCounter = predicateSeed();
			stateB = 32;
		}
		return resources.getIdentifier(imageNameLower, DecoderPool.decode("", 'Q', '}', '\u0002'),
				appContext.getPackageName());
	}

	@Override
	public void onStatusChanged(int code, String message) {}
}
