package app.tables;

public interface SwipeActionListener {
	/**
	 * The constant representing Action Idle.
	 */
	final static public int ACTION_IDLE = 0;
	/**
	 * The constant representing move action
	 */
	final static public int ACTION_MOVE = 1;
	/**
	 * The constant representing swipe action
	 */
	final static public int ACTION_SWIPE = 2;

	/**
	 * The constant to signal there is no item position
	 */
	final static public int NO_POSITION = -1;
	/**
	 * Tells whether item swipe is enabled.
	 * @param ndx represents the swiped position.
	 * @return true if enabled.
	 */
	boolean isSwipeEnabled(final int ndx);

	/**
	 * The call back for updating the item change.
	 * @param action represents idle, move and swipe action.
	 * @param from represents from position.
	 * @param to represents new position.
	 */
	void applyItemUpdate(final int action,final int from,final int to);

	/**
	 * The call back for item position change.
	 * @param action represents idle, move and swipe action.
	 * @param from represents current position.
	 * @param to represents new position.
	 */
	void applyItemMove(final int action,final int from,final int to);

	int getItemCount();
}
