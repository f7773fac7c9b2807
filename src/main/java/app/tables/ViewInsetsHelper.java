/*
 * Applies a four-value inset array as view padding or as layout margins, chosen by the global
 * usePadding flag, and shrinks a size by those insets only in margin mode.
 */
package app.tables;

import android.view.View;
import android.view.ViewGroup;

public class ViewInsetsHelper {
    public static boolean usePadding = false;

    public static void applyInsets(int[] insets, View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        if (usePadding) {
            if (view != null) {
                view.setPadding(insets[0], insets[1], insets[2], insets[3]);
            }
        } else if (marginLayoutParams != null) {
            marginLayoutParams.setMargins(insets[0], insets[1], insets[2], insets[3]);
        }
    }

    public static int reduceForInsets(int i, int[] insets) {
        if (usePadding || insets == null) {
            return i;
        }
        // Subtracts the top and bottom values, so 500 with {0, 20, 0, 30} gives 450.
        return i - (insets[1] + insets[3]);
    }
}
