/*
 * Requests and releases audio focus through the platform AudioManager, logging whether a request
 * was granted. The constructor fills a static manager shared by every instance, so an instance
 * must be created before requestFocus is called.
 */
package app.tables;

import android.content.Context;
import android.media.AudioManager;

import com.solvavo.android.KonyApplication;

// ################# AudioFocusManager Library implementation file ##############//
public class AudioFocusManager {

	/**
	 * Static, so each new instance replaces the manager for all instances.
	 */
	private static AudioManager audioManager;
	private static final String logTag = "AudioFocus";

	public AudioFocusManager(Context context) {
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	public boolean requestFocus(AudioManager.OnAudioFocusChangeListener changeListener,
			int audioStreamType, int focusType) {
		int result = audioManager.requestAudioFocus(changeListener,
				audioStreamType, focusType);
		// Only the granted code returns true; any other result code returns false.
		if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			KonyApplication.getKonyLogger().log(0, logTag,
					logTag + " Audio focus received");
			return true;
		} else {
			KonyApplication.getKonyLogger().log(0, logTag,
					logTag + " Audio focus not received");
			return false;
		}
	}

	public void abandonFocus(AudioManager.OnAudioFocusChangeListener changeListener) {
		if (audioManager != null) {
			audioManager.abandonAudioFocus(changeListener);
		}
	}
}
