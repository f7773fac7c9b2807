package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallbackLibraryTest {

	/** A script function: Function.execute would run the native JS callback, so this one keeps its arguments. */
	static class Recorder extends Function {
		Object[] args;

		@Override
		public synchronized Object[] execute(Object[] args) {
			this.args = args;
			return null;
		}
	}

	@Test
	public void registeredCallbackGetsTheOutcome() throws Exception {
		KonyApplication.setProperties(new Properties());
		Recorder callback = new Recorder();
		new CallbackLibrary().execute(0, new Object[] { callback });
		CallbackBridge.getInstance().onPaymentCancelled(); // as the payment screen's result does
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] { false, "cancelled", LuaNil.nil }, callback.args);
	}
}
