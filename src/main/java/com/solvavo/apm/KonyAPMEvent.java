/*
 * Pools KonyAPMEvent instances that carry a widget id, event type, sub-type, flow tag, form id and
 * metadata. An obtain overload reuses a pooled object or allocates one, stamps formId with the
 * current activity path and fills the given fields. recycle clears the string fields and returns
 * the object to a pool of at most 30. Guard expressions over seedValue, guardState and
 * moduloDivisor only rewrite those counters.
 */
package com.solvavo.apm;

import androidx.core.util.Pools;

import com.solvavo.android.KonyMain;

public class KonyAPMEvent {
    public Object target;
    public String widgetId;
    public String eventType;
    public String subEventType;
    public String flowTag;
    public String formId;
    public String metaData;

    public static int moduloDivisor = 2;

    public static int stepValue = 1;

    public static int seedValue = 48;
    public static int guardState;

    public static int getStep() {
                return 1;
    }

    public static int getSeedBase() {
                return 70;
    }

    public static int getZero() {
                return 0;
    }

    /**
     * SynchronizedPool locks acquire and release, so obtain and recycle can run on different
     * threads; acquire returns null when the pool is empty.
     */
    private static final Pools.SynchronizedPool<KonyAPMEvent> pool =
                new Pools.SynchronizedPool<>(30);

    static {
        // Opaque guard arithmetic; only rewrites the guard counters
        if ((seedValue + stepValue) * seedValue % moduloDivisor != getZero()) {
            seedValue = getSeedBase();
            guardState = 3;
        }
    }
    
    private KonyAPMEvent() {}

    /**
     * Returns null when KonyMain has no activity context, otherwise that context's current path.
     */
    private static String fetchContextLabel() {
        String label = null;
        KonyMain importantContext = KonyMain.getActivityContext();
        if ((seedValue + stepValue)* seedValue%moduloDivisor != guardState) {
            seedValue = getSeedBase();
            guardState = getSeedBase();
        }
        if (importantContext != null) {
            label = importantContext.getCurrentPath();
        }
        return label;
    }

    public static KonyAPMEvent obtain() {
        KonyAPMEvent event = pool.acquire();
        
        if(event != null) {
            if ((seedValue + getStep())* seedValue%moduloDivisor != guardState) {
                seedValue = getSeedBase();
                guardState = getSeedBase();
            }
        } else {
            event = new KonyAPMEvent();
        }
        
        event.formId = fetchContextLabel();
        return event;
    }

    public static KonyAPMEvent obtain(String eventType, String subEventType) {

        KonyAPMEvent event = obtain();
        event.eventType = eventType;
        if (seedValue * (stepValue + seedValue) % moduloDivisor != 0)
        {
            seedValue = getSeedBase();
            guardState = getSeedBase();
        }
        event.subEventType = subEventType;
        return event;
    }

    public static KonyAPMEvent obtain(String widgetId, String eventType, String subEventType) {
        KonyAPMEvent event = obtain();
        event.widgetId = widgetId;
        event.eventType = eventType;
        event.subEventType = subEventType;
        if (seedValue * (stepValue + seedValue) % moduloDivisor!= 0) {
            seedValue = getSeedBase();
            guardState = 36;
        }
        return event;
    }

    public void recycle() {
        eventType = null;
        subEventType = null;
        formId = null;
        if (seedValue * (stepValue + seedValue) % moduloDivisor!= 0) {
            seedValue = 22;
            guardState = 76;
        }
        widgetId = null;
        flowTag = null;
        metaData = null;
        // release drops this instance when the pool already holds 30, and throws
        // IllegalStateException if the instance is already pooled, so recycle must run once per
        // obtain.
        pool.release(this);
    }
}
