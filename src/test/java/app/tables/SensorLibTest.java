/*
 * Drives SensorLib through Robolectric's shadow sensor manager. Before each test, host() gives the
 * library empty properties, the application context and a main-looper handler. deliver() pushes a
 * made-up accelerometer event to whatever listeners the library has registered, then runs the main
 * looper so the posted script callbacks execute. The tests expect index 0 to take one reading and
 * unregister, index 1 to keep reporting until index 2 stops it, and the failure function to get a
 * code when no accelerometer exists.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SensorLibTest {
	/**
	 * JUnit builds a new test instance for each test method, so every test starts with its own
	 * library and sensor.
	 */
	private final SensorLib lib = new SensorLib();
	private ShadowSensorManager sensors;
	/**
	 * The sensor is only visible to the library after sensors.addSensor(accelerometer); the
	 * failure test never adds it.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	/** A script function: records what each call was given. */
	static class Recorder extends Function {
		/**
		 * Holds args[0] of each call cast to LuaTable, so a callback given a non-table first
		 * argument would throw ClassCastException here.
		 */
		final List<LuaTable> calls = new ArrayList<LuaTable>();

		@Override
		public synchronized Object[] execute(Object[] args) {
			calls.add((LuaTable) args[0]);
			return null;
		}
	}

	@Before
	public void host() {
		KonyApplication.setProperties(new Properties());
		Application app = RuntimeEnvironment.getApplication();
		KonyApplication.setAppContext(app);
		// callbacks run on the script thread's handler, here the main looper
		KonyMain.getModuleRegistry().setHandler(new Handler(Looper.getMainLooper()));
		// The shadow lets the tests add sensors, inspect the registered listeners and push events
		// by hand.
		sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
	}

	private void deliver(float x, float y, float z) {
		// The float readings and the long timestamp 42 come back in the script table as doubles
		// (1.0, 2.0, 9.5, 42.0).
		SensorEvent event = SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { x, y, z }).setTimestamp(42L).build();
		sensors.sendSensorEventToListeners(event);
		// Callbacks are posted to the main-looper handler set in host(), so without this idle no
		// Recorder would see the reading yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void currentReadingOnceAndMonitoringUntilStopped() {
		sensors.addSensor(accelerometer);

		Recorder once = new Recorder();
		// The null second element means no failure function is given.
		lib.execute(0, new Object[] { once, null });
		deliver(1f, 2f, 9.5f);
		assertEquals(1, once.calls.size());
		assertEquals(1.0, once.calls.get(0).getTable("x"));
		assertEquals(2.0, once.calls.get(0).getTable("y"));
		assertEquals(9.5, once.calls.get(0).getTable("z"));
		assertEquals(42.0, once.calls.get(0).getTable("timestamp"));
		// the one-off listener is gone after its reading
		assertTrue(sensors.getListeners().isEmpty());

		Recorder monitor = new Recorder();
		lib.execute(1, new Object[] { monitor, null });
		deliver(0f, 0f, 1f);
		deliver(0f, 0f, 2f);
		assertEquals(2, monitor.calls.size());
		// Stopping takes no arguments, and it must leave no listener behind; the delivery after it
		// must not change either count.
		lib.execute(2, null);
		assertTrue(sensors.getListeners().isEmpty());
		deliver(0f, 0f, 3f);
		assertEquals(2, monitor.calls.size());
		assertEquals(1, once.calls.size());
	}

	@Test
	public void noAccelerometerReachesTheFailureCallback() {
		Recorder success = new Recorder();
		Recorder failure = new Recorder();
		// No sensor was added in this test, so starting to monitor has nothing to listen to and
		// must not register a listener.
		lib.execute(1, new Object[] { success, failure });
		// The failure call is posted like the readings, so the looper has to run before it is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1.0, failure.calls.get(0).getTable("code"));
		assertTrue(sensors.getListeners().isEmpty());
	}
}
