package com.quadavan.activity.survey.pojos;

/**
 * One answer option of a survey question: its text or image, whether the user picked it, and
 * the free text typed for it when the option allows free form.
 */
public class SurveyOption {

    public String optionText;
    private final String imageUrl;
    private final boolean freeFormEnabled;
    private boolean selected;
    private boolean answered;
    private String freeFormText;

    public SurveyOption(String optionText, String imageUrl, boolean freeFormEnabled) {
        this.optionText = optionText;
        this.imageUrl = imageUrl;
        this.freeFormEnabled = freeFormEnabled;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isFreeFormEnabled() {
        return freeFormEnabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public String getFreeFormText() {
        return freeFormText;
    }

    public void setFreeFormText(String freeFormText) {
        this.freeFormText = freeFormText;
    }
}
