package com.solvavo.android;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import com.heapanalytics.android.internal.HeapInternal;
import com.solvavo.ffi.ActivityResultPublisher;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.Vector;
import app.tables.DecoderPool;
import app.tables.LifeCycleDispatcher;
import app.tables.ReflectiveStartup;
import app.tables.AppContextHolder;
import tables.TextCodec;
import app.tables.SensorListener;
import app.tables.ActionBarController;
import tables.Logger;
import app.tables.NetworkLibrary;
import app.tables.RequestHandler;
import app.tables.StatusBarHelper;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
		public boolean hasPendingUpdate = false;
		public static int screenWidth;
		private static String logTag;
		private static Toolbar toolbar;	
		public static boolean isInitialized;
		public static boolean isSecure;
		private static WeakReference<KonyMain> activityRef;
		private static Properties appProperties;
		private static boolean isSensorActive;
		private Vector<RequestHandler> listeners;
		private DataConnectionMonitor connectionMonitor;
		private static boolean activeFlag;
		private ViewGroup contentContainer = null;
		private FrameLayout.LayoutParams contentLayoutParams;
		public static int stateCounter;
		public static int stateOffset;
		public static int modulus;
		public static int stateB;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			HeapInternal.autoInit(this);
			try {
				Context applicationContext = getApplicationContext();

				// startup hooks are looked up by name at runtime
				Method initMethod = AppContextHolder.class.getMethod(TextCodec.decode("", '\u00c0', '\u0001'), Context.class);
				try {
					initMethod.invoke(null, applicationContext);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
				Method startMethod = ReflectiveStartup.class.getMethod(TextCodec.decode("", '\u00a4', '\u0003'));
				try {
					startMethod.invoke(null, new Object[0]);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}

				super.onCreate(savedInstanceState);

				this.activityRef = new WeakReference(this);

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
					// state counters are shuffled whenever the check does not hold
					if ((stateCounter + stateOffset) * stateCounter % nextModulus() != nextRemainder()) {
						stateCounter = nextState();
						stateB = nextState();
					}
					AppCompatDelegate
							.setCompatVectorFromResourcesEnabled(true);
				}

				if (KonyApplication.getAppContext() == null) {
					PackageManager manager = getPackageManager();
					if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
						stateCounter = nextState();
						stateB = nextState();
					}
					String myClass;
					try {
						ApplicationInfo info = manager.getPackageInfo(getPackageName(), 0).applicationInfo;
						myClass = info.className;
					} catch (PackageManager.NameNotFoundException nacnfe) {
						KonyApplication.getKonyLogger().log(2, this.logTag, Log.getStackTraceString(nacnfe));
						myClass = null;
					}
					KonyApplication.getKonyLogger().log(2, this.logTag, myClass + DecoderPool.decode("", '\u001a', '\u0004'));
					return;
				}

				this.hasPendingUpdate = true;
				String sensorStatusProp = this.appProperties.getProperty(DecoderPool.decode("", '!', '\u0002'));
				if(sensorStatusProp != null && sensorStatusProp.trim().equals(DecoderPool.decode("", '\u00f9', '\u0005')))
					this.isSensorActive = true;
				if (this.isSensorActive) {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
				}
				if (!ActionBarController.enabled) {
					this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				}
				KonyApplication.getKonyLogger().log(0, this.logTag, DecoderPool.decode("", '\u001d', '\u0003'));
				this.activeFlag = NetworkLibrary.isEnabled(1);

				if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
					stateCounter = 13;
					stateB = 12;
				}

				this.listeners = new Vector<RequestHandler>();
				this.connectionMonitor = new DataConnectionMonitor();
				registerReceiver(this.connectionMonitor, new IntentFilter(DecoderPool.decode("", '\u00fa', '\u0002')));
				this.contentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
					stateCounter = 79;
					stateB = nextState();
				}
				contentLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
				if (this.isInitialized || this.isSecure) {
					String toPrint = DecoderPool.decode("", 'I', '\u0002');
					KonyApplication.getKonyLogger().log(0, logTag,
							toPrint + this.isInitialized + DecoderPool.decodeShifted("", '\u00f2', '\u00fe', '\u0000') + this.isSecure);
					this.isSecure = false;

					RelativeLayout rl = buildRootLayout();
					this.setContentView(rl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				if (!KonyApplication.isRootDetectionPending) {
					processLaunchIntent();
				}
				if (KonyApplication.isRootCheckPassed() == false) {
					if (ActionBarController.enabled) {
						Toolbar newToolbar = new Toolbar(this);
						if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
							stateCounter = 38;
							stateB = nextState();
						}
						if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
							stateCounter = 85;
							stateB = nextState();
						}
						this.toolbar = newToolbar;
						LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ActionBarController.getActionBarSize());
						this.toolbar.setLayoutParams(toolbarParams);
						this.toolbar.setVisibility(View.VISIBLE);
						this.setSupportActionBar(this.toolbar);
						ActionBarController.setActionBar(getSupportActionBar());
						ActionBarController.setShowing(false);
					}

					int resourceId = getResources().getIdentifier(DecoderPool.decode("", '\u0018', '\u0003'), DecoderPool.decode("", '&', '\u0005'), DecoderPool.decode("", 'N', '\u0005'));
					if (resourceId > 0) {
						screenWidth = getResources().getDimensionPixelSize(resourceId);
					}

					Window window = this.getWindow();
					if (Build.VERSION.SDK_INT >= 21 && window != null) {
						int statusBarColor = window.getStatusBarColor();
						int navigationBarColor = window.getNavigationBarColor();
						StatusBarHelper.setStatusBarColor(statusBarColor);
						StatusBarHelper.setNavigationBarColor(navigationBarColor);
					}

					LifeCycleDispatcher.dispatchCreate(savedInstanceState);
					contentContainer = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
				}
				else {
					KonyApplication.getKonyLogger().log(0, this.logTag,
							DecoderPool.decode("", 'g', '\u0002'));
					this.showErrorDialog(this);
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
	}
