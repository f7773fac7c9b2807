/*
 * Turns a size given as a number, a string with a unit suffix or another SizeValue into a float
 * magnitude plus a unit code, and keeps the raw input, tag, flags and offset beside it. The two
 * parsing constructors route the input through parseValue, which converts doubles and numeric
 * strings with MethodIndexBuilder.convertValue. The dontParse constructors skip parsing, fix value
 * at 0 and unit at UNIT_NONE, and store null-like inputs as plain null.
 */
package app.tables;

import com.solvavo.vm.JSNull;
import com.solvavo.vm.JSUndefined;
import com.solvavo.vm.LuaNil;

public class SizeValue {

    public Object rawValue;
    /**
     * Starts as NaN because parseValue assigns it only when it finds a number, so a null, nil, JS
     * null or undefined input stays NaN.
     */
    public float value = Float.NaN;
    public Object tag;
    public int flags;
    public float offset;

    public static int UNIT_NONE = 0;
    public static int UNIT_PIXEL = 1;
    public static int UNIT_POINT = 2;
    public static int UNIT_PERCENT = 3;
    public static int UNIT_EM = 4;
    public static int UNIT_AUTO = 255;

    /**
     * Holds one of the UNIT_ codes above, set by parseValue or forced to UNIT_NONE.
     */
    public int unit;

    public SizeValue(int type, Object value, Object keys) {
        this(type, value, keys, 0);
    }

    public SizeValue(int type, Object value, Object keys, float offset) {
        parseValue(value);
        this.rawValue = value;
        this.tag = keys;
        this.flags = type;
        this.offset = offset;
    }

    public SizeValue(int type, Object value, Object keys, boolean dontParse) {
        this(type, value, keys, dontParse, 0);
    }

    /**
     * Lua nil, JS null and JS undefined all become null in rawValue here, unlike the parsing
     * constructors, which keep them as given.
     */
    public SizeValue(int type, Object value, Object keys, boolean dontParse, float offset) {
        this.value = 0.0F;
        unit = UNIT_NONE;
        value = (value == null || value == LuaNil.nil
                || value == JSNull.jsNull
                || value == JSUndefined.jsUndefined) ?
                        null : value;
        this.rawValue = value;
        this.tag = keys;
        this.flags = type;
        this.offset = offset;
    }

    private void parseValue(Object value) {
        int theUnit = UNIT_NONE;
        if (value != null
                && value != LuaNil.nil
                && value != JSNull.jsNull
                && value != JSUndefined.jsUndefined) {
            if (value instanceof Double) {
                // A sentinel double leaves the value untouched
                if (((Double) value).doubleValue() != 9.221120237041091E18)
                    this.value = ((Double) MethodIndexBuilder.convertValue(
                            value, 1)).floatValue();
            } else if (value instanceof Float) {
                this.value = ((Float) value).floatValue();
            } else if (value instanceof Integer) {
                // The int is widened to float, so 12 becomes 12.0.
                this.value = ((Integer) value).intValue();
            } else if (value instanceof SizeValue) {
                // A nested SizeValue gives 0, not the magnitude it holds.
                this.value = 0;
            } else {
                // Any other type is cast to String, so an unsupported object throws
                // ClassCastException.
                String strVal = ((String) value).toLowerCase();
                if (strVal.equalsIgnoreCase("")) {
                    theUnit = UNIT_PIXEL;
                } else if (strVal.endsWith("")) {
                    Object num = MethodIndexBuilder.convertValue(strVal.substring(
                            0, strVal.length() - 2), 1);
                    if (num != null)
                        this.value = ((Double) num).floatValue();
                    theUnit = UNIT_POINT;
                } else if (strVal.endsWith("%")) {
                    // For example, "50%" loses its last character, "50" converts to 50.0, and the
                    // result is value 50 with UNIT_PERCENT.
                    Object num = MethodIndexBuilder.convertValue(strVal.substring(
                            0, strVal.length() - 1), 1);
                    if (num != null)
                        this.value = ((Double) num).floatValue();
                    theUnit = UNIT_PERCENT;
                } else if (strVal.endsWith("")) {
                    Object num = MethodIndexBuilder.convertValue(strVal.substring(
                            0, strVal.length() - 2), 1);
                    if (num != null)
                        this.value = ((Double) num).floatValue();
                    theUnit = UNIT_EM;
                } else {
                    // A bare numeric string such as "12" gives 12 with UNIT_NONE, and a null
                    // result from convertValue leaves value unchanged.
                    Object num = MethodIndexBuilder.convertValue(strVal, 1);
                    if (num != null)
                        this.value = ((Double) num).floatValue();
                    theUnit = UNIT_NONE;
                }
            }

        } else {
            theUnit = UNIT_NONE;
        }

        unit = theUnit;
    }

}
