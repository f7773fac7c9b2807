package com.quadavan.activity.survey;

/**
 * Kinds of survey question, by how answers are chosen and where images appear.
 */
public enum SurveyQuestionType {
    Q_MULTIPLE_SELECTION_WITH_FREE_FORM(1),
    Q_MULTIPLE_SELECTION_WITHOUT_FREE_FORM(2),
    Q_IMAGE_BASED_QUESTION(3),
    Q_ANSWER_CONTAINS_IMAGE(4),
    Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER(5);

    private final int value;

    SurveyQuestionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
