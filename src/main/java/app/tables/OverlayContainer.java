package app.tables;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A frame that draws its children in the order of their layer index (lowest first). overlays
 * holds that order; it is rebuilt when empty, so whoever adds or removes an overlay clears it.
 */
public class OverlayContainer extends FrameLayout {

    public final ArrayList<View> overlays = new ArrayList<>();

    public static class OverlayLayoutParams extends FrameLayout.LayoutParams {
        public int layerIndex;

        public OverlayLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public OverlayContainer(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }

    private static int layerOf(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof OverlayLayoutParams ? ((OverlayLayoutParams) params).layerIndex : 0;
    }

    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (overlays.size() != childCount) {
            overlays.clear();
            for (int i = 0; i < childCount; i++) {
                overlays.add(getChildAt(i));
            }
            // A stable sort: children on the same layer keep the order they were added in.
            Collections.sort(overlays, new Comparator<View>() {
                @Override
                public int compare(View a, View b) {
                    return Integer.compare(layerOf(a), layerOf(b));
                }
            });
        }
        return indexOfChild(overlays.get(drawingPosition));
    }
}
