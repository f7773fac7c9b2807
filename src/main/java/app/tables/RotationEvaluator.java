/*
 * Drives a two-half flip of one view: each evaluate call sets the view's Y scale and Y rotation
 * directly, ignoring start and end, and returns progress within the current half.
 */
package app.tables;

import android.animation.FloatEvaluator;
import android.view.View;

import com.solvavo.android.KonyApplication;

public class RotationEvaluator extends FloatEvaluator {

    private static final String TAG = "RotationEvaluator";

    public int rotationOffset=0;

    public int startAngle;
    public int rotationRange;

    private View view;
    private float minScale;
    public int pivotAxis;


    public RotationEvaluator(View m, int pAxis, float pScale)
    {
        view=m;
        minScale=pScale;
        pivotAxis = pAxis ;
        startAngle = 0;
        rotationRange = 90;
        rotationOffset = 0;

    }

    @Override
    public Float evaluate(float fraction, Number start, Number end) {
        float scale;
        KonyApplication.getKonyLogger().log(0, TAG, "Fraction is " + fraction);
        if(fraction>0.5f)
        {
            // The second half starts from -rotationRange, so rotation reaches 90 at fraction 0.5,
            // then runs -90 to 0; fraction 0.75 gives scale 0.5 and rotation -45.
            rotationOffset=-rotationRange;
            scale = (fraction-0.5f)*2; //to get animate from 0 to 1 again in scale mode;
            // The Y scale is floored at minScale, but the returned scale is not.
            if(scale>minScale)
                view.setScaleY(scale);
            else
                view.setScaleY(minScale);
        }
        else
        {
            rotationOffset = 0 ;
            scale = fraction*2; //to get animate from 0 to 1 again in scale mode;
            if(scale>minScale)
                view.setScaleY(scale);
            else
                view.setScaleY(minScale);
        }
        float rotation=rotationOffset+rotationRange*scale;
        KonyApplication.getKonyLogger().log(0, TAG, "Degress is " + rotation);
        view.setRotationY(rotation); // y is the pivot in Y plane.
        return scale;
    }

}
