/*
 * Each set method receives an activity type plus an enum naming the view's role, so one
 * implementation can style every screen by switching on that pair. The nested classes BKUICheckBox
 * and BKBGColors are mutable holders passed in for the implementation to fill, and the list
 * parameters are likewise filled in place.
 */
package com.quadavan;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quadavan.activitymanager.BKActivityTypes;

import java.util.List;

/**
 * The app's UI customisation of the SDK's activities: the SDK calls these as it builds each view,
 * naming the activity type and which view it is, and the app styles the view (or fills in the
 * checkbox images / colour it is handed).
 */
public interface BKUIPrefComponents {

    enum BKViewType {
    }

    /**
     * Buttons of the survey pages: continuing, moving between questions, and submitting.
     */
    enum BKActivityButtonTypes {
        BKACTIVITY_SURVEY_CONTINUE_BUTTON,
        BKACTIVITY_SURVEY_NEXT_BUTTON,
        BKACTIVITY_SURVEY_PREVIOUS_BUTTON,
        BKACTIVITY_SUBMIT_BUTTON
    }

    enum BKActivityTextViewTypes {
        BKACTIVITY_QUESTION_TV,
        BKACTIVITY_OPTION_TV,
        BKACTIVITY_QUESTION_OPTION_TV
    }

    enum BKActivityEditTextTypes {
        BKACTIVITY_SURVEY_EDIT_TEXT
    }

    enum BKActivityRelativeLayoutTypes {
    }

    enum BKActivityImageViewType {
    }

    enum BKActivityImageButtonTypes {
    }

    enum BKActivitySeekBarTypes {
    }

    enum BKActivityRatingTypes {
    }

    /**
     * Colours of the survey's pagination marks in their border, default and answered states.
     */
    enum BKActivityColorTypes {
        BKACTIVITY_PAGINATION_BORDER_COLOR,
        BKACTIVITY_PAGINATION_DEFAULT_COLOR,
        BKACTIVITY_PAGINATION_ANSWERED_COLOR
    }

    enum BKActivityLinearLayoutTypes {
    }

    enum BKGraphType {
    }

    /** The images of a checkbox or radio button: the app sets them, the SDK draws with them. */
    class BKUICheckBox {
        /**
         * Both images start null, so the drawing side gets null for any image the app did not set.
         */
        private Bitmap selectedCheckBox;
        private Bitmap unselectedCheckBox;

        public Bitmap getSelectedCheckBox() {
            return selectedCheckBox;
        }

        public void setSelectedCheckBox(Bitmap selectedCheckBox) {
            this.selectedCheckBox = selectedCheckBox;
        }

        public Bitmap getUnselectedCheckBox() {
            return unselectedCheckBox;
        }

        public void setUnselectedCheckBox(Bitmap unselectedCheckBox) {
            this.unselectedCheckBox = unselectedCheckBox;
        }
    }

    /** A colour the SDK asks the app for; it keeps the SDK's own colour unless the app sets one. */
    class BKBGColors {
        /**
         * An Android colour int; it reads 0 until setColor is called.
         */
        private int color;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    /**
     * Asks the app for a position of the view of the given type, as a percentage counted from the
     * bottom.
     */
    int getPositionPercentageFromBottom(BKActivityTypes activityType, BKViewType viewType);

    void setPreferencesForButton(Button btnView, BKActivityTypes activityType, BKActivityButtonTypes buttonType);

    void setPreferencesForTextView(TextView textView, BKActivityTypes activityType, BKActivityTextViewTypes textViewType);

    void setPreferencesForEditText(EditText editText, BKActivityTypes activityType, BKActivityEditTextTypes editTextType);

    /**
     * isLayoutPortrait lets the styling differ between portrait and landscape layouts.
     */
    void setPreferencesForRelativeLayout(RelativeLayout relativeLayout, BKActivityTypes activityType,
            BKActivityRelativeLayoutTypes relativeLayoutType, boolean isLayoutPortrait);

    void setPreferencesForImageView(ImageView imageView, BKActivityTypes activityType, BKActivityImageViewType imageViewType);

    void setPreferencesForImageButton(ImageButton imageButton, BKActivityTypes activityType, BKActivityImageButtonTypes imageButtonType);

    void setPreferencesForSeekBar(SeekBar seekBar, BKActivityTypes activityType, BKActivitySeekBarTypes seekBarTypes);

    /**
     * isMultipleChoice tells checkbox images (several answers) apart from radio button images (one
     * answer); the app sets both bitmaps on the holder.
     */
    void setCheckBoxRadioSelectorResource(BKUICheckBox bkuiCheckBox, BKActivityTypes activityType, boolean isMultipleChoice);

    /**
     * Both lists are handed in to be filled in place with the unselected and selected rating
     * images.
     */
    void setRatingSelectorResource(List<Bitmap> unselectedRating, List<Bitmap> selectedRating, BKActivityTypes activityType,
            BKActivityRatingTypes ratingType);

    void setPreferencesForUIColor(BKBGColors bkBgColors, BKActivityTypes activityType, BKActivityColorTypes colorType);

    /**
     * colors is filled in place with the graph's colours.
     */
    void setPreferencesForGraphColor(BKGraphType graphType, List<Integer> colors, BKActivityTypes activityType);

    void setPreferencesForLinearLayout(LinearLayout linearLayout, BKActivityTypes activityType, BKActivityLinearLayoutTypes linearLayoutTypes);

    void setPreferencesForOptionsSeparatorView(View view, BKActivityTypes activityType);
}
