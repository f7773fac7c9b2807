package app.tables;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.solvavo.vm.Function;

/**
 * The device's fingerprint reader for ContextLibrary2 (API 23 and up): its status code, an
 * authentication whose outcome goes to a script function, and cancelling it.
 */
public class ProxyFactory {
	private static ProxyFactory instance;
	private final FingerprintManager manager;
	private CancellationSignal cancel;

	private ProxyFactory(Context context) {
		manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
	}

	public static synchronized ProxyFactory create(Context context) {
		if (instance == null) {
			instance = new ProxyFactory(context);
		}
		return instance;
	}

	/** 0 ready, 1 no reader, 2 no fingerprint enrolled. */
	public Object[] execute(Object[] args) {
		if (manager == null || !manager.isHardwareDetected()) {
			return new Object[] {1.0};
		}
		return new Object[] {manager.hasEnrolledFingerprints() ? 0.0 : 2.0};
	}

	/** Starts an authentication; the function in the first argument gets true, or false and the reason. */
	public void run(Object[] args) {
		final Function callback = args != null && args.length > 0 && args[0] instanceof Function ? (Function) args[0] : null;
		if (manager == null) {
			ListenerHolder.call(callback, false, "no fingerprint reader");
			return;
		}
		close();
		cancel = new CancellationSignal();
		manager.authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
			@Override
			public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
				ListenerHolder.call(callback, true, "");
			}

			@Override
			public void onAuthenticationError(int errorCode, CharSequence message) {
				ListenerHolder.call(callback, false, String.valueOf(message));
			}

			@Override
			public void onAuthenticationFailed() {
				ListenerHolder.call(callback, false, "not recognised");
			}
		}, null);
	}

	public void close() {
		if (cancel != null) {
			cancel.cancel();
			cancel = null;
		}
	}
}
