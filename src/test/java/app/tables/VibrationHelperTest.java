/*
 * Checks the vibration helper against Robolectric's shadow vibrator: a 100 ms short vibration, a
 * cancel, and a waveform built from a script table of delay/duration steps with a repeat flag. The
 * helper reaches the vibrator through the app context the test sets first.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the helper.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VibrationHelperTest {

	/**
	 * Builds one step table keyed "delay" and "duration" with double values, as a script table
	 * holds numbers.
	 */
	private static LuaTable step(double delay, double duration) {
		LuaTable table = new LuaTable();
		table.setTable("delay", delay);
		table.setTable("duration", duration);
		return table;
	}

	@Test
	public void vibratesShortAndByPattern() {
		Application app = RuntimeEnvironment.getApplication();
		// The helper looks the vibrator up through this context, so the test must set it before
		// calling the helper.
		KonyApplication.setAppContext(app);
		ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));

		VibrationHelper.vibrateShort();
		assertTrue(vibrator.isVibrating());
		assertEquals(100L, vibrator.getMilliseconds());

		VibrationHelper.cancelVibration();
		assertTrue(vibrator.isCancelled());

		// {delay, duration} pairs become one waveform; a negative value counts as 0; true repeats from the start
		LuaTable pattern = new LuaTable();
		pattern.list.add(step(0, 200));
		pattern.list.add(step(-5, 300));
		VibrationHelper.vibratePattern(new Object[] { pattern, Boolean.TRUE });
		// Traced: step (0, 200) gives 0, 200; step (-5, 300) gives 0 for the negative delay and
		// then 300.
		assertArrayEquals(new long[] { 0, 200, 0, 300 }, vibrator.getPattern());
		// Repeat index 0 means the waveform starts again from its first value.
		assertEquals(0, vibrator.getRepeat());
	}
}
