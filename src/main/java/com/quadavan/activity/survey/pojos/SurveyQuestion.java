/*
 * Fixed at construction except for the typed answer, which starts null and is set later through
 * setAnswerText.
 */
package com.quadavan.activity.survey.pojos;

import com.quadavan.activity.survey.SurveyQuestionType;

import java.util.List;

/**
 * One survey question: its text, type, optional image, options, and the typed answer with its
 * hint.
 */
public class SurveyQuestion {

    private final String questionText;
    private final SurveyQuestionType questionType;
    private final String imageUrl;
    private final List<SurveyOption> options;
    private final String answerHint;
    private String answerText;

    public SurveyQuestion(String questionText, SurveyQuestionType questionType, String imageUrl,
            List<SurveyOption> options, String answerHint) {
        this.questionText = questionText;
        this.questionType = questionType;
        this.imageUrl = imageUrl;
        // The list is kept as given, not copied, so selection changes made on its options, such as
        // those by the options adapter, show through getOptions.
        this.options = options;
        this.answerHint = answerHint;
    }

    public String getQuestionText() {
        return questionText;
    }

    public SurveyQuestionType getQuestionType() {
        return questionType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<SurveyOption> getOptions() {
        return options;
    }

    public String getAnswerHint() {
        return answerHint;
    }

    public String getAnswerText() {
        return answerText;
    }

    /**
     * Nothing checks the question type here, so any question can carry an answer text.
     */
    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }
}
