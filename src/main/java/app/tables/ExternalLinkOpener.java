package app.tables;

import android.view.View;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaTable;

import org.json.JSONObject;

import java.util.Hashtable;

/**
 * A form: the top container of a screen. Its view is an AppConfig (header, scrolling body,
 * footer). Forms are kept by id while the app runs; the one shown last is the current one, and it
 * also times the app's session on screen (started on resume, reported on stop).
 */
public class ExternalLinkOpener extends FormWidget {
    /** The property that marks a form as a page of the back history. */
    public static final String PAGE_TABLE_KEY = "page";
    /** The properties that hold the form's enter and exit animation ids. */
    public static final String ATTR_ENTER_ANIMATION = "enterAnimation";
    public static final String ATTR_EXIT_ANIMATION = "exitAnimation";
    /** The property that says whether the form takes search requests. */
    public static final String ATTR_SEARCH = "searchEnabled";

    /** The forms by id. */
    private static final Hashtable<String, ExternalLinkOpener> forms = new Hashtable<String, ExternalLinkOpener>();
    /** The form shown last. */
    private static ExternalLinkOpener current;
    /** The URL the app was started with, until a form takes it. */
    private static String startupUrl;
    /** The value kept when the activity goes away (the platform name of the last form). */
    private static String storedValue;
    /** The number of blur overlays shown over forms. */
    public static int activeOverlayCount;

    /** When the session on screen started (0 when none runs), and when the form was last shown. */
    public long startTime;
    public long sessionStart;
    /** Whether the form is on screen. */
    public boolean shown;
    private float animationScale = 1.0F;

    public ExternalLinkOpener(LuaTable basicProps, LuaTable layoutProps) {
        super(basicProps, layoutProps);
        String id = getID();
        if (id != null) {
            forms.put(id, this);
            if (id.equals(startupUrl)) {
                startupUrl = null;
                launch();
            }
        }
    }

    @Override
    public String getType() {
        return "Form";
    }

    /** The form's view: an AppConfig holding the views of its children. */
    @Override
    public View getWidget() {
        if (view == null) {
            AppConfig config = new AppConfig(KonyMain.getActivityContext(), this);
            for (LuaWidget child : children) {
                View childView = child.getWidget();
                if (childView != null) {
                    config.addBodyView(childView);
                }
            }
            view = config;
            state = STATE_CREATED;
            rendered = true;
        }
        return view;
    }

    public AppConfig getConfig() {
        return (AppConfig) getWidget();
    }

    public String getFormId() {
        return getID();
    }

    /** A form that no other widget holds (not shown inside a popup). */
    public boolean isRoot() {
        return parent == null;
    }

    /** Shows the form; without clientCache its view is built again from its properties. */
    public void display(boolean clientCache) {
        if (!clientCache && !shown) {
            cleanup();
        }
        KonyMain main = KonyMain.getActContext();
        if (main == null) {
            return;
        }
        current = this;
        KonyMain.activeHandlerKey = getFormId();
        main.showPage(getConfig());
    }

    /** Loads the form in the activity (the page stack is updated). */
    public void launch() {
        KonyMain main = KonyMain.getActContext();
        if (main != null) {
            main.loadForm(this, false);
        }
    }

    private int getAnimation(String key) {
        Object value = getTable(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean hasEnterEffect() {
        return getAnimation(ATTR_ENTER_ANIMATION) != 0;
    }

    public int getEnterAnim() {
        return getAnimation(ATTR_ENTER_ANIMATION);
    }

    public boolean hasExitEffect() {
        return getAnimation(ATTR_EXIT_ANIMATION) != 0;
    }

    public int getExitAnim() {
        return getAnimation(ATTR_EXIT_ANIMATION);
    }

    public void applyScale(float scale) {
        animationScale = scale;
    }

    public float getAnimationScale() {
        return animationScale;
    }

    /** Whether the form takes search requests. */
    public boolean isAvailable() {
        return Boolean.TRUE.equals(getTable(ATTR_SEARCH));
    }

    /** Whether the form's view is built, so it can be looked into. */
    public boolean isOpenable() {
        return view != null;
    }

    /** The form's top widget. */
    public LuaWidget getLuaWidget() {
        return children.isEmpty() ? null : children.get(0);
    }

    /** Scrolls the form's body so the given child widget is in view. */
    public void openLink(Object child) {
        if (!(child instanceof LuaWidget)) {
            return;
        }
        View childView = ((LuaWidget) child).getWidget();
        AppConfig config = getConfig();
        View inner = config.getInnerView();
        if (childView == null || !(inner instanceof ScrollLayout)) {
            return;
        }
        int[] childLocation = new int[2];
        int[] innerLocation = new int[2];
        childView.getLocationOnScreen(childLocation);
        inner.getLocationOnScreen(innerLocation);
        ScrollLayout scroll = (ScrollLayout) inner;
        scroll.scrollPending = true;
        scroll.scrollRelative(childLocation[0] - innerLocation[0], childLocation[1] - innerLocation[1]);
    }

    public void recordEvent(String event, String formId) {
        AppEventListener.dispatchJsonEvent(formId, event, new JSONObject());
    }

    public void reportEvent(String event, String formId, JSONObject data) {
        AppEventListener.dispatchJsonEvent(formId, event, data);
    }

    /** How long the session on screen has run, in milliseconds. */
    public Long getSessionDuration() {
        return Long.valueOf(startTime == 0L ? 0L : System.currentTimeMillis() - startTime);
    }

    public void stopSession() {
        startTime = 0L;
    }

    /** The form with the given id, or null. */
    public static ExternalLinkOpener forKey(String key) {
        return key != null ? forms.get(key) : null;
    }

    /** The form shown last. */
    public static ExternalLinkOpener getCurrent() {
        return current;
    }

    /** Shows the form with the given id again (its view kept); returns it, or null. */
    public static ExternalLinkOpener open(String key) {
        ExternalLinkOpener form = forKey(key);
        if (form != null) {
            form.display(true);
        }
        return form;
    }

    /** Loads the form with the given id for a preview. */
    public static void launchPreview(String key) {
        ExternalLinkOpener form = forKey(key);
        if (form != null) {
            form.launch();
        }
    }

    /** Takes the URL the app was started with: the form it names is loaded once it is known. */
    public static void handleStartup(String url) {
        startupUrl = url;
        ExternalLinkOpener form = forKey(url);
        if (form != null) {
            startupUrl = null;
            form.launch();
        }
    }

    /** Drops the built view of a form that is not on screen, so it is built again when shown. */
    public static void openLink(String key) {
        ExternalLinkOpener form = forKey(key);
        if (form != null && !form.shown) {
            form.cleanup();
        }
    }

    /** The form with the given id has left the screen. */
    public static void unregister(String key) {
        ExternalLinkOpener form = forKey(key);
        if (form != null) {
            form.shown = false;
        }
    }

    /** Drops the view of the form with the given id. */
    public static void releaseWidget(String key) {
        ExternalLinkOpener form = forKey(key);
        if (form != null) {
            form.shown = false;
            form.cleanup();
        }
    }

    /** Goes back to the form with the given id, with the view it had. */
    public static void unloadPage(String key) {
        ExternalLinkOpener form = forKey(key);
        if (form != null) {
            form.display(true);
        }
    }

    /** Lays the current form out again (after script code changed it). */
    public static void prepare() {
        if (current != null && current.view != null) {
            current.view.requestLayout();
        }
    }

    /** Drops the views of all forms (the activity goes away). */
    public static void release() {
        for (ExternalLinkOpener form : forms.values()) {
            form.shown = false;
            form.cleanup();
        }
    }

    public static void storeValue(String value) {
        storedValue = value;
    }

    /** Forgets all forms. */
    public static void clearLinks() {
        release();
        forms.clear();
    }

    /** Forgets the current form and the pending start URL. */
    public static void clearSlots() {
        current = null;
        startupUrl = null;
    }
}
