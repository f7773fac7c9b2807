package com.quadavan.activitymanager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Engagement activity events: createEvent makes an event of a sub type (BKProperties.BKEventSubType)
 * with its parameters and gives its id; an event created open takes further parameters
 * (updateEvent) until it is closed (closeEvent).
 */
public class ActivityEventManager {

    private static final Map<String, HashMap<String, Object>> openEvents = new HashMap<String, HashMap<String, Object>>();

    public static synchronized String createEvent(int subType, HashMap<String, Object> params, boolean open) {
        String id = UUID.randomUUID().toString();
        HashMap<String, Object> event = new HashMap<String, Object>();
        if (params != null) {
            event.putAll(params);
        }
        event.put("subType", subType);
        if (open) {
            openEvents.put(id, event);
        }
        return id;
    }

    /** Adds parameters to an open event; an unknown or closed id is ignored. */
    public static synchronized void updateEvent(String id, HashMap<String, Object> params) {
        HashMap<String, Object> event = id == null ? null : openEvents.get(id);
        if (event != null && params != null) {
            event.putAll(params);
        }
    }

    public static synchronized void closeEvent(String id) {
        if (id != null) {
            openEvents.remove(id);
        }
    }
}
