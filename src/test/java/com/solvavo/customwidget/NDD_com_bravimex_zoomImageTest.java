package com.solvavo.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravimex.zoomimagewidget.ZoomImageWidget;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.LuaTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the widget.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NDD_com_bravimex_zoomImageTest {

	@Test
	public void widgetCreatedAndLoadNeedsCurrentActivity() throws Exception {
		JSLibrary lib = (JSLibrary) new NDD_com_bravimex_zoomImage().getClasses()[0];
		LuaTable props = new LuaTable();
		props.setTable("ID", "zoomProduct");
		Object widget = lib.createInstance(new Object[] { props }, 0L);
		assertTrue(widget instanceof ZoomImageWidget);
		View view = ((ZoomImageWidget) widget).onCreateView(RuntimeEnvironment.getApplication());
		assertEquals("zoomProduct".hashCode(), view.getId());
		assertEquals(100.0, lib.execute(0, new Object[0])[0]);
		// loadImage adds its fragment to KonyMain's current activity, which KonyMain.onCreate never
		// records (hidden method name, KonyMain.java:7034): the call reports status 101.
		Object[] rv = lib.execute(0, new Object[] { widget, "http://127.0.0.1:1/p.png" });
		assertEquals(101.0, rv[1]);
	}
}
