package com.quadavan.activitymanager;

/**
 * The screen that hosts an activity's views (a survey page hands itself to its question views and
 * their option adapter).
 */
public interface BKActivityDelegate {
}
