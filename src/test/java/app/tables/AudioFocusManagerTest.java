/*
 * Checks that the focus manager passes the listener, stream type and duration hint through to the
 * system audio service, that abandoning focus names the same listener, and that a refused request
 * reads as false. Robolectric's shadow of the audio manager records each request and abandonment,
 * so the test reads back what reached the service.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.solvavo.android.KonyApplication;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the manager.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioFocusManagerTest {

	@Test
	public void requestsAndAbandonsFocusForTheListener() {
		KonyApplication.setProperties(new Properties());
		Application app = RuntimeEnvironment.getApplication();
		ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
		// A no-op listener is enough because the test compares identity, not reactions to focus
		// changes.
		AudioManager.OnAudioFocusChangeListener listener = change -> { };
		AudioFocusManager focus = new AudioFocusManager(app);

		// The shadow grants requests by default, so true is expected here.
		assertTrue(focus.requestFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT));
		ShadowAudioManager.AudioFocusRequest request = audio.getLastAudioFocusRequest();
		assertSame(listener, request.listener);
		assertEquals(AudioManager.STREAM_MUSIC, request.streamType);
		assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.durationHint);

		// Abandoning with the same listener object lets the shadow's record be compared by
		// identity.
		focus.abandonFocus(listener);
		assertSame(listener, audio.getLastAbandonedAudioFocusListener());

		// a refused request reports false
		audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
		// The failure response set just above applies to this next request, which the manager
		// reports as false.
		assertFalse(focus.requestFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN));
	}
}
