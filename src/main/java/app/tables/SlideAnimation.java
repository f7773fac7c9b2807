package app.tables;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Swaps two frames by moving a straight dividing edge across the larger of their two drawable
 * sizes, in one of four phases. It listens to its own repeats to advance the phase or swap the
 * frames.
 */
public class SlideAnimation extends Animation implements Animation.AnimationListener {

    /** Animate is forward dir. */
    public static final int FORWARD_HORIZONTAL = 0;
    public static final int FORWARD_VERTICAL = 1;
    /** Animate is reverse dir. */
    public static final int REVERSE_HORIZONTAL = 2;
    public static final int REVERSE_VERTICAL = 3;
    
    /** Cycle through all four phases on each repeat. */
    public static final int MODE_CYCLE = -1;

    public static String TAG = "ScanAnimation";

    
    public FrameView startFrame;
    public FrameView endFrame;

    /** The first image in the animation sequence. */
    public FrameView firstFrame;
    /** The second image in the animation sequence. */
    public FrameView secondFrame;

    public int width;
    public int height;
    public int transitionType = FORWARD_HORIZONTAL;
    /** Current phase of the transition. */
    public int phase = FORWARD_HORIZONTAL;
    public boolean forward = true;

    /**
     * Set up the transition with a fixed phase. Each repeat swaps the two frames.
     *
     */
    public SlideAnimation(int transitionType, FrameView startFrame, FrameView endFrame) {
        setupFrames(transitionType, startFrame, endFrame);
    }
    
    /**
     * Set up the transition to cycle through all phases, advancing one phase
     * on each repeat.
     *
     */
    public SlideAnimation(FrameView startFrame, FrameView endFrame) {
        setupFrames(MODE_CYCLE, startFrame, endFrame);
    }
    
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
    }

    /**
     * Advance to the next phase or swap the frames when the animation repeats.
     */
    public void onAnimationRepeat(Animation animation) {
        // Cycle order is FORWARD_HORIZONTAL, FORWARD_VERTICAL, REVERSE_HORIZONTAL,
        // REVERSE_VERTICAL, then back. forward flips only when entering the two vertical phases,
        // so the frames swap every second repeat.
        if (transitionType == MODE_CYCLE) {
            if (phase == FORWARD_HORIZONTAL) {
                phase = FORWARD_VERTICAL;
                forward = !forward;
            } else if (phase == FORWARD_VERTICAL) {
                phase = REVERSE_HORIZONTAL;
            } else if (phase == REVERSE_HORIZONTAL) {
                phase = REVERSE_VERTICAL;
                forward = !forward;
            } else if (phase == REVERSE_VERTICAL) {
                phase = FORWARD_HORIZONTAL;
            }
        } else {
          forward = !forward;
        }
        // Repeats only reach here if a repeat count is set on this animation and this object is
        // still its listener.
        if (forward) {
            firstFrame = startFrame;
            secondFrame = endFrame;
        } else {
            firstFrame = endFrame;
            secondFrame = startFrame;
        }
    }
    
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        //Set bounds depending on where transition is at.
        //Draw with the two frames overlapping each other by moving a rectangle.
        if( phase == FORWARD_HORIZONTAL ){
            firstFrame.setBounds(0, 0, width, (int)(interpolatedTime * height));
            secondFrame.setBounds(0, (int)(interpolatedTime * height), width, height);
        } else if (phase == FORWARD_VERTICAL) {
            firstFrame.setBounds(0, 0, (int)(interpolatedTime * width), height);
            secondFrame.setBounds((int)(interpolatedTime * width), 0, width, height);
        } else if (phase == REVERSE_HORIZONTAL) {
            //Showing the first frame shrinks as animation progresses.
            float curValue = 1.0f - interpolatedTime;
            firstFrame.setBounds(0, 0, width, (int)(curValue * height));
            secondFrame.setBounds(0, (int)(curValue * height), width, height);
        } else if (phase == REVERSE_VERTICAL) {
            float curValue = 1.0f - interpolatedTime;
            //Showing the first frame shrinks as animation progresses.
            firstFrame.setBounds(0, 0, (int)(curValue * width), height);
            secondFrame.setBounds((int)(curValue * width), 0, width, height);
        }
    }
    
    /**
     * Get the images ready for the animation.
     */
    public void setupFrames(int transitionType, FrameView startFrame, FrameView endFrame) {
        this.transitionType = transitionType;
        // In cycle mode phase keeps its current value, which is FORWARD_HORIZONTAL on a new
        // object.
        if (this.transitionType != MODE_CYCLE) {
            phase = transitionType;
        }
        this.startFrame = startFrame;
        this.endFrame = endFrame;

        // Both frames must already hold a drawable. A drawable with no intrinsic size reports -1,
        // which would leave these bounds at -1.
        final Drawable startDrawable = this.startFrame.getDrawable();
        final Drawable endDrawable = this.endFrame.getDrawable();
        width = Math.max(startDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicWidth());
        height = Math.max(startDrawable.getIntrinsicHeight(), endDrawable.getIntrinsicHeight());

        // Pick which frame is drawn first.
        if (forward) {
            firstFrame = this.startFrame;
            secondFrame = this.endFrame;
        } else {
            firstFrame = this.endFrame;
            secondFrame = this.startFrame;
        }
        
        // Without this listener, repeats never change the phase or the frame order.
        setAnimationListener(this);
    }
}
