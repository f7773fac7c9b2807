package com.quadavan.activitymanager;

/**
 * The kinds of engagement activity the SDK shows, with the integer codes they travel under
 * (the "ActivityType" extra of an activity's intent bundle).
 */
public enum BKActivityTypes {
    ACTIVITY_SURVEY(1),
    ACTIVITY_TRIVIA(2);

    private final int value;

    BKActivityTypes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with the given code, or null for an unknown code. */
    public static BKActivityTypes parse(int value) {
        for (BKActivityTypes type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
