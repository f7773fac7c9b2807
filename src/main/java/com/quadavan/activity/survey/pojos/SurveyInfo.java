package com.quadavan.activity.survey.pojos;

/**
 * A survey as a whole; its layout flag says whether its views use the large margins.
 */
public class SurveyInfo {

    private final boolean largeMargins;

    public SurveyInfo(boolean largeMargins) {
        this.largeMargins = largeMargins;
    }

    public boolean useLargeMargins() {
        return largeMargins;
    }
}
