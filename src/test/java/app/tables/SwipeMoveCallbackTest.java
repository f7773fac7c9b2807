/*
 * Puts a real RecyclerView with four 50 px rows in an activity. It then calls SwipeMoveCallback's
 * getMovementFlags and onMove directly, as a drag helper would. The listener records each
 * applyItemMove call as "action:from>to". For move actions it also reorders the backing list and
 * notifies the adapter, so each holder's adapter position follows its row. The test expects the
 * second move to start from the dragged row's new position.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the list.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeMoveCallbackTest {

	@Test
	public void aDragAcrossTwoRowsMovesTheItemFromWhereItNowIs() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Copied into an ArrayList because the listener removes and inserts rows; a bare
		// Arrays.asList list is fixed-size and would throw.
		final List<String> rows = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
		final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				TextView view = new TextView(parent.getContext());
				// -1 is MATCH_PARENT: each row fills the width and is 50 px tall.
				view.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
				return new RecyclerView.ViewHolder(view) {
				};
			}

			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				((TextView) holder.itemView).setText(rows.get(position));
			}

			public int getItemCount() {
				return rows.size();
			}
		};
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(adapter);
		activity.setContentView(list);
		// Lays the list out so the view holders below exist; before layout the lookups return
		// null.
		shadowOf(Looper.getMainLooper()).idle();

		// the widget's listener moves its row and tells the adapter, as a reorder does
		final List<String> moves = new ArrayList<>();
		SwipeMoveCallback callback = new SwipeMoveCallback(new SwipeActionListener() {
			public boolean isSwipeEnabled(int ndx) {
				return true;
			}

			public void applyItemUpdate(int action, int from, int to) {
			}

			public void applyItemMove(int action, int from, int to) {
				moves.add(action + ":" + from + ">" + to);
				// Only moves change the list; notifyItemMoved keeps the adapter positions in step,
				// so the dragged holder reports its new position afterwards.
				if (action == ACTION_MOVE) {
					rows.add(to, rows.remove(from));
					adapter.notifyItemMoved(from, to);
				}
			}

			public int getItemCount() {
				return rows.size();
			}
		});
		// Taken once, before any move, for the rows "a", "b" and "c".
		RecyclerView.ViewHolder a = list.findViewHolderForAdapterPosition(0);
		RecyclerView.ViewHolder b = list.findViewHolderForAdapterPosition(1);
		RecyclerView.ViewHolder c = list.findViewHolderForAdapterPosition(2);
		// Starting the drag is recorded as action 0 from 0 to -1.
		callback.getMovementFlags(list, a);
		callback.onMove(list, a, b);
		// After the first move, a's holder is at position 1, so this move is recorded from 1 to 2,
		// not from 0.
		callback.onMove(list, a, c);
		assertEquals("[0:0>-1, 1:0>1, 1:1>2]", moves.toString());
		// Trace: [a, b, c, d] becomes [b, a, c, d] after 0 to 1, then [b, c, a, d] after 1 to 2.
		assertEquals("[b, c, a, d]", rows.toString());
	}
}
