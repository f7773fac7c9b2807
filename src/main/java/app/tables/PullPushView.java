/*
 * Wraps a content view in a LinearLayout with an optional header before it and an optional footer
 * after it, both hidden by negative padding, so that dragging past the start or end of the content
 * reveals them and can fire refresh callbacks. onInterceptTouchEvent uses the touch slop, the drag
 * direction and whether the content sits at its top or bottom to decide when to take over a
 * gesture. onTouchEvent then tracks the pointer and calls scrollContent, which scrolls this view
 * by the damped distance and sets refreshState once the header or footer is fully shown. On
 * release, notifyScrollEvents reports to the RefreshListener and finishRefresh scrolls back.
 * setScrollOrientation must come before setContent, which builds text labels for vertical mode or
 * arrow images for horizontal mode.
 */
package app.tables;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;

public class PullPushView extends LinearLayout
{
/**
 * These values serve as both refreshState (which threshold the drag has passed) and
 * refreshDirection (which edge is being dragged). STATE_PULL means the header edge and STATE_PUSH
 * the footer edge.
 */
private final static int STATE_NORMAL = 0;
private final static int STATE_PULL = 1;
private final static int STATE_PUSH = 2;
/**
 * The constructor picks one of these from its two flags. canDrag, isTopPullMode and
 * isBottomPullMode treat MODE_NONE like MODE_BOTH.
 */
private final static int MODE_NONE = 0;
private final static int MODE_HEADER = 1;
private final static int MODE_FOOTER = 2;
private final static int MODE_BOTH = 3;
/**
 * Finger travel is divided by this before scrolling, so a 150px drag scrolls the view by 100px.
 */
private final static float RESISTANCE = 1.5f;

public final static int ORIENTATION_HORIZONTAL = 1;
public final static int ORIENTATION_VERTICAL = 0;
private final static String TAG = "KonyPullPushView";

private Context mContext;

private float touchSlop;

private View mContentView;

private LinearLayout mHeaderContainer;

private LinearLayout mFooterContainer;

private TextView mHeaderText;

private TextView mFooterText;

private ImageView mHeaderArrow;

private ImageView mFooterArrow;

/**
 * startY and startX hold the touch-down point that scrollContent measures the total drag from.
 * currentY and currentX follow the latest pointer position.
 */
private float startY;
private float currentY;
private float startX;
private float currentX;

/**
 * Size of the header container along the scroll axis: its height when vertical, its width when
 * horizontal. It is also the negative leading padding, and the damped drag needed to reach
 * STATE_PULL.
 */
private int headerHeight;

/**
 * Footer counterpart of headerHeight: the negative trailing padding and the damped drag needed to
 * reach STATE_PUSH.
 */
private int footerHeight;

private boolean mHasHeader;

private boolean mHasFooter;

/**
 * Set once onInterceptTouchEvent claims a gesture. onTouchEvent scrolls only while it is true.
 */
private boolean dragging;

private int mode;

/**
 * Stays STATE_NORMAL until the damped drag exceeds the header or footer size, then becomes
 * STATE_PULL or STATE_PUSH. notifyScrollEvents reads it on release to choose a refresh callback.
 */
private int refreshState;

/**
 * Set when a drag starts. It selects the footer side (STATE_PUSH) or the header side in
 * scrollContent, animateArrow and clearArrowAnimation.
 */
private int refreshDirection;

private int scrollOrientation = ORIENTATION_VERTICAL;

private ImageLoader2 headerStyle;

private Drawable headerBackground;

private ImageLoader2 footerStyle;

private Drawable footerBackground;

/**
 * Holds the last rotation started. animateArrow replaces it on each threshold crossing.
 */
private RotateAnimation arrowAnimation;

private RefreshListener refreshListener;

private final String defaultPullText = "Pull to refresh";

private final String defaultPushText = "Push to refresh";

private final String defaultReleaseText = "Release to refresh";

/**
 * The header label shows this below the threshold and releaseText past it. pushText and
 * footerReleaseText play the same roles for the footer. Each setter falls back to the default on
 * null.
 */
private String pullText = defaultPullText;

private String footerReleaseText = defaultReleaseText;

private String pushText = defaultPushText;

private String releaseText = defaultReleaseText;

/**
 * Creates a new PullPushView.
 */
public PullPushView(Context context, boolean hasHeader, boolean hasFooter,
		ViewGroup.LayoutParams layoutParams)
	{
	super(context);

	mContext = context;

	// Uses the system slop. It is compared with raw pixel offsets.
	touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();

	mHasHeader = (hasHeader);
	mHasFooter = (hasFooter);

	// The mode is fixed here. The same two flags also decide whether setContent adds the header
	// and footer containers.
	if(mHasHeader && mHasFooter)
		{
		mode = MODE_BOTH;
		}
	else if(mHasHeader)
		{
		mode = MODE_HEADER;
		}
	else if(mHasFooter)
		{
		mode = MODE_FOOTER;
		}
	else
		{
		mode = MODE_NONE;
		}

	// With null params the view fills its parent in both directions.
	if(layoutParams != null)
		{
		setLayoutParams(layoutParams);
		}
	else
		{
		setLayoutParams(
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

	}

public void onHeaderAttached(View contentView)
	{

	}

public void onFooterAttached(View contentView)
	{

	}

/**
 * Re-measures the header and footer containers and hides them again with negative padding equal to
 * their size on the scroll axis. For example, a 60px-tall header in vertical mode gives top
 * padding -60, so the content's first row sits at this view's top edge. With a header or footer
 * enabled, setContent must have run first, because the containers are built there.
 */
private void updatePadding()
	{
	int top = 0;
	int bottom = 0;

	if(mHasHeader)
		{

		measureChild(mHeaderContainer);
		headerHeight = top = (scrollOrientation == ORIENTATION_HORIZONTAL)
				? mHeaderContainer.getMeasuredWidth() : mHeaderContainer.getMeasuredHeight();
		}

	if(mHasFooter)
		{
		measureChild(mFooterContainer);
		footerHeight = bottom = (scrollOrientation == ORIENTATION_HORIZONTAL)
				? mFooterContainer.getMeasuredWidth() : mFooterContainer.getMeasuredHeight();
		}

	if(scrollOrientation == ORIENTATION_HORIZONTAL)
		{
		setPadding(-top, 0, -bottom, 0);
		}
	else
		{
		setPadding(0, -top, 0, -bottom);
		}

	}

/**
 * Applies the default label look. A null label is skipped because horizontal mode never creates
 * text labels.
 */
private void styleTextView(TextView textView)
	{
	if(textView == null)
		{
		return;
		}

	textView.setTextColor(getResources().getColor(android.R.color.black));
	textView.setTextSize(14.0f);
	textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
	textView.setBackgroundColor(Color.argb(255, 234, 243, 248));
	}

/**
 * Scrolls this view by the damped drag and updates refreshState and the label or arrow. It reads
 * refreshListener without a null check, so it relies on onInterceptTouchEvent never starting a
 * drag without a listener. If the listener lacks the capability for the dragged edge, delta stays
 * 0 and the view snaps back to its rest position.
 */
private boolean scrollContent()
	{
	int delta = 0;

	int from;

	if(scrollOrientation == ORIENTATION_VERTICAL)
		{
		from = getScrollY();

		if(refreshDirection == PullPushView.STATE_PUSH)
			{
			if(refreshListener.hasPushToRefresh())
				{
				// The drag is clamped to zero or more, so scrolling positive reveals the footer.
				// Example: startY 500, currentY 320 gives 180/1.5 = 120. With footerHeight 80, 80
				// < 120, so the state becomes STATE_PUSH.
				delta = Math.round(Math.max(startY - currentY, 0) / RESISTANCE);

				if(footerHeight < Math.abs(delta))
					{
					HeapInternal.suppress_android_widget_TextView_setText(
							mFooterText, footerReleaseText);
					refreshState = PullPushView.STATE_PUSH;
					}
				else
					{
					HeapInternal.suppress_android_widget_TextView_setText(
							mFooterText, pushText);
					refreshState = PullPushView.STATE_NORMAL;
					}

				}

			}
		else
			{
			if(refreshListener.hasPullToRefresh())
				{
				// The drag is clamped to zero or less, so scrolling negative reveals the header.
				// Example: startY 100, currentY 250 gives -150/1.5 = -100. With headerHeight 60
				// the state becomes STATE_PULL.
				delta = Math.round(Math.min(startY - currentY, 0) / RESISTANCE);

				if(headerHeight < Math.abs(delta))
					{
					HeapInternal.suppress_android_widget_TextView_setText(
							mHeaderText, releaseText);
					refreshState = PullPushView.STATE_PULL;
					}
				else
					{
					HeapInternal.suppress_android_widget_TextView_setText(
							mHeaderText, pullText);
					refreshState = PullPushView.STATE_NORMAL;
					}
				}

			}

		scrollTo(0, delta);
		}
	else
		{

		from = getScrollX();

		if(refreshDirection == PullPushView.STATE_PUSH)
			{
			if(refreshListener.hasPushToRefresh())
				{
				delta = Math.round(Math.max(startX - currentX, 0) / RESISTANCE);
				float maxFooterOffset = Math.abs(delta);

				if(footerHeight < maxFooterOffset)
					{
					// The arrow is animated only when the state actually changes, so it rotates
					// once per threshold crossing and not on every move event.
					if(refreshState != STATE_PUSH)
						{
						refreshState = PullPushView.STATE_PUSH;
						animateArrow();
						}
					}
				else
					{
					if(refreshState != STATE_NORMAL)
						{
						refreshState = PullPushView.STATE_NORMAL;
						animateArrow();
						}
					}
				}

			}
		else
			{
			if(refreshListener.hasPullToRefresh())
				{
				delta = Math.round(Math.min(startX - currentX, 0) / RESISTANCE);
				float maxHeaderOffset = Math.abs(delta);

				// This uses <= while the footer side uses <, so a header drag exactly equal to
				// headerHeight already counts as pulled.
				if(headerHeight <= maxHeaderOffset)
					{
					if(refreshState != PullPushView.STATE_PULL)
						{
						refreshState = PullPushView.STATE_PULL;
						animateArrow();
						}
					}
				else
					{
					if(refreshState != PullPushView.STATE_NORMAL)
						{
						refreshState = PullPushView.STATE_NORMAL;
						animateArrow();
						}
					}
				}
			}

		scrollTo(delta, 0);
		}

	// True when the scroll position changed. onTouchEvent ignores the result.
	return from != delta;
	}

/**
 * The first step stops a scrolling parent from taking the gesture while this view decides. It
 * hands the gesture back later when the movement runs across the scroll axis or no edge is
 * reachable.
 */
@Override
public boolean onInterceptTouchEvent(MotionEvent event)
	{
	((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
	// Up, cancel or a missing listener end any drag and leave the events to the children.
	if(event.getAction() == MotionEvent.ACTION_CANCEL
			|| event.getAction() == MotionEvent.ACTION_UP
			|| refreshListener == null)
		{
		dragging = false;
		return false;
		}

	int action = event.getAction();
	// Once a drag has been claimed, every further move is intercepted without checking again.
	if(action == MotionEvent.ACTION_MOVE && dragging)
		{
		return true;
		}

	switch(action)
		{
		// The down point is recorded on both axes, but only when the content is at an edge it can
		// be dragged from.
		case MotionEvent.ACTION_DOWN:
			{
			if(canDrag())
				{

				currentY = startY = event.getY();

				currentX = startX = event.getX();

				dragging = false;
				}
			break;
			}
		case MotionEvent.ACTION_MOVE:
			{
			if(canDrag())
				{
				float newY = event.getY();
				// currentY changes only when a drag starts, so this offset grows from the down
				// point until it passes the slop.
				float offsetY = newY - currentY;
				float absoluteOffsetY = Math.abs(offsetY);

				float newX = event.getX();
				float offsetX = newX - currentX;
				float absoluteOffsetX = Math.abs(offsetX);

				switch(scrollOrientation)
					{
					case ORIENTATION_HORIZONTAL:
					{
					// The movement must exceed the slop and be larger than on the other axis. Its
					// sign picks the edge: forward movement pulls the header at the top, backward
					// movement pushes the footer at the bottom.
					if(absoluteOffsetX > touchSlop
							&& absoluteOffsetX > absoluteOffsetY)
						{
						if(isTopPullMode() && offsetX >= 1f
								&& isAtTop())
							{
							// Only current is reset here, while start stays at the down point, so
							// the damped scroll includes the slop distance already travelled.
							currentX = newX;
							dragging = (true);
							refreshDirection = PullPushView.STATE_PULL;
							}
						else if(isBottomPullMode() && offsetX <= -1f
								&& isAtBottom())
							{
							currentX = newX;
							dragging = (true);
							refreshDirection = PullPushView.STATE_PUSH;
							}
						}

					break;
					}
					case ORIENTATION_VERTICAL:
					{
					if(absoluteOffsetY > touchSlop
							&& absoluteOffsetY > absoluteOffsetX)
						{

						if(isTopPullMode() && offsetY >= 1f
								&& isAtTop())
							{
							currentY = newY;
							dragging = (true);
							refreshDirection = PullPushView.STATE_PULL;
							}
						else if(isBottomPullMode() && offsetY <= -1f
								&& isAtBottom())
							{
							currentY = newY;
							dragging = (true);
							refreshDirection = PullPushView.STATE_PUSH;
							}

						}

					break;
					}
				}

				// A gesture that runs mostly across the scroll axis is given back to the parent.
				if((scrollOrientation == ORIENTATION_HORIZONTAL
						&& absoluteOffsetY > absoluteOffsetX)
						|| (scrollOrientation == ORIENTATION_VERTICAL
								&& absoluteOffsetX > absoluteOffsetY))
					{
					((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(false);
					}
				}
			else
				{
				((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(false);
				}
			break;
			}
		}

	// Returning true routes the rest of the gesture to onTouchEvent.
	return dragging;
	}

@Override
public boolean onTouchEvent(MotionEvent event)
	{
	switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			{
			// Consuming the down event when at an edge makes sure later moves reach this view even
			// if no child took the touch.
			if(canDrag())
				{
				if(scrollOrientation == ORIENTATION_VERTICAL)
					{
					currentY = startY = event.getY();
					}
				else if(scrollOrientation == ORIENTATION_HORIZONTAL)
					{
					currentX = startX = event.getX();
					}
				return true;
				}

			break;
			}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			{
			// notifyScrollEvents must run before finishRefresh, because finishRefresh resets
			// refreshState to STATE_NORMAL, and that would suppress the pull or push callback.
			if(dragging)
				{
				dragging = false;
				notifyScrollEvents();
				finishRefresh();
				return true;
				}

			break;
			}
		case MotionEvent.ACTION_MOVE:
			{
			// Each move updates only the coordinate on the scroll axis and then re-derives the
			// whole scroll from the start point.
			if(dragging)
				{
				if(scrollOrientation == ORIENTATION_VERTICAL)
					{
					currentY = event.getY();
					}
				else if(scrollOrientation == ORIENTATION_HORIZONTAL)
					{
					currentX = event.getX();
					}

				scrollContent();
				return true;
				}

			break;
			}
		}

	return false;
	}

/**
 * @param layoutParams
 *            the LayoutParams to set for this PullPushView
 */
public void setLayoutParamsAndRelayout(ViewGroup.LayoutParams layoutParams)
	{
	setLayoutParams(layoutParams);
	// requestLayout is posted to the UI thread's message queue, so it runs after the current pass
	// rather than inside it.
	post(new Runnable()
		{
			public void run()
				{
				requestLayout();
				}
		});
	}

public View getContentView()
	{
	return mContentView;
	}

/**
 * @param contentView
 *            the contentView to set
 */
public void setContent(View contentView)
	{
	mContentView = contentView;

	if(scrollOrientation == ORIENTATION_HORIZONTAL)
		{
		setOrientation(LinearLayout.HORIZONTAL);
		}
	else
		{
		setOrientation(LinearLayout.VERTICAL);
		}

	buildHeaderViews();
	buildFooterViews();

	int top = 0;
	int bottom = 0;

	if(mHasHeader)
		{
		addView(mHeaderContainer, 0);

		measureChild(mHeaderContainer);

		headerHeight = top = (scrollOrientation == ORIENTATION_HORIZONTAL)
				? mHeaderContainer.getMeasuredWidth() : mHeaderContainer.getMeasuredHeight();
		}

	// A weight of 1 lets the content take all space the header and footer leave.
	addView(mContentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));

	if(mHasFooter)
		{
		addView(mFooterContainer, -1);

		measureChild(mFooterContainer);

		footerHeight = bottom = (scrollOrientation == ORIENTATION_HORIZONTAL)
				? mFooterContainer.getMeasuredWidth() : mFooterContainer.getMeasuredHeight();
		}

	if(scrollOrientation == ORIENTATION_HORIZONTAL)
		{
		setPadding(-top, 0, -bottom, 0);
		}
	else
		{
		setPadding(0, -top, 0, -bottom);
		}
	}

/**
 * Vertical mode gets a text label on a tinted row. Horizontal mode gets only an arrow image, so
 * mHeaderText stays null and the style methods skip it. The drawable is looked up by name at run
 * time.
 */
private void buildHeaderViews()
	{
	if(scrollOrientation == ORIENTATION_VERTICAL)
		{

		mHeaderContainer = new LinearLayout(mContext);
		mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
		mHeaderContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout headerReleaseContainer = new LinearLayout(mContext);
		headerReleaseContainer.setBackgroundColor(Color.argb(255, 234, 243, 248));
		headerReleaseContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mHeaderText = new TextView(mContext);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.CENTER_VERTICAL;
		mHeaderText.setLayoutParams(textParams);
		mHeaderText.setGravity(Gravity.CENTER_HORIZONTAL);
		mHeaderText.setTextColor(getResources().getColor(android.R.color.black));
		HeapInternal.suppress_android_widget_TextView_setText(
				mHeaderText, pullText);
		headerReleaseContainer.addView(mHeaderText);
		mHeaderContainer.addView(headerReleaseContainer);

		}
	else if(scrollOrientation == ORIENTATION_HORIZONTAL)
		{

		mHeaderContainer = new LinearLayout(mContext);
		mHeaderContainer.setOrientation(LinearLayout.HORIZONTAL);
		mHeaderContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		mHeaderArrow = new ImageView(mContext);
		int resid = KonyMain.getAppContext().getResources().getIdentifier("ic_cal_next", "drawable", KonyMain.getAppContext().getPackageName());
		mHeaderArrow.setBackgroundResource(resid);

		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageParams.gravity = Gravity.CENTER_VERTICAL;
		mHeaderArrow.setLayoutParams(imageParams);
		mHeaderContainer.addView(mHeaderArrow);

		}

	}

/**
 * Mirrors buildHeaderViews for the footer: a label in vertical mode, an arrow image in horizontal
 * mode.
 */
private void buildFooterViews()
	{
	if(scrollOrientation == ORIENTATION_VERTICAL)
		{

		mFooterContainer = new LinearLayout(mContext);
		mFooterContainer.setOrientation(LinearLayout.VERTICAL);
		mFooterContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout footerReleaseContainer = new LinearLayout(mContext);
		footerReleaseContainer.setBackgroundColor(Color.argb(255, 234, 243, 248));
		footerReleaseContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mFooterText = new TextView(mContext);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.CENTER_VERTICAL;
		mFooterText.setLayoutParams(textParams);
		mFooterText.setGravity(Gravity.CENTER_HORIZONTAL);
		mFooterText.setTextColor(getResources().getColor(android.R.color.black));
		HeapInternal.suppress_android_widget_TextView_setText(
				mFooterText, pushText);
		footerReleaseContainer.addView(mFooterText);
		mFooterContainer.addView(footerReleaseContainer);

		}
	else if(scrollOrientation == ORIENTATION_HORIZONTAL)
		{

		mFooterContainer = new LinearLayout(mContext);
		mFooterContainer.setOrientation(LinearLayout.HORIZONTAL);
		mFooterContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		mFooterArrow = new ImageView(mContext);
		int resid = KonyMain.getAppContext().getResources().getIdentifier("ic_cal_prev", "drawable", KonyMain.getAppContext().getPackageName());
		mFooterArrow.setBackgroundResource(resid);

		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageParams.gravity = Gravity.CENTER_VERTICAL;
		mFooterArrow.setLayoutParams(imageParams);
		mFooterContainer.addView(mFooterArrow);

		}

	}

/**
 * The style is applied only when a background drawable exists. A style without one leaves the
 * label with the default tint and its current text color.
 */
private void updateHeaderStyle()
	{
	if(mHeaderText != null)
		{
		if(headerBackground != null)
			{
			mHeaderText.setBackgroundDrawable(headerBackground);

			if(headerStyle != null)
				{
				mHeaderText.setTextColor(headerStyle.getTextColor());

				headerStyle.applyTo(mHeaderText);

				}

			}
		else
			{
			mHeaderText.setBackgroundColor(Color.argb(255, 234, 243, 248));
			}
		}

	}

/**
 * A null style restores the default label look. Either way the padding is recomputed, because the
 * label's size may change.
 */
public void setHeaderStyle(ImageLoader2 headerLoader)
	{
	headerStyle = headerLoader;

	if(headerStyle != null)
		{
		headerBackground = headerStyle.getBackgroundDrawable();
		updateHeaderStyle();
		}
	else
		{
		headerBackground = null;
		styleTextView(mHeaderText);
		}

	updatePadding();
	}

private void updateFooterStyle()
	{
	if(mFooterText != null)
		{
		if(footerBackground != null)
			{
			mFooterText.setBackgroundDrawable(footerBackground);

			if(footerStyle != null)
				{
				mFooterText.setTextColor(footerStyle.getTextColor());

				footerStyle.applyTo(mFooterText);

				}

			}
		else
			{
			mFooterText.setBackgroundColor(Color.argb(255, 234, 243, 248));
			}
		}

	}

/**
 * Footer counterpart of setHeaderStyle, ending with the same padding update.
 */
public void setFooterStyle(ImageLoader2 footerLoader)
	{
	footerStyle = footerLoader;

	if(footerStyle != null)
		{
		footerBackground = footerStyle.getBackgroundDrawable();
		updateFooterStyle();
		}
	else
		{
		footerBackground = null;
		styleTextView(mFooterText);
		}

	updatePadding();

	}

/**
 * Measures a child at its natural size, independent of this view's current size. A parent size of
 * 0 gives mode UNSPECIFIED, so MATCH_PARENT and WRAP_CONTENT widths are unbounded, and any height
 * other than a positive explicit one is unbounded too.
 */
private void measureChild(View child)
	{
	ViewGroup.LayoutParams p = child.getLayoutParams();
	if(p == null)
		{
		p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

	int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
	int lpHeight = p.height;
	int childHeightSpec;
	if(lpHeight > 0)
		{
		childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		}
	else
		{
		childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
	child.measure(childWidthSpec, childHeightSpec);
	}

public void setPullText(String pullText)
	{
	this.pullText = (pullText != null) ? pullText : defaultPullText;
	}

/** @return the isTopPullMode */
public boolean isTopPullMode()
	{
	// This also returns true for MODE_NONE, so a header drag can start even with neither flag set.
	return mode == MODE_HEADER || mode == MODE_BOTH || mode == MODE_NONE;
	}

/**
 * Check if current view position is at Top
 *
 * @return true, if at Top
 */
private boolean isAtTop()
	{

	// For a vertical AdapterView, only the first visible position is checked. A horizontal
	// AdapterView always counts as at the top.
	if(mContentView instanceof AdapterView<?>)
		{

		if(scrollOrientation == ORIENTATION_VERTICAL)
			{
			AdapterView<?> adapterView = (AdapterView<?>) mContentView;

			return adapterView.getFirstVisiblePosition() == 0;
			}
		else if(scrollOrientation == ORIENTATION_HORIZONTAL)
			{
			return true;
			}

		}
	else
		{

		if(scrollOrientation == ORIENTATION_VERTICAL)
			{
			return mContentView.getScrollY() == 0;
			}
		else if(scrollOrientation == ORIENTATION_HORIZONTAL)
			{
			return mContentView.getScrollX() == 0;
			}

		}

	return false;
	}

public void triggerPullRefresh()
	{
	// Fires onReachedBottom on request. refreshListener must be set first.
	if(refreshListener.hasReachedBottom())
		{
		refreshListener.onReachedBottom();
		}
	}

/**
 * Rotates the footer arrow for push drags and the header arrow otherwise, by 180 degrees about its
 * centre over 250ms, and keeps the final angle. The arrows exist only in horizontal mode, which is
 * the only branch of scrollContent that calls this.
 */
public void animateArrow()
	{
	if(refreshDirection == STATE_PUSH)
		{
		if(refreshState == STATE_PUSH)
			{
			RotateAnimation upAnim = new RotateAnimation(0, -180,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			arrowAnimation = upAnim;
			}
		else if(refreshState == STATE_NORMAL)
			{
			RotateAnimation downAnim = new RotateAnimation(-180, 0,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			arrowAnimation = downAnim;
			}

		arrowAnimation.setInterpolator(new LinearInterpolator());
		arrowAnimation.setDuration(250);
		arrowAnimation.setFillAfter(true);
		mFooterArrow.startAnimation(arrowAnimation);
		}
	else
		{
		if(refreshState == PullPushView.STATE_PULL)
			{
			RotateAnimation upAnim = new RotateAnimation(0, -180,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			arrowAnimation = upAnim;
			}
		else if(refreshState == PullPushView.STATE_NORMAL)
			{
			RotateAnimation downAnim = new RotateAnimation(-180, 0,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			arrowAnimation = downAnim;
			}

		arrowAnimation.setInterpolator(new LinearInterpolator());
		arrowAnimation.setDuration(250);
		arrowAnimation.setFillAfter(true);
		mHeaderArrow.startAnimation(arrowAnimation);
		}

	}

private void clearArrowAnimation()
	{
	if(refreshDirection == PullPushView.STATE_PUSH)
		{
		mFooterArrow.clearAnimation();
		}
	else
		{
		mHeaderArrow.clearAnimation();
		}

	}

private boolean isAtBottom()
	{
	if(mContentView instanceof AdapterView<?>)
		{

		if(scrollOrientation == ORIENTATION_VERTICAL)
			{
			AdapterView<?> adapterView = (AdapterView<?>) mContentView;

			// contentCount is the last index, so the test passes only once the last item is shown.
			// Example: 10 items gives 9, true once the last visible position is 9. Only
			// then is the last child's bottom edge compared.
			int contentCount = adapterView.getCount() - 1;

			int lastDisplayedPosition = adapterView.getLastVisiblePosition();

			if(lastDisplayedPosition >= contentCount)
				{

				// AdapterView children cover only the visible rows, so the adapter position is
				// turned into a child index. Example: first visible 5 and last visible 9 give
				// child 4.
				int childIndex = lastDisplayedPosition
						- adapterView.getFirstVisiblePosition();
				View lastVisibleChild = ((ViewGroup) mContentView)
						.getChildAt(childIndex);
				if(lastVisibleChild != null)
					{

					return lastVisibleChild.getBottom() <= mContentView.getBottom();
					}

				}
			}
		else if(scrollOrientation == ORIENTATION_HORIZONTAL)
			{
			return true;
			}

		}
	else
		{
		// A non-adapter view is treated as a ViewGroup whose first child holds the scrolled
		// content. It counts as at the bottom once scrolled by at least that child's size minus
		// this view's size; a 2000px child in an 800px view needs scrollY of 1200 or more.
		View lastChild = ((ViewGroup) mContentView).getChildAt(0);
		if(lastChild != null)
			{

			if(scrollOrientation == ORIENTATION_VERTICAL)
				{
				return mContentView.getScrollY() >= (lastChild.getHeight() - getHeight());
				}
			else if(scrollOrientation == ORIENTATION_HORIZONTAL)
				{
				return mContentView.getScrollX() >= (lastChild.getWidth() - getWidth());
				}

			}

		}

	return false;
	}

/**
 * Ends a drag and scrolls back to rest, hiding the header and footer again. Vertical mode takes
 * the sizes from the labels' measured heights and reapplies the padding; horizontal mode only
 * clears the arrow rotation.
 */
public void finishRefresh()
	{
	dragging = false;
	refreshState = STATE_NORMAL;

	if(scrollOrientation == ORIENTATION_HORIZONTAL)
		{
		clearArrowAnimation();
		}
	else
		{
		headerHeight = (mHeaderText != null) ? mHeaderText.getMeasuredHeight() : 0;

		footerHeight = (mFooterText != null) ? mFooterText.getMeasuredHeight() : 0;

		setPadding(0, -headerHeight, 0, -footerHeight);
		}

	scrollTo(0, 0);
	}

public void setReleaseText(String releaseText)
	{
	this.releaseText = (releaseText != null) ? releaseText : defaultReleaseText;

	}

/**
 * The touch code reads this on every event, but the views are built by setContent, so it must be
 * set before that call.
 */
public void setScrollOrientation(int orientation)
	{
	scrollOrientation = orientation;
	}

public void setFooterReleaseText(String releaseText)
	{
	this.footerReleaseText = (releaseText != null) ? releaseText : defaultReleaseText;

	}

public void triggerRefresh()
	{

	// Fires onReachedTop on request. refreshListener must be set first.
	if(refreshListener.hasReachedTop())
		{
		refreshListener.onReachedTop();
		}

	}

/** @return the isBottomPullMode */
public boolean isBottomPullMode()
	{
	// Like isTopPullMode, this also returns true for MODE_NONE.
	return mode == MODE_FOOTER || mode == MODE_BOTH || mode == MODE_NONE;
	}

/**
 * Edge and refresh checks are independent, so content that is at the top and the bottom at once,
 * such as a short list, can get both reached callbacks plus one refresh callback on a single
 * release.
 */
private void notifyScrollEvents()
	{
	if(isAtTop())
		{
		KonyApplication.getKonyLogger().log(0, TAG,
				"KonyRefreshView RAISE REACHED TO TOP--------");
		if(refreshListener.hasReachedTop())
			{
			refreshListener.onReachedTop();
			}
		}

	if(isAtBottom())
		{
		KonyApplication.getKonyLogger().log(0, TAG,
				"KonyRefreshView RAISE REACHED TO BOTTOM--------");
		if(refreshListener.hasReachedBottom())
			{
			refreshListener.onReachedBottom();
			}
		}

	if(refreshState == STATE_PULL)
		{
		KonyApplication.getKonyLogger().log(0, TAG,
				"KonyRefreshView RAISE_PULL_TO_REFRESH--------");
		if(refreshListener.hasPullToRefresh())
			{
			refreshListener.onPullToRefresh();
			}
		}
	else if(refreshState == STATE_PUSH)
		{
		KonyApplication.getKonyLogger().log(0, TAG,
				"KonyRefreshView RAISE_PUSH_TO_REFRESH--------");
		if(refreshListener.hasPushToRefresh())
			{
			refreshListener.onPushToRefresh();
			}
		}

	}

/**
 * Reads mContentView, so setContent must have run before touch events arrive. MODE_NONE allows
 * both edges.
 */
private boolean canDrag()
	{
	boolean result = false;

	switch(mode)
		{
		case MODE_NONE:
			result = isAtBottom() || isAtTop();
			break;
		case MODE_HEADER:
			result = isAtTop();
			break;
		case MODE_FOOTER:
			result = isAtBottom();
			break;
		case MODE_BOTH:
			result = isAtBottom() || isAtTop();
			break;
		}

	return result;
	}

public void setRefreshListener(RefreshListener refreshListener)
	{
	this.refreshListener = refreshListener;
	}

public void setPushText(String pushText)
	{
	this.pushText = (pushText != null) ? pushText : defaultPushText;
	}

}
