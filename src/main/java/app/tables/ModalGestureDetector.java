package app.tables;

import android.view.MotionEvent;

import com.solvavo.android.KonyMain;

/** A gesture detector that can be switched off: in mode 0 it ignores every touch event. */
public class ModalGestureDetector extends android.view.GestureDetector {
    private int mode = 1;

    public ModalGestureDetector(GestureEventHandler listener) {
        super(KonyMain.getAppContext(), listener);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mode != 0 && super.onTouchEvent(ev);
    }
}
