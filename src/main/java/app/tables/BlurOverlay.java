/*
 * Places a blurred copy of another view into the layout and manages its lifetime. attachToView
 * blurs a given anchor and inserts the blur just after it in the anchor's parent, while
 * attachOverlay blurs a whole OverlayContainer and appends the blur as its last child; both first
 * remove and release any earlier blur. The inner BlurView snapshots its source at reduced size on
 * its first draw, blurs it with RenderScript, scales it back up and tints it, then skips drawing
 * until invalidateBlur clears its flag. Attaching and detaching also clear the container's
 * overlays list, and the container path adjusts ExternalLinkOpener.activeOverlayCount.
 */
package app.tables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;

import com.solvavo.android.KonyMain;

public class BlurOverlay {

	private BlurView blurView = null ;
	private View anchorView = null ;
	private ViewGroup anchorParent = null ;

	/**
	 * Layer index given to the blur's layout params; Integer.MAX_VALUE until attachToView supplies
	 * one, and attachOverlay reuses whatever value is current.
	 */
	private int overlayIndex;

	public BlurOverlay(){
		overlayIndex = Integer.MAX_VALUE;
	}

	/**
	 * Counterpart of attachOverlay: frees the RenderScript resources and drops the reference, so a
	 * second call does nothing and the shared count drops once per live blur.
	 */
	public void detachFromContainer(OverlayContainer overlayContainer){
		if (blurView!=null){
			overlayContainer.removeView(blurView);
			blurView.release();
			blurView =null ;
			overlayContainer.overlays.clear();
			ExternalLinkOpener.activeOverlayCount--;
		}
	}

	public void attachToView(View anchorView, float strength, int index ){

		this.overlayIndex = index;

		ViewGroup parentLayout = (ViewGroup) anchorView.getParent();

		// An earlier blur may sit in a different parent, so it is removed from its own parent
		// rather than from the new one.
		if(blurView!=null) {
			if (blurView.getParent() instanceof ViewGroup)
				((ViewGroup) blurView.getParent()).removeView(blurView);
			blurView.release();
		}

		blurView = new BlurView(KonyMain.getActContext());

		this.anchorView = anchorView ;
		this.anchorParent = parentLayout;

		// The blur script accepts radii in (0, 25], so strength must lie in (0, 100]; for example
		// 40 gives radius 10.
		blurView.setBlurRadius(strength / 4);
		blurView.setSourceView(this.anchorView);

		OverlayContainer.OverlayLayoutParams lPar = new OverlayContainer.OverlayLayoutParams(0, 0);
		lPar.layerIndex = overlayIndex;
		blurView.setLayoutParams(lPar);

		// Inserted right after the anchor so it draws on top of it; an anchor at index 3 puts the
		// blur at 4.
		anchorParent.addView(blurView, parentLayout.indexOfChild(anchorView) + 1);

		if (anchorParent instanceof OverlayContainer)
			((OverlayContainer) anchorParent).overlays.clear();

		this.anchorView.forceLayout();
	}

	public BlurView getBlurView(){
		return blurView;
	}

	public void layoutBlur(int l , int t, int r, int b){
		blurView.layout(l, t, r, b);
	}

	public void attachOverlay(OverlayContainer overlayContainer, float blurStrength){

		// This decrement and the increment below leave the count unchanged when one blur replaces
		// another.
		if (blurView != null) {
			overlayContainer.removeView(blurView);
			blurView.release();
			ExternalLinkOpener.activeOverlayCount--;
		}

		blurView = new BlurView(KonyMain.getActContext());
		blurView.setBlurRadius(blurStrength / 4);
		blurView.setSourceView(overlayContainer);

		OverlayContainer.OverlayLayoutParams lPar = new OverlayContainer.OverlayLayoutParams(0, 0);
		lPar.layerIndex = this.overlayIndex;
		blurView.setLayoutParams(lPar);

		overlayContainer.addView(blurView);
		overlayContainer.overlays.clear();

		ExternalLinkOpener.activeOverlayCount++;

	}

	/**
	 * Only clears the flag; the new blur is captured the next time the view draws, which this call
	 * does not request.
	 */
	public void invalidateBlur(){
		blurView.blurred = false;
	}

	/**
	 * Counterpart of attachToView; relies on the anchorParent recorded there and leaves
	 * activeOverlayCount untouched.
	 */
	public void detachOverlay() {

		if(blurView != null){
			anchorParent.removeView(blurView);
			blurView.release();
			blurView = null ;

			if(anchorParent instanceof OverlayContainer)
				((OverlayContainer)anchorParent).overlays.clear();
		}
	}

	public class BlurView extends View {

		private int downsampleFactor;
		public final int defaultDownsample = 2;
		private int tintColor;
		public final int defaultTint = Color.parseColor("#227F7F7F");

		private Bitmap snapshot ;
		private Canvas snapshotCanvas ;

		private RenderScript renderScript;
		private ScriptIntrinsicBlur blurScript;

		private Allocation inputAllocation;
		private Allocation outputAllocation;

		private View sourceView;

		public float blurRadius;

		/**
		 * Set once a snapshot has been blurred; while true, onDraw returns before drawing
		 * anything.
		 */
		public boolean blurred = false;


		public BlurView(Context context) {
			super(context);
			initRenderScript(context);
			setDownsample(defaultDownsample);
			setTintColor(defaultTint);
		}

		/**
		 * Initialize the RenderScript blur tool
		 *
		 * @param context Context to create the RenderScript
		 */
		private void initRenderScript(Context context) {
			renderScript = RenderScript.create(context);
			blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
		}

		/**
		 * @param factor Set the downsampling factor. It allows to downscale the image to blur it
		 *               faster and apply some neat interpolation to make it look more blurred
		 */
		private void setDownsample(int factor) {
			downsampleFactor = factor;
		}

		public void setSourceView(View view) {
			sourceView = view;
		}

		/**
		 * After this the view cannot blur again, since its script and RenderScript context are
		 * destroyed.
		 */
		private void release() {
			if (inputAllocation != null) inputAllocation.destroy();
			if (outputAllocation != null) outputAllocation.destroy();
			blurScript.destroy();
			renderScript.destroy();
		}

		public Bitmap blurBitmap(Bitmap bitmap) {

			Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			if (output==null) {
				return null;
			}

			// Only the newest allocation pair is kept; earlier ones are destroyed before being
			// replaced.
			if (inputAllocation != null) inputAllocation.destroy();
			if (outputAllocation != null) outputAllocation.destroy();
			inputAllocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
			outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

			inputAllocation.copyFrom(bitmap);

			blurScript.setInput(inputAllocation);

			// Writes the blurred pixels to outputAllocation, which copyTo then moves into a new
			// bitmap that the caller owns.
			blurScript.forEach(outputAllocation);
			outputAllocation.copyTo(output);

			return output;
		}

		public boolean captureSource() {

			int width = sourceView.getMeasuredWidth();
			int height = sourceView.getMeasuredHeight();

			// A 1080x1920 source with factor 2 gives a 540x960 snapshot; createBitmap rejects a
			// zero side, so the source must measure at least the factor in each dimension.
			snapshot = Bitmap.createBitmap(width / downsampleFactor, height
					/ downsampleFactor, Bitmap.Config.ARGB_8888);

			if (snapshot == null) {
				return false;
			}

			snapshotCanvas = new Canvas(snapshot);
			snapshotCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);

			return true;
		}

		public void setTintColor(int color) {
			tintColor = color;
		}

		/**
		 * Set the radius of the blur
		 *
		 * @param radius The desired blur radius, in pixels
		 */
		public void setBlurRadius(float radius) {
			blurRadius = radius ;
			blurScript.setRadius(radius);
		}

		@Override
		public void dispatchDraw(Canvas canvas) {
			super.dispatchDraw(canvas);
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			if(blurred)
				return;

			if(sourceView != null){
				if (captureSource()) {
					// Set before drawing so the blur is produced only once until invalidateBlur.
					blurred = true;
					sourceView.draw(snapshotCanvas);
					Bitmap blurredBitmap = blurBitmap(snapshot);
					canvas.save();
					// Scaling up by the factor makes the 540x960 blur cover the full 1080x1920
					// area; restore undoes the scale before the tint fills the canvas.
					canvas.scale(downsampleFactor, downsampleFactor);
					canvas.drawBitmap(blurredBitmap, 0, 0, null);
					canvas.restore();

				}
				canvas.drawColor(tintColor);
			}
		}

		@Override
		public void onLayout(boolean changed, int l, int t, int r, int b) {
			super.onLayout(changed, l, t, r, b);
		}
	}

}
