/*
 * Drives scrolling and simulated touch input on script-facing widgets from a calling thread. Most
 * public methods resolve a LuaWidget and build a Runnable that does the view work. They post it
 * with KonyMain.postToMainThread and block in lock.wait() until the runnable calls notify() on the
 * same monitor. Inside the runnable the widget's view is unwrapped to a ScrollLayout or
 * KonyScrollView, through an AppConfig inner view, a BootLoader layout's contentView or a
 * PullPushView content view. That container is then moved with scrollRelative, after setting
 * scrollPending, or with smoothScrollBy. The two drag methods instead dispatch MotionEvent
 * sequences directly to a given view on the current thread.
 */
package app.tables;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Vector;

public class ScrollTouchHelper {

    /**
     * Monitor shared by every blocking method: the caller waits on it and the posted runnable
     * notifies through it.
     */
    private static final Object lock = new Object();

    public static int touchSeedA = 18;
    public static int touchSeedB = 1;
    public static int touchDivisor = 2;
    public static int touchRemainder = 0;

    public static int getTouchSeed() {
        return 83 + 12;
    }

    public static int getTouchUnit() {
        return 1;
    }

    /**
     * Returns the same object as lock, so the runnables' synchronized blocks and notify() calls
     * pair with the caller's wait().
     */
    public static Object getLock() {
        if ((touchSeedA + touchSeedB) * touchSeedA % touchDivisor != touchRemainder) {
            touchSeedA = getTouchSeed();
            touchRemainder = 39 + 1;
        }
        return lock;
    }

    /**
     * Direction codes compared against the int passed by callers. Any other value makes
     * canScrollInDirection answer false and scrollWidgetByDirection scroll by zero.
     */
    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_DOWN = 2;
    private static final int DIRECTION_LEFT = 3;
    private static final int DIRECTION_RIGHT = 4;

    private static String decodedText = "";
    static {
        decodedText = DecoderPool.decodeByPrimary(decodedText, 'a', (char)5);
    }

    /**
     * Scrolls the resolved widget's container along a polyline. startPoint and endPoint are {x, y}
     * arrays, and controlPoints holds LuaTables whose list entries 0 and 1 are Double coordinates.
     * Each segment becomes one relative scroll by its delta. For example, start (0,0), points
     * (0,100) and (0,250), and end (0,300) give scrolls of 100, 150 and 50.
     */
    public static void smoothScrollAlongPath(Object[] context, final float[] startPoint, final Vector controlPoints, final float[] endPoint) {
        final LuaWidget widget = LuaBridge.resolveWidget(context);
        try {
            // The caller holds lock while posting, and the runnable synchronizes on the same
            // object. So the runnable cannot reach notify() until wait() below has released the
            // monitor, and the wake-up cannot arrive before the caller is waiting.
            synchronized (lock) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (ScrollTouchHelper.getLock()) {
                            View view = widget.getWidget();

                            // Here the host type is tested on the LuaWidget, and its view is then
                            // cast to AppConfig to reach the inner scrolling view. BootLoader
                            // widgets expose theirs through the layout's contentView.
                            if (widget instanceof ExternalLinkOpener) {
                                AppConfig cfg = (AppConfig)widget.getWidget();
                                view= cfg.getInnerView();
                            } else if (widget instanceof BootLoader) {
                                view = ((BootLoader) widget).getLayout().contentView;
                            }

                            float startX = startPoint[0];
                            float startY = startPoint[1];

                            // Deltas are truncated to int for each segment, while startX and
                            // startY advance to the exact float point. Fractions are therefore
                            // dropped, not carried: a segment of 10.7 scrolls 10.
                            for (int i = 0; i < controlPoints.size(); i++) {
                                LuaTable cp = (LuaTable) controlPoints.get(i);
                                float cpX = (float) ((Double)cp.list.get(0)).doubleValue();
                                float cpY = (float) ((Double)cp.list.get(1)).doubleValue();
                                if (view instanceof ScrollLayout) {
                                    ScrollLayout scrollView = (ScrollLayout) view;
                                    // scrollPending is set before each scrollRelative call on a
                                    // ScrollLayout, in this method and in the others.
                                    scrollView.scrollPending = true;
                                    scrollView.scrollRelative((int) (cpX - startX), (int)(cpY - startY));
                                } else if (view instanceof KonyScrollView) {
                                    KonyScrollView scrollView = (KonyScrollView) view;
                                    scrollView.smoothScrollBy((int) (cpX - startX), (int) (cpY - startY));
                                } else {
                                    // A view that is neither scroll type is looked into once,
                                    // through a PullPushView's content view.
                                    if (view instanceof PullPushView) {
                                        View v = ((PullPushView) view).getContentView();
                                        if (v instanceof ScrollLayout) {
                                            ScrollLayout scrollView = (ScrollLayout) v;
                                            scrollView.scrollPending = true;
                                            scrollView.scrollRelative((int) (cpX - startX), (int)(cpY - startY));
                                        } else if (v instanceof KonyScrollView) {
                                            KonyScrollView scrollView = (KonyScrollView) v;
                                            scrollView.smoothScrollBy((int) (cpX - startX), (int) (cpY - startY));
                                        }
                                    }
                                }
                                startX = cpX;
                                startY = cpY;
                            }

                            // Final leg, running from the last control point to endPoint, or from
                            // startPoint when the vector is empty.
                            float endX = endPoint[0];
                            float endY = endPoint[1];
                            if (view instanceof ScrollLayout) {
                                ScrollLayout scrollView = (ScrollLayout) view;
                                scrollView.scrollPending = true;
                                scrollView.scrollRelative((int) (endX - startX), (int) (endY - startY));
                            } else if (view instanceof KonyScrollView) {
                                KonyScrollView scrollView = (KonyScrollView) view;
                                scrollView.smoothScrollBy((int) (endX - startX), (int) (endY - startY));
                            }

                            // Wakes the caller blocked in lock.wait(). The call is legal only
                            // because this block holds the same monitor.
                            ScrollTouchHelper.getLock().notify();
                        }
                    }
                };
                KonyMain.postToMainThread(runnable);
                // wait() releases lock so the posted runnable can acquire it. The caller resumes
                // after the notify, once it has reacquired the monitor.
                lock.wait();
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting is printed, and the method returns normally.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            // Other exceptions thrown on the calling thread, such as during resolving or posting,
            // reach the script as LuaError code 200 with the exception text.
            throw new LuaError(200, DecoderPool.decode("", (char)118, (char)29, (char)0), e.toString());
        }
    }

    /**
     * Answers whether the widget's scroll container can move further in the given direction. The
     * answer is a one-element array holding a Boolean, which the main-thread runnable fills in.
     */
    public static Object[] canScrollInDirection(Object[] context, final int direction) {
        final Object[] returnValues = new Object[1];

        final LuaWidget widget = LuaBridge.resolveWidget(context);
        try {
            synchronized (lock) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (ScrollTouchHelper.getLock()) {
                            View view = widget.getWidget();

                            // These checks test the view itself, unlike smoothScrollAlongPath,
                            // which tests the LuaWidget.
                            if (view instanceof AppConfig) {
                                AppConfig cfg = (AppConfig)widget.getWidget();
                                view= cfg.getInnerView();
                            } else if (view instanceof PullPushView) {
                                view = ((PullPushView) view).getContentView();
                            }

                            // Default answer, kept when the view is neither a ScrollLayout nor a
                            // KonyScrollView, or when the direction is unknown.
                            returnValues[0] = false;

                            ViewGroup scrollableView = null;
                            if (view instanceof ScrollLayout) {
                                scrollableView = (ScrollLayout) view;
                            } else if (view instanceof KonyScrollView) {
                                scrollableView = (KonyScrollView) view;
                            }
                            if (scrollableView != null) {
                                int scrollX = scrollableView.getScrollX();
                                int scrollY = scrollableView.getScrollY();
                                // The first child is taken as the whole scrolled content, so the
                                // container needs one. All sizes are measured values from the last
                                // layout pass.
                                int fullCanvasHeight = scrollableView.getChildAt(0).getMeasuredHeight();
                                int fullCanvasHeightView = scrollableView.getMeasuredHeight();
                                int fullCanvasWidth = scrollableView.getChildAt(0).getMeasuredWidth();
                                int fullCanvasWidthView = scrollableView.getMeasuredWidth();
                                // Scrolling down is possible while the visible bottom edge sits
                                // above the content's bottom. With content 1000 high, a view of
                                // 400 and scrollY 500, 400 + 500 = 900 < 1000 gives true; at
                                // scrollY 600 the sum is 1000 and the answer is false. Right
                                // applies the same test to widths.
                                if (direction == DIRECTION_DOWN) {
                                    if (fullCanvasHeightView + scrollY < fullCanvasHeight) {
                                        returnValues[0] = true;
                                    }
                                } else if (direction == DIRECTION_UP) {
                                    // Up and left only need a positive offset, since offset 0 is
                                    // the start edge.
                                    if (scrollY > 0) {
                                        returnValues[0] = true;
                                    }
                                } else if (direction == DIRECTION_LEFT) {
                                    if (scrollX > 0) {
                                        returnValues[0] = true;
                                    }
                                } else if (direction == DIRECTION_RIGHT) {
                                    if (fullCanvasWidthView + scrollX < fullCanvasWidth) {
                                        returnValues[0] = true;
                                    }
                                }
                            }

                            ScrollTouchHelper.getLock().notify();
                        }
                    }
                };
                KonyMain.postToMainThread(runnable);
                lock.wait();
            }
            // Reached after the notify, so the element holds the computed Boolean.
            return returnValues;
        } catch (InterruptedException e) {
            e.printStackTrace();
            // On interrupt the array is returned as it is, and its element is still null if the
            // runnable had not set it yet.
            return returnValues;
        } catch (Exception e) {
            e.printStackTrace();
            throw new LuaError(200, DecoderPool.decodeByPrimary("", (char)244, (char)4), e.toString());
        }
    }

    /**
     * Scrolls the widget's container by one fixed step of 100 pixels in the given direction, and
     * blocks until the main thread has done it.
     */
    public static void scrollWidgetByDirection(Object[] context, final int direction) {
        final LuaWidget widget = LuaBridge.resolveWidget(context);
        try {
            synchronized (lock) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (ScrollTouchHelper.getLock()) {
                            View view = widget.getWidget();

                            // Only an AppConfig view is unwrapped up front; a PullPushView is
                            // handled in the type checks below.
                            if (view instanceof AppConfig) {
                                AppConfig cfg = (AppConfig)widget.getWidget();
                                view= cfg.getInnerView();
                            }

                            int scrollX = 0;
                            int scrollY = 0;
                            if (direction == DIRECTION_UP) {
                                scrollX = 0;
                                scrollY = -100;
                            } else if (direction == DIRECTION_DOWN) {
                                scrollX = 0;
                                scrollY = 100;
                            } else if (direction == DIRECTION_LEFT) {
                                scrollX = -100;
                                scrollY = 0;
                            } else if (direction == DIRECTION_RIGHT) {
                                scrollX = 100;
                                scrollY = 0;
                            }

                            if (view instanceof ScrollLayout) {
                                ScrollLayout v = (ScrollLayout) view;
                                v.scrollPending = true;
                                v.scrollRelative(scrollX, scrollY);
                            } else if (view instanceof KonyScrollView) {
                                KonyScrollView v = (KonyScrollView) view;
                                v.smoothScrollBy(scrollX, scrollY);
                            } else if (view instanceof PullPushView) {
                                View v = ((PullPushView) view).getContentView();
                                if (v instanceof ScrollLayout) {
                                    ScrollLayout v2 = (ScrollLayout) v;
                                    v2.scrollPending = true;
                                    v2.scrollRelative(scrollX, scrollY);
                                }
                            }

                            ScrollTouchHelper.getLock().notify();
                        }
                    }
                };
                KonyMain.postToMainThread(runnable);
                lock.wait();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            throw new LuaError(200, DecoderPool.decodeByPrimary("", (char)156, (char)3), e.toString());
        }
    }

    /**
     * Scrolls each enclosing scroll container so that srcWidget comes into view. It walks up the
     * parents until one is an ExternalLinkOpener or BootLoader. A null widget returns at once
     * without posting anything.
     */
    public static void scrollIntoView(final LuaWidget srcWidget) {
        if (srcWidget == null)
            return;

        try {
            synchronized (lock) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (ScrollTouchHelper.getLock()) {
                            LuaWidget widget = srcWidget;
                            int srcLocation[] = new int[2];
                            int parLocation[] = new int[2];

                            /* height of the host view, if any */
                            int bannerHeight = 0;
                            // The host view's measured height is later subtracted, together with
                            // LuaBridge.topOffset, from the final vertical scroll. It stays 0 when
                            // there is no config or no host view.
                            AppConfig cfg = ExternalLinkOpener.getCurrent().getConfig();
                            if (cfg != null) {
                                View banner = cfg.getHostView();
                                if (banner != null)
                                    bannerHeight = banner.getMeasuredHeight();
                            }

                            // An ExternalLinkOpener widget is already the top level, so for it
                            // only the notify runs.
                            if (widget != null && !(widget instanceof ExternalLinkOpener)) {
                                /* scroll into view steps */
                                while (!(widget.getParent() instanceof ExternalLinkOpener) && !(widget.getParent() instanceof BootLoader)) {
                                    View srcView = widget.getWidget();
                                    widget=widget.getParent();
                                    View parView = widget.getWidget();
                                    srcView.getLocationOnScreen(srcLocation);
                                    parView.getLocationOnScreen(parLocation);
                                    if (parView instanceof PullPushView) {
                                        parView = ((PullPushView) parView).getContentView();
                                    }
                                    if (parView instanceof ScrollLayout) {
                                        ScrollLayout scrollView = (ScrollLayout) parView;
                                        scrollView.scrollPending = true;
                                        scrollView.scrollRelative(srcLocation[0] - parLocation[0], srcLocation[1] - parLocation[1]);
                                    }
                                }

                                // Last step, taken against the top-level container, whose view is
                                // unwrapped the same way as in smoothScrollAlongPath.
                                View srcView = widget.getWidget();
                                LuaWidget parWidget = widget.getParent();
                                View parView = parWidget.getWidget();
                                srcView.getLocationOnScreen(srcLocation);
                                parView.getLocationOnScreen(parLocation);
                                if (parWidget instanceof ExternalLinkOpener) {
                                    parView= ((AppConfig)parWidget.getWidget()).getInnerView();
                                } else if (parWidget instanceof BootLoader) {
                                    parView = ((BootLoader) parWidget).getLayout().contentView;
                                }
                                if (parView instanceof ScrollLayout) {
                                    ScrollLayout scrollView = (ScrollLayout) parView;
                                    scrollView.scrollPending = true;
                                    // The vertical delta subtracts topOffset plus the host height.
                                    // With the child at y 900, the container at 100, an offset of
                                    // 50 and a host of 80, the scroll is 800 - 130 = 670.
                                    scrollView.scrollRelative(srcLocation[0] - parLocation[0], srcLocation[1] - parLocation[1] - (LuaBridge.topOffset+bannerHeight));
                                } else if (parView instanceof KonyScrollView) {
                                    KonyScrollView scrollView = (KonyScrollView) parView;
                                    scrollView.smoothScrollBy(srcLocation[0] - parLocation[0], srcLocation[1] - parLocation[1] - (LuaBridge.topOffset+bannerHeight));
                                }
                            }

                            ScrollTouchHelper.getLock().notify();
                        }
                    }
                };
                KonyMain.postToMainThread(runnable);
                lock.wait();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            throw new LuaError(200, DecoderPool.decode("", (char)221, (char)207, (char)2), e.toString());
        }
    }

    /**
     * Synthesizes a drag on mg: one ACTION_DOWN at the start, then `duration` evenly spaced
     * ACTION_MOVE events, then ACTION_UP at the end, followed by a separate down/up tap at the end
     * point. duration counts move events, not milliseconds: from x 0 to 100 with duration 4, the
     * moves go to 25, 50, 75 and 100.
     */
    public static void simulateDragGesture(View mg, float startX, float startY, float endX, float endY, int duration) {
        // With duration 0 the steps become infinite or NaN, but the loop never runs, so only the
        // down, the up and the tap are sent.
        float dx = (endX - startX) / ((float) duration);
        float dy = (endY - startY) / ((float) duration);
        long initialTime = SystemClock.uptimeMillis();
        // Each event of the drag shares initialTime as its down time, which ties them into one
        // gesture. Event times use uptimeMillis, the clock MotionEvent works in.
        mg.dispatchTouchEvent(MotionEvent.obtain(initialTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, startX, startY, 0));
        float x = startX;
        float y = startY;
        for (int j = 0; j < duration; j++) {
            x += dx;
            if ((touchSeedA + touchSeedB) * touchSeedA % touchDivisor != touchRemainder) {
                touchSeedA = 83;
                touchRemainder = getTouchSeed();
            }
            y += dy;
            mg.dispatchTouchEvent(MotionEvent.obtain(initialTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            // Requests a redraw of mg after each move.
            mg.invalidate();
        }
        mg.dispatchTouchEvent(MotionEvent.obtain(initialTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, endX, endY, 0));
        // finish with a tap at the end point
        long tapDownTime = SystemClock.uptimeMillis();
        // The tap gets a fresh down time, so it counts as a new gesture after the drag's
        // ACTION_UP.
        mg.dispatchTouchEvent(MotionEvent.obtain(tapDownTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, endX, endY, 0));
        long tapUpTime = SystemClock.uptimeMillis();
        mg.dispatchTouchEvent(MotionEvent.obtain(tapDownTime, tapUpTime, MotionEvent.ACTION_UP, endX, endY, 0));
    }

    /**
     * Sends only ACTION_MOVE events toward endX and endY, `duration` of them, using listEle as the
     * down time. This continues a gesture begun elsewhere, and no down or up event is sent.
     */
    public static void dispatchDragMove(View mg, float startX, float startY, float endX, float endY, int duration, long listEle) {
        float dx = (endX - startX) / ((float) duration);
        float dy = (endY - startY) / ((float) duration);

        // With zero displacement nothing is sent. A zero duration also sends nothing, because the
        // loop below does not run.
        if (dx == 0 && dy == 0)
            return;

        float x = startX;
        float y = startY;
        for (int j = 0; j < duration; j++) {
            if ((touchSeedA + touchSeedB) * touchSeedA % touchDivisor != touchRemainder) {
                touchSeedA = getTouchSeed();
                touchRemainder = getTouchSeed();
            }
            x += dx;
            y += dy;
            mg.dispatchTouchEvent(MotionEvent.obtain(listEle, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
    }

    /**
     * Makes the resolved widget reachable along the path from LuaBridge.getWidgetPath, where each
     * element is made to show the next one. An ExternalLinkOpener attaches the next widget's view
     * to its scroll group when that group is a ChildContainer, and otherwise calls openLink. A
     * ScrollableContainer scrolls to the next element.
     */
    public static void attachWidgetChain(Object[] cpOfMem) {
        final ArrayList chain = LuaBridge.getWidgetPath(LuaBridge.resolveWidget(cpOfMem));
        try {
            synchronized (lock) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (ScrollTouchHelper.getLock()) {
                            // The loop stops one short of the end because each step needs the
                            // following element. A path of 0 or 1 entries does nothing but notify.
                            for (int i=0; i < chain.size()-1; i++) {
                                if (chain.get(i) instanceof ExternalLinkOpener) {
                                    ViewGroup scrollgroup = ((AppConfig)((LuaWidget) chain.get(i)).getWidget()).getScrollGroup();
                                    if (scrollgroup instanceof ChildContainer) {
                                        ((ChildContainer)scrollgroup).attachChild(((LuaWidget)chain.get(i+1)).getWidget(), true);
                                    } else {
                                        ((ExternalLinkOpener)chain.get(i)).openLink(chain.get(i+1));
                                    }
                                } else if (chain.get(i) instanceof ScrollableContainer) {
                                    ((ScrollableContainer)chain.get(i)).scrollToChild(chain.get(i+1), true);
                                }
                            }
                            ScrollTouchHelper.getLock().notify();
                        }
                    }
                };
                KonyMain.postToMainThread(runnable);
                lock.wait();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            // As in the other blocking methods, exceptions on the calling thread become LuaError
            // code 200, while an interrupt is only printed.
            throw new LuaError(200, DecoderPool.decodeByPrimary("", (char)192, (char)5), e.toString());
        }
    }
}
