/*
 * Applies ImageFilter to small ARGB bitmaps. Each call takes a parameter map holding a numeric
 * filter name, the input image wrapped in JsFactory, and any options. One test checks the blur
 * radius range error, and the other checks the average filter's pixel, read from a private field
 * by reflection.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.solvavo.vm.LuaError;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the bitmaps.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageFilterTest {

	@Test
	public void theGaussianBlurRefusesARadiusOutsideOneToTwentyFive() {
		Map<Object, Object> params = new HashMap<>();
		params.put("filterName", 1002.0);
		params.put("inputImage", new JsFactory(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		// The test expects filter 1002 with radius 0 to be refused with error 101.
		params.put("inputRadius", 0.0);
		try {
			new ImageFilter(0).applyFilter(params);
			fail();
		} catch (LuaError e) {
			assertEquals(101, e.getErrorCode());
		}
	}

	@Test
	public void theAverageFilterGivesEachChannelTheMeanOfRedGreenAndBlue() throws Exception {
		Bitmap image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// The mean of red, green and blue is (30 + 60 + 90) / 3 = 60, so every channel of the
		// result pixel is 60.
		image.setPixel(0, 0, Color.rgb(30, 60, 90));
		Map<Object, Object> params = new HashMap<>();
		params.put("filterName", 1021.0);
		params.put("inputImage", new JsFactory(image));
		ImageFilter filter = new ImageFilter(0);
		filter.applyFilter(params);
		// getResultImage wraps the result through the engine (KonyJSVM.createJSObject, native)
		Field result = ImageFilter.class.getDeclaredField("resultBitmap");
		// setAccessible lets the test read the private result bitmap directly.
		result.setAccessible(true);
		assertEquals(Color.rgb(60, 60, 60), ((Bitmap) result.get(filter)).getPixel(0, 0));
	}
}
