package app.tables;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConstantsLibraryTest {

	@Test
	public void constantsHoldTheWidgetRegistry() {
		// Both constant names are hidden (""): the second, the widget registry, is the one kept.
		assertTrue(new ConstantsLibrary().getConstants().containsValue(WidgetTableRegistry.getInstance()));
	}
}
