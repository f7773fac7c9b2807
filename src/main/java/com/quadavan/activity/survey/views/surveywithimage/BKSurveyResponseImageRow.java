/*
 * Builds one grid cell for an image answer option: the option's image with a checkbox centred over
 * it, inside a clickable container. The constructor builds the views once, and bind later loads
 * the bound option's image and shows the checkbox only while that option is selected. A click
 * flips the option's selected and answered flags and then reports the option to the adapter.
 * Clicks therefore require bind to have set the option first.
 */
package com.quadavan.activity.survey.views.surveywithimage;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadavan.activity.survey.SurveyLayoutUtils;
import com.quadavan.activity.survey.pojos.SurveyInfo;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.trivia.TriviaUtils;
import com.quadavan.activitymanager.BKActivityDelegate;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.utils.SelectorDrawableUtils;

public class BKSurveyResponseImageRow extends LinearLayout {

	/**
	 * Null until bind, yet the click handler reads it, so bind must come first.
	 */
	private SurveyOption option;
	private ImageView imageView;
	private final SurveyImageOptionsAdapter listener;
	private LinearLayout rootLayout;
	private CheckBox checkBox;
	private final SurveyLayoutUtils surveyUtils;

	public BKSurveyResponseImageRow(Context context, final SurveyImageOptionsAdapter listener, SurveyInfo survey, BKActivityDelegate activityManager) {
		super(context);
		this.listener = listener;
        surveyUtils = new SurveyLayoutUtils(context);
		addView(createRootLayout());
	}

	/**
	 * Always returns the trivia checkbox selector, whatever the question type.
	 */
	private StateListDrawable getImageResourceID() {
		return SelectorDrawableUtils.getCheckBoxSelector(getContext(), false, BKActivityTypes.ACTIVITY_TRIVIA);

	}

	private void setBitmapToImageView(String option) {
		TriviaUtils.loadImage(getContext(), option, imageView);
	}

	/**
	 * Builds the image and checkbox inside one RelativeLayout, sizing the image from orientation
	 * and layout width.
	 */
	public View getOptionsRow() {
		Context context = getContext();
		LinearLayout linearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(linearLayoutParams);

		float scale = getResources().getDisplayMetrics().density;
		RelativeLayout layout = new RelativeLayout(context);
		RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		int margin = (int) TriviaUtils.dpToPx(2, context);
		mainParams.setMargins(15, margin, 15, margin);

		layout.setLayoutParams(mainParams);

		RelativeLayout.LayoutParams checkBoxLayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Centring the checkbox in the parent places it over the middle of the image.
		checkBoxLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
		checkBoxLayout.setMargins(10, 0, 10, 0);

		checkBox = new CheckBox(context);
		// Not clickable, so touches reach the container's listener.
		checkBox.setClickable(false);
		checkBox.setLayoutParams(checkBoxLayout);
		checkBox.setGravity(Gravity.CENTER);
		checkBox.setTextColor(Color.BLACK);
		StateListDrawable idString = getImageResourceID();

		checkBox.setButtonDrawable(idString);

		imageView = new ImageView(context);
		// FIT_XY stretches the image to the fixed cell size, ignoring its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Outside landscape, the first size is half the layout width. For example, a 1080 px
        // layout width gives 540.
        int viewHeight = BKActivityLayout.getLayoutWidth(true, context) / 2;

        Configuration configuration = context.getResources().getConfiguration();

        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            viewHeight = (int) TriviaUtils.dpToPx(120, context);
        }

        // The second size is the first minus 45 in portrait, or minus 30 in landscape or any other
        // orientation.
        int width = viewHeight - 30;

        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = viewHeight - 45;
        }

		// The constructor takes width, then height, so viewHeight becomes the image width and
		// width becomes its height. For example, 120 dp at density 2 in landscape gives 240 by 210
		// px.
		RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(viewHeight, width);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
		} else {
			imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}
		int marginLeft = 20;
		imageViewLayoutParams.setMargins(marginLeft, 20, marginLeft, 20);
		imageView.setLayoutParams(imageViewLayoutParams);
		imageView.setPadding(surveyUtils.getPadding(),
				surveyUtils.getPadding(),
				surveyUtils.getPadding(),
				surveyUtils.getPadding());

		layout.addView(imageView);


		// Added after the image so it is drawn on top of it.
		layout.addView(checkBox);

		linearLayout.addView(layout);

		return linearLayout;
	}

	public void setIndex(int index) {
		rootLayout.setTag(index);
	}

	/**
	 * Resets the cell from the given option. INVISIBLE rather than GONE keeps the checkbox's
	 * space, so the cell does not shift when selection changes.
	 */
	public void bind(SurveyOption option) {
		this.option = option;
		boolean m = this.option.isSelected();
		checkBox.setChecked(m);
		checkBox.setVisibility(m ? View.VISIBLE : View.INVISIBLE);
		// The image is loaded again on every bind.
		setBitmapToImageView(option.getImageUrl());
	}

	public LinearLayout createRootLayout() {
		rootLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setLayoutParams(linearLayoutParams);
		rootLayout.addView(createClickableRow());
		return rootLayout;
	}

	public LinearLayout createClickableRow() {
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		linearLayout.addView(getOptionsRow());
		linearLayout.setLayoutParams(linearLayoutParams);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the model is toggled here; the checkbox's state and visibility change when
				// bind runs again.
				boolean isChecked = !option.isSelected();
				option.setSelected(isChecked);
				option.setAnswered(isChecked);
				listener.onOptionClicked(option);
			}
		});
		return linearLayout;
	}
}
