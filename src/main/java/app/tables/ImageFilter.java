/*
 * Exposes image filtering to the script runtime: applyFilter reads a numeric filterName and an
 * inputImage from a parameter map, dispatches to one private apply method per id, and keeps the
 * output in resultBitmap, which getResultImage wraps as a new script image object. Each apply
 * method checks its own keys and reports problems as LuaError with code 100 for a missing value,
 * 101 for a bad or out-of-range value and 102 for an unknown filter, while the pixel work itself
 * is handed to ImageOps. getResultImage returns null until applyFilter has produced output, and
 * clearResult drops the stored output.
 */
package app.tables;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;

import java.util.Map;
import java.util.Vector;

public class ImageFilter extends KonyJSObject
{
  /**
   * Keeps the given long in the inherited jsObject field; no image state is set until applyFilter
   * runs.
   */
  public ImageFilter(long paramLong)
  {
    this.jsObject = paramLong;
  }

  /**
   * Reads inputRadius, converts it to a Double and truncates it to an int before checking 1 to 25,
   * so 25.9 passes as 25, 0.5 becomes 0 and fails, and 26 fails with code 101.
   */
  private Bitmap applyGaussianBlur(Bitmap paramBitmap, Map paramMap)
  {
    Object localObject = paramMap.get("inputRadius");
    int i;
    if ((localObject == null) || (localObject == LuaNil.nil))
    {
      i = 100;
      String str2 = "inputRadius";
      throw new LuaError(i, "Error", "Parameter " + str2 + " required");
    }
    Double localDouble = (Double)MethodIndexBuilder.convertValue(localObject, 1);
    if (localDouble == null)
    {
      i = 101;
      throw new LuaError(i, "Error", "Invalid parameter inputRadius");
    }
    int j = localDouble.intValue();
    if ((j <= 0) || (j > 25))
    {
      i = 101;
      throw new LuaError(i, "Error", "Parameter inputRadius out of range. Supported range 0 < inputRadius <= 25");
    }
    return ImageOps.gaussianBlur(paramBitmap, j);
  }

  /**
   * Same missing and invalid checks as the Gaussian blur, but the truncated radius goes to
   * ImageOps.boxBlur with no range check here, so 3.7 arrives as 3.
   */
  private Bitmap applyBoxBlur(Bitmap paramBitmap, Map paramMap)
  {
    Object localObject = paramMap.get("inputRadius");
    int i;
    if ((localObject == null) || (localObject == LuaNil.nil))
    {
      i = 100;
      throw new LuaError(i, "Error", "Parameter inputRadius required");
    }
    Double localDouble = (Double)MethodIndexBuilder.convertValue(localObject, 1);
    if (localDouble == null)
    {
      i = 101;
      throw new LuaError(i, "Error", "Invalid value for parameter inputRadius");
    }
    return ImageOps.boxBlur(paramBitmap, localDouble.intValue());
  }

  /**
   * Each of the five keys must hold a table of at least four numbers; readVector throws on the
   * first that does not, in the order R, G, B, A, bias.
   */
  private Bitmap applyColorMatrix(Bitmap paramBitmap, Map paramMap)
  {
    float[] arrayOfFloat1 = readVector(paramMap, "inputRVector");
    float[] arrayOfFloat2 = readVector(paramMap, "inputGVector");
    float[] arrayOfFloat3 = readVector(paramMap, "inputBVector");
    float[] arrayOfFloat4 = readVector(paramMap, "inputAVector");
    float[] arrayOfFloat5 = readVector(paramMap, "inputBiasVector");
    return ImageOps.colorMatrix(paramBitmap, arrayOfFloat1, arrayOfFloat2, arrayOfFloat3, arrayOfFloat4, arrayOfFloat5);
  }

  /**
   * Reads the lower and upper four-component vectors and leaves the per-channel work to
   * ImageOps.minMax.
   */
  private Bitmap applyMinMax(Bitmap paramBitmap, Map paramMap)
  {
    float[] arrayOfFloat1 = readVector(paramMap, "inputMinComponents");
    float[] arrayOfFloat2 = readVector(paramMap, "inputMaxComponents");
    return ImageOps.minMax(paramBitmap, arrayOfFloat1, arrayOfFloat2);
  }

  /**
   * Median, dilate and erode share the same inputRadius rules: required, numeric, and equal to 1
   * or 2 after truncation.
   */
  private Bitmap applyMedian(Bitmap bitmap, Map map)
  {
    Object object = map.get("inputRadius");
    if ((object == null) || (object == LuaNil.nil))
    {
      throw new LuaError(100, "Error", "Parameter inputRadius required");
    }
    Double double1 = (Double)MethodIndexBuilder.convertValue(object, 1);
    if (double1 == null)
    {
      throw new LuaError(101, "Error", "Invalid value for parameter inputRadius");
    }
    // Truncation happens before the check, so 2.9 is accepted as 2 and 0.9 is rejected as 0.
    int int1 = double1.intValue();
    if ((int1 == 1) || (int1 == 2)) {
      return ImageOps.median(bitmap, int1);
    }
    throw new LuaError(101, "Error", "Parameter inputRadius out of range. Valid values are 1 or 2");
  }

  /**
   * Uses the same radius rules as applyMedian; the error text is assembled from pieces but reads
   * the same.
   */
  private Bitmap applyDilate(Bitmap paramBitmap, Map paramMap)
  {
    Object localObject = paramMap.get("inputRadius");
    int i;
    if ((localObject == null) || (localObject == LuaNil.nil))
    {
      i = 100;
      throw new LuaError(i, "Error", "Parameter inputRadius required");
    }
    Double localDouble = (Double)MethodIndexBuilder.convertValue(localObject, 1);
    if (localDouble == null)
    {
      i = 101;
      throw new LuaError(i, "Error", "Invalid parameter inputRadius");
    }
    int j = localDouble.intValue();
    if ((j != 1) && (j != 2))
    {
      i = 101;
      String str3 = "Parameter inputRadius out of range. Valid values are ";
      String str4 = " or ";
      throw new LuaError(i, "Error", str3 + "1" + str4 + "2");
    }
    return ImageOps.dilate(paramBitmap, j);
  }

  /**
   * Mirrors applyMedian and applyDilate, handing the checked radius to ImageOps.erode.
   */
  private Bitmap applyErode(Bitmap bitmap, Map map)
  {
    Object object = map.get("inputRadius");
    if ((object == null) || (object == LuaNil.nil))
    {
      throw new LuaError(100, "Error", "Parameter inputRadius required");
    }
    Double double1 = (Double)MethodIndexBuilder.convertValue(object, 1);
    if (double1 == null)
    {
      throw new LuaError(101, "Error", "Invalid parameter inputRadius");
    }
    int int1 = double1.intValue();
    if ((int1 == 1) || (int1 == 2)) {
      return ImageOps.erode(bitmap, int1);
    }
    throw new LuaError(101, "Error", "Parameter inputRadius out of range. Valid values are 1 or 2");
  }

  /**
   * The second image comes from inputBackgroundImage and is passed first, with the filtered input
   * second, together with the mode chosen in applyFilter.
   */
  private Bitmap applyBlend(Bitmap bitmap, Map map, PorterDuff.Mode mode)
  {
    return ImageOps.blend(readBitmapParam(map, "inputBackgroundImage"), bitmap, mode);
  }

  /**
   * Fixed matrix: each color row negates its own channel and the bias adds 255 to each color,
   * while alpha keeps weight 1 and bias 0; read as weighted sums plus bias, red 200 becomes -200 +
   * 255 = 55.
   */
  private Bitmap applyInvert(Bitmap bitmap)
  {
    float[] rVector = {-1.0F, 0.0F, 0.0F, 0.0F};
    float[] gVector = { 0.0F, -1.0F, 0.0F, 0.0F};
    float[] bVector = { 0.0F, 0.0F, -1.0F, 0.0F };
    float[] aVector = { 0.0F, 0.0F, 0.0F, 1.0F };
    float[] biasVector = { 255.0F, 255.0F, 255.0F, 0.0F};
    return ImageOps.colorMatrix(bitmap, rVector, gVector, bVector, aVector, biasVector);
  }

  /**
   * Every color row weights R, G and B by 0.33333 each, so a pixel (30, 60, 90) gives about 60 in
   * all three channels; alpha is kept and no bias is added.
   */
  private Bitmap applyAverage(Bitmap paramBitmap)
  {
    float[] rVector = { 0.33333F, 0.33333F, 0.33333F, 0.0F};
    float[] gVector = { 0.33333F, 0.33333F, 0.33333F, 0.0F};
    float[] bVector = { 0.33333F, 0.33333F, 0.33333F, 0.0F };
    float[] aVector = { 0.0F, 0.0F, 0.0F, 1.0F };
    float[] biasVector = { 0.0F, 0.0F, 0.0F, 0.0F};
    return ImageOps.colorMatrix(paramBitmap, rVector, gVector, bVector, aVector, biasVector);
  }

  /**
   * inputBrightness is required and numeric; unlike the radius filters it keeps the fractional
   * part by passing floatValue, and no range is enforced here.
   */
  private Bitmap applyBrightness(Bitmap bitmap, Map map)
  {
    Object paramValue = map.get("inputBrightness");
    if ((paramValue == null) || (paramValue == LuaNil.nil))
    {
      throw new LuaError(100, "Error", "Parameter " + "inputBrightness" + " required");
    }
    Double brightness = (Double)MethodIndexBuilder.convertValue(paramValue, 1);
    if (brightness == null)
    {
      throw new LuaError(101, "Error", "Invalid value for parameter " + "inputBrightness");
    }
    return ImageOps.brightness(bitmap, brightness.floatValue());
  }

  /**
   * Takes the first four entries of the table's list part; extra entries are ignored, and fewer
   * than four raise code 100 rather than 101.
   */
  private float[] readVector(Map map, String paramName)
  {
    Object value = map.get(paramName);
    if ((value == null) || (value == LuaNil.nil))
    {
      throw new LuaError(100, "Error", "Parameter " + paramName + " required");
    }
    if (!(value instanceof LuaTable))
    {
      throw new LuaError(101, "Error", "Invalid value for paramter " + paramName);
    }
    LuaTable luaTable = (LuaTable)value;
    Vector vector = luaTable.list;
    if (vector.size() < 4)
    {
      throw new LuaError(100, "Error", "Insufficient values for parameter " + paramName);
    }
    float[] floatValues = new float[4];
    for (int i = 0; i < 4; i++) {
      floatValues[i] = ((Double)MethodIndexBuilder.convertValue(vector.get(i), 1)).floatValue();
    }
    return floatValues;
  }

  /**
   * filterName is read as a number matching one of the ids declared at the bottom of the class; a
   * value that does not convert raises 102, and truncation means 1000.5 selects 1000.
   */
  private int readFilterId(Map paramMap)
  {
    Object localObject = paramMap.get("filterName");
    Double localDouble = (Double)MethodIndexBuilder.convertValue(localObject, 1);
    if (localDouble == null)
    {
      throw new LuaError(102, "Error", "Invalid filter name");
    }
    return localDouble.intValue();
  }

  /**
   * Image parameters must be JsFactory instances holding a bitmap; a missing key gives 100, a
   * wrong type or an empty wrapper gives 101.
   */
  private Bitmap readBitmapParam(Map map, String paramName)
  {
    Object value = map.get(paramName);
    if ((value == null) || (value == LuaNil.nil))
    {
      throw new LuaError(100, "Error", "Parameter " + paramName + " required");
    }
    if (!(value instanceof JsFactory))
    {
      throw new LuaError(101, "Error", "Invalid type of value for parameter " + paramName);
    }
    JsFactory jsFactory = (JsFactory)value;
    Bitmap bitmap = jsFactory.getBitmap();
    if (bitmap == null)
    {
      throw new LuaError(101, "Error", "Invalid parameter " + paramName);
    }
    return bitmap;
  }

  /**
   * After this, getResultImage returns null until another applyFilter call produces output.
   */
  public void clearResult()
  {
    resultBitmap = null;
  }

  public void applyFilter(Map filterParams)
  {
    // Clearing first means that if any check below throws, the previous result is gone and
    // getResultImage returns null.
    resultBitmap = null;
    int filterId = readFilterId(filterParams);
    Bitmap inputImage = readBitmapParam(filterParams, "inputImage");
    // This local shadows the field; the field is written only at the end, after the chosen filter
    // returns.
    Bitmap resultBitmap = null;
    PorterDuff.Mode blendMode = null;
    // Example: filterName 1013 selects BLEND_MULTIPLY, which also needs inputBackgroundImage and
    // blends with PorterDuff.Mode.MULTIPLY.
    switch (filterId)
    {
      case FILTER_MIN_MAX:
        resultBitmap = applyMinMax(inputImage, filterParams);
        break;
      case FILTER_BRIGHTNESS:  
        resultBitmap = applyBrightness(inputImage, filterParams);
        break;
      case FILTER_GAUSSIAN_BLUR:
        resultBitmap = applyGaussianBlur(inputImage, filterParams);
        break;
      case FILTER_BOX_BLUR:
        resultBitmap = applyBoxBlur(inputImage, filterParams);
        break;
      case FILTER_ERODE:
        resultBitmap = applyErode(inputImage, filterParams);
        break;
      case FILTER_DILATE:
        resultBitmap = applyDilate(inputImage, filterParams);
        break;
      case FILTER_MEDIAN:
        resultBitmap = applyMedian(inputImage, filterParams);
        break;
      case FILTER_COLOR_MATRIX:
        resultBitmap = applyColorMatrix(inputImage, filterParams);
        break;
      case FILTER_INVERT:
        resultBitmap = applyInvert(inputImage);
        break;
      case BLEND_ADD:
        blendMode = PorterDuff.Mode.ADD;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_CLEAR:
        blendMode = PorterDuff.Mode.CLEAR;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_DARKEN:
        blendMode = PorterDuff.Mode.DARKEN;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_LIGHTEN:
        blendMode = PorterDuff.Mode.LIGHTEN;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_MULTIPLY:
        blendMode = PorterDuff.Mode.MULTIPLY;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_OVERLAY:
        blendMode = PorterDuff.Mode.OVERLAY;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_SCREEN:
        blendMode = PorterDuff.Mode.SCREEN;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_SRC_ATOP:
        blendMode = PorterDuff.Mode.SRC_ATOP;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_SRC_IN:
        blendMode = PorterDuff.Mode.SRC_IN;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_SRC_OUT:
        blendMode = PorterDuff.Mode.SRC_OUT;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_SRC_OVER:
        blendMode = PorterDuff.Mode.SRC_OVER;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        break;
      case BLEND_XOR:
        blendMode = PorterDuff.Mode.XOR;
        resultBitmap = applyBlend(inputImage, filterParams, blendMode);
        
        break;
      case FILTER_AVERAGE:
        resultBitmap = applyAverage(inputImage);
        break;
      // Any id outside 1000 to 1021 lands here with code 102, the same code readFilterId uses for
      // a non-numeric name.
      default:
        throw new LuaError(102, "Error", "Invalid filter name");
    }

    // A null output leaves the field at the null set at the start.
    if (resultBitmap != null)
      this.resultBitmap = resultBitmap;
  }

  /**
   * Wraps the stored bitmap in a new script-side image object on each call; returns null when no
   * result is held.
   */
  public JsFactory getResultImage()
  {
    JsFactory jsFactoryImage = null;
    if (this.resultBitmap != null)
    {
      String str = "kony.image.Image";
      Object[] paramArray = { this.resultBitmap };
      jsFactoryImage = (JsFactory)KonyJSVM.createJSObject(str, paramArray);
    }
    return jsFactoryImage;
  }

  /**
   * Ids 1000 to 1008 are single-image filters, 1009 to 1020 map to PorterDuff blend modes, and
   * 1021 is the average filter.
   */
  private static final int FILTER_MIN_MAX = 1007;
  private static final int FILTER_ERODE = 1004;
  private static final int FILTER_MEDIAN = 1005;
  private static final int FILTER_BRIGHTNESS = 1000;
  private static final int BLEND_XOR = 1020;
  private static final int FILTER_GAUSSIAN_BLUR = 1002;
  private static final int FILTER_COLOR_MATRIX = 1006;
  private static final int FILTER_BOX_BLUR = 1001;
  private static final int BLEND_LIGHTEN = 1012;
  private static final int FILTER_DILATE = 1003;
  private static final int BLEND_DARKEN = 1011;
  private static final int BLEND_SCREEN = 1015;
  private static final int BLEND_SRC_IN = 1017;
  private static final int BLEND_SRC_OVER = 1019;
  private static final int BLEND_CLEAR = 1010;
  private static final int BLEND_OVERLAY = 1014;
  private static final int BLEND_SRC_OUT = 1018;
  private static final int BLEND_ADD = 1009;
  private static final int FILTER_AVERAGE = 1021;
  private static final int BLEND_SRC_ATOP = 1016;
  private static final int FILTER_INVERT = 1008;
  private static final int BLEND_MULTIPLY = 1013;
  /**
   * Written only by applyFilter and clearResult and read by getResultImage, so one instance holds
   * at most one result at a time.
   */
  private Bitmap resultBitmap;
}
