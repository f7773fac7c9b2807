package com.quadavan.callback;

import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;

/**
 * Told each time the user taps an option of a survey question (selecting or deselecting it).
 */
public interface OptionSelectedCallback {

    void onOptionSelected(SurveyQuestion question, SurveyOption option);
}
