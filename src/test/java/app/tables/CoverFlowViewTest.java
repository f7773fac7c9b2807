/*
 * Checks CoverFlowView, a strip built from an Android adapter: reload makes one child per item,
 * the default height is 160 dp, and later adapter changes add children. Selection goes through an
 * index resolver: setOffset selects nothing without one, and with one the resolved index is
 * selected and reported by getRowCount. A decorator receives setSelectionWithScroll calls and a
 * binder receives touch events.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavo.android.KonyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoverFlowViewTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	@Test
	public void showsTheAdaptersItemsAndSelectsTheOneTheScriptNames() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CoverFlowView flow = new CoverFlowView(activity, false);
		ArrayAdapter<String> items = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
				new ArrayList<>(java.util.Arrays.asList("a", "b", "c")));
		flow.setAdapter(items);
		// reload builds the strip from the adapter's three items.
		flow.reload();
		LinearLayout root = new LinearLayout(activity); // its params are a LinearLayout's
		root.addView(flow);
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();

		LinearLayout strip = (LinearLayout) flow.getChildAt(0);
		assertEquals(3, strip.getChildCount());
		assertEquals("c", ((TextView) strip.getChildAt(2)).getText().toString());
		// The default height is 160 dp, converted with ImageLoader2.dpToPx.
		assertEquals(ImageLoader2.dpToPx(160), flow.getLayoutParams().height);

		// without a resolver nothing is selected; with one, the resolved item is
		flow.setOffset(1, 0);
		// -1 means no item is selected.
		assertEquals(-1, flow.getRowCount());
		flow.setIndexResolver((index, offset) -> index + offset);
		flow.setOffset(1, 1);
		// The resolver adds its arguments: 1 + 1 = 2, which selects "c".
		assertEquals(2, flow.getRowCount());
		assertTrue(strip.getChildAt(2).isSelected());
		assertFalse(strip.getChildAt(1).isSelected());

		List<String> seen = new ArrayList<>();
		flow.setDecorator((start, end, snap) -> seen.add(start + "-" + end + " " + snap));
		// The decorator receives start 0, end 1 and the flag true.
		flow.setSelectionWithScroll(0, 1, 0, true);
		flow.setBinder(e -> seen.add("touch " + e.getAction()));
		// ACTION_DOWN is 0, which is why the binder logs "touch 0".
		flow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals("[0-1 true, touch 0]", seen.toString());
		// After setSelectionWithScroll the reported row is 0.
		assertEquals(0, flow.getRowCount());

		items.add("d");
		// The new item shows up without another reload, so the strip follows adapter changes.
		assertEquals(4, strip.getChildCount());
		// setMode sets the layout height; MATCH_PARENT is -1.
		flow.setMode(ViewGroup.LayoutParams.MATCH_PARENT);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, flow.getLayoutParams().height);
		flow.setActive(false);
		// setActive(false) hides the view by setting it GONE.
		assertEquals(View.GONE, flow.getVisibility());
	}
}
