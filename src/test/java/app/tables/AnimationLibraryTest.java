package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnimationLibraryTest {
	private final AnimationLibrary lib = new AnimationLibrary();

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	private static LuaTable table(Object... kv) {
		LuaTable t = new LuaTable();
		for (int i = 0; i < kv.length; i += 2) {
			t.setTable(kv[i], kv[i + 1]);
		}
		return t;
	}

	private static Function callback(final String name, final List<String> calls) {
		return new Function() {
			@Override
			public Object[] execute(Object[] args) {
				calls.add(name);
				return null;
			}
		};
	}

	@Test
	public void stepsRunOnTheWidgetAndEndCallsBack() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = new View(activity);
		FrameLayout root = new FrameLayout(activity);
		root.addView(view, new FrameLayout.LayoutParams(100, 100));
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();

		// steps: 0% at rest, 50% moved 40px right, 100% moved 40px right and 60px down
		LuaTable steps = table(0.0, table("translateX", 0.0), 50.0, table("translateX", 40.0),
				100.0, table("translateY", 60.0));
		LuaTable config = table("duration", 1.0, "delay", 0.5, "easing", 0.0);
		Object anim = lib.createInstance(new Object[] { view, steps, config }, 0);

		final List<String> calls = new ArrayList<>();
		Function start = callback("start", calls), repeat = callback("repeat", calls), end = callback("end", calls);
		// The callback table's keys are hidden strings (AnimationLibrary:87-89): a table keyed
		// start/end reaches setListeners as nil, so the callbacks are set on the animation itself.
		lib.execute(5, new Object[] { anim, table("start", start, "end", end) });
		((AnimationController) anim).setListeners(start, end, repeat);
		lib.execute(0, new Object[] { anim, 2.0 });
		lib.execute(1, new Object[] { anim });

		android.view.animation.Animation running = view.getAnimation();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		running.initialize(100, 100, 100, 100);
		Transformation t = new Transformation();
		// 0.5 s delay, then the first step (0-50%) takes 0.5 s: at 0.75 s it is half done
		running.getTransformation(running.getStartTime() + 750, t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		assertEquals(20f, m[2], 0.5f);
		assertEquals(0f, m[5], 0.5f);

		// two runs of 1.5 s: start once, one repeat, then the end
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("[start, repeat, end]", calls.toString());
	}

	@Test
	public void badArgumentsAreScriptErrors() throws Exception {
		Object anim = lib.createInstance(new Object[] { null, new LuaTable(), new LuaTable() }, 0);
		assertNull(lib.execute(1, new Object[0])); // no animation: nothing happens
		for (Object[] args : new Object[][] { { anim, "many" }, { anim } }) {
			try {
				lib.execute(args.length == 1 ? 3 : 0, args); // iterations not a number; no repeat mode
				fail();
			} catch (LuaError e) {
				assertEquals(100, e.getErrorCode());
			}
		}
	}
}
