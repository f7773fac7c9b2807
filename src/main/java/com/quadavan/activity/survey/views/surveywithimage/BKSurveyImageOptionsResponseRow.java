/*
 * Builds one text-option row for a survey question and keeps it in step with the option bound to
 * it. The constructor builds the whole view tree once, through createRootLayout,
 * createClickableRow and getCheckBox, before any option exists. bind then points the row and its
 * free-form text watcher at a SurveyOption and copies that option's state into the widgets. bind
 * must run before the first click, because the click handler reads the option field.
 */
package com.quadavan.activity.survey.views.surveywithimage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKCore;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.survey.SurveyLayoutUtils;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.pojos.SurveyInfo;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.EditTextOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.uicomponents.SurveyTextWatcher;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.EditTextUtils;
import com.quadavan.utils.SelectorDrawableUtils;

public class BKSurveyImageOptionsResponseRow extends LinearLayout {

	private CheckBox checkBox;
	private TextView optionLabel;
	private final SurveyQuestion question;
	private EditText freeFormEditText, answerEditText;
	private String optionText;
	private final SurveyImageOptionsAdapter listener;
	private LinearLayout rootLayout;
	private final SurveyLayoutUtils surveyUtils;
	private final SurveyInfo survey;
	/**
	 * Set only by bind, so it is null while the constructor builds the views.
	 */
	private SurveyOption option;
	/**
	 * Kept in a field so that bind can hand it each newly bound option.
	 */
	private SurveyTextWatcher textWatcher;

	public BKSurveyImageOptionsResponseRow(Context context, final SurveyImageOptionsAdapter listener, SurveyQuestion question,
			SurveyInfo survey) {
		super(context);
		this.listener = listener;
		this.question = question;
        surveyUtils = new SurveyLayoutUtils(context);
		this.survey = survey;
		addView(createRootLayout());
	}

	/**
	 * Both multiple-selection question types get the multi-select selector, and every other type
	 * gets the survey checkbox selector.
	 */
	private StateListDrawable getImageResourceID() {

		StateListDrawable listDrawable;

		if (question.getQuestionType() == SurveyQuestionType.Q_MULTIPLE_SELECTION_WITH_FREE_FORM
				|| question.getQuestionType() == SurveyQuestionType.Q_MULTIPLE_SELECTION_WITHOUT_FREE_FORM) {
			listDrawable = SelectorDrawableUtils.getMultiSelectSelector(getContext(), true);
		} else {
			listDrawable = SelectorDrawableUtils.getCheckBoxSelector(getContext(), false, BKActivityTypes.ACTIVITY_SURVEY);
		}
		return listDrawable;
	}

	/**
	 * Stacks a RelativeLayout holding the label and checkbox, then the hidden free-form field, a
	 * separator and the hidden answer field. It also assigns the widget fields that bind updates
	 * later.
	 */
	public View getCheckBox() {

		LinearLayout linearLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(linearLayoutParams);

		float scale = getResources().getDisplayMetrics().density;
		RelativeLayout layout = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// These margins are raw pixels, not dp.
		if (survey.useLargeMargins()) {
			mainParams.setMargins(40, 25, 40, 25);
		} else {
			mainParams.setMargins(30, 20, 30, 20);
		}

		layout.setLayoutParams(mainParams);

		RelativeLayout.LayoutParams checkBoxLayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		checkBoxLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		// API 17 added start and end rules that follow layout direction, so older devices fall
		// back to a fixed right edge.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			checkBoxLayout.addRule(RelativeLayout.ALIGN_PARENT_END);
		} else {
			checkBoxLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		checkBoxLayout.setMargins(10, 0, 10, 0);

		checkBox = new CheckBox(getContext());
		checkBox.setId(R.id.SURVEY_OPTION_CHECKBOX);
		// A non-clickable checkbox lets touches fall through to the row container, and that
		// container's listener is the only place where selection changes.
		checkBox.setClickable(false);
		checkBox.setLayoutParams(checkBoxLayout);
		checkBox.setGravity(Gravity.CENTER);
		// During construction option is still null, so the checkbox starts unchecked.
		checkBox.setChecked(option == null ? false : option.isSelected());
		// The start padding adds the density-scaled checkbox padding to the base padding. For
		// example, with a base of 10, a checkbox padding of 8 and density 2.0, 8*2.0+0.8 = 16.8
		// truncates to 16, giving 26 px.
		checkBox.setPadding(surveyUtils.getPadding()
				+ (int) (surveyUtils.getCheckBoxPadding() * scale + 0.8f), surveyUtils.getPadding(), surveyUtils.getPadding(),
				surveyUtils.getPadding());
		checkBox.setTextColor(Color.BLACK);
		StateListDrawable idString = getImageResourceID();
		checkBox.setButtonDrawable(idString);

		optionLabel = new TextViewOpenSansRegular(getContext());
		RelativeLayout.LayoutParams optionTextViewLayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			optionTextViewLayout.addRule(RelativeLayout.ALIGN_PARENT_START);
		} else {
			optionTextViewLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}
		// The label ends at the checkbox, so long text stops before it.
		optionTextViewLayout.addRule(RelativeLayout.LEFT_OF, R.id.SURVEY_OPTION_CHECKBOX);
		optionTextViewLayout.setMargins(10, 0, 10, 0);
		optionLabel.setLayoutParams(optionTextViewLayout);
		optionLabel.setText(optionText);
		optionLabel.setPadding(surveyUtils.getPadding()
				+ (int) (surveyUtils.getCheckBoxPadding() * scale + 0.8f), surveyUtils.getPadding(),
				surveyUtils.getPadding(), surveyUtils.getPadding());
		optionLabel.setTextSize(new SurveyLayoutUtils(getContext()).getTextSize());
		Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
		optionLabel.setTypeface(type);
		optionLabel.setEllipsize(TextUtils.TruncateAt.END);
		optionLabel.setGravity(Gravity.CENTER_VERTICAL);
		optionLabel.setTextColor(Color.parseColor("#797979"));
		// The preferences are applied twice: first with the option text type, then with the
		// question-option type, whose settings come last.
		if (BKCore.getInstance().uiPreferences != null) {
			BKCore.getInstance().uiPreferences.setPreferencesForTextView(optionLabel, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_OPTION_TV);
		}

		if (BKCore.getInstance().uiPreferences != null) {
			BKCore.getInstance().uiPreferences.setPreferencesForTextView(optionLabel, BKActivityTypes.ACTIVITY_SURVEY,
					BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_OPTION_TV);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		}

		layout.addView(checkBox);
		layout.addView(optionLabel);

		// Free-form input starts hidden and is single line. It becomes visible only when a
		// free-form option is selected.
		freeFormEditText = createEditText(View.GONE, true, null, LayoutParams.WRAP_CONTENT, 5);

		// The watcher starts with no question and no option, and bind supplies the option later.
		if (textWatcher == null) {
			textWatcher = new SurveyTextWatcher(null, null, 1);
		}
		freeFormEditText.addTextChangedListener(textWatcher);

		int editTextHeight = new SurveyLayoutUtils(getContext()).getEditTextHeight();
		int twoDPInPXSize = new SurveyLayoutUtils(getContext()).getTwoDpInPx();
		// The answer field is created GONE, with the question's hint and a fixed height. This
		// class never changes its visibility.
		answerEditText = createEditText(View.GONE, false, question.getAnswerHint(), editTextHeight, twoDPInPXSize);
		answerEditText.setPadding(10, 0, 10, 0);
		// This watcher is not stored in a field, so bind cannot give it a new option.
		answerEditText.addTextChangedListener(new SurveyTextWatcher(question, option, 2));
		// The plain colour replaces the rounded drawable set by createEditText, and this text
		// colour overrides the one set there.
		answerEditText.setBackgroundColor(Color.parseColor("#F2F2F2"));
		answerEditText.setTextColor(Color.parseColor("#B8B8B8"));
		if (BKCore.getInstance().uiPreferences != null) {
			BKCore.getInstance().uiPreferences.setPreferencesForEditText(answerEditText, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text view");
		}

		if (BKCore.getInstance().uiPreferences != null) {
			BKCore.getInstance().uiPreferences.setPreferencesForEditText(freeFormEditText, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text for options");
		}

		linearLayout.addView(layout);
		linearLayout.addView(freeFormEditText);
		View view = new View(getContext());
		// The separator is one pixel high and spans the width. Its margins are a fixed 20 px with
		// large margins and the utils' separator margin otherwise.
		LayoutParams viewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);

		if (survey.useLargeMargins()) {
			viewLayoutParams.setMargins(20, 20, 20, 20);
		} else {
			viewLayoutParams.setMargins(surveyUtils.getSeparatorMargin(),
					surveyUtils.getSeparatorMargin(),
					surveyUtils.getSeparatorMargin(),
					surveyUtils.getSeparatorMargin());
		}

		view.setLayoutParams(viewLayoutParams);
		view.setBackgroundColor(Color.parseColor("#E6E6E6"));
		if (BKCore.getInstance().uiPreferences != null) {
			BKCore.getInstance().uiPreferences.setPreferencesForOptionsSeparatorView(view, BKActivityTypes.ACTIVITY_SURVEY);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Survey options separator - bg color.");
		}
		linearLayout.addView(view);
		linearLayout.addView(answerEditText);
		return linearLayout;
	}

	public void setIndex(int index) {
		rootLayout.setTag(index);
	}

	/**
	 * Rewrites every widget from the given option, so the row shows correct state even when it was
	 * showing a different option before.
	 */
	public void bind(SurveyOption option) {
		this.option = option;
		// The watcher gets the new option before the setText below. Any callback that setText
		// fires on the free-form field then works on this option, not the previous one.
		if (textWatcher != null) {
			textWatcher.setOption(this.option);
		}
		boolean m = this.option.isSelected();
		checkBox.setChecked(m);
		this.optionText = option.optionText;
		optionLabel.setText(optionText);
		// The field is visible only when the option is both selected and free-form enabled. A
		// selected option without free-form keeps it GONE.
		freeFormEditText.setVisibility(this.option.isSelected() && this.option.isFreeFormEnabled() ? View.VISIBLE : View.GONE);

		freeFormEditText.setText(this.option.getFreeFormText());

		// The answer text comes from the question, so every row of that question shows the same
		// value.
		answerEditText.setText(question.getAnswerText());
	}

	public LinearLayout createRootLayout() {
		Context context = getContext();
		rootLayout = new LinearLayout(context);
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
		linearLayout.addView(getCheckBox());
		linearLayout.setLayoutParams(linearLayoutParams);
		linearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles from the model, not from the checkbox. This handler never touches the
				// checkbox, which follows the option only when bind runs again.
				boolean isChecked = !option.isSelected();
				BKUtilLogger.showDebugLog("bk_test", " checkbox isChecked after click ==" + isChecked);

				option.setSelected(isChecked);
				// answered mirrors selected, so unchecking an option also marks it unanswered.
				option.setAnswered(isChecked);
				if (option.isSelected()) {

					BKUtilLogger.showDebugLog("bk_test", " checkbox visibility ==" + option.isFreeFormEnabled());

					// Deselecting does not hide the field here; only bind re-evaluates its
					// visibility.
					if (option.isFreeFormEnabled()) {
						freeFormEditText.setVisibility(View.VISIBLE);
						// The field takes focus first so the keyboard request has a focused
						// target. The service lookup can return null, so it is checked.
						freeFormEditText.requestFocus();
						InputMethodManager inputManager = (InputMethodManager) getContext()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						if (inputManager != null) {
							inputManager.showSoftInput(freeFormEditText, InputMethodManager.SHOW_IMPLICIT);
						}
					}
				}
				// The adapter is told after the flags change, so it sees the new values.
				listener.onOptionClicked(option);
			}
		});
		return linearLayout;
	}

	/**
	 * Shared builder for both text fields. Each field is full width with the given height, 10 px
	 * side margins and the given top and bottom margin. Input is capped at 140 characters, and
	 * both fields get the same view id.
	 */
	private EditText createEditText(int visibility, boolean singleLine, String hintText, int heightVal,
			int topBottomMargin) {

		LayoutParams editTextLayout = new LayoutParams(LayoutParams.MATCH_PARENT, heightVal);
		editTextLayout.setMargins(10, topBottomMargin, 10, topBottomMargin);
		EditText editTextView = new EditTextOpenSansRegular(getContext());
		EditTextUtils.setMaxLength(editTextView, 140);
		editTextView.setVisibility(visibility);
		editTextView.setGravity(Gravity.TOP | Gravity.START);
		editTextView.setTextSize(new SurveyLayoutUtils(getContext()).getEditTextSize());
		editTextView.setHint(hintText);
		editTextView.setId(R.id.SURVEY_EDIT_VIEW);
		editTextView.setSingleLine(singleLine);
		editTextView.setBackgroundResource(R.drawable.rounded_corners_edittext);
		editTextView.setCursorVisible(true);
		editTextView.setLayoutParams(editTextLayout);
		editTextView.setHintTextColor(Color.parseColor("#B1B1B1"));
		editTextView.setTextColor(Color.parseColor("#717171"));
		return editTextView;
	}
}
