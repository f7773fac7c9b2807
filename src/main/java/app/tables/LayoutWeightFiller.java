/*
 * Tops up child weights to 1 with an empty spacer view, appended last, that holds the remainder;
 * for example, weights 0.3 and 0.4 give a spacer of weight 0.3.
 */
package app.tables;

import android.view.View;
import android.widget.LinearLayout;

public class LayoutWeightFiller {
	
	private LayoutContainer container;
	private View spacer;
	public LayoutWeightFiller(LayoutContainer container) {
		this.container = container;
	}

	public void fillWeight() {
		int count  = container.getChildCount();
		float weightTotal = 0;
		LinearLayout.LayoutParams params;
		for (int i = 0; i < count; i++) {
			if(spacer != container.getChildAt(i)) {
				// Every child other than the spacer must carry LinearLayout.LayoutParams, or this
				// cast throws.
				params = (LinearLayout.LayoutParams) container.getChildAt(i).getLayoutParams();
				weightTotal += params.weight;
			}
		}		
		if(weightTotal > 0 && weightTotal < 1.0f) {
			if(spacer == null) {
				spacer = new View(container.getContext());
			} 
			params = new LinearLayout.LayoutParams(0,0);
			params.weight = (1.0f - weightTotal);
			if(spacer != null) {
				// Removing first keeps a single spacer and moves it to the end.
				container.removeView(spacer);
				container.addView(spacer, params);			
			} 			
		} else {
			if(spacer != null)
				container.removeView(spacer);
			spacer = null;
		}
	}

}
