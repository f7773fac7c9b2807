package app.tables;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import runtime.ScopedAnimation;

/**
 * Turns a form's transition effect id into the animation of its view. An effect either brings a
 * view in or takes it out; played backwards (forward false, when going back) it does the
 * opposite. Ids not listed here have no effect.
 */
public class AnimationResolver {
    public static final int EFFECT_NONE = 0;
    public static final int FADE_IN = 1;
    public static final int FADE_OUT = 2;
    public static final int SLIDE_IN_FROM_RIGHT = 3;
    public static final int SLIDE_OUT_TO_LEFT = 4;
    public static final int SLIDE_IN_FROM_LEFT = 5;
    public static final int SLIDE_OUT_TO_RIGHT = 6;
    public static final int SLIDE_IN_FROM_BOTTOM = 7;
    public static final int SLIDE_OUT_TO_TOP = 8;
    public static final int SLIDE_IN_FROM_TOP = 9;
    public static final int SLIDE_OUT_TO_BOTTOM = 10;
    public static final int FLIP_IN = 11;
    public static final int FLIP_OUT = 12;
    /** Grows the form out of the widget it was opened from (see ScopedAnimation). */
    public static final int SCOPED = 14;
    /** Grows the view from its centre, with a fade alongside (resolveSecondary). */
    public static final int EXPAND = 16;
    public static final int SHRINK = 17;

    public static final long DURATION = 300L;

    public static boolean isValidEffectId(int effectId) {
        return (effectId >= FADE_IN && effectId <= FLIP_OUT) || effectId == SCOPED
                || effectId == EXPAND || effectId == SHRINK;
    }

    /** The effect's animation, or null for an id with no effect. */
    public static Animation resolve(int effectId, boolean forward) {
        Animation animation;
        switch (effectId) {
            case FADE_IN:
            case FADE_OUT:
                animation = new AlphaAnimation(0f, 1f);
                break;
            case SLIDE_IN_FROM_RIGHT:
            case SLIDE_OUT_TO_RIGHT:
                animation = slide(1f, 0f, 0f, 0f);
                break;
            case SLIDE_IN_FROM_LEFT:
            case SLIDE_OUT_TO_LEFT:
                animation = slide(-1f, 0f, 0f, 0f);
                break;
            case SLIDE_IN_FROM_BOTTOM:
            case SLIDE_OUT_TO_BOTTOM:
                animation = slide(0f, 0f, 1f, 0f);
                break;
            case SLIDE_IN_FROM_TOP:
            case SLIDE_OUT_TO_TOP:
                animation = slide(0f, 0f, -1f, 0f);
                break;
            case FLIP_IN:
            case FLIP_OUT:
                animation = new RotateAnimation3D(-90, 0);
                break;
            case SCOPED:
                animation = new ScopedAnimation(forward);
                break;
            case EXPAND:
            case SHRINK:
                animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                break;
            default:
                return null;
        }
        // Each case above is written as bringing the view in; an out effect, or an in effect
        // played backwards, runs it the other way (both: the right way again).
        boolean out = effectId == FADE_OUT || effectId == SLIDE_OUT_TO_LEFT || effectId == SLIDE_OUT_TO_RIGHT
                || effectId == SLIDE_OUT_TO_TOP || effectId == SLIDE_OUT_TO_BOTTOM || effectId == FLIP_OUT
                || effectId == SHRINK;
        if (out == forward && effectId != SCOPED) {
            animation.setInterpolator(new ReverseInterpolator());
        }
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    /** The fade that runs alongside an expand or shrink; null for other effects. */
    public static Animation resolveSecondary(int effectId, boolean forward) {
        if (effectId != EXPAND && effectId != SHRINK) {
            return null;
        }
        return resolve(effectId == EXPAND ? FADE_IN : FADE_OUT, forward);
    }

    private static Animation slide(float fromX, float toX, float fromY, float toY) {
        return new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
    }

    /** Plays an animation from its end to its start. */
    private static class ReverseInterpolator implements android.view.animation.Interpolator {
        @Override
        public float getInterpolation(float input) {
            return 1f - input;
        }
    }
}
