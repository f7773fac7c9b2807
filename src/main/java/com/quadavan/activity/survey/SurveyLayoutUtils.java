package com.quadavan.activity.survey;

import android.content.Context;
import android.util.DisplayMetrics;

import com.quadavan.activity.trivia.TriviaUtils;

/**
 * Sizes for the survey views, in pixels for this device unless named as sp (text sizes).
 */
public class SurveyLayoutUtils {

    private final Context context;

    public SurveyLayoutUtils(Context context) {
        this.context = context;
    }

    private int dp(int value) {
        return (int) TriviaUtils.dpToPx(value, context);
    }

    /** Question and option text size, in sp. */
    public float getTextSize() {
        return 16f;
    }

    /** Text size of the answer inputs, in sp. */
    public float getEditTextSize() {
        return 14f;
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Side padding of a survey with large margins: a twentieth of the screen width. */
    public int getHorizontalPadding() {
        return getScreenWidth() / 20;
    }

    public int getPadding() {
        return dp(8);
    }

    /** Room between the checkbox and its label, in dp (the callers scale it by the density). */
    public int getCheckBoxPadding() {
        return 10;
    }

    public int getEditTextHeight() {
        return dp(80);
    }

    public int getTwoDpInPx() {
        return dp(2);
    }

    public int getSeparatorMargin() {
        return dp(10);
    }
}
