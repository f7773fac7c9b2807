/*
 * Builds a geofence enter transition in the intent form Play services delivers and broadcasts it
 * to the geofence receiver. The test expects NoSuchMethodException once the main looper delivers
 * the broadcast. enterTransition is package-visible so the job intent service test in this package
 * reuses the same intent.
 */
package com.solvavo.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the receiver.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KonyGeofenceBroadcastReceiverTest {

	/** A transition as Play services sends it to the geofence PendingIntent: GeofencingEvent's extras. */
	static Intent enterTransition(Application app) {
		Geofence fence = new Geofence.Builder().setRequestId("home").setCircularRegion(52.5, 13.4, 100f)
				.setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
		// The geofence is flattened to bytes through a Parcel, the form the geofence_list extra
		// carries; the Parcel is recycled once marshalled.
		Parcel parcel = Parcel.obtain();
		((android.os.Parcelable) fence).writeToParcel(parcel, 0);
		ArrayList<byte[]> fences = new ArrayList<byte[]>();
		fences.add(parcel.marshall());
		parcel.recycle();
		Location where = new Location(LocationManager.GPS_PROVIDER);
		where.setLatitude(52.5);
		where.setLongitude(13.4);
		return new Intent(app, KonyGeofenceBroadcastReceiver.class)
				.putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
				.putExtra("com.google.android.location.intent.extra.geofence_list", fences)
				.putExtra("com.google.android.location.intent.extra.triggering_location", where);
	}

	@Test
	public void transitionBroadcastStopsOnTheHiddenMethodName() {
		Application app = RuntimeEnvironment.getApplication();
		// sendBroadcast only queues delivery; the receiver runs when the main looper is idled
		// inside the try.
		app.sendBroadcast(enterTransition(app));
		// onReceive first looks up AppContextHolder's method by a hidden name (KonyGeofenceBroadcastReceiver:20)
		try {
			shadowOf(Looper.getMainLooper()).idle();
			fail("the lookup by a hidden name found a method");
		} catch (Exception e) {
			// Here the exception reaches the test unwrapped, so its own class is compared.
			assertEquals(NoSuchMethodException.class, e.getClass());
		}
	}
}
