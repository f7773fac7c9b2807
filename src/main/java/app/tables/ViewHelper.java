/*
 * Reads widget properties and tables on the main thread for a caller on another thread, and blocks
 * the caller until the result is ready. Each call holds the shared lock while posting a Runnable,
 * then waits on that lock. The wait releases the monitor, so the posted code can take the same
 * lock, fill a one-element result array and notify. Because the caller holds the lock before
 * posting, the notify cannot fire before the caller is waiting.
 */
package app.tables;

import android.view.View;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

public class ViewHelper {
	private static final Object lock = new Object();
	private static String decodedText = "";

	public static int counter = 8;

	public static int step = 1;

	public static int divisor = 2;

	public static int defaultCount() {
		return 10;
	}

	public static int expectedRemainder;

	/**
	 * With the defaults, (8 + 1) * 8 = 72 and 72 % 2 = 0, which matches expectedRemainder's
	 * initial 0, so counter stays 8.
	 */
	static 
	{
		decodedText = DecoderPool.decodeByPrimary(decodedText, 'Æ', (char) 4);
		counter = 8;
		// Consistency check on the counters; the default values never trigger it.
		if ((counter + step) * counter % divisor != expectedRemainder) {
			counter = 80;
			expectedRemainder = defaultCount();
		}
	}

	/**
	 * Always returns the same lock object; with the defaults, 8 * 9 % 2 = 0, so the counters are
	 * left unchanged.
	 */
	public static Object getLock() {
		if ((counter * (counter + step)) % divisor != 0) {
			counter = defaultCount();
			step = 20;
		}
		return lock;
	}
	
	/**
	 * Returns a one-element array whose slot stays null when the property matches none of the
	 * compared names.
	 */
	public static Object[] getWidgetProperty(Object[] params,String property)
	{
		Object[] res = new Object[1];
		LuaWidget wid = LuaBridge.resolveWidget(params);
		try
		{
			synchronized(lock)
			{
				KonyMain.postToMainThread(new Runnable(){
					public void run()
					{
						synchronized(getLock())
						{
							View view = wid.getWidget();
							if(property.equals(DecoderPool.decodeByPrimary("", '\233', '\05')))
								res[0] = view.isShown();
							else if(property.equals(DecoderPool.decode("", 'v', '\u00c4', (char) 2)))
								res[0] = view.isEnabled();
							else if(property.equals(DecoderPool.decode("", '3', '\u0095', (char) 0)))
							{
								int xy[] = new int[2];
								view.getLocationOnScreen(xy);
								int x = xy[0];
								int y = xy[1];
								int w = x + view.getMeasuredWidth();
								int h = y + view.getMeasuredHeight();
								// w and h are the right and bottom edges, so the view counts as
								// off-screen only when it lies wholly outside the screen. For
								// example, at x = -300 with width 200 the right edge is -100, and
								// the result is true.
								if(w < 0 || h < 0 || x > LuaBridge.screenWidth || y > LuaBridge.screenHeight)
									res[0] = true;
								else
									res[0] = false;
								
							}
							else if(property.equals(DecoderPool.decodeByPrimary("", '·', (char) 1)))
								res[0] = view.getMeasuredHeight();
							else if(property.equals(DecoderPool.decodeByPrimary("", (char) 2, (char) 4)))
								res[0] = view.getMeasuredWidth();
							else if(property.equals(DecoderPool.decodeByPrimary("", '\235', (char) 0)))
							{
								// Padding is packed in left, top, right, bottom order.
								LuaTable lt = new LuaTable();
								lt.add(view.getPaddingLeft());
								lt.add(view.getPaddingTop());
								lt.add(view.getPaddingRight());
								lt.add(view.getPaddingBottom());
								res[0] = lt;
							}
							else if(property.equals(DecoderPool.decode("", 'ö', '\u0095', (char) 2)))
								res[0] = view.getId();
							else if(property.equals(DecoderPool.decode("", 'k', '\u00bf', (char) 0)))
								res[0] = view.getAlpha();
							getLock().notify();
						}
					}
					
				});
				// Releases the lock until the posted code notifies, then resumes with res filled.
				lock.wait();
			}
			return res;
		}
		catch(InterruptedException ie)
		{
			// On interrupt, the result array is returned as it stands, possibly still unfilled,
			// instead of raising an error.
			ie.printStackTrace();
			return res;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new LuaError(200,DecoderPool.decodeByPrimary("", '8', '\05'),e.toString());
		}
	}
	
	/**
	 * Uses the same post-and-wait handshake as getWidgetProperty to fetch the widget's table at
	 * path on the main thread.
	 */
	public static Object[] fetchTableFromWidget(Object[] params,String path)
	{
		Object[] res = new Object[1];
		LuaWidget wid = LuaBridge.resolveWidget(params);
		try
		{
			synchronized(lock)
			{
				KonyMain.postToMainThread(new Runnable(){
					public void run()
					{
						synchronized(getLock())
						{
							res[0] = wid.getTable(path);
							getLock().notify();
						}
					}
				});
				lock.wait();
			}
		}
		catch(InterruptedException ie)
		{
			ie.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new LuaError(200,DecoderPool.decodeByPrimary("", 'ü', (char) 1),e.toString());
		}
		return res;
	}
}
