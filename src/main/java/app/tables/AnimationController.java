package app.tables;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.solvavo.android.KonyApplication;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The object behind a script animation (AnimationLibrary). It is made from the widget (or view)
 * to animate, the steps (a table from percent of the run, 0 to 100, to a table of "translateX",
 * "translateY" in pixels and "rotate" in degrees; a value a step leaves out is the step before's)
 * and a config table ("duration" and "delay" in seconds, "easing": 0 linear, 1 ease in, 2 ease
 * out, 3 ease in and out). Each pair of steps becomes a translate and a rotate animation; a run is
 * repeated the set number of times (-1: forever), backwards every other time in reverse mode.
 */
public class AnimationController implements Animation.AnimationListener {
    private static final String TAG = "AnimationController";

    private View view;
    private final ArrayList<Double> stepKeys = new ArrayList<>();
    private final LuaTable steps;
    private long duration = 1000L;
    private long delay;
    private Interpolator easing = new LinearInterpolator();
    private int iterations = 1;
    private int repeatMode = Animation.RESTART;
    private Object onStart, onEnd, onRepeat;

    private Animation current;
    private int runsDone;
    private boolean reversed;
    private boolean stopped;

    public AnimationController(Object[] args, long handle) {
        Object target = args != null && args.length > 0 ? args[0] : null;
        view = target instanceof LuaWidget ? ((LuaWidget) target).getWidget() : (View) target;
        steps = args != null && args.length > 1 && args[1] instanceof LuaTable ? (LuaTable) args[1] : new LuaTable();
        for (Object key : steps.map.keySet()) {
            if (key instanceof Double) {
                stepKeys.add((Double) key);
            }
        }
        Collections.sort(stepKeys);
        if (args != null && args.length > 2 && args[2] instanceof LuaTable) {
            LuaTable config = (LuaTable) args[2];
            duration = (long) (number(config, "duration", duration / 1000.0) * 1000);
            delay = (long) (number(config, "delay", 0) * 1000);
            int easingType = (int) number(config, "easing", 0);
            easing = easingType == 1 ? new AccelerateInterpolator() : easingType == 2 ? new DecelerateInterpolator()
                    : easingType == 3 ? new AccelerateDecelerateInterpolator() : new LinearInterpolator();
        }
    }

    private static double number(LuaTable table, String key, double fallback) {
        Object value = table.map.get(key);
        return value instanceof Double ? (Double) value : fallback;
    }

    public void setRepeatCount(int count) {
        iterations = count;
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public void setListeners(Object start, Object end, Object repeat) {
        onStart = start;
        onEnd = end;
        onRepeat = repeat;
    }

    public void start() {
        if (view == null || stepKeys.size() < 2) {
            return;
        }
        runsDone = 0;
        reversed = false;
        stopped = false;
        play();
    }

    /** Ends the run where it is; the end callback is called. */
    public void stop() {
        stopped = true;
        if (view != null) {
            view.clearAnimation();
        }
    }

    /** Drops the run without calling back. */
    public void cancel() {
        stopped = true;
        if (current != null) {
            current.setAnimationListener(null);
        }
        if (view != null) {
            view.clearAnimation();
        }
    }

    private void play() {
        current = buildRun(reversed);
        current.setAnimationListener(this);
        view.startAnimation(current);
    }

    private Animation buildRun(boolean backwards) {
        AnimationSet set = new AnimationSet(false);
        int count = stepKeys.size() - 1;
        double[][] values = new double[count + 1][3];
        for (int i = 0; i <= count; i++) {
            if (i > 0) {
                System.arraycopy(values[i - 1], 0, values[i], 0, 3);
            }
            readStep(stepKeys.get(i), values[i]);
        }
        // The set adds up its parts: the first segment played moves from the start values, each
        // later one by its own change, and a finished one keeps its change (fill after).
        for (int k = 0; k < count; k++) {
            int i = backwards ? count - 1 - k : k;
            double[] from = values[backwards ? i + 1 : i];
            double[] to = values[backwards ? i : i + 1];
            double p0 = stepKeys.get(i), p1 = stepKeys.get(i + 1);
            double[] base = k == 0 ? new double[3] : from;
            BadgeAnimation[] parts = {
                    new InterpolatedTranslateAnimation((float) (from[0] - base[0]), (float) (to[0] - base[0]),
                            (float) (from[1] - base[1]), (float) (to[1] - base[1])),
                    new RotateAnimation3D(view, (int) (from[2] - base[2]), (int) (to[2] - base[2]), -1, -1,
                            RotateAnimation3D.AXIS_Z)};
            for (BadgeAnimation part : parts) {
                Animation animation = part.createAnimation();
                animation.setDuration((long) (duration * (p1 - p0) / 100));
                part.setDelay(delay + (long) (duration * (backwards ? 100 - p1 : p0) / 100));
                part.setFrameInterpolator(easing);
                // Played backwards, the mirror-image curve keeps the easing's shape.
                animation.setInterpolator(backwards ? part.getReverseInterpolator() : part.getFrameInterpolator());
                animation.setFillEnabled(true);
                animation.setFillBefore(k == 0);
                animation.setFillAfter(true);
                set.addAnimation(animation);
            }
        }
        return set;
    }

    /** Reads the step's values over the ones given (translateX, translateY, rotate). */
    private void readStep(Double key, double[] values) {
        Object step = steps.map.get(key);
        if (step instanceof LuaTable) {
            values[0] = number((LuaTable) step, "translateX", values[0]);
            values[1] = number((LuaTable) step, "translateY", values[1]);
            values[2] = number((LuaTable) step, "rotate", values[2]);
        }
    }

    private void call(Object callback) {
        if (callback instanceof Function) {
            try {
                ((Function) callback).execute(new Object[0]);
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(2, TAG, "animation callback failed: " + e);
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (runsDone == 0) {
            call(onStart);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!stopped && (iterations == -1 || runsDone + 1 < iterations)) {
            runsDone++;
            if (repeatMode == Animation.REVERSE) {
                reversed = !reversed;
            }
            call(onRepeat);
            // Started from the message queue: the view finishes the ended run after this returns.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        play();
                    }
                }
            });
            return;
        }
        call(onEnd);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
