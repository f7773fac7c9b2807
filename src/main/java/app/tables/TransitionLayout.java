package app.tables;

import android.view.ViewGroup;

/**
 * The layout data of a child placed by a VisibilityTransition: its anchors (doubles kept as raw
 * long bits, Arranger.UNSET_VALUE when not set) and the bounds the passes compute from them.
 */
public final class TransitionLayout {
    private TransitionLayout() {
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /** Anchors on the primary axis (against the start bound). */
        public long startTime = Arranger.UNSET_VALUE;
        public long endTime = Arranger.UNSET_VALUE;
        public long centerTime = Arranger.UNSET_VALUE;
        /** Anchors on the secondary axis (against the end bound). */
        public long middleTime = Arranger.UNSET_VALUE;
        public long finishTime = Arranger.UNSET_VALUE;
        public long secondaryEnd = Arranger.UNSET_VALUE;
        public long marginTime = Arranger.UNSET_VALUE;
        /** Set when the child's size on that axis is fixed elsewhere. */
        public long primaryFlag = Arranger.UNSET_VALUE;
        public long secondaryFlag = Arranger.UNSET_VALUE;
        public Bounds bounds = new Bounds();
        /** Where the child was when it left; null until a transition records it. */
        public Exit exit;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /** position/size: primary axis; left/width: secondary axis; offset: chained after anchors. */
    public static class Bounds {
        public int position;
        public int size;
        public int left;
        public int width;
        public int margin;
        public int offset;
    }

    public static class Exit {
        public int exitLeft;
        public int exitPosition;
        public int exitMargin;
        public int exitEnd;
        public int exitCenterX;
        public int exitCenterY;
    }

    public static final class Timing {
        private Timing() {
        }

        /**
         * The pixel position an anchor stands for: the anchor is a percentage of the bound. The
         * anchors hold fixed values, so the frame time does not move them.
         */
        public static long progress(long anchor, long time, int bound) {
            return Math.round(Double.longBitsToDouble(anchor) * bound / 100.0);
        }
    }
}
