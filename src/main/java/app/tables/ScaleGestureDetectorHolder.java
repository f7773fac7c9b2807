/*
 * Pairs a GestureListener with an Android ScaleGestureDetector built on the application context,
 * so that listener receives the detector's scale events. Handlers registered later go to the same
 * listener, and copyWith builds a new holder with the same flags around a listener derived for
 * another FormWidget.
 */
package app.tables;

import android.view.ScaleGestureDetector;

import com.solvavo.android.KonyMain;

public class ScaleGestureDetectorHolder
{
	public GestureListener listener;
	public int gestureFlags;
	public ScaleGestureDetector gestureDetector;

	public ScaleGestureDetectorHolder(int flags, GestureListener li)
	{
		gestureFlags = flags;
		listener = li;
		createDetector(li);
	}

	private void createDetector(GestureListener li)
	{
		// ScaleGestureDetector takes an OnScaleGestureListener, so GestureListener must implement
		// that interface.
		gestureDetector = new ScaleGestureDetector(KonyMain.getAppContext(), li);
	}

	public void addGestureListener(GestureListener.GestureHandler handler)
	{
		listener.registerHandler(handler);
	}

	public ScaleGestureDetectorHolder copyWith(FormWidget formWidget)
	{
		GestureListener listener1 = listener.createListener(formWidget);
		// The copy gets its own detector and listener, so handlers added to one holder do not
		// reach the other through this class.
		return new ScaleGestureDetectorHolder(gestureFlags, listener1);
	}
}
