/*
 * Wraps a Switch in its own LinearLayout container, so size, weight, gravity, minimum height and
 * insets are set on the container's layout params while the switch keeps separate params for fill
 * behaviour. A style object supplies text colours, typeface and the track and thumb resources,
 * which refreshDrawables turns into drawables; setStyle resets the track drawables so they are
 * rebuilt. Checked changes go to analytics capture and then to stateListener as a property named
 * by TAG. An optional drag overlay is created on touch and is redrawn and laid out with the switch
 * until released.
 */
package app.tables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.heapanalytics.android.internal.HeapInternal;
import com.solvavo.android.KonyMain;

import java.util.Vector;

public class SwitchWidget extends Switch implements CompoundButton.OnCheckedChangeListener, BrowserMetrics {

    public static final String TAG = "KonySwitch";
    /**
     * Height of a default Switch, measured by the first instance and shared by all later ones; -1
     * means not yet measured, and applyStyledText does nothing until the value is positive.
     */
    private static int measuredSwitchHeight = -1;
    private ImageLoader2 style = null;
    private boolean duplicateParentState = false;

    /**
     * The track drawables are built lazily by refreshDrawables and reused; setStyle clears them.
     */
    private BadgeDrawable trackOffDrawable = null;
    private BadgeDrawable trackOnDrawable = null;

    public BlurOverlay dragHelper = null;
    /**
     * Set once attachToContainer has added the switch to container, so a second call does nothing.
     */
    public boolean containerAdded = false;

    private ActiveSession changeListener = null;
    private Vector<MenuEntry> children = null;


    public SwitchWidget(Context context) {
        super(context);
        // The container and both param objects are made first because the layout setters write
        // into them.
        container = new LinearLayout(context);
        containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switchParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AccessibilityManager manager = (AccessibilityManager)KonyMain.getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if(manager.isEnabled() && KonyMain.apiLevel < 16){
            setFocusable(true);
        }

        // Measure a default switch once to size the track drawables
        if (measuredSwitchHeight == -1) {
            Switch tempswitch = new Switch(context);
            // measure(0,0) passes unspecified specs, so the result is the switch's natural height.
            tempswitch.measure(0,0);
            measuredSwitchHeight = tempswitch.getMeasuredHeight();
        }
        setOnCheckedChangeListener(this);
    }

    public void noOp(){
    }

    public void setWidgetEnabled(boolean bval) {
        setEnabled(bval);
    }

    /**
     * Applied to both the container and the switch, so each takes its drawable state from its
     * parent.
     */
    public void setDuplicateParentState(boolean val) {
        duplicateParentState = val;
        container.setDuplicateParentStateEnabled(val);
        this.setDuplicateParentStateEnabled(val);
    }

    private Rect padding = null;
    private Rect minHeightBounds = null;


    public PropertyStore stateListener = null;

    /**
     * Adds the switch to container once and builds its drawables. It then applies containerParams
     * and tags container with the switch, so code holding only the container can reach it.
     */
    public void attachToContainer(){
        if(containerAdded){
            return;
        }
        container.addView(this, switchParams);
        refreshDrawables();
        container.setLayoutParams(containerParams);
        container.setTag(this);
        containerAdded = true;
    }

    /**
     * Text is applied only from API 16, yet from API 21 text display is turned on even when text
     * is null.
     */
    public void setOnText(String text){
        if (text != null && KonyMain.apiLevel >= 16) {
            this.setTextOn(text);
            refreshDrawables();
        }

        if (KonyMain.apiLevel >= 21) {
            this.setShowText(true);
        }
    }
    public void setContainerGravity(int gravity){
        containerParams.gravity = gravity;
        container.setGravity(gravity);
    }

    public void clearContainerBackground(){
        container.setBackgroundDrawable(null);
        releaseDragHelper();

    }

    public void setStateListener(PropertyStore store){
        stateListener = store;
    }

    public void setChangeListener(ActiveSession activeSession) {
        this.changeListener = activeSession;
    }

    private boolean fillHeight;

    /**
     * Acts only after setFillHeight(true). The value is first passed through ViewInsetsHelper with
     * the stored bounds, and nothing changes when it already equals the switch's measured height.
     */
    public void setContainerMinHeight(int value){
        if(fillHeight) {
            if (minHeightBounds != null) {
                value = ViewInsetsHelper.reduceForInsets(value, new int[] {
                        minHeightBounds.left, minHeightBounds.top, minHeightBounds.right, minHeightBounds.bottom});
            }
            if(getMeasuredHeight() == value){
                return;
            }
            container.setMinimumHeight(value);
            container.requestLayout();
        }
    }

    /**
     * bounds must hold at least four values in left, top, right, bottom order; they are kept for
     * setContainerMinHeight and applied to the container at once.
     */
    public void setMinHeightBounds(int[] bounds){
        minHeightBounds = new Rect();
        minHeightBounds.left = bounds[0];
        minHeightBounds.top = bounds[1];
        minHeightBounds.right = bounds[2];
        minHeightBounds.bottom = bounds[3];

        ViewInsetsHelper.applyInsets(bounds, container, containerParams);
    }

    /**
     * A zero width lets the LinearLayout parent share space by weight instead of by width.
     */
    public void setWeight(float weight) {
        containerParams.width = 0;
        containerParams.weight = weight;
    }

    public void releaseDragHelper() {
        if (dragHelper != null) {
            dragHelper.detachOverlay();
            dragHelper = null;
        }
    }

    @Override
    public String getWidgetType() {
        return TAG;
    }

    private LinearLayout container;
    private LinearLayout.LayoutParams containerParams;
    private LinearLayout.LayoutParams switchParams;


    public View getContainer() {
        return container;
    }


    @Override
    public void setHeight(int height) {
        containerParams.height = height;
    }

    @Override
    public void setWidth(int width) {
        containerParams.width = width;
        super.setWidth(width);
    }


    /**
     * Only the switch params change height, and the flag also enables setContainerMinHeight.
     */
    public void setFillHeight(boolean fillHeightConstraint) {
        switchParams.height =
                fillHeightConstraint ? ViewGroup.LayoutParams.FILL_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        fillHeight = fillHeightConstraint;
    }


    /**
     * Width fill is applied to both the container and the switch, unlike height.
     */
    public void setFillWidth(boolean fillWidthConstraint) {
        containerParams.width =
                fillWidthConstraint ? ViewGroup.LayoutParams.FILL_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        switchParams.width =
                fillWidthConstraint ? ViewGroup.LayoutParams.FILL_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Gravity masks for setContainerGravity, each a horizontal part ORed with a vertical one,
     * except GRAVITY_CENTER.
     */
    public static final int GRAVITY_LEFT_CENTER = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
    public static final int GRAVITY_RIGHT_CENTER = (Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    public static final int GRAVITY_LEFT_BOTTOM = (Gravity.LEFT | Gravity.BOTTOM);
    public static final int GRAVITY_RIGHT_BOTTOM = (Gravity.RIGHT | Gravity.BOTTOM);
    public static final int GRAVITY_CENTER_BOTTOM = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    public static final int GRAVITY_CENTER = Gravity.CENTER;
    public static final int GRAVITY_RIGHT_TOP = (Gravity.RIGHT | Gravity.TOP);
    public static final int GRAVITY_LEFT_TOP = (Gravity.LEFT | Gravity.TOP);
    public static final int GRAVITY_CENTER_TOP = (Gravity.CENTER_HORIZONTAL | Gravity.TOP);

    /**
     * Runs only once the shared height has been measured, a style is set and the API level is 14
     * or more. It colours the whole off and on texts with the style's colours, underlines both
     * when the style asks for it, then writes the spanned text back. The local int named style
     * shadows the field, so the field is reached through this.
     */
    public void applyStyledText() {

        if( measuredSwitchHeight > 0 ) {
            if (style != null && KonyMain.apiLevel >= 14) {

                int offColor = style.getTextOffColor();
                int onColor = style.getTextOnColor();

                style.prepareTextStyle();
                int style = this.style.getTypefaceStyle();
                setSwitchTypeface(this.style.getTypeface(), style);

                CharSequence offString =  getTextOff();
                CharSequence onString = getTextOn();

                SpannableString offSpan = new SpannableString(offString);
                offSpan.setSpan(new ForegroundColorSpan(offColor), 0, offString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                SpannableString onSpan = new SpannableString(onString);
                onSpan.setSpan(new ForegroundColorSpan(onColor), 0, onString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                if (this.style.isUnderlined()) {
                    offSpan.setSpan(new UnderlineSpan(), 0, offString.length(), 0);
                    onSpan.setSpan(new UnderlineSpan(), 0, onString.length(), 0);
                }

                setTextOff(offSpan);
                setTextOn(onSpan);

                if (KonyMain.apiLevel >= 21) {
                    this.setShowText(true);
                }
            }
        }
    }

    /**
     * values must have at least four entries in left, top, right, bottom order; the Rect copy is
     * kept in padding.
     */
    public void setPaddingValues(int[] values) {
        padding = new Rect();
        padding.left = values[0];
        padding.top = values[1];
        padding.right = values[2];
        padding.bottom = values[3];
        setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    /**
     * With view_state -1, any value other than VISIBLE hides the switch as GONE, so INVISIBLE
     * frees its space, while the container gets the value unchanged; otherwise both get it as
     * given.
     */
    public void setContainerVisibility(int view_state, int visibility) {
        if (view_state == -1) {
            setVisibility( (visibility == View.VISIBLE) ? View.VISIBLE : View.GONE);
        }
        else {
            setVisibility(visibility);
        }
        container.setVisibility(visibility);
    }

    /**
     * An enabled value of 0 or 1 sets focusability, and other values leave it as it is. A null
     * title marks the switch unimportant for accessibility from API 16; below that it clears the
     * description instead.
     */
    public void setAccessibility(String title, int enabled) {
        if (KonyMain.apiLevel > 3) {

            if (enabled == 0) {
                this.setFocusable(false);
            }
            else if (enabled == 1) {
                this.setFocusable(true);
            }

            if (title != null) {
                setContentDescription(title);

                if (KonyMain.apiLevel >= 16) {
                    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
            } else {
                if (KonyMain.apiLevel >= 16) {
                    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                } else {
                    setContentDescription("");
                }

            }
        }
    }

    /**
     * Does nothing without a style. Text styling runs first, and the track drawables need API 16.
     */
    public void refreshDrawables() {

        if (style == null) {
            return;
        }

        applyStyledText();
        if(KonyMain.apiLevel >= 16) {
            // Created once per style, since setStyle nulls them.
            if (trackOnDrawable == null) {
                trackOnDrawable = new BadgeDrawable(style.getTrackOnRes());
            }
            if (trackOffDrawable == null) {
                trackOffDrawable = new BadgeDrawable(style.getTrackOffRes());
            }


            if (trackOnDrawable != null && trackOffDrawable != null) {
                // Both tracks take the cached default switch height, so the track matches a
                // default Switch's height.
                trackOnDrawable.setIntrinsicHeight(measuredSwitchHeight);
                trackOffDrawable.setIntrinsicHeight(measuredSwitchHeight);

                int padding = style.getInset();
                int round = style.getRadius();

                if (style.isPaddingEnabled()) {
                    trackOnDrawable.enableHeightRadius();
                    trackOffDrawable.enableHeightRadius();
                }

                trackOnDrawable.setRadiusWithColor(padding, round);
                trackOffDrawable.setRadiusWithColor(padding, round);

                BadgeDrawable thumb;
                // A thumb resource of 0 keeps the current thumb. Otherwise a new thumb is made on
                // each refresh and inset by the style's inset when that is positive.
                if (style.getThumbRes() != 0) {
                    thumb = new BadgeDrawable(style.getThumbRes());
                    thumb.setPaddingEnabled(true);
                    if (padding > 0) {
                        thumb.setPaddingOffset(new Rect(padding,padding,padding,padding));
                    }
                    setThumbDrawable(thumb);
                }
                // The negative state_checked entry matches unchecked, so the checked state picks
                // trackOnDrawable and the rest pick trackOffDrawable.
                StateListDrawable trackDrawable = new StateListDrawable();
                trackDrawable.addState(new int[]{android.R.attr.state_checked}, trackOnDrawable);
                trackDrawable.addState(new int[]{-android.R.attr.state_checked}, trackOffDrawable);
                setTrackDrawable(trackDrawable);
                DrawableContainer.DrawableContainerState nst = (DrawableContainer.DrawableContainerState)trackDrawable.getConstantState();
                // Constant size makes the list report one size across states, so toggling does not
                // resize the switch.
                nst.setConstantSize(true);
            }
        }
    }

    /**
     * Clearing the tracks forces refreshDrawables to build them from the new style.
     */
    public void setStyle(ImageLoader2 style) {

        this.style = style;
        trackOnDrawable = null;
        trackOffDrawable = null;
        refreshDrawables();
    }


    /**
     * The overlay is created on the first touch and reused afterwards; y is truncated to int.
     */
    public void handleTouch(float x, float y) {
        if (dragHelper == null) {
            dragHelper = new BlurOverlay();
        }
        dragHelper.attachToView(this, x, (int) y);
    }

    /**
     * Unlike setOnText, a null text also skips the API 21 text display step.
     */
    public void setOffText(String off) {
        if (off != null) {
            if (KonyMain.apiLevel >= 16) {
                this.setTextOff(off);
                refreshDrawables();
            }

            if (KonyMain.apiLevel >= 21) {
                this.setShowText(true);
            }
        }
    }

    public void setVisibilityState(int visibility) {
        setVisibility((visibility == View.VISIBLE) ? View.VISIBLE : View.GONE);
        container.setVisibility(visibility);
    }

    /**
     * Repeats attachToContainer's styling and container setup without adding the view or setting
     * containerAdded.
     */
    public void attachAndRefresh() {
        refreshDrawables();
        container.setLayoutParams(containerParams);
        container.setTag(this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragHelper != null) {
            dragHelper.invalidateBlur();
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Analytics capture runs before the listener gets the new checked value under the TAG key.
        HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, b);
        if (stateListener != null) stateListener.setProperty(TAG, b);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dragHelper != null) {
            dragHelper.layoutBlur(left, top, right, bottom);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
