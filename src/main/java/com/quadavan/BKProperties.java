/*
 * Shared constants: configuration key strings, numeric codes for event types and subtypes, packet
 * layouts, page-view names and time selectors. Each enum carries an int code returned by getValue,
 * and BKEventType can also be looked up from a code with parse. Subtype codes group by range:
 * 100-102 session, 112-117 page views, crash, memory and social, 120-128 activity and push,
 * 130-136 heatmap gestures, 137-140 banners, purchase and tutorial, with 191 for location. Subtype
 * 8 reuses the custom event type's code.
 */
package com.quadavan;

public interface BKProperties {

    /**
     * Some string values differ from the constant names, e.g. BK_USE_EXTERNAL_STORAGE holds
     * bkStorageAppMemory.
     */
    public static final String BK_APPLICATION_OWNER_ID = "bkApplicationOwnerID";
    public static final String BK_APPLICATION_ID = "bkApplicationID";
    public static final String BK_ENABLE_DEBUG_LOGS = "bkDebugLogger";
    public static final String BK_FETCH_LOCATION = "bkFetchLocation";
    public static final String BK_EXCEPTION_HANDLER = "bkExceptionHandler";
    public static final String BK_APPLICATION_LAUNCH_OPTIONS = "bkApplicationLaunchOptions";
    public static final String BK_USE_CELLULAR_DATA = "bkUseCellularData";
    public static final String BK_USE_EXTERNAL_STORAGE = "bkStorageAppMemory";

    public enum BKEventType {
        BK_EVENT_SESSION(1),
        BK_EVENT_IN_APP_PURCHASE(2),
        BK_EVENT_HEATMAP(3),
        BK_EVENT_LOCATION(4),
        BK_EVENT_PAGEVIEW(5),
        BK_EVENT_SYSTEM(6),
        BK_EVENT_ACTIVITY(7),
        BK_EVENT_CUSTOM(8),
        BK_EVENT_ADS(9);

        private final int value;

        private BKEventType(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over values(); an unknown id such as 0 or 10 returns null rather than
         * throwing, so callers must check for null.
         */
        public static BKEventType parse(int id) {
            BKEventType eventType = null; // Default
            for (BKEventType item : BKEventType.values()) {
                if (item.getValue() == id) {
                    eventType = item;
                    break;
                }
            }
            return eventType;
        }
    }

    /**
     * Names list the identifiers in order; there is no parse method, so only getValue converts.
     */
    public enum BKPacketType {
        APPID_OWNERID_SESSIONID(1),
        SESSIONID_USERID_APPID(2),
        OWNERID_APPID_USERID(3),
        OWNERID_SESSIONID_USERID(4);

        private final int value;

        private BKPacketType(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }
    }

    interface BKPageViewEvent {
        public static final String NATIVE = "pageViewNative", WEB = "pageViewWeb";
    }

    public interface BKEventTimeType {
        /**
         * Plain int selectors 0 to 2 in a nested interface rather than an enum.
         */
        public static final int BK_ALL_EVENTS = 0, BK_EVENT_LATEST = 1, BK_EVENT_OLDEST = 2;
    }

    /**
     * Codes are not contiguous and there is no parse, so a lookup by code must scan values().
     */
    public enum BKEventSubType {
        BK_EVENT_CUSTOM(8),
        BK_EVENT_SESSION_STARTED(100),
        BK_EVENT_SESSION_INTERRUPTED(101),
        BK_EVENT_SESSION_COMPLETED(102),
        BK_EVENT_PAGEVIEW_NATIVE(112),
        BK_EVENT_PAGEVIEW_WEB(113),
        BK_EVENT_CRASH(114),
        BK_EVENT_OOM(115),
        BK_EVENT_SOCIAL_SHARE(116),
        BK_EVENT_SOCIAL_COMMENT(117),
        BK_SEVENT_ACTIVITY_REQUESTED(120),
        BK_SEVENT_ACTIVITY_TAKEN(121),
        BK_SEVENT_ACTIVITY_RESPONDED(122),
        BK_SEVENT_ACTIVITY_PUSH_RECEIVED(123),
        BK_SEVENT_ACTIVITY_SKIPPED(124),
        BK_SEVENT_ACTIVITY_DONT_SHOW_AGAIN(125),
        BK_SEVENT_ACTIVITY_AD_DISPLAYED(126),
        BK_SEVENT_ACTIVITY_AD_CLICKED(127),
        BK_EVENT_LOCAL_PUSH_RECEIVED(128),
        BK_EVENT_HEATMAP_TAP(130),
        BK_EVENT_HEATMAP_DOUBLE_TAP(131),
        BK_EVENT_HEATMAP_TRIPLE_TAP(132),
        BK_EVENT_HEATMAP_LONG_TAP(133),
        BK_EVENT_HEATMAP_PINCH(134),
        BK_EVENT_HEATMAP_SWIPE(135),
        BK_EVENT_HEATMAP_CUSTOM_GESTURE(136),
        BK_EVENT_BANNER_DISPLAYED(137),
        BK_EVENT_BANNER_UNIT_CLICKED(138),
        BK_EVENT_IN_APP_PURCHASE(139),
        BK_EVENT_TUTORIAL_MAX_SLIDE(140),
        BK_EVENT_LOCATION(191);

        private final int value;

        private BKEventSubType(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }
    }
}
