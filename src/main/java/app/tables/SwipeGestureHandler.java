/*
 * Turns touch events into two state machines and reports each change to the BadgeModes listener: a
 * horizontal one (idle, pending, active, delete) and a vertical one (selected, show badge, badge
 * applied, badge removed). onTouchDown must get ACTION_DOWN first, which sets the start point and
 * resets both machines. onTouchEvent then routes each move to a handler picked by mode and by
 * listener visibility, and on release commits or clears the state reached.
 */
package app.tables;

import android.view.MotionEvent;

public class SwipeGestureHandler
{
	/**
	 * Values 0 to 3 are used for horizontalState and 4 to 7 for verticalState.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_PENDING = 1;
	private static final int STATE_ACTIVE = 2;
	private static final int STATE_DELETE = 3;
	private static final int STATE_SELECTED = 4;
	private static final int STATE_SHOW_BADGE = 5;
	private static final int STATE_BADGE_APPLIED = 6;
	private static final int STATE_BADGE_REMOVED = 7;
	
	public SwipeGestureHandler(BadgeModes listener, int config) {
		this.listener = listener;
		this.mode = config;
	}
	
	private BadgeModes listener;
	/**
	 * All default to 0, so by default any listener value above 0 crosses the threshold; X and
	 * Right serve mode 2 drags, and Y and Left serve mode 1 drags.
	 */
	public int flingThresholdX = 0, flingThresholdY = 0,
		flingThresholdRight = 0, flingThresholdLeft = 0;
	private float lastTouchX, lastTouchY,
	   downX = 0, downY = 0;
	
	private int deltaX, deltaY, 
				horizontalState = 0,
				verticalState = STATE_SELECTED, action = STATE_SELECTED,
				mode;
	private Boolean horizontalMoved = false, verticalMoved = false;

	
	public void setFlingThresholdX(int val) {
		flingThresholdX = val;
	}
	
	public void setFlingThresholdY(int val) {
		flingThresholdY = val;
	}
	
	public void setFlingThresholdRight(int val) {
		flingThresholdRight = val;
	}
	
	public void setFlingThresholdLeft(int val) {
		flingThresholdLeft = val;
	}
	
	public void onTouchDown(MotionEvent e) {
		action = e.getAction();
		if(action == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
			downX = e.getX();
			horizontalMoved = verticalMoved = false;
			
			horizontalState = STATE_IDLE;
			verticalState = STATE_SELECTED;
			listener.clearIconMode();
			listener.clearBadgeMode();
		}
	}
	
	public void onTouchEvent(MotionEvent e) {
		action = e.getAction();

		switch (action) 
		{
			case MotionEvent.ACTION_MOVE: {
				updateTouchPoint(e);
				break;
			}
			
			case MotionEvent.ACTION_UP: {
				handleRelease();
				horizontalMoved = verticalMoved = false;
				// The flags are cleared only after handleRelease, so isMoved reads false once
				// release is done. Zeroing the start point means a move with no new ACTION_DOWN is
				// measured from (0,0).
				downY = downX = 0;
				break;
			}
		}
	}
	
	private void updateTouchPoint(MotionEvent e) {
		lastTouchX = e.getX();
		lastTouchY = e.getY();
		
		// Each delta is taken from the previous point, not from the first touch, and is truncated
		// toward zero: 10.0 to 13.7 gives 3, and 10.0 to 6.3 gives -3.
		deltaX = (lastTouchX > downX) ? (int)(lastTouchX - downX) 
			: -(int)(downX - lastTouchX);
		deltaY = (lastTouchY > downY) ? (int)(lastTouchY - downY) 
			: -(int)(downY - lastTouchY);
		
		downX = lastTouchX;
		downY = lastTouchY;
		
		// Mode 2 uses the vertical delta (icon and text drags) and mode 1 the horizontal delta
		// (shape and badge drags); any other mode only tracks deltas.
		if(mode == 2) {
			if(listener.isIconVisible()) {
				handleHorizontalDrag();
				return;
			}
			
			horizontalMoved = false;
			horizontalState = STATE_IDLE;
				
			if(!listener.isTextVisible()) {
				verticalMoved = false;
				verticalState = STATE_SELECTED;
				return;
			}
			
			onScrollRight();
		}
		else if(mode == 1) {
			if(listener.isShapeVisible()) {
				checkVerticalFling();
				return;
			}
			
			horizontalMoved = false;
			horizontalState = STATE_IDLE;
				
			if(!listener.isBadgeVisible()) {
				verticalMoved = false;
				verticalState = STATE_SELECTED;
				return;
			}
			
			onScrollLeft();
		}
	}
	
	private void onScrollLeft() {
		listener.setTextMode(-deltaX);
		int val = listener.getTextMode();
		// The delta is negated, so a leftward move of 5 passes 5. From SELECTED the first move
		// falls through to SHOW_BADGE. The comparisons are strict, so a value equal to
		// flingThresholdLeft leaves the state unchanged.
		if(verticalState == STATE_SELECTED) {
			verticalMoved = true;
		}
		else if(verticalState == STATE_SHOW_BADGE && val  > flingThresholdLeft) {			
			verticalState = STATE_BADGE_APPLIED;
			listener.setBadgeMode(STATE_BADGE_APPLIED);
			return;
		}
		else if(verticalState == STATE_BADGE_APPLIED && val < flingThresholdLeft) {
		}
		else
			return;
		verticalState = STATE_SHOW_BADGE;
		listener.setBadgeMode(STATE_SHOW_BADGE);
	}
	
	private void onScrollRight() {
		// Follows the same steps as onScrollLeft on the negated vertical delta, so an upward move
		// passes a positive value.
		listener.setShapeMode(-deltaY);
		int val = listener.getShapeMode();
		if(verticalState == STATE_SELECTED) {
			verticalState = STATE_SHOW_BADGE;
			verticalMoved = true;
		}
		else if(verticalState == STATE_SHOW_BADGE && val  > flingThresholdRight) {			
			verticalState = STATE_BADGE_APPLIED;
			listener.setBadgeMode(STATE_BADGE_APPLIED);
			return;
		}
		else if(verticalState == STATE_BADGE_APPLIED && val < flingThresholdRight) {
			verticalState = STATE_SHOW_BADGE;
		}
		else
			return;
		
		listener.setBadgeMode(STATE_SHOW_BADGE);
	}
	
	private void handleHorizontalDrag() {
		listener.setIconCount(deltaY);
		int val = listener.getIconMode();
		
		// Only a downward move (positive deltaY) leaves IDLE. PENDING goes to ACTIVE once the icon
		// mode passes flingThresholdX, and drops back when it falls below.
		if(horizontalState == STATE_IDLE && deltaY > 0) {
			horizontalState = STATE_PENDING;
			horizontalMoved = true;
		}
		else if(horizontalState == STATE_PENDING && val  > flingThresholdX) {			
			horizontalState = STATE_ACTIVE;
			listener.setIconMode(STATE_ACTIVE);
			return;
		}
		else if(horizontalState == STATE_ACTIVE && val < flingThresholdX) {
			horizontalState = STATE_PENDING;
		}
		else
			return;
		
		listener.setIconMode(STATE_PENDING);
	}
	
	/**
	 * Updates the horizontal state from the last horizontal move while the shape is visible.
	 */
	public void checkVerticalFling() {
		// Mirrors handleHorizontalDrag on deltaX and flingThresholdY; here a rightward move leaves
		// IDLE.
		listener.setBadgeCount(deltaX);
		int val = listener.getBadgeMode();
		
		if(horizontalState == STATE_IDLE && deltaX > 0) {
			horizontalMoved = true;
		}
		else if(horizontalState == STATE_PENDING && val  > flingThresholdY) {			
			horizontalState = STATE_ACTIVE;
			listener.setIconMode(STATE_ACTIVE);
			return;
		}
		else if(horizontalState == STATE_ACTIVE && val < flingThresholdY) {
		}
		else
			return;
		
		horizontalState = STATE_PENDING;	
		listener.setIconMode(STATE_PENDING);
	}
	
	private void handleRelease() {
		// The horizontal state is checked first, so a pending or active horizontal drag is settled
		// and the vertical state is left as it is. ACTIVE becomes DELETE and stays so until the
		// next ACTION_DOWN or setHorizontalState.
		if(horizontalState == STATE_ACTIVE) {
			horizontalState = STATE_DELETE;
			listener.setIconMode(STATE_DELETE);
			listener.resetShapeMode();
			listener.clearIconMode();
		}
		else if(horizontalState == STATE_PENDING) {
			listener.clearIconMode();
		}
		else if(verticalState == STATE_BADGE_APPLIED) {
			verticalState = STATE_BADGE_REMOVED;
			listener.setBadgeMode(STATE_BADGE_REMOVED);
			listener.resetTextMode();
			listener.clearBadgeMode();
		}
		else if(verticalState == STATE_SHOW_BADGE) {
			listener.clearBadgeMode();
		}
		else {
			if(horizontalState != STATE_IDLE) {
				horizontalState = STATE_IDLE;
				listener.clearIconMode();
			}
			if(verticalState != STATE_SELECTED) {
				verticalState = STATE_SELECTED;
				listener.clearBadgeMode();
			}
		}
	}
	
	public int getHorizontalState() {
		return horizontalState;
	}
	
	public int getVerticalState() {
		return verticalState;
	}
	
	public boolean isMoved() {
		return (horizontalMoved || verticalMoved);
	}
	
	public void setHorizontalState(int st) {
		// Setting IDLE also clears the listener's icon mode; other values are stored without
		// notifying the listener.
		horizontalState = st;
		if(horizontalState == STATE_IDLE)
			listener.clearIconMode();
	}
	
	public void setVerticalState(int st) {
		verticalState = st;
		if(verticalState == STATE_SELECTED)
			listener.clearBadgeMode();
	}
}
