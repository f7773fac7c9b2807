package com.solvavo.api.location;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.solvavo.android.KonyMain;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import app.tables.AppContextHolder;
import app.tables.GeofenceHandler;
import tables.StringCipher;

/**
 * A subclass of {@link JobIntentService} that handles incoming intents.
 * <p>
 * Incoming intents correspond to geofence transitions that the application
 * is interested in knowing about.  These transitions are identified based
 * on the {@link Geofence} objects that triggered them,
 * and the kind of transition that occurred (given by
 * {@link GeofencingEvent#getGeofenceTransition()}.)
 *
 * @see KonyGeofenceBroadcastReceiver
 */
public class KonyGeoTransitionsJobIntentService extends JobIntentService {

    // Define an ID for the job
    //Uses package name to avoid collisions with other apps
    private static int jobId = -1;

    public static final String TAG = "KonyGeoTxIntentService";

    public KonyGeoTransitionsJobIntentService() {

    }

    @Override
    public void onCreate(){
        try {
            Context applicationContext = getApplicationContext();
            // Hand the application context to AppContextHolder by reflection
            Method method = AppContextHolder.class
                    .getMethod(StringCipher.decode("", '\u009d', '\0'), Context.class);
            Object[] args = {applicationContext};
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            super.onCreate();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts int transition type to string.
     * @param transitionType A transition type constant defined in Geofence
     * @return A String indicating the type of transition
     */
    public static String getTransitionName(int transitionType) {
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "ENTER";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "EXIT";
            default:
                return null;

        }
    }

    public static void enqueueGeofenceWork(Context context, Intent intent) {

        if (jobId== -1) {
            //Generate a new id it does not exist
            final String name = context.getApplicationContext().getPackageName() + TAG;
            jobId = name.hashCode();
        }
        // Launch and complete the Geofence-triggered work
        enqueueWork(context, KonyGeoTransitionsJobIntentService.class, jobId,intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            Log.e(TAG,"geofencingEvent_Error");
            return;
        }
        if(GeofenceHandler.getInstance().listener != null){
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            for (Geofence geofence : triggeringGeofences) {
                GeofenceHandler.getInstance().onGeofenceTriggered(geofence.getRequestId(),geofencingEvent.getTriggeringLocation().getLatitude(),geofencingEvent.getTriggeringLocation().getLongitude(), getTransitionName(geofencingEvent.getGeofenceTransition()), null, null);
            }
        } else {
            if(KonyMain.launchMode != 1){
                GeofenceHandler.getInstance().hasPendingEvents = true;
                synchronized (GeofenceHandler.getInstance().pendingEvents) {
                    GeofenceHandler.getInstance().pendingEvents.add(geofencingEvent);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
