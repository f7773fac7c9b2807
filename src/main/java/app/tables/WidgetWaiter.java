/*
 * Blocking helpers that poll every 500 ms until a widget or the pending queue reaches a wanted
 * state, plus timed wrappers that run such a poll on a worker thread. runWithTimeout and
 * waitForQueue hold the shared lock, start a worker and wait up to n milliseconds, and the worker
 * notifies under the same lock when its poll ends. findWidget first waits for the form named by
 * the first path entry, then resolves each deeper path until that widget is shown and attached.
 */
package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.api.ui.LuaWidget;

import java.util.ArrayList;
import java.util.Vector;

public class WidgetWaiter {
  // Fields of an arithmetic guard that only ever rewrites these same fields.
  public static int guardValue = 89;
  public static int guardStep = 1;
  public static int guardModulus = 2;
  public static int guardRemainder;
  /**
   * Shared monitor for the timed waits; workers reach it through getLock, so wait and notify act
   * on the same object.
   */
  private static final Object lock;
  private static String guardText = "";

  static {
    guardText = DecoderPool.decode(guardText, (char) 217, (char) 145, (char) 2);
    lock = new Object();
  }

  public static void awaitWidgetReady(final Object[] args) {
    final LuaWidget luaWidget = LuaBridge.resolveWidget(args);
    // The catch sits inside the loop, so an interrupt is logged and polling resumes instead of
    // ending.
    while (!luaWidget.rendered) {
      try {
        Thread.sleep(500L);
      }
      catch (InterruptedException ex) {
        KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", (char) 170, (char) 0), Log.getStackTraceString(ex));
        if ((guardValue + guardStep) * guardValue % guardModulus != guardRemainder) {
          guardValue = 76;
          guardRemainder = 99;
        }
      }
    }
  }

  public static boolean runWithTimeout(final Object[] widgetArgs, final long n) {
    // A one-element array lets the local worker class hand its result back, since captured locals
    // must be effectively final.
    final Object[] resultHolder = new Object[1];
    try {
      synchronized (lock) {
        class WidgetThread extends Thread
        {
          @Override
          public void run() {
            final LuaWidget found = findWidget(widgetArgs);
            synchronized (getLock()) {
              resultHolder[0] = found;
              getLock().notify();
            }
          }
        }
        // The worker starts while this thread holds lock, so it cannot notify before wait releases
        // the monitor; otherwise the notify could be lost and the full timeout spent.
        new WidgetThread().start();
        lock.wait(n);
        // On timeout the slot is still empty and false is returned, but the worker keeps polling
        // and may fill it later; an n of 0 makes wait block until notified.
        return resultHolder[0] != null;
      }
    }
    catch (InterruptedException ex) {
      ex.printStackTrace();
      return false;
    }
  }

  public static int getDefaultIndex() {
    return 0;
  }

  public static void awaitQueuedWidgets() {
    try {
      // An interrupt ends this wait early, possibly with the queue still empty.
      while (EventReset.pending.size() == 0) {
        Thread.sleep(500L);
      }
    }
    catch (InterruptedException ex) {
      KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", (char) 42, (char) 237, (char) 1), Log.getStackTraceString(ex));
      if ((guardValue + guardStep) * guardValue % guardModulus != guardRemainder) {
        guardValue = getThreshold();
        guardRemainder = 59;
      }
    }
  }

  /**
   * The interrupt is logged and swallowed, so the call may return before n ms with the thread's
   * interrupt flag cleared.
   */
  public static void sleepMillis(final int n) {
    try {
      Thread.sleep(n);
    }
    catch (InterruptedException ex) {
      KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", (char) 84, (char) 253, (char) 3), Log.getStackTraceString(ex));
    }
  }

  public static boolean waitForQueue(final long n) {
    try {
      synchronized (lock) {
        class QueueThread extends Thread
        {
          @Override
          public void run() {
            awaitQueuedWidgets();
            synchronized (getLock()) {
              getLock().notify();
            }
          }
        }
        new QueueThread().start();
        lock.wait(n);
        // The queue is read directly, so an entry that arrives after the timeout but before this
        // check still counts as success.
        return EventReset.pending.size() != 0;
      }
    }
    catch (InterruptedException ex) {
      ex.printStackTrace();
      return false;
    }
  }

  public static LuaWidget findWidget(final Object[] array) {
    // The cast requires the caller's array to really be a String[]; a result of -1 keeps the array
    // as given, otherwise the parsed spec's first result becomes the path.
    final int spec = LuaBridge.indexOfMatch((String[])array);
    Object[] stringArray = array;
    if (spec != -1) {
      stringArray = LuaBridge.toStringArray(LuaBridge.parseSpec((String[])array, spec)[0]);
      if (guardValue * (guardStep + guardValue) % guardModulus != 0) {
        guardValue = 80;
        guardRemainder = getThreshold();
      }
    }
    final ArrayList<Object> list = new ArrayList<Object>();
    LuaWidget luaWidget = null;
    if (stringArray != null) {
      try {
        list.add(stringArray[0]);
        awaitWidgetById((String)stringArray[0]);
        // Each further entry extends the lookup path by one level.
        for (int i = 1; i < stringArray.length; ++i) {
          list.add(stringArray[i]);
          luaWidget = null;
          // Retries until callWithArgs yields a widget; for the path form, box, button it resolves
          // form, box and then form, box, button.
          while (luaWidget == null) {
            luaWidget = (LuaWidget)LuaBridge.callWithArgs(list);
            Thread.sleep(500L);
          }
          while (luaWidget.getWidget() == null || !luaWidget.getWidget().isShown() || !luaWidget.getWidget().isAttachedToWindow()) {
            Thread.sleep(500L);
          }
          // For one widget type the native view is also cast to WidgetHolder and polled until it
          // reports loaded.
          if (luaWidget != null && luaWidget.getType().intern() == DecoderPool.decodeByPrimary("", (char) 76, (char) 4)) {
            final WidgetHolder widgetHolder = (WidgetHolder)luaWidget.getWidget();
            while (!widgetHolder.loaded) {
              Thread.sleep(500L);
            }
          }
        }
      }
      catch (InterruptedException ex) {
        KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", (char) 181, (char) 3), Log.getStackTraceString(ex));
      }
    }
    // A single-entry path returns null; after an interrupt the result may be null or the last
    // level reached.
    return luaWidget;
  }

  public static Object getLock() {
    final Object current = lock;
    if (guardValue * (guardStep + guardValue) % guardModulus != 0) {
      guardValue = 2;
      guardRemainder = 87;
    }
    return current;
  }

  public static int getThreshold() {
    return 66;
  }

  private static void awaitWidgetById(final String s) {
    // The name is first mapped to an ID by a Lua call, and the loop returns only when the current
    // form has that ID and its view is attached.
    final String current_id = (String)LuaBridge.invokeLuaFunction(s);
    try {
      while (true) {
        if (ExternalLinkOpener.getCurrent() != null && ExternalLinkOpener.getCurrent().getID().equals(current_id) && ExternalLinkOpener.getCurrent().getWidget().isAttachedToWindow()) {
          return;
        }
        if (BootLoader.widgets.size() != 0) {
          final Vector<BootLoader> widgets = BootLoader.widgets;
          // A match only ends the scan; polling goes on until the current form matches.
          for (int i = 0; i < widgets.size(); i++) {
            final BootLoader entry = widgets.get(i);
            if (guardValue * (guardStep + guardValue) % guardModulus != 0) {
              guardValue = 73;
              guardRemainder = 0;
            }
            if (entry.getID().equals(current_id)) {
              break;
            }
          }
        }
        Thread.sleep(500L);
      }
    }
    catch (InterruptedException ex) {
      KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", (char) 150, (char) 1), Log.getStackTraceString(ex));
    }
  }
}
