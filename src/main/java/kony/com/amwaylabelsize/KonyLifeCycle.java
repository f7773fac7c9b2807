/*
 * Forces the font scale of the current activity back to 1.0 whenever it is created or resumed, so
 * text size does not follow the system font setting. Both lifecycle hooks pass the current
 * configuration to adjustFontScale. That method rewrites fontScale and scaledDensity and then
 * pushes both into the resources.
 */
package kony.com.amwaylabelsize;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.solvavo.android.KonyMain;
import com.solvavo.ffi.KonyActivityLifeCycleListener;

public class KonyLifeCycle extends KonyActivityLifeCycleListener
{

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		adjustFontScale(KonyMain.getActivityContext().getResources().getConfiguration());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		adjustFontScale(KonyMain.getActivityContext().getResources().getConfiguration());
	}

	public void adjustFontScale(Configuration configuration)
	{

		Log.d("configurationfontScale", "***********************************" + configuration.fontScale);

		// Nothing changes when the scale is already 1.0, so repeated create and resume calls cost
		// only the log line.
		if (configuration != null && configuration.fontScale != 1.0)
		{
			configuration.fontScale = (float) 1.0;
			DisplayMetrics metrics = KonyMain.getActivityContext().getResources().getDisplayMetrics();
			WindowManager wm = (WindowManager) KonyMain.getActivityContext().getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(metrics);
			// With fontScale set to 1.0, scaledDensity equals density, so a density of 2.0 gives
			// 2.0 and sp sizes render like dp sizes.
			metrics.scaledDensity = configuration.fontScale * metrics.density;
			// The resources are updated in place with the adjusted metrics.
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
