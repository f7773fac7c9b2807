/*
 * Checks ContextLibrary2 job 0, which returns a fingerprint status and gates calls on
 * KonyMain.apiLevel. Robolectric's fingerprint shadow sets detected hardware and an enrolled
 * count: one enrolled fingerprint gives 0.0 and none gives 2.0. apiLevel is static and read by the
 * library, so the test saves it and puts it back at the end.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContextLibrary2Test {

	@Test
	public void fingerprintStatusAndTheApiLevelRule() throws Exception {
		KonyApplication.setProperties(new Properties());
		Context app = RuntimeEnvironment.getApplication();
		int level = KonyMain.apiLevel;
		KonyMain.apiLevel = Build.VERSION.SDK_INT; // set so by the program's start (KonyMain.loadTargetSdkInfo)
		FingerprintManager fm = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
		// The shadow controls what the system FingerprintManager reports to the library.
		ShadowFingerprintManager reader = Shadow.extract(fm);
		reader.setIsHardwareDetected(true);
		reader.setDefaultFingerprints(1);
		ContextLibrary2 lib = new ContextLibrary2(app);
		assertArrayEquals(new Object[] { 0.0 }, lib.execute(0, new Object[0]));
		reader.setDefaultFingerprints(0);
		assertArrayEquals(new Object[] { 2.0 }, lib.execute(0, new Object[0]));

		// below API 23 every call is refused with 5008
		KonyMain.apiLevel = 22;
		// The refusal comes back as the int 5008, while status values come back as doubles.
		assertArrayEquals(new Object[] { 5008 }, lib.execute(0, new Object[0]));
		KonyMain.apiLevel = level;
	}
}
