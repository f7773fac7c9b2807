/*
 * Builds the whole screen for one survey question inside a NestedScrollView. createLayout stacks
 * an optional question image, the question text and a RecyclerView of options. The question type
 * decides whether the image appears and whether the options form a grid or a single column. The
 * list's SurveyImageOptionsAdapter receives the question, callback, survey and delegate held here.
 */
package com.quadavan.activity.survey.views.surveywithimage;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.BKCore;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.survey.SurveyLayoutUtils;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.pojos.SurveyInfo;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activity.trivia.TriviaUtils;
import com.quadavan.activitymanager.BKActivityDelegate;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

import org.xmlpull.v1.XmlPullParser;

public class BKSurveyImagesResponseView extends LinearLayout {

	private final SurveyQuestion question;
	/**
	 * The callback and the delegate are only passed on to the options adapter.
	 */
	private final OptionSelectedCallback callback;
	private final SurveyLayoutUtils surveyUtils;
	private final SurveyInfo survey;
	private final BKActivityDelegate activityManager;

	public BKSurveyImagesResponseView(Context context, SurveyQuestion question, OptionSelectedCallback callback,
			SurveyInfo survey, BKActivityDelegate activityManager) {
		super(context);
		this.question = question;
		this.callback = callback;
		surveyUtils = new SurveyLayoutUtils(context);
		this.survey = survey;
		this.activityManager = activityManager;

		// The scroll view takes its attributes from an XML resource. If parsing fails it gets null
		// and is built with default attributes.
		NestedScrollView scrollView = new NestedScrollView(getContext(), getAttributeSet());
		scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		scrollView.setNestedScrollingEnabled(true);

		scrollView.addView(createLayout());
		addView(scrollView);
	}
	/**
	 * next steps past the document start and nextTag moves to the first start tag, whose
	 * attributes become the AttributeSet. Any exception is printed and null is returned.
	 */
	private AttributeSet getAttributeSet() {
		AttributeSet attributeSet = null;
		try {
			XmlPullParser xmlResourceParser = getResources().getXml(R.xml.custom_trivia_nested_scroll_view);
			xmlResourceParser.next();
			xmlResourceParser.nextTag();
			attributeSet = Xml.asAttributeSet(xmlResourceParser);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return attributeSet;
	}

	/**
	 * The image is full width, fixed at 100 dp high, with 20 px side margins and a 10 px bottom
	 * margin, and loads from the question's image URL.
	 */
	public ImageView createImageView() {
		Context context = getContext();
		LayoutParams imgViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) TriviaUtils.dpToPx(100, context));
		imgViewLayoutParams.setMargins(20, 0, 20, 10);
		ImageView imageView = new ImageView(context);
		imageView.setAdjustViewBounds(true);
		imageView.setLayoutParams(imgViewLayoutParams);
		loadImage(imageView, question.getImageUrl());
		return imageView;
	}

	/**
	 * Centred question text with 5 dp side margins. Trivia question-text preferences are applied
	 * before the text is set.
	 */
	public TextView createQuestionView() {

		LayoutParams tvLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int margin = (int) TriviaUtils.dpToPx(5, getContext());
		tvLayoutParams.setMargins(margin, 0, margin, 0);

		TextView questionTextView = new TextViewOpenSansRegular(getContext());
		questionTextView.setGravity(Gravity.CENTER);
		questionTextView.setTextSize(new SurveyLayoutUtils(getContext()).getTextSize());
		questionTextView.setTextColor(Color.parseColor("#000000"));
		questionTextView.setTypeface(Typeface.DEFAULT);
		// Lets overlong question text scroll inside its own view.
		questionTextView.setMovementMethod(new ScrollingMovementMethod());
		questionTextView.setLayoutParams(tvLayoutParams);

		if (BKCore.getInstance().uiPreferences != null) {
			BKCore.getInstance().uiPreferences.setPreferencesForTextView(questionTextView, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		}
		questionTextView.setText(question.getQuestionText());
		return questionTextView;
	}

	public LinearLayout createLayout() {
		LinearLayout mainLayout = new LinearLayout(getContext());
		LayoutParams mlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setFocusableInTouchMode(true);
		// The second assignment replaces the first, so the gravity in effect is CENTER_HORIZONTAL.
		mlayoutParams.gravity = Gravity.CENTER_VERTICAL;
		mlayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		LinearLayout body = new LinearLayout(getContext());
		body.setOrientation(LinearLayout.VERTICAL);
		body.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		int type = question.getQuestionType().getValue();

		// Only the two types that carry an image in the question add the image view above the
		// text.
		if (type == SurveyQuestionType.Q_IMAGE_BASED_QUESTION.getValue()
				|| type == SurveyQuestionType.Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER.getValue()) {
			body.addView(createImageView());
		}

		body.addView(createQuestionView());
		mainLayout.addView(body);
		mainLayout.addView(createOptionsList());
		mainLayout.setLayoutParams(mlayoutParams);

		return mainLayout;
	}

	public View createOptionsList() {
		Context context = getContext();

		RecyclerView mRecyclerView = new RecyclerView(context);

		int type = question.getQuestionType().getValue();

		// Types with images in the answers use a grid: two columns in portrait, and in landscape
		// as many 150 dp cells as fit the screen width, capped at the option count. For example, a
		// 2400 px screen at density 3 gives 2400 / 450 = 5.33, floored to 5, and with 3 options
		// that drops to 3.
		if (type == SurveyQuestionType.Q_ANSWER_CONTAINS_IMAGE.getValue()
				|| type == SurveyQuestionType.Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER.getValue()) {
			int orientation = context.getResources().getConfiguration().orientation;
			int numberOfColumns = 2;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				double clientScreenWidth = surveyUtils.getScreenWidth();
				double imgSize = TriviaUtils.dpToPx(150, context);
				numberOfColumns = (int) Math.floor(clientScreenWidth / imgSize);

				if (numberOfColumns > question.getOptions().size()) {
					numberOfColumns = question.getOptions().size();
				}
			}
			mRecyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumns));
		} else {
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
			mRecyclerView.setLayoutManager(mLayoutManager);
		}

		mRecyclerView
				.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		SurveyImageOptionsAdapter mAdapter = new SurveyImageOptionsAdapter(question, callback, survey, activityManager);
		mRecyclerView.setAdapter(mAdapter);

		// Side padding is added only with large margins; otherwise the list spans the full width.
		if (survey.useLargeMargins()) {
			int margin = surveyUtils.getHorizontalPadding();
			mRecyclerView.setPadding(margin, 0, margin, 0);
		}

		return mRecyclerView;
	}

	private void loadImage(ImageView imageView, String imageUrl) {
		TriviaUtils.loadImage(getContext(), imageUrl, imageView);
	}
}
