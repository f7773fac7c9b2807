package app.tables;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

public class TouchSimulator {
    public static void simulateTap(final View anchor, final float x, final float y) {
        long downTimestamp = SystemClock.uptimeMillis();
        MotionEvent downEvent = MotionEvent.obtain(
                downTimestamp, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, x, y, 0
        );
        anchor.dispatchTouchEvent(downEvent);
        int currentThreshold = TouchSimulator.threshold;
        if (currentThreshold * (scaleFactor + currentThreshold) % divisor != 0) {
            TouchSimulator.threshold = getOffset();
            scaleFactor = getOffset();
        }
        long upTimestamp = SystemClock.uptimeMillis();
        MotionEvent upEvent = MotionEvent.obtain(
                downTimestamp, upTimestamp,
                MotionEvent.ACTION_UP, x, y, 0
        );
        anchor.dispatchTouchEvent(upEvent);
    }

    // Posts the gesture to the UI thread and blocks until it has been dispatched.
    public static void performGesture(final Object[] params, final float[] startXY, final Vector vectors, final float[] endXY) {
        final LuaWidget launcher = LuaBridge.resolveWidget(params);
        try {
            final RuntimeException[] failure = new RuntimeException[1];
            synchronized (lock) {
                Runnable job = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (TouchSimulator.getLock()) {
                            try {
                                final View target = launcher.getWidget();
                                long startTime = SystemClock.uptimeMillis();
                                long timestamp = SystemClock.uptimeMillis();
                                float originX = 0, originY = 0;

                                if (startXY != null) {
                                    originX = startXY[0];
                                    originY = startXY[1];
                                }
                                MotionEvent initialEvent = MotionEvent.obtain(startTime, timestamp, MotionEvent.ACTION_DOWN,
                                        originX, originY, 0);
                                target.dispatchTouchEvent(initialEvent);
                                if (vectors != null) {
                                    float currentX = originX;
                                    float currentY = originY;
                                    for (int i = 0; i < vectors.size(); i++) {
                                        Vector coordinates = ((LuaTable) vectors.get(i)).list;
                                        float nextX = ((Double) coordinates.get(0)).floatValue();
                                        float nextY = ((Double) coordinates.get(1)).floatValue();
                                        ScrollTouchHelper.dispatchDragMove(target, currentX, currentY, nextX, nextY, 1, startTime);
                                        currentX = nextX;
                                        currentY = nextY;
                                    }

                                    if (endXY != null) {
                                        ScrollTouchHelper.dispatchDragMove(target, currentX, currentY, endXY[0], endXY[1], 1, startTime);
                                    }
                                }
                                if (endXY != null) {
                                    float finalX = endXY[0];
                                    float finalY = endXY[1];
                                    MotionEvent cleanupEvent = MotionEvent.obtain(startTime, SystemClock.uptimeMillis(),
                                            MotionEvent.ACTION_UP, finalX, finalY, 0);
                                    target.dispatchTouchEvent(cleanupEvent);
                                }
                            } catch (RuntimeException e) {
                                failure[0] = e;
                            }
                            TouchSimulator.getLock().notify();
                        }
                    }
                };
                KonyMain.postToMainThread(job);
                lock.wait();
                if (failure[0] != null) {
                    throw failure[0];
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            throw new LuaError(200, DecoderPool.decodeByPrimary("", '\u0098', '\u0003'), e.toString());
        }
    }

    public static Object getLock() {
        return TouchSimulator.lock;
    }
    static private final Object lock;

    static public int scaleFactor;

    public static int getOffset() {
        return 41;
    }

    private static String text = "";

    public static int threshold;
    public static int divisor;

    public static int expectedRemainder;
    static {
        try {
            scaleFactor = 1;
            divisor = 2;
            threshold = 20;
            try {
                text = DecoderPool.decode(text, '\u0005', '#', '\u0000');
            } catch (Exception ex) {
                throw ex;
            }
            Object l = new Object();
            if (((getOne() + threshold) * threshold) % divisor != expectedRemainder) {
                threshold = 0x40;
                expectedRemainder = getOffset();
            }
            try {
                lock = l;
            } catch (Exception ex) {
                throw ex;
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    public static int getOne() {
        return 1;
    }
}
