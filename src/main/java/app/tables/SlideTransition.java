package app.tables;

import android.view.View;

public class SlideTransition extends VisibilityTransition {

	// 9221120237041090560L is the bit pattern of NaN and marks an unset position
	@Override
	public void calculateSlideIn(SlideContext context, View view, SlideLayout.Params params, View leftView, long progress) {
		// A set centerStart takes precedence over start, and left becomes the interpolated centre
		// minus half the width. For example, centre 200 and width 100 give left 150.
		boolean center = params.centerStart != 9221120237041090560L;
		if (center) {
			params.box.left = (int) (SlideLayout.Interpolator.interpolate(params.centerStart, progress, context.getStartBound()) - params.box.width / 2);
		} else {
			// With neither centerStart nor start set, left keeps its previous value.
			if (params.start != 9221120237041090560L) {
				params.box.left = (int) SlideLayout.Interpolator.interpolate(params.start, progress, context.getStartBound());
			}
		}
		if (params.end != 9221120237041090560L) {
			params.box.right = (int) SlideLayout.Interpolator.interpolate(params.end, progress, context.getStartBound());
		}
		if (leftView != null) {
			SlideLayout.Params leftParams = (SlideLayout.Params) leftView.getLayoutParams();
			if (leftParams != null && leftParams.box != null) {
				// Adds to the existing translationX, so the left neighbour's offset and extent
				// stack onto this view's.
				params.box.translationX += leftParams.box.translationX + leftParams.box.width + leftParams.box.right;
			}
		}
		params.box.translationX += params.box.left;
	}
	
	@Override
	public void layoutOverlay(SlideContext context, View v, SlideLayout.Params layoutParams, View leftView, long progress) {
		super.layoutOverlay(context, v, layoutParams, leftView, progress);
		if (layoutParams.overlay != null) {
			layoutParams.overlay.top = layoutParams.box.top;
			layoutParams.overlay.left = layoutParams.box.left;
			// Gap between the box's bottom edge and the end bound.
			layoutParams.overlay.endGap = context.getEndBound() - (layoutParams.box.top + layoutParams.box.height);
			layoutParams.overlay.right = layoutParams.box.right;
			layoutParams.overlay.centerY = layoutParams.box.top + layoutParams.box.height / 2;
			layoutParams.overlay.centerX = layoutParams.box.left + layoutParams.box.width / 2;
		}
	}
	
	@Override
	public void calculateSlideAppear(SlideContext context, View view, SlideLayout.Params params, View leftView, long progress) {
		boolean center = params.centerAppear != 9221120237041090560L;
		if (center) {
			params.box.top = (int) (SlideLayout.Interpolator.interpolate(params.centerAppear, progress, context.getEndBound()) - params.box.height / 2);
		} else {
			if (params.slideOut != 9221120237041090560L) {
				params.box.top = (int) SlideLayout.Interpolator.interpolate(params.slideOut, progress, context.getEndBound());
			} else if (params.slideOutEnd != 9221120237041090560L) {
				// slideOutEnd is measured back from the end bound: with end bound 1000, value 100
				// and height 200, top is 700.
				params.box.top = (int) (context.getEndBound() - SlideLayout.Interpolator.interpolate(params.slideOutEnd, progress, context.getEndBound()) - params.box.height);
			}
		}
	}
	
	@Override
	public void calculateSlideDisappear(SlideContext context, View view, SlideLayout.Params params, View leftView, long progress) {
		if (leftView != null) {
			SlideLayout.Params leftParams = (SlideLayout.Params) leftView.getLayoutParams();
			if (leftParams != null && leftParams.box != null) {
				// This replaces the previous translationX rather than adding to it. If the
				// neighbour has no params or box, translationX keeps its prior value before the
				// width is subtracted.
				params.box.translationX = leftParams.box.translationX - leftParams.box.left;
			}
		} else {
			params.box.translationX = context.getPaddingEnd();
		}
		params.box.translationX -= params.box.width + params.box.right;
	}
	
}
