/*
 * Provides two static entry points. One registers a KonyLifeCycle listener so the font-scale reset
 * runs on every create and resume. The other applies the same reset once, on demand, to the
 * configuration of the current activity.
 */
package kony.com.amwaylabelsize;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.solvavo.android.KonyMain;

public class KonyWrapper
{

	public static void setKonyActivityListener()
	{
		KonyMain.addActivityLifeCycleListener(new KonyLifeCycle());
	}

	public static void adjustFontScale()
	{
		// The configuration is read from the current activity context, then modified and handed
		// back through updateConfiguration below.
		Configuration configuration = KonyMain.getActivityContext().getResources().getConfiguration();
		Log.d("configurationfontScale", "***********************************" + configuration.fontScale);

		if (configuration != null && configuration.fontScale != 1.0)
		{
			configuration.fontScale = (float) 1.0;
			DisplayMetrics metrics = KonyMain.getActivityContext().getResources().getDisplayMetrics();
			WindowManager wm = (WindowManager) KonyMain.getActivityContext().getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(metrics);
			// Because fontScale is now 1.0, scaledDensity becomes equal to density; for example,
			// 3.0 stays 3.0, which removes any user text enlargement.
			metrics.scaledDensity = configuration.fontScale * metrics.density;
			// KonyLifeCycle.adjustFontScale applies the same reset; keep the two copies in step.
			if (Build.VERSION.SDK_INT >= 17)
			{
				KonyMain.getActivityContext().getResources().updateConfiguration(configuration, metrics);
			}
			else
			{
				KonyMain.getActivityContext().getResources().updateConfiguration(configuration, metrics);
			}
		}
	}
}
