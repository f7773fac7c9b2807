package com.quadavan.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Input limits for the SDK's text inputs.
 */
public class EditTextUtils {

    /** Caps the input at maxLength characters, keeping the input's other filters. */
    public static void setMaxLength(EditText editText, int maxLength) {
        InputFilter[] current = editText.getFilters();
        InputFilter[] filters = new InputFilter[current.length + 1];
        System.arraycopy(current, 0, filters, 0, current.length);
        filters[current.length] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
    }
}
