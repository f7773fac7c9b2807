package com.solvavo.android;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.ffi.KonyActivityLifeCycleListener;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.KonyJSException;
import com.solvavo.vmintf.KonyJSVM;

import app.tables.AppBootstrap2;
import app.tables.AppEventListener;
import app.tables.DecoderPool;
import app.tables.LifeCycleDispatcher;
import app.tables.MethodIndexBuilder;
import app.tables.RequestHandler;
import app.tables.SensorListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

public class KonyMain extends AppCompatActivity implements
		MenuItem.OnMenuItemClickListener,
		ActivityCompat.OnRequestPermissionsResultCallback,
		SensorListener,
		ActivityResultPublisher {
	

	private static Properties appProperties;
	private static Function callback;
	private static String logTag;

	public static Context appContext;
	public static int stateCounter;
	private static int appType;

	public static int stateB;
	private Vector<RequestHandler> listeners = null;

    public static int modulus;
    public static int stateOffset;

    /**
     * Returns the raw asset from the file path, or null; the asset can be in a subdirectory.
     */
    public static synchronized byte[] getAssetAsByteArray(String filepath) {
        InputStream is = null;

        if (appContext == null) {
            return null;
        }

        ByteArrayOutputStream baos = null;
        try {
			if (((stateCounter + stateOffset) * stateCounter) % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = getDefaultState();
			}
        	String assetDirectory = "";
        	if (com.solvavo.android.KonyApplication.isUniversalApp && com.solvavo.android.KonyApplication.isTabletDevice) {
        		assetDirectory = DecoderPool.decode("", '\u00bf', '\u0082', '\u0001');
			}

	        is = appContext.getAssets().open(assetDirectory + filepath);
            baos = new ByteArrayOutputStream();

            int read;
            byte rgb[] = new byte[1024];
            while((read = is.read(rgb, 0, rgb.length)) != -1) {
                baos.write(rgb, 0, read);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
			if (((stateCounter + stateOffset) * stateCounter) % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = 81;
			}

	        KonyApplication.getKonyLogger().log(
					0,
                    logTag, DecoderPool.decode("", '\u00a7', '\u00b4', '\0') + filepath + DecoderPool.decode("", 'v', '\u00f5', '\u0003') +
					e);
            return null;
        } finally {
            MethodIndexBuilder.closeQuietly(baos);
            MethodIndexBuilder.closeQuietly(is);
        }
    }

    public Drawable loadDrawable(String filename) {

        InputStream is;
        Drawable dr = null;

        try {

            is = this.openAsset(filename);

            if (is == null)
                return null;

            // Create Bitmap object out of the image file

            Bitmap bm = BitmapFactory.decodeStream(is);

            dr = new BitmapDrawable(bm);
            is.close();
			if (((stateCounter + getUnity()) * stateCounter) % modulus != stateB) {
				stateCounter = 59;
				stateB = getDefaultState();
			}

            return dr;

        } catch (IOException e) {
			if (((stateCounter + stateOffset) * stateCounter) % modulus != stateB) {
				stateCounter = 42;
				stateB = 94;
			}

			KonyApplication.getKonyLogger().log(
					0,
					logTag, "" + e.getMessage());

            return dr;
        }

    }

    /**
     * <p>Returns the application name identifier for this App runtime environment.</p>
     *
     * @return Application Name
     */
    public static String getName() {
		if (((getDefaultState() + stateOffset) * getDefaultState()) % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}

        if(!AppBootstrap2.skipCustomAssets) {
            return appContext.getPackageName();
        }
        String name = appProperties.getProperty(DecoderPool.decode("", '5', '\u0093', '\0'));
		if (((stateCounter + stateOffset) * stateCounter) % modulus != stateB) {
			stateCounter = 76;
			stateB = 13;
		}

        return name;
    }

    public static String getN() {
        if (getActivityContext() != null) {
            return getActivityContext().getClass().getSimpleName();
        }
        return appProperties.getProperty(DecoderPool.decodeByPrimary("", '^', '\u0003'));
    }

    /**
     * <p>Returns the build timestamp property.</p>
     * 
     * @return timestamp in the form of string
     */
    public static String getTimeStamp() {
    	String b = new String(Base64.decode(DecoderPool.decodeByPrimary("", '\u00f0', '\u0003'), Base64.DEFAULT));
    	return appProperties.getProperty(b);
    }

    /**
     * <p>Handle uncaught JavaScript exception occurring in the current VM thread. If 
     * a callback is registered the callback function will be executed with the exception.</p>
     *
     * @param thread VM thread
     * @param e Exception or KonyJSException
     * @return true if a callback was registered and executed, false otherwise
     */
    public static boolean handleUncaughtJSException(Thread thread, Throwable e) throws Exception {
        Function callback  = KonyMain.callback;
        if (callback != null) {
            try {
                Object evtObj = e;
                if (e instanceof KonyJSException) {
                    evtObj = new KonyJSObject();
                    ((KonyJSObject)evtObj).setJSObject(((KonyJSException)e).getJSObject());
                }
                KonyMain.callback = null;
                callback.executeWithJSObject(new Object[] {evtObj}, null);
                KonyMain.callback = callback;
                if (e instanceof KonyJSException && ((KonyJSException)e).getJSObject() != 0) {
                    KonyJSVM.disposePersistent(((KonyJSException)e).getJSObject());
                    ((KonyJSException)e).setJSObject(0);
                }
            } catch (Exception ex) {
                throw ex;
            }
			if (((stateCounter + getUnity()) * stateCounter) % modulus != stateB) {
				stateCounter = 73;
				stateB = 85;
			}

		    if (AppEventListener.hasListeners()) {
                AppEventListener.dispatchError(e);
		    }

            return true;
        } else {
		    if (AppEventListener.hasListeners()) {
                AppEventListener.dispatchError(e);
		    }

            return false;
        }
    }
    /**
     * <p>Removes the ActivityLifeCycleListener</p>
     * 
     * @param listener
     */
    public static void removeActivityLifeCycleListener(KonyActivityLifeCycleListener listener){
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = 51;
			stateB = getDefaultState();
		}

        LifeCycleDispatcher.removeListener(listener);
       
    }
    /**
     * <p>Set the application type to be used at runtime</p>
     * 
     * @param type
     */
    public static void setAppType(int type) {
		if (stateCounter * (stateOffset + stateCounter) % getDivisor() != 0) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}

		if (stateCounter * (stateOffset + stateCounter) % getDivisor() != 0) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}

        appType = type;
      
    }
    
    public void removeActivityResultListener(RequestHandler listener) {
        if(listeners != null) {
            synchronized(listeners) {
                listeners.remove(listener);
            }
        }
    }

    public int getOrientationCode() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return 6; // SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
                return 7; // SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

}
