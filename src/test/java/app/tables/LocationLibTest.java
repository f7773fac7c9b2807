/*
 * Tests LocationLib's operations against Robolectric's location shadow. 0 asks once for the
 * current position and returns a request id, 1 reports every fix, and 2 clears a request by that
 * id. A fix reaches a script function as a table with coords (latitude, longitude, accuracy) and
 * timestamp. It is posted to the script thread's handler, which here is the main looper, so each
 * check drains it first. Pending requests are looked up by id in FeatureFlags' geofence handler.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationLibTest {
	private final LocationLib lib = new LocationLib();
	private Application app;
	private ShadowLocationManager locations;

	/** A script function: records what each call was given. */
	static class Recorder extends Function {
		/**
		 * Every call is kept in order, so the tests can count fixes and read a given one.
		 */
		final List<Object[]> calls = new ArrayList<Object[]>();

		@Override
		public synchronized Object[] execute(Object[] args) {
			calls.add(args);
			return null;
		}
	}

	@Before
	public void host() {
		KonyApplication.setProperties(new Properties());
		app = RuntimeEnvironment.getApplication();
		KonyApplication.setAppContext(app);
		// callbacks run on the script thread's handler, here the main looper
		KonyMain.getModuleRegistry().setHandler(new Handler(Looper.getMainLooper()));
		locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
	}

	@After
	public void drop() {
		// Sets the flag back to true after every test, so that each test begins with the same
		// shared static state.
		FeatureFlags.setFlag(true);
	}

	/**
	 * Builds a GPS fix with accuracy 5 and time 1000 ms, which the first test expects back as 5.0
	 * and 1000.0.
	 */
	private static Location fix(double lat, double lon) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setAccuracy(5f);
		l.setTime(1000L);
		return l;
	}

	private static LuaTable coords(Recorder f, int call) {
		// The first argument of the given call is the position table; its coords entry holds the
		// numbers.
		return (LuaTable) ((LuaTable) f.calls.get(call)[0]).getTable("coords");
	}

	@Test
	public void currentPositionFromTheNextFixOnce() {
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		Recorder success = new Recorder();
		Object[] id = lib.execute(0, new Object[] { success });
		long requestId = ((Double) id[0]).longValue();
		// The id comes back as a Double; as a long it names the request, which stays registered
		// until a fix arrives.
		assertTrue(FeatureFlags.getGeofenceHandler().isRegistered(requestId));

		locations.simulateLocation(fix(52.5, 13.4));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, success.calls.size());
		assertEquals(52.5, coords(success, 0).getTable("latitude"));
		assertEquals(13.4, coords(success, 0).getTable("longitude"));
		assertEquals(5.0, coords(success, 0).getTable("accuracy"));
		assertEquals(1000.0, ((LuaTable) success.calls.get(0)[0]).getTable("timestamp"));
		// a one-off request ends with its fix
		assertFalse(FeatureFlags.getGeofenceHandler().isRegistered(requestId));

		// with a last known fix the answer is that one, at once
		Recorder again = new Recorder();
		// The shadow now has 52.5 / 13.4 as the last known location, so this request is answered
		// without a new simulated fix.
		lib.execute(0, new Object[] { again });
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(52.5, coords(again, 0).getTable("latitude"));
	}

	@Test
	public void watchGetsEveryFixAndClearWatchEndsAPendingRequest() {
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		Recorder watch = new Recorder();
		// Watching returns null, not a request id.
		assertNull(lib.execute(1, new Object[] { watch }));
		locations.simulateLocation(fix(1, 2));
		locations.simulateLocation(fix(3, 4));
		shadowOf(Looper.getMainLooper()).idle();
		// Both fixes reach the watch callback, the second as call index 1 with latitude 3.0.
		assertEquals(2, watch.calls.size());
		assertEquals(3.0, coords(watch, 1).getTable("latitude"));

		// clearWatch(id) with the id getCurrentPosition gave: that request gets no fix
		FeatureFlags.setFlag(true);
		// With no last known fix, the request cannot be answered at once and stays pending until
		// it is cleared.
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		Recorder pending = new Recorder();
		Object[] id = lib.execute(0, new Object[] { pending });
		lib.execute(2, new Object[] { id[0] });
		assertFalse(FeatureFlags.getGeofenceHandler().isRegistered(((Double) id[0]).longValue()));
		locations.simulateLocation(fix(5, 6));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, pending.calls.size());
	}

	@Test
	public void failureCallbackWhenPermissionDenied() {
		// no permission and no activity to ask from: code 1, "Location permission denied"
		Recorder success = new Recorder();
		Recorder failure = new Recorder();
		lib.execute(0, new Object[] { success, failure });
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, success.calls.size());
		LuaTable error = (LuaTable) failure.calls.get(0)[0];
		assertEquals(1.0, error.getTable("code"));
		// The message is compared with FeatureFlags.defaultTag, not with a literal.
		assertEquals(FeatureFlags.defaultTag, error.getTable("message"));
	}
}
