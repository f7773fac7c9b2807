/*
 * getCheckBoxSelector lets the UI preferences, when there are any, fill a BKUICheckBox with
 * images. It then builds a checked and an unchecked drawable, drawing a box for any image left
 * null, and combines them into a StateListDrawable. getMultiSelectSelector is the same with the
 * survey activity type.
 */
package com.quadavan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.quadavan.BKCore;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.activitymanager.BKActivityTypes;

/**
 * The checked/unchecked drawables of the SDK's checkboxes: the app's images when its UI
 * preferences give them (setCheckBoxRadioSelectorResource), else drawn boxes (square for
 * multiple choice, round for single choice; filled when checked).
 */
public class SelectorDrawableUtils {

    public static StateListDrawable getCheckBoxSelector(Context context, boolean isMultipleChoice, BKActivityTypes activityType) {
        BKUIPrefComponents.BKUICheckBox checkBox = new BKUIPrefComponents.BKUICheckBox();
        if (BKCore.getInstance().uiPreferences != null) {
            // Without preferences, or when they set no images, both getters return null and drawn
            // boxes are used.
            BKCore.getInstance().uiPreferences.setCheckBoxRadioSelectorResource(checkBox, activityType, isMultipleChoice);
        }
        Drawable checked = drawable(context, checkBox.getSelectedCheckBox(), isMultipleChoice, true);
        Drawable unchecked = drawable(context, checkBox.getUnselectedCheckBox(), isMultipleChoice, false);
        StateListDrawable selector = new StateListDrawable();
        // The order matters: the first matching state wins, and the empty state set matches every
        // state, so it must come last.
        selector.addState(new int[]{android.R.attr.state_checked}, checked);
        selector.addState(new int[]{}, unchecked);
        return selector;
    }

    public static StateListDrawable getMultiSelectSelector(Context context, boolean isMultipleChoice) {
        return getCheckBoxSelector(context, isMultipleChoice, BKActivityTypes.ACTIVITY_SURVEY);
    }

    private static Drawable drawable(Context context, Bitmap image, boolean square, boolean checked) {
        if (image != null) {
            return new BitmapDrawable(context.getResources(), image);
        }
        // The box is 24 dp in pixels: at density 2.0 it is 48 px.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        GradientDrawable box = new GradientDrawable();
        box.setShape(square ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
        box.setSize(size, size);
        // The stroke is a twelfth of the size, at least 1 px: 48 px gives 4 px.
        box.setStroke(Math.max(1, size / 12), Color.parseColor("#797979"));
        // A checked box is filled with the border grey; an unchecked one is hollow.
        box.setColor(checked ? Color.parseColor("#797979") : Color.TRANSPARENT);
        return box;
    }
}
