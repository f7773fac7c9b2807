package com.quadavan.uicomponents;

import android.text.Editable;
import android.text.TextWatcher;

import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;

/**
 * Keeps a survey answer in step with its input: type FREE_FORM stores the text as the option's
 * free-form text, type ANSWER as the question's answer text. Without an option (or question) to
 * store into, the text is not kept.
 */
public class SurveyTextWatcher implements TextWatcher {

    public static final int FREE_FORM = 1;
    public static final int ANSWER = 2;

    private final SurveyQuestion question;
    private SurveyOption option;
    private final int type;

    public SurveyTextWatcher(SurveyQuestion question, SurveyOption option, int type) {
        this.question = question;
        this.option = option;
        this.type = type;
    }

    public void setOption(SurveyOption option) {
        this.option = option;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (type == FREE_FORM && option != null) {
            option.setFreeFormText(s.toString());
        } else if (type == ANSWER && question != null) {
            question.setAnswerText(s.toString());
        }
    }
}
