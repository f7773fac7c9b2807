/*
 * Exercises SectionTable, which maps flat list positions onto sections of rows with optional
 * header and footer items, both through a real RecyclerView and by calling it directly. The
 * Adapter takes its count, view types and rows from the table. It reports each click as the
 * {section, row} pair from locatePosition, with -1 as the row of a section header. The first test
 * shows two headed sections, clicks a row and a header, and drags one row onto another through
 * ReorderCallback, whose move callback calls moveRow. The second test checks positions, types and
 * cross-section moves with list header and footer items and no section headers.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the list.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SectionTableTest {

	/** A row the script gave: its text. */
	static class Item extends WidgetCallbacks {
		final String text;

		Item(String text, int viewType) {
			this.text = text;
			// viewType is inherited from WidgetCallbacks, and getItemType reports it, so the
			// section header items are type 1 and rows type 0.
			this.viewType = viewType;
		}
	}

	private static Section section(Item header, String... rows) {
		// An Item given here becomes the section's header row; a section built without one has no
		// header.
		Section s = header != null ? new Section(header) : new Section();
		// Each row is wrapped in a WrapperHolder, and getItem later hands back the Item inside.
		s.items = new Vector<>();
		for (String row : rows) {
			s.items.add(new WrapperHolder(new Item(row, 0)));
		}
		return s;
	}

	/** The list widget's adapter: positions, view types and rows all come from the SectionTable. */
	static class Adapter extends RecyclerView.Adapter<Rows.Row> {
		final SectionTable table;
		final List<int[]> clicks = new ArrayList<>();

		Adapter(SectionTable table) {
			this.table = table;
		}

		@Override
		public int getItemCount() {
			// With showHeaders on, two sections of 2 and 3 rows give 7, because each section
			// header counts as a row.
			return table.updateCount();
		}

		@Override
		public int getItemViewType(int position) {
			return table.getItemType(position);
		}

		@Override
		public Rows.Row onCreateViewHolder(ViewGroup parent, int viewType) {
			TextView view = new TextView(parent.getContext());
			view.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
			final Rows.Row row = new Rows.Row(view);
			// The binder is stored as the view's tag so onBindViewHolder can reach it from the
			// holder; bind shows the item's text and recycle clears it.
			view.setTag(new ItemBinder(row) {
				@Override
				public void bind(WidgetCallbacks item) {
					((TextView) viewHolder.itemView).setText(((Item) item).text);
				}

				@Override
				public void recycle() {
					((TextView) viewHolder.itemView).setText(null);
				}
			});
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time, so a row clicked after a move reports
					// where it is now.
					clicks.add(table.locatePosition(row.getAdapterPosition()));
				}
			});
			return row;
		}

		@Override
		public void onBindViewHolder(Rows.Row holder, int position) {
			((ItemBinder) holder.itemView.getTag()).bind(table.getItem(position));
		}
	}

	private static String texts(RecyclerView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Joins the texts of the laid-out children in screen order with commas; at 50 pixels
			// each, all seven rows are laid out, so this is the whole list.
			sb.append(((TextView) list.getChildAt(i)).getText()).append(i + 1 < list.getChildCount() ? "," : "");
		}
		return sb.toString();
	}

	@Test
	public void listShowsSectionsReportsClickAndReorders() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Vector<Section> sections = new Vector<>();
		sections.add(section(new Item("Fruit", 1), "apple", "pear"));
		sections.add(section(new Item("Veg", 1), "leek", "kale", "okra"));
		SectionTable table = new SectionTable(sections);
		// Each section's header Item becomes its own row, so Fruit is at position 0 and Veg at
		// position 3.
		table.showHeaders = true;
		final Adapter adapter = new Adapter(table);
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(adapter);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Fruit,apple,pear,Veg,leek,kale,okra", texts(list));
		// Position 3 is the Veg header, whose viewType is 1.
		assertEquals(1, adapter.getItemViewType(3));

		list.getChildAt(5).performClick(); // kale: section 1, row 1
		list.getChildAt(3).performClick(); // the Veg header: row -1
		assertArrayEquals(new int[] { 1, 1 }, adapter.clicks.get(0));
		assertArrayEquals(new int[] { 1, -1 }, adapter.clicks.get(1));
		// getFlatIndex is the reverse of locatePosition: section 1, row 1 is kale at position 5,
		// after Fruit, apple, pear, Veg and leek.
		assertEquals(5, table.getFlatIndex(1, 1));

		// A drag of leek onto okra, as ItemTouchHelper drives the reorder callback.
		final List<String> moves = new ArrayList<>();
		ReorderCallback callback = new ReorderCallback(new RangeSelectionCallback() {
			public int getSpanCount() {
				return 1;
			}

			public boolean isItemSelectable(int position) {
				return position != 0 && position != 3; // headers stay put
			}

			public void onRangeChanged(int start, int end, int direction) {
			}

			public void onRangeMoved(int phase, int from, int to) {
				moves.add(phase + ":" + from + ">" + to);
				// Only phase 1 changes the table; the earlier phase carries no target.
				if (phase == 1) {
					// For positions 4 and 6 these are {1, 0} and {1, 2}, which are leek and okra
					// in the Veg section.
					int[] src = adapter.table.locatePosition(from), dest = adapter.table.locatePosition(to);
					adapter.table.moveRow(src, dest);
					// Only these two positions are rebound; afterwards position 4 shows okra and
					// position 6 shows leek.
					adapter.notifyItemChanged(from);
					adapter.notifyItemChanged(to);
				}
			}
		});
		new ItemTouchHelper(callback).attachToRecyclerView(list);
		RecyclerView.ViewHolder leek = list.getChildViewHolder(list.getChildAt(4));
		RecyclerView.ViewHolder okra = list.getChildViewHolder(list.getChildAt(6));
		// Position 3 is a header that isItemSelectable turns down, and its movement flags come
		// back 0.
		assertEquals(0, callback.getMovementFlags(list, list.getChildViewHolder(list.getChildAt(3))));
		// Leek's flags are asked for before onMove, as ItemTouchHelper does when a drag starts.
		callback.getMovementFlags(list, leek);
		callback.onMove(list, leek, okra);
		shadowOf(Looper.getMainLooper()).idle();
		// First phase 0 with the start position and -1 as the target, then phase 1 from 4 to 6.
		assertEquals("[0:4>-1, 1:4>6]", moves.toString());
		assertEquals("Fruit,apple,pear,Veg,okra,kale,leek", texts(list));
	}

	@Test
	public void positionsWithHeaderAndFooterItems() {
		Vector<Section> sections = new Vector<>();
		sections.add(section(null, "a", "b"));
		sections.add(section(null, "c"));
		SectionTable table = new SectionTable(sections);
		Vector<WidgetCallbacks> header = new Vector<>();
		header.add(new Item("top", 2));
		Vector<WidgetCallbacks> footer = new Vector<>();
		footer.add(new Item("end", 3));
		table.setHeaderItems(header);
		table.setFooterItems(footer);
		// Five positions: header item top at 0, rows a, b and c at 1 to 3, and footer item end at
		// 4.
		assertEquals(5, table.updateCount());
		assertEquals("c", ((Item) table.getItem(3)).text);
		// Header and footer items report their own viewType: 2 for top and 3 for end.
		assertEquals(3, table.getItemType(4));
		assertEquals(2, table.getItemType(0));
		// without headers only the first section maps back from a position
		assertArrayEquals(new int[] { 0, 1 }, table.locatePosition(2));
		// Position 3 is c, the only row of the second section, yet locatePosition gives null for
		// it.
		assertNull(table.locatePosition(3));
		// rows of different sections: the row moves to the head of the other section
		table.moveRow(new int[] { 0, 0 }, new int[] { 1, 0 });
		// a has left section 0, so b is now at position 1, and a is at position 2 as the first row
		// of section 1, ahead of c.
		assertEquals("b", ((Item) table.getItem(1)).text);
		assertEquals("a", ((Item) table.getItem(2)).text);
	}
}
