package com.solvavo.android;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEvent;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import java.util.ArrayList;

import app.tables.AppBootstrap;
import tables.ImageWidget;
import app.tables.AppConfig;
import app.tables.DecoderPool;
import app.tables.AssetBundleLoader;
import app.tables.SensorListener;
import app.tables.AppBootstrap2;
import tables.Logger;
import tables.CrossfadeAnimation;
import app.tables.ListenerHolder;
import app.tables.BootLoader;
import app.tables.ExternalLinkOpener;
import app.tables.ImageLoader2;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

	public static String activeHandlerKey;
	private AppConfig appConfig = null;
	public static Context appContext;

	public static int stateCounter;
	public static int stateOffset;
	public static int stateB;
	public static int modulus;
	public ArrayList<ListenerHolder.NavigationItem> listeners2 = null;
	// Sensor listener variables
	private int lastKnownState = -1;
	private int lastKnownCode = -1;
	private static int appType;
	private static String logTag;
	private static Toolbar toolbar;
	private static AppBootstrap2.Task handlerHolder;

	public void showLoadingAnimation(RelativeLayout relativeLayout) {
		Drawable drawable = ImageLoader2.loadDrawable(DecoderPool.decodeByPrimary("", (char) 66, (char) 5));
		Drawable drawable2 = ImageLoader2.loadDrawable(DecoderPool.decodeByPrimary("", (char) 158, (char) 0));
		if (drawable == null || drawable2 == null) {
			KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", (char) 192, (char) 3));
			return;
		}
		relativeLayout.removeAllViews();
		FrameLayout frameLayout = new FrameLayout(this);
		ImageWidget frontImage = new ImageWidget(this);
		frontImage.setImageDrawable(drawable);
		ImageWidget imageView = new ImageWidget(this);
		imageView.setImageDrawable(drawable2);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
		layoutParams.gravity = 17;
		frontImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		frameLayout.addView(imageView, layoutParams);
		frameLayout.addView(frontImage, layoutParams);

		relativeLayout.addView(frameLayout);
		CrossfadeAnimation crossfadeAnimation = new CrossfadeAnimation(-1, frontImage, imageView);
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = 74;
			stateB = 17;
		}
		crossfadeAnimation.setDuration(800L);
		crossfadeAnimation.setRepeatMode(1);
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}
		crossfadeAnimation.setRepeatCount(-1);
		frontImage.startAnimation(crossfadeAnimation);
	}

	public Toolbar getToolbar(){
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = getDefaultState();
			}
			stateCounter = 86;
			stateB = 17;
		}
		return toolbar;
	}

	public void removeListener(ListenerHolder.NavigationItem joyride) {
		if (joyride == null || listeners2 == null) {
			return;
		}
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}
		listeners2.remove(joyride);
	}

	public void releaseResources2() {
		handlerHolder.handler.sendEmptyMessage(0);
		if (appConfig != null) {
			activeHandlerKey = appConfig.getActiveHandlerKey();
		}
		if (activeHandlerKey != null) {
			ExternalLinkOpener.open(KonyMain.activeHandlerKey);
		}
		BootLoader.load();
		AppBootstrap.initializeCore();
		AppBootstrap.initializeExtras();
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = 25;
			stateB = 48;
		}
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = 19;
			stateB = 88;
		}
		ImageLoader2.releaseAll();
		appConfig = null;
	}

	public String getCurrentPath() {
		int previousCounter = stateCounter;
		if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
			stateCounter = 5;
			stateB = 74;
		}
		if ((previousCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}
		return activeHandlerKey;
	}

	public void clearCachedDrawable() {
		int product = (stateCounter + stateOffset) * stateCounter;
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = 81;
			stateB = getDefaultState();
		}
		if (product % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}
		appConfig = null;
	}

	public Drawable loadDrawable2(String string) {
		if (string == null) {
			return null;
		}
		if (KonyMain.appType == 3) {
			Drawable assetDrawable = AssetBundleLoader.loadDrawable(string);
			if (assetDrawable != null) {
				return assetDrawable;
			}
		}
		int n2 = string.indexOf('.');
		if (n2 >= 1) {
			string = string.substring(0, n2);
		}
		if (Character.isDigit(string.charAt(0))) {
			return null;
		}
		String string2 = string.toLowerCase();

		Logger konyLogger = KonyApplication.getKonyLogger();
		String string3 = logTag;
		StringBuilder stringBuilder = new StringBuilder();
		konyLogger.log(0, string3, stringBuilder.append(DecoderPool.decode("", (char) 129, 'w', '\u0000')).append(string2).toString());
		int n = appContext.getResources().getIdentifier(string2, DecoderPool.decode("", (char) 93, 's', (char) 3), appContext.getPackageName());
		if (n <= 0) {
			return null;
		}
		Drawable bitmapDrawable;
		try {
			bitmapDrawable = AppCompatResources.getDrawable(appContext, n);
			int previousSum = stateCounter + stateOffset;
			int previousCounter = stateCounter;
			if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
				stateCounter = 95;
				stateB = getDefaultState();
			}
			if (previousSum * previousCounter % modulus != stateB) {
				stateCounter = 2;
				stateB = getDefaultState();
			}
		} catch (OutOfMemoryError outOfMemoryError) {
			KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u0099', '\u0004'));
			getBridge().setListener(null);
			bitmapDrawable = null;
		}
		if (bitmapDrawable != null) {
			return bitmapDrawable;
		}
		KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", '\u0096', '#', (char) 3));
		return null;
	}

	@Override
	public void onSensorChanged(int type, SensorEvent event) {
		if (appConfig == null || !appConfig.isEnabled() || type != 3
				|| event.values.length < 3) {
			return;
		}
		float f1 = event.values[1];
		float f2 = event.values[2];

		// Tilt to either side gives 1, upright or upside down gives 2
		if (f1 < -45 && f1 > -135) {
			lastKnownState = 1;
			if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
				stateCounter = 25;
				stateB = 80;
			}
			if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = 41;
			}
		} else if (f1 > 45 && f1 < 135) {
			lastKnownState = 1;
		} else if (f2 > 45 || f2 < -45) {
			lastKnownState = 2;
		}
		if (lastKnownState == -1 || lastKnownState == lastKnownCode) {
			return;
		}

		Logger konyLogger = KonyApplication.getKonyLogger();
		String string = logTag;
		StringBuilder stringBuilder = new StringBuilder();
		konyLogger.log(4, string, stringBuilder.append(DecoderPool.decodeByPrimary("", '\u00B4', '\u0002')).append(lastKnownState).append(DecoderPool.decode("", '\u00CF', '\u00E9', '\u0000')).append(activeHandlerKey).toString());
		appConfig.setOrientation(lastKnownState);
		BootLoader.load();
		lastKnownCode = lastKnownState;
	}

	public int getScreenWidth() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = 0;
		}
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}
}
