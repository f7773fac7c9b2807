/*
 * ItemTouchHelper callback that lets items be dragged up and down but never swiped, and reports
 * drags to a SwipeActionListener. getMovementFlags asks the listener, per item, whether dragging
 * is allowed and reports an idle state for that position. onMove reports each move through
 * applyItemMove and then applyItemUpdate. With a null listener, no item can be dragged.
 */
package app.tables;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeMoveCallback extends ItemTouchHelper.Callback {
	private SwipeActionListener swipeListener=null;

	/**
	 * Last position seen by getMovementFlags; stays -1 until that is called with a listener.
	 */
	private int swipedPosition=-1;



	public SwipeMoveCallback(final SwipeActionListener listner) {
		this.swipeListener=listner;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		if( swipeListener!=null ){
			swipeListener.applyItemMove(SwipeActionListener.ACTION_MOVE,viewHolder.getAdapterPosition(),target.getAdapterPosition());
			swipeListener.applyItemUpdate(SwipeActionListener.ACTION_MOVE,viewHolder.getAdapterPosition(),target.getAdapterPosition());
		}
		// Returning true tells ItemTouchHelper that the move was accepted.
		return true;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		int drags = 0;
		if( swipeListener!=null ){
			// Store the index of the item being handled
			swipedPosition = viewHolder.getAdapterPosition();
			if(swipeListener.isSwipeEnabled(swipedPosition)){
				drags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
				// Report the idle state for this position
				swipeListener.applyItemMove(SwipeActionListener.ACTION_IDLE,swipedPosition,SwipeActionListener.NO_POSITION);

				swipeListener.applyItemUpdate(SwipeActionListener.ACTION_IDLE,swipedPosition,SwipeActionListener.NO_POSITION);
			}
		}
		// Swipe flags are always 0, so only vertical drags are possible.
		return makeMovementFlags( drags, 0);
	}

	/**
	 * Left empty, since no swipe direction is ever enabled.
	 */
	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
	}
}
