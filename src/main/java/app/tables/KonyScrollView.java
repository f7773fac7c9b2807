/*
 * A ScrollView that catches exceptions thrown by the base touch handling and logs them. On API
 * level 25 and above it also drops child-focus requests that have no focused view.
 */
package app.tables;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;

public class KonyScrollView extends ScrollView {

    private static final String TAG = "PopupScrollView";

    public KonyScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean retVal;
        try{
            retVal = super.onTouchEvent(ev);
        } catch (Exception exception){
            KonyApplication.getKonyLogger().log(0, TAG, "PopupScrollView onTouchEvent Exception -- "+exception);
            // After a failure the event is reported as consumed instead of rethrowing.
            return true;
        }

        return retVal;
    }

    /**
     * On API level 25 and above, focus requests without a focused view are ignored.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
    	if(KonyMain.apiLevel>=25) {
    		if (focused == null)
    			return;
    	}
    	super.requestChildFocus(child, focused);
    }
}
