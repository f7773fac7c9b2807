package app.tables;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.solvavo.api.ui.LuaWidget;

/**
 * The view of a form (ExternalLinkOpener) and the settings the activity reads when it shows it:
 * an optional header and footer around a scrolling body, the orientation, the soft input mode and
 * the drawer. The activity keeps the shown one and tells it when it is shown, hidden or turned.
 */
public class AppConfig extends FrameLayout implements MenuItem.OnMenuItemClickListener {
    /** The form properties read here. */
    public static final String ATTR_ORIENTATION = "orientation";
    public static final String ATTR_FULLSCREEN = "fullscreen";
    public static final String ATTR_SOFT_INPUT_MODE = "softInputMode";
    public static final String ATTR_ON_ORIENTATION = "onOrientationChange";
    public static final String ATTR_ACTIVE_PAGE = "activePage";
    public static final String ATTR_PLATFORM = "platformName";
    public static final String ATTR_NAVIGATION = "navigationEnabled";

    /** state: built, shown, hidden. */
    public static final int STATE_CREATED = 0;
    public static final int STATE_SHOWN = 1;
    public static final int STATE_HIDDEN = 2;

    /** 0: the form's menu items come before the app's, else after them. */
    public int mode;
    /** How the form is loaded; 4 keeps the page stack as it is. */
    public int configMode;

    private final ExternalLinkOpener form;
    private final LinearLayout body;
    private final ScrollLayout scroll;
    private View headerView;
    private View footerView;
    private View hostView;
    private DrawerLayout drawerLayout;
    public int state = STATE_CREATED;
    private boolean active;
    private int deviceOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public AppConfig(Context context, ExternalLinkOpener form) {
        super(context);
        this.form = form;
        scroll = new ScrollLayout(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(body, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addBodyView(View child) {
        body.addView(child);
    }

    private Object property(String key) {
        return form != null ? form.getTable(key) : null;
    }

    private int intProperty(String key, int fallback) {
        Object value = property(key);
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    public View getContentView() {
        return this;
    }

    /** The scrolling view of the body. */
    public View getInnerView() {
        return scroll;
    }

    /** The view the body's widgets are in. */
    public ViewGroup getScrollGroup() {
        return body;
    }

    /** A view shown over the form (a banner), if any. */
    public View getHostView() {
        return hostView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    public String getPageKey() {
        return form != null ? form.getFormId() : null;
    }

    public String getPlatformName() {
        Object value = property(ATTR_PLATFORM);
        return value instanceof String ? (String) value : null;
    }

    /** The page the form shows now (a form may show one of several pages), or null. */
    public Object getActivePage() {
        Object value = property(ATTR_ACTIVE_PAGE);
        return value == null || value == com.solvavo.vm.LuaNil.nil ? null : value;
    }

    /** The form's view is kept from an earlier showing. */
    public boolean isCachedPage() {
        return form != null && form.shown && getParent() != null;
    }

    public boolean isReady() {
        return form != null && form.rendered;
    }

    public boolean hasDrawer() {
        return drawerLayout != null;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /** Whether the drawer holds the form without the toolbar wrapped around it. */
    public boolean needsWrapper() {
        return headerView != null;
    }

    public void toggleDrawer() {
        if (drawerLayout == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    public boolean isNavigationEnabled() {
        return !Boolean.FALSE.equals(property(ATTR_NAVIGATION));
    }

    /** A form with no form before it to go back to. */
    public boolean isTopLevel() {
        return form == null || form.isRoot() && hasDrawer();
    }

    public void navigateUp() {
        goBack();
    }

    /** The back key first closes the form's open drawer; true when it did. */
    public boolean tryHandle(boolean modal) {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
            return true;
        }
        return false;
    }

    /** Goes back as the back key does. */
    public void goBack() {
        android.app.Activity activity = com.solvavo.android.KonyMain.getActContext();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public boolean isFullscreen() {
        return Boolean.TRUE.equals(property(ATTR_FULLSCREEN));
    }

    public int getSoftInputMode() {
        return intProperty(ATTR_SOFT_INPUT_MODE, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** The orientation the form asks for (ActivityInfo.SCREEN_ORIENTATION_*). */
    public int getOrientation() {
        return intProperty(ATTR_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public boolean hasCustomOrientation() {
        return getOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /** The device orientation last handed to the form. */
    public int getRequestedOrientation() {
        return deviceOrientation;
    }

    public void setOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    public boolean hasOrientationHandler() {
        Object handler = property(ATTR_ON_ORIENTATION);
        return handler != null && handler != com.solvavo.vm.LuaNil.nil;
    }

    public void handleOrientation(int orientation) {
        if (form != null) {
            form.handleOrientationChange(orientation);
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getState() {
        return state;
    }

    public void onShown() {
        state = STATE_SHOWN;
        if (form != null) {
            form.shown = true;
            form.sessionStart = System.currentTimeMillis();
        }
    }

    public void onHidden() {
        state = STATE_HIDDEN;
        if (form != null) {
            form.shown = false;
        }
    }

    /** Lays the form out again; with rebuild its widgets' views are added again. */
    public void refresh(boolean rebuild) {
        if (rebuild && form != null) {
            body.removeAllViews();
            for (LuaWidget child : form.getChildWidgets()) {
                View childView = child.getWidget();
                if (childView != null) {
                    if (childView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) childView.getParent()).removeView(childView);
                    }
                    body.addView(childView);
                }
            }
        }
        requestLayout();
        invalidate();
    }

    /** Menu items of the form: not handled here, the activity handles them. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
