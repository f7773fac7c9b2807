package app.tables;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBar.LayoutParams;

import com.heapanalytics.android.internal.HeapInternal;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;

import java.lang.reflect.Method;

/**
 * Static helpers that control the action bar of the KonyMain activity.
 */
public class ActionBarController {

    private static final String LOG_TAG = "KonyActionBar";

    private static ActionBar actionBar;
    private static TextView titleView;
    public static boolean enabled;

    /**
     * Set whether the action bar should be used or not
     *
     * @param featureEnabled whether the action bar feature is used
     */
    public static void setEnabled(final boolean featureEnabled) {
        enabled = featureEnabled;
    }

    /**
     * Get whether the action bar feature is enabled
     *
     * @return whether the action bar feature is enabled
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the title, either as a custom title view on the action bar that the
     * given loader is applied to, or as the activity's title.
     *
     * @param title a string representing the title to be set
     * @param backgroundImageLoader applied to the custom title view; if null,
     * the action bar's standard title is used
     */
    public static void setTitle2(String title, ImageLoader2 backgroundImageLoader) {
        if (!enabled) {
            // Without the action bar, the activity's title is set instead.
            KonyMain.getActivityContext().setTitle(title);
            return;
        }

        if (backgroundImageLoader != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

            if (titleView == null) {
                titleView = new TextView(KonyMain.getActivityContext());
                titleView.setGravity(Gravity.CENTER_VERTICAL);

                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                titleView.setLayoutParams(lp);
            }

            HeapInternal.suppress_android_widget_TextView_setText(titleView, title);
            backgroundImageLoader.applyTo(titleView);
            actionBar.setCustomView(titleView);
        } else {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            KonyMain.getActivityContext().setTitle(title);
        }
    }

    /**
     * Sets the icon of the current actionbar to be the given image
     *
     * @param imageName is the name of the image to be used as the action bar's
     * icon. If this value is null, no change will be made.
     *
     */
    public static void setIcon(String imageName) {
        if (enabled && imageName != null) {
            Drawable imageObject = KonyMain.getActivityContext().loadDrawable(imageName);
            if (KonyMain.apiLevel >= 14 && imageObject != null) {
                try {
                    Method setIconMethod = actionBar.getClass().getMethod("setIcon", Drawable.class);
                    setIconMethod.invoke(actionBar, imageObject);
                } catch (Exception e) {
                    // reflection failures are ignored
                }
            }
        }
    }

    /**
     * Sets whether the home element of the current actionbar is shown
     *
     * @param show whether to show the home element
     *
     */
    public static void setShowHomeEnabled(final boolean show) {
        if (!enabled) {
            return;
        }

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(show);
        } else {
            KonyApplication.getKonyLogger().log(0, LOG_TAG, "actionBar is null");
        }
    }

    /**
     * Stores the action bar object for use by the other methods of this class
     *
     * @param actionBarObj is the current action bar object
     */
    public static void setActionBar(ActionBar actionBarObj) {
        actionBar = actionBarObj;
    }

    /**
     * Enables or disables displaying the action bar's home element as an up
     * affordance.
     *
     * @param enabled represents whether to enable this functionality
     *
     */
    public static void setHomeAsUpEnabled(final boolean enabled) {
        if (!ActionBarController.enabled) {
            return;
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        } else {
            KonyApplication.getKonyLogger().log(0, LOG_TAG, "actionBar is null");
        }
    }

    /**
     * This method is used to set the icon that appears for interactive up
     * navigation.
     * <p>
     * It is only attempted on API level 14 and higher, and the
     * setHomeAsUpIndicator(Drawable) method is looked up through reflection.
     * If the call fails, nothing will happen.
     *
     * @param resourceLocation is the name of the image that will appear as the
     * up icon for the action bar
     */
    public static void setHomeAsUpIcon(final String resourceLocation) {
        if (!enabled || resourceLocation == null || resourceLocation.length() <= 0) {
            return;
        }

        Drawable upIcon = KonyMain.getActivityContext().loadDrawable(resourceLocation);

        if (KonyMain.apiLevel >= 14 && upIcon != null) {
            try {
                Method setHomeAsUpIndicatorMtd
                        = actionBar.getClass().getMethod("setHomeAsUpIndicator", Drawable.class);
                setHomeAsUpIndicatorMtd.invoke(actionBar, upIcon);
            } catch (Exception e) {
                // reflection failures are ignored
            }
        }
    }

    public static void setBackgroundDrawable(Drawable backgroundDrawable) {
        if (!enabled) {
            return;
        }

        actionBar.setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * This method is used to set the visibility of the action bar object.
     *
     * @param showing set the action bar object as visible or not, if true the
     * actionbar will be visible, otherwise it will be hidden.
     */
    public static void setShowing(final boolean showing) {
        if (!enabled) {
            return;
        }

        if (showing) {
            if (!actionBar.isShowing()) {
                actionBar.show();
            }
        } else {
            if (actionBar.isShowing()) {
                actionBar.hide();
            }
        }
    }

    /**
     * Returns the default dimensions of an action bar defined by the current
     * theme.
     *
     * @return the size of the current action bar in the device's pixels
     */
    public static int getActionBarSize() {
        int[] actionBarSizeAttr = {KonyMain.getAppContext().getResources().getIdentifier("actionBarSize", "attr", KonyMain.getAppContext().getPackageName())};
        TypedArray a = KonyMain.getActivityContext().obtainStyledAttributes(actionBarSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(0, -1);
        a.recycle();
        return actionBarSize;
    }

    public static void reset() {
        actionBar = null;
        titleView = null;
    }

}
