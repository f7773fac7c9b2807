/*
 * Shows text items one at a time in a ViewFlipper and wraps itself in a LinearLayout container,
 * which getView2 returns as the view to place on screen. setLabels creates each item through
 * createItem, so the padding, gravity, text style and font must be set before the labels are
 * added. The sizes, weight and width or height modes go into containerParams and childParams, and
 * close applies them once when it adds this view to the container, so they must be set before
 * close. Touch input passes through a GestureDetector: a scroll flips one item for each
 * swipeDistance moved, a fast fling starts automatic flipping, and a tap stops it. Each of these
 * gestures also switches between the active and inactive background skins.
 */
package app.tables;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.solvavo.android.KonyApplication;

import java.util.Vector;

public class SlotView extends ViewFlipper implements Controllable, TextSource {

	public static final int GRAVITY_BOTTOM_LEFT = 83;
	public static final int GRAVITY_BOTTOM_RIGHT = 85;
	public static final int GRAVITY_TOP_LEFT = 51;
	public static final int GRAVITY_CENTER = 17;
	public static final int GRAVITY_BOTTOM_CENTER = 81;
	public static final int GRAVITY_TOP_CENTER = 49;
	public static final int GRAVITY_TOP_RIGHT = 53;
	public static final int GRAVITY_CENTER_VERTICAL_RIGHT = 21;
	public static final int GRAVITY_CENTER_VERTICAL_LEFT = 19;
	/**
	 * Compared with the absolute horizontal fling velocity, in pixels per second, before onFling
	 * starts automatic flipping.
	 */
	private static final int DEFAULT_MIN_FLING_VELOCITY = 200;
	/**
	 * Handed to setFlipInterval in close, so setSlotFlipInterval only has an effect if it is
	 * called before close.
	 */
	private static final int DEFAULT_FLIP_INTERVAL = 30;

	/**
	 * Read by the showNext override, so once onScroll records a swipe direction, later automatic
	 * flips keep going that way.
	 */
	private boolean forward = true;
	private int flipInterval = DEFAULT_FLIP_INTERVAL;
	private int minFlingVelocity = DEFAULT_MIN_FLING_VELOCITY;
	/**
	 * Left, top, right and bottom padding from setBounds, copied into each item when it is
	 * created.
	 */
	private int[] itemPadding = new int[4];
	/**
	 * Set by close so that the container and its layout params are set up only once.
	 */
	private boolean attached = false;
	private int gravity = GRAVITY_CENTER;
	private String textStyle;
	private String logTag = "KonySlotView";

	/**
	 * Pixel sizes converted from dp by setMode and setContentGravity; zero means no size was set.
	 */
	private int slotWidth;
	private int slotHeight;
	/**
	 * Holds the items so that clearContent can call clear on each one, not just remove its view.
	 */
	private Vector<AppBootstrap> items = new Vector<AppBootstrap>();
	private ImageLoader2 inactiveSkin = null;
	private ImageLoader2 activeSkin = null;
	private boolean focused = false;
	private String fontFamily;
	private float swipeDistance;
	private GestureDetector gestureDetector;
	private OnTouchListener touchListener;

	private LinearLayout container;
	private LinearLayout.LayoutParams containerParams;
	private LinearLayout.LayoutParams childParams;

	public SlotView(Context context) {
		super(context);
		// 1.5 mm in pixels from the display metrics, e.g. about 18.9 px at 320 dpi;
		// setSwipeDistance later replaces it with a raw pixel value.
		swipeDistance = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_MM, 1.5f, context.getResources()
						.getDisplayMetrics());
		gestureDetector = new GestureDetector(new GestureListener());
		touchListener = new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns false unless the detector consumed the event, so onTouchEvent still runs
				// and claims the gesture.
				if (gestureDetector.onTouchEvent(event))
					return true;

				return false;
			}
		};

		// This is the outer view returned by getView2; this flipper is added to it only in close.
		container = new LinearLayout(getContext());
		containerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		childParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		setOnTouchListener(touchListener);
		setFocusable(true);
	}

	// flips one child at a time until the requested index is shown
	private void flipToIndex(int focusedIndex) {
		// Stops automatic flipping so the displayed child cannot change while the loop is stepping
		// toward the target.
		this.stopFlipping();
		KonyApplication.getKonyLogger().log(0, logTag,
				"1 setSelection position as " + focusedIndex);
		int displayedChild = getDisplayedChild();
		// The direction is chosen once, e.g. from child 4 to child 1 it calls showPrevious three
		// times; the base-class calls bypass the forward-aware override, and the loop relies on
		// the caller keeping the index in range.
		boolean backwardFlows = focusedIndex < displayedChild;
		KonyApplication.getKonyLogger().log(0, logTag,
				"2 setSelection position as " + focusedIndex);
		boolean continueFlipping = true;
		while (continueFlipping) {

			if (focusedIndex == getDisplayedChild()) {
				continueFlipping = false;
			} else if (backwardFlows)
				super.showPrevious();
			else
				super.showNext();

			KonyApplication.getKonyLogger().log(
					0,
					logTag,
					"setSelection continueFlipping for "
							+ getDisplayedChild() + "  " + continueFlipping);

		}
		this.stopFlipping();
	}

	/**
	 * Records the focus state even when there is no image; when both drawables exist, the
	 * secondary one is drawn underneath and the primary is inset on all four sides, otherwise the
	 * primary is used alone, even if it is null.
	 */
	private void applySkin(ImageLoader2 backgroundImage, boolean isFocused) {
		this.focused = isFocused;
		if (backgroundImage == null)
			return;

		Drawable drawableImage = backgroundImage.getBackgroundDrawable();
		Drawable secondaryDrawable = backgroundImage
				.getSecondaryDrawable();
		if (secondaryDrawable != null && drawableImage != null) {
			LayerDrawable ld = new LayerDrawable(new Drawable[] {
					secondaryDrawable, drawableImage });
			ld.setLayerInset(1, backgroundImage.getInset(),
					backgroundImage.getInset(), backgroundImage.getInset(),
					backgroundImage.getInset());

			drawableImage = ld;
		}

		this.setBackgroundDrawable(drawableImage);
	}

	/**
	 * Style, font, padding and gravity are read only here, so later setter calls do not change
	 * items that already exist.
	 */
	private View createItem(String value) {
		AppBootstrap item = new AppBootstrap(getContext());
		item.setText(value);
		if (textStyle != null)
			item.setTextStyle(textStyle);
		if (fontFamily != null)
			item.setFontFamily(fontFamily);

		item.setPadding(itemPadding[0], itemPadding[1], itemPadding[2],
				itemPadding[3]);
		item.setGravity(gravity);
		item.finish();
		item.setInteractive(true, true);
		items.add(item);
		return item.getView();
	}

	@Override
	public void clearContent() {
		stopFlipping();
		this.removeAllViews();
		for (AppBootstrap i : items)
			i.clear();
		items.clear();
	}

	@Override
	public void setIconDrawable(ImageLoader2 image) {
		activeSkin = image;
	}

	@Override
	public void setIconResId(int bids) {
	}

	@Override
	public void addItem(String itemText, int imgId, String selectedItemText) {
	}

	@Override
	public void setContentGravity(int value) {
		// Rounds dp to the nearest pixel, e.g. 33 dp at density 1.5 gives 49.5 + 0.5, so 50 px.
		float d = getContext().getResources().getDisplayMetrics().density;
		slotHeight = (int) (value * d + 0.5f);
	}

	@Override
	public int getCount2() {
		// Returns the index of the displayed child, not the number of children.
		return getDisplayedChild();
	}

	@Override
	public void setPrefix(String textStyle) {
		this.textStyle = textStyle;
	}

	@Override
	public void setEnabledState(boolean status) {
		// close overwrites the height when slotHeight is positive, so this only matters when no
		// height was set.
		childParams.height = status ? LinearLayout.LayoutParams.FILL_PARENT
				: LinearLayout.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public void setTextWithSize(String text, int index) {
		if (text == null)
			return;
		LinearLayout container = (LinearLayout) getChildAt(index);
		AppBootstrap title = (AppBootstrap) container.getChildAt(0);
		title.setText(text);
	}

	@Override
	public void hideKeyboard() {
	}

	@Override
	public void setIconObject(ImageLoader2 image) {
		inactiveSkin = image;
	}

	@Override
	public void setWeight(float weight) {
		// A width of 0 with a weight lets the parent LinearLayout share out its space by weight.
		containerParams.width = 0;
		containerParams.weight = weight;
	}

	@Override
	public void refresh() {
		// Focusable-in-touch-mode is turned on only for the requestFocus call, because a view that
		// is merely focusable cannot take focus in touch mode.
		setFocusableInTouchMode(true);
		requestFocus();
		setFocusableInTouchMode(false);
	}

	@Override
	public void setVisibleState(boolean visible) {
		// Only the pairs focused-and-visible and unfocused-and-hidden change the skin; other
		// combinations do nothing.
		if (focused && visible)
			applySkin(activeSkin, true);
		else if (!focused && !visible)
			applySkin(inactiveSkin, false);
	}

	@Override
	public void setClickableState(boolean active) {
		childParams.width = active ? LinearLayout.LayoutParams.FILL_PARENT
				: LinearLayout.LayoutParams.WRAP_CONTENT;
		containerParams.width = active ? LinearLayout.LayoutParams.FILL_PARENT
				: LinearLayout.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public void setTextColor(int color) {
	}

	@Override
	public void setHint(String hint) {
	}

	public int getSlotHeight() {
		return this.slotHeight;
	}

	public void setForward(boolean forward) {
		this.forward = forward;
	}

	public void setMinFlingVelocity(int min) {
		this.minFlingVelocity = min;
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void setOnItemClickListener(final OnClickListener listener) {

	}

	@Override
	public void setTextSize(int visibility) {
		// The argument is a View visibility constant applied to the container.
		container.setVisibility(visibility);
	}

	@Override
	public void setLabels(String labels, String values) {
		addView(createItem(labels));
	}

	@Override
	public void setMaxLines(int focusedIndex) {
		// Ignores the current index and any index out of range, e.g. with 3 children the index 3
		// is ignored.
		if (focusedIndex != getDisplayedChild()
				&& focusedIndex <= getChildCount() - 1 && focusedIndex >= 0) {
			KonyApplication.getKonyLogger().log(0, logTag,
					"setFocusedIndex focusedIndex is " + focusedIndex);
			flipToIndex(focusedIndex);
		}
	}

	@Override
	public void reset() {
		clearContent();
	}

	@Override
	public String getText() {
		return "KonySlotView";
	}

	@Override
	public void setIndex(int index) {
	}

	@Override
	public void setStyle(PropertyStore style) {
	}

	@Override
	public void setColor(int gravity) {
		this.gravity = gravity;
		containerParams.gravity = gravity;
		childParams.gravity = gravity;
		container.setGravity(gravity);
	}

	@Override
	public View getView2() {
		return container;
	}

	@Override
	public void setOffsets(int[] os) {
		// the values are read here so that a short array fails early
		int left = os[0];
		int top = os[1];
		int right = os[2];
		int bottom = os[3];
		ViewInsetsHelper.applyInsets(os, container, containerParams);
	}

	@Override
	public void setLocked(boolean enabled) {
		container.setVisibility(enabled ? VISIBLE : GONE);
	}

	@Override
	public void setFontFamily(String fontFamily) {
		this.fontFamily = fontFamily;
	}

	@Override
	public void close() {
		if (attached)
			return;

		container.setLayoutParams(containerParams);
		// Both sizes set gives a fixed size; height alone gives a wrap-content width; width alone
		// leaves childParams as they are.
		if (slotWidth > 0 && slotHeight > 0) {
			childParams.width = slotWidth;
			childParams.height = slotHeight;
			setMinimumWidth(slotWidth);
			setMinimumHeight(slotHeight);
		} else if (slotWidth == 0 && slotHeight > 0) {
			childParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			childParams.height = slotHeight;
			setMinimumHeight(slotHeight);
		}

		container.addView(this, childParams);
		setFlipInterval(flipInterval);
		attached = true;
	}

	@Override
	public void setMode(int mode) {
		float d = getContext().getResources().getDisplayMetrics().density;
		slotWidth = (int) (mode * d + 0.5f);
	}

	@Override
	public void setBounds(int[] bounds) {
		itemPadding[0] = bounds[0];
		itemPadding[1] = bounds[1];
		itemPadding[2] = bounds[2];
		itemPadding[3] = bounds[3];
	}

	@Override
	public void setWidth(int index) {
		// Removes only the view, so the item stays in items until clearContent.
		removeViewAt(index);
	}

	public void setSlotFlipInterval(int interval) {
		flipInterval = interval;
	}

	public int getSlotWidth() {
		return this.slotWidth;
	}

	public void setSwipeDistance(int distance) {
		this.swipeDistance = distance;
	}

	@Override
	public void setHeight(int alignment) {
	}

	@Override
	public void setDepth(int stackOrder) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Consuming every event keeps MOVE and UP events coming to the touch listener after the
		// DOWN event.
		return true;
	}

	@Override
	public void setSpacing(int lineSpace) {
	}

	@Override
	public void showNext() {
		KonyApplication.getKonyLogger().log(0, logTag,
				"showNext() called for " + getDisplayedChild() + "  " + forward);
		// Reversing here is what lets automatic flipping after a fling run backward.
		if (forward)
			super.showNext();
		else
			super.showPrevious();
	}

	public class GestureListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * The value -1000 means no x position has been recorded yet; onDown normally replaces it.
		 */
		public float lastX = -1000f;

		@Override
		public boolean onDown(MotionEvent e) {
			lastX = e.getX();

			if (e.getAction() == MotionEvent.ACTION_DOWN)
				applySkin(activeSkin, true);
			return super.onDown(e);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_UP)
				applySkin(inactiveSkin, false);
			stopFlipping();
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			if (e2.getAction() == MotionEvent.ACTION_UP)
				applySkin(inactiveSkin, false);

			// Automatic flipping then runs at flipInterval in the direction held by forward, until
			// a tap stops it.
			if (Math.abs(velocityX) > minFlingVelocity)
				startFlipping();

			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			if (e2.getAction() == MotionEvent.ACTION_MOVE)
				applySkin(activeSkin, true);

			if (lastX == -1000f)
				lastX = e2.getX();

			// flip once the finger has moved farther than swipeDistance
			int absLast = Integer.valueOf((int) (lastX - e2.getX()));
			// For example, with lastX 100 and the finger at 80, absLast is 20, which is more than
			// 18.9 px, so showNext runs; a negative value means the finger moved right and shows
			// the previous item.
			if (absLast < 0 && -absLast > swipeDistance) {
				setForward(false);
				showPrevious();
			} else if (absLast > swipeDistance) {
				setForward(true);
				showNext();
			} else
				return true;

			// lastX is moved only after a flip, so small moves add up until they pass
			// swipeDistance.
			lastX = e2.getX();
			return true;
		}
	}
}
