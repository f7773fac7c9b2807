/*
 * Wraps one EditText, either plain or autocomplete as fixed by the constructor, in a LinearLayout
 * and configures it from numeric codes and style objects. Most setters only record state
 * (input-type bits, styles, backgrounds, padding, suggestions, layout params). attachToLayout then
 * applies that state once, in this order: add the field, set its input type and key listener,
 * connect the suggestion adapter, and build the backgrounds and text colors. Styles are kept as a
 * focused/unfocused pair that applyBackgroundAndColors turns into a state-list background and a
 * ColorStateList. Every drawable-state change of the inner field calls refreshTextStyle, so the
 * text style follows focus.
 */
package app.tables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Arrays;

public class TextInputView extends LinearLayout implements TypedWidget {
    public static final String VIEW_TYPE_NAME = "KonyTextView";
    /**
     * Extra bit that setInputKind ORs in once setMultiline has run.
     */
    private static final int INPUT_TYPE_MULTILINE_TEXT = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    /**
     * The KEYBOARD_ codes are the values setInputKind accepts: 0, 1 and 2.
     */
    public static final int KEYBOARD_PASSWORD = 0;
    public static final int KEYBOARD_PHONE = 1;
    public static final int KEYBOARD_TEXT = 2;
    /**
     * The MODE_ codes are the values setInputTypeFlag accepts; a code it has no case for changes
     * nothing.
     */
    public static final int MODE_CAP_WORDS = 1;
    public static final int MODE_CAP_SENTENCES = 2;
    public static final int MODE_CAP_CHARACTERS = 3;
    public static final int MODE_VISIBLE_PASSWORD = 4;
    public static final int MODE_SIGNED = 5;
    public static final int MODE_DECIMAL = 6;
    public static final int MODE_SIGNED_DECIMAL = 7;
    public static final int MODE_UNSIGNED_INTEGER = 8;
    public static final int MODE_EMAIL = 9;
    public static final int MODE_URI = 10;
    public static final int MODE_PASSWORD = 11;
    /**
     * These match android.view.Gravity bit combinations, e.g. 19 = CENTER_VERTICAL (16) | LEFT (3)
     * and 53 = TOP (48) | RIGHT (5).
     */
    public static final int GRAVITY_CENTER = 17;
    public static final int GRAVITY_CENTER_LEFT = 19;
    public static final int GRAVITY_CENTER_RIGHT = 21;
    public static final int GRAVITY_TOP_CENTER = 49;
    public static final int GRAVITY_TOP_LEFT = 51;
    public static final int GRAVITY_TOP_RIGHT = 53;
    public static final int GRAVITY_BOTTOM_CENTER = 81;
    public static final int GRAVITY_BOTTOM_LEFT = 83;
    public static final int GRAVITY_BOTTOM_RIGHT = 85;
    
    /**
     * A negative attribute in a state set means that state must be absent, so this matches any
     * disabled view.
     */
    private static final int[] DISABLED_STATE_SET = { -android.R.attr.state_enabled };
    
    private ImageLoader2 focusedStyle = null;
    private ImageLoader2 unfocusedStyle = null;
    
    private Rect padding = null;
    private Drawable focusedBackground = null;
    private Drawable normalBackground = null;
    private StateListDrawable stateBackground;
    private ColorStateList textColors;
    
    private ArrayList<String> suggestions;
    private ArrayAdapter<String> suggestionAdapter;
    private LinearLayout.LayoutParams wrapperParams = null;
    
    private EditText editText = null;
    private LinearLayout.LayoutParams editParams;
    /**
     * Input-type bits collected by setInputKind, setInputTypeFlag and setSingleLine; they reach
     * the field only when setInputKind or attachToLayout calls setInputType.
     */
    private int inputType = 0;
    /**
     * Holds MODE_PASSWORD once that mode is chosen, so attachToLayout reapplies the password setup
     * instead of the collected inputType.
     */
    public int pendingInputMode = 0;
    
    /**
     * The field's own background, captured in the constructor before any replacement; it is the
     * fallback when a style gives no background.
     */
    private Drawable defaultBackground;
    private boolean isMultiline;
    /**
     * Set by attachToLayout so that its one-time setup never runs twice.
     */
    public boolean laidOut = false;
    private boolean isAutoComplete = false;
    /**
     * Number of typed characters before suggestions appear; it is pushed to the autocomplete field
     * only when an adapter is created.
     */
    private int threshold = 1;
    public boolean drawBackground = true;
    
    /**
     * Passed as the sign argument of the digits key listener that is installed for the phone input
     * class.
     */
    private boolean isNumericMode = false;
    /**
     * Passed as the decimal argument of that same digits key listener.
     */
    private boolean isPasswordMode = false;
    
    /**
     * Static accessor that lets the inner keyboard task reach the wrapped field.
     */
    public static EditText getEditText(TextInputView view) {
        return view.editText;
    }
    
    /**
     * Chooses the focused or the unfocused style by the field's focus and falls back to the
     * default text style. The second argument is forced to true when the other style has a text
     * style. For example, while unfocused with focusedStyle.hasTextStyle() true,
     * unfocusedStyle.applyTextStyle(editText, true) runs even if unfocusedStyle has no text style
     * of its own.
     */
    private void refreshTextStyle() {
        this.drawBackground = true;
        if (!this.editText.isFocused()) {
            if (this.unfocusedStyle != null) {
                if (this.focusedStyle != null && this.focusedStyle.hasTextStyle()) {
                    this.unfocusedStyle.applyTextStyle(this.editText, true);
                } else {
                    this.unfocusedStyle.applyTextStyle(this.editText, this.unfocusedStyle.hasTextStyle());
                }
            } else if (this.focusedStyle != null) {
                if (!this.focusedStyle.hasTextStyle()) {
                    ImageLoader2.applyDefaultTextStyle(this.editText, false, false);
                } else {
                    ImageLoader2.applyDefaultTextStyle(this.editText, false, true);
                }
            } else {
                ImageLoader2.applyDefaultTextStyle(this.editText, false, false);
            }
        } else if (this.focusedStyle != null) {
            if (this.unfocusedStyle != null && this.unfocusedStyle.hasTextStyle()) {
                this.focusedStyle.applyTextStyle(this.editText, true);
            } else {
                this.focusedStyle.applyTextStyle(this.editText, this.focusedStyle.hasTextStyle());
            }
        } else if (this.unfocusedStyle != null) {
            if (!this.unfocusedStyle.hasTextStyle()) {
                ImageLoader2.applyDefaultTextStyle(this.editText, false, false);
            } else {
                ImageLoader2.applyDefaultTextStyle(this.editText, false, true);
            }
        } else {
            ImageLoader2.applyDefaultTextStyle(this.editText, false, false);
        }
    }
    
    /**
     * Called from both inner field classes on every drawable-state change, such as gaining or
     * losing focus.
     */
    public static void notifyDrawableStateChanged(TextInputView view) {
        view.refreshTextStyle();
    }
    
    /**
     * Uses the number class with masked characters, and replaces any type set earlier.
     */
    private void applyPasswordMode() {
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    
    public void setMinLines(int newHeight) {
        this.editText.setMinLines(newHeight);
    }
    
    /**
     * Must run after the styles are set, since it reads focusedBackground, normalBackground and
     * both styles. It builds the background (a StateListDrawable when a separate focused drawable
     * exists) and a three-state text-color list, then refreshes the text style.
     */
    public void applyBackgroundAndColors() {
        Rect rect = new Rect();
        boolean hasPadding = false;
        // An explicit padding rect wins; otherwise the default background's own padding is used,
        // and getPadding returns false when that padding is all zero.
        if (this.padding != null) {
            rect = this.padding;
            hasPadding = true;
        } else {
            hasPadding = defaultBackground.getPadding(rect);
        }
        if (hasPadding && this.normalBackground != null && this.normalBackground instanceof BadgeDrawable) {
            ((BadgeDrawable)this.normalBackground).setPaddingOffset(rect);
        }
        if (hasPadding && this.focusedBackground != null && this.focusedBackground instanceof BadgeDrawable) {
            ((BadgeDrawable)this.focusedBackground).setPaddingOffset(rect);
        }
        // If both backgrounds are the default, the separate focused entry is dropped and the plain
        // default background is set on its own.
        if (this.normalBackground == this.defaultBackground && this.focusedBackground == this.defaultBackground) {
            this.focusedBackground = null;
        }
        if (this.focusedBackground != null) {
            this.stateBackground = new StateListDrawable();
            // StateListDrawable uses the first matching entry, so focused is listed first and wins
            // over the enabled entry.
            this.stateBackground.addState(FOCUSED_STATE_SET, this.focusedBackground);
            this.stateBackground.addState(DISABLED_STATE_SET, this.normalBackground);
            this.stateBackground.addState(ENABLED_STATE_SET, this.normalBackground);
            ((DrawableContainer.DrawableContainerState) this.stateBackground.getConstantState()).setConstantSize(true);
            this.editText.setBackgroundDrawable(this.stateBackground);
        } else {
            this.editText.setBackgroundDrawable(this.normalBackground);
            // Explicit padding is set directly on the field only in the plain default-background
            // case.
            if (this.padding != null && this.normalBackground == this.defaultBackground) {
                this.editText.setPadding(this.padding.left, this.padding.top, this.padding.right, this.padding.bottom);
            }
        }
        int[][] stateSets = new int[][] { FOCUSED_STATE_SET, DISABLED_STATE_SET, ENABLED_STATE_SET };
        int[] colors = new int[3];
        int[] colorValues = colors;
        // Opaque black (ARGB 0xFF000000) is the fallback for every state that has no style.
        int n = -16777216;
        colorValues[0] = -0x1000000;
        // The focused color comes from focusedStyle, else from unfocusedStyle, else stays black.
        if (this.focusedStyle == null) {
            if (this.unfocusedStyle != null) {
                n = this.unfocusedStyle.getTextColor();
                colorValues[0] = n;
            }
        } else {
            n = this.focusedStyle.getTextColor();
            colorValues[0] = n;
        }
        n = -16777216;
        colorValues[1] = -0x1000000;
        // The disabled and enabled colors come only from unfocusedStyle.
        if (this.unfocusedStyle != null) {
            n = this.unfocusedStyle.getTextColor();
            colorValues[1] = n;
        }
        n = -16777216;
        colorValues[2] = -0x1000000;
        if (this.unfocusedStyle != null) {
            n = this.unfocusedStyle.getTextColor();
            colorValues[2] = n;
        }
        this.textColors = new ColorStateList(stateSets, colors);
        this.editText.setTextColor(this.textColors);
        this.refreshTextStyle();
    }
    
    /**
     * Width 0 with a weight makes a horizontal LinearLayout parent share out the leftover space by
     * weight.
     */
    public void setWeight(float newHeight) {
        this.wrapperParams.width = 0;
        this.wrapperParams.weight = newHeight;
    }
    
    public void removeTextChangedListener(TextWatcher textWatcher) {
        this.editText.removeTextChangedListener(textWatcher);
    }
    
    public void setHintText(String text) {
        // End ellipsizing is set together with the hint on every call.
        this.editText.setEllipsize(TextUtils.TruncateAt.END);
        this.editText.setHint(text);
    }
    
    /**
     * Focus is requested at once, but the soft keyboard is asked for in a task posted to the
     * field's queue, so it runs after the focus request has been handled.
     */
    public void showKeyboard() {
        this.editText.requestFocus();
        class ShowKeyboardTask implements Runnable
        {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) KonyMain.getAppContext().getSystemService("input_method");
                // When showSoftInput reports failure, the method falls back to toggling the
                // keyboard.
                if (!inputManager.showSoftInput(TextInputView.getEditText(TextInputView.this), InputMethodManager.SHOW_FORCED)) {
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        }
        this.editText.post(new ShowKeyboardTask());
    }
    
    public void setThreshold(int newHeight) {
        this.threshold = newHeight;
    }
    
    public String getText() {
    	return this.editText.getText().toString();
    }
    
    /**
     * A style with no background falls back to the default background only if it uses the default.
     * A null style always falls back to the default, so the unfocused background is non-null
     * except when a style declines both.
     */
    public void setUnfocusedStyle(ImageLoader2 style) {
        this.unfocusedStyle = style;
        if (style != null) {
            this.normalBackground = style.getBackgroundDrawable(true);
            if (this.normalBackground == null && style.usesDefaultBackground()) {
                this.normalBackground = this.defaultBackground;
            }
        } else {
            this.normalBackground = this.defaultBackground;
        }
    }
    
    public void applyInsets(int[] insets) {
        int left = insets[0];
        int top = insets[1];
        int right = insets[2];
        int bottom = insets[3];
        ViewInsetsHelper.applyInsets(insets, this, this.wrapperParams);
    }
    
    public void setEditEnabled(boolean enabled) {
        // setFocusable(false) also clears focusability in touch mode, so only the enabling branch
        // has to restore it.
        this.editText.setEnabled(enabled);
        this.editText.setFocusable(enabled);
        if (enabled) {
            this.editText.setFocusableInTouchMode(enabled);
        }
    }
    
    public View getView() {
        return this;
    }
    
    /**
     * Unlike the unfocused side, a null style clears the focused background, and
     * applyBackgroundAndColors then uses the plain normal background.
     */
    public void setFocusedStyle(ImageLoader2 style) {
        this.focusedStyle = style;
        if (style != null) {
            this.focusedBackground = style.getBackgroundDrawable(true);
            if (this.focusedBackground == null && style.usesDefaultBackground()) {
                this.focusedBackground = this.defaultBackground;
            }
        } else {
            this.focusedBackground = null;
        }
    }
    
    public void applyGravity(int gravity) {
        this.wrapperParams.gravity = gravity;
        setGravity(gravity);
    }
    
    /**
     * The argument is the text itself. It is passed through formatText of the style that matches
     * the wrapper's current focus, and the raw string is used if there is no such style or
     * formatText returns null.
     */
    public void setTextWithStyle(String style) {
        CharSequence styledText;
        ImageLoader2 focusedStyle;
        if (this.hasFocus()) {
            if (this.focusedStyle == null) {
                styledText = null;
            } else {
                focusedStyle = this.focusedStyle;
                styledText = focusedStyle.formatText(style);
            }
        } else if (this.unfocusedStyle == null) {
            styledText = null;
        } else {
            focusedStyle = this.unfocusedStyle;
            styledText = focusedStyle.formatText(style);
        }
        CharSequence sequence = styledText;
        if (sequence == null) {
            sequence = style;
        }
        HeapInternal.suppress_android_widget_TextView_setText(this.editText, sequence);
        // Puts the cursor after the last character of the new text.
        this.editText.setSelection(this.editText.getText().length());
    }
    
    public void setMultiline() {
        this.isMultiline = true;
        this.editText.setMinLines(4);
        this.editText.setGravity(GRAVITY_TOP_LEFT);
    }
    
    /**
     * Replaces the suggestion list with the table's entries, cast to String, and an empty table
     * changes nothing. Once an adapter exists, its items are rebuilt. Otherwise a new adapter is
     * created and attached, so the field must be the autocomplete kind or the casts fail.
     */
    public void setSuggestions(LuaTable suggestions) {
        if (!suggestions.list.isEmpty()) {
            int size = suggestions.list.size();
            String[] arr = new String[size];
            for (int i = 0; i < size; i++) {
                arr[i] = (String) suggestions.list.elementAt(i);
            }
            if (arr.length > 0) {
                if (this.suggestions == null) {
                    this.suggestions = new ArrayList<String>();
                }
                else
                {
                	this.suggestions.clear();
                }
                this.suggestions.addAll(Arrays.asList(arr));
            }
            if (this.suggestionAdapter != null) {
                // The adapter may be backed by the same list, so copy it before clearing.
                ArrayList<String> items = new ArrayList<String>(this.suggestions);
                this.suggestionAdapter.clear();
                for (int j = 0, arrSize = items.size(); j < arrSize; j++) {
                    this.suggestionAdapter.add(items.get(j));
                }
            } else {
                // ArrayAdapter uses the given list as its backing store, so this.suggestions and
                // the adapter then share one list.
                this.suggestionAdapter = new ArrayAdapter<String>(KonyMain.getAppContext(), android.R.layout.simple_dropdown_item_1line, this.suggestions);
                ((AutoCompleteTextView)this.editText).setThreshold(this.threshold);
                ((AutoCompleteTextView)this.editText).setAdapter(this.suggestionAdapter);
            }
        }
    }
    
    /**
     * Same as setMinLines, but does nothing if the field has not been created.
     */
    public void setMinLinesSafe(int newHeight) {
        if (this.editText != null) {
            this.editText.setMinLines(newHeight);
        }
    }
    
    @Override
    public String getTypeName() {
        return VIEW_TYPE_NAME;
    }
    
    /**
     * A negative length is ignored. The new filter replaces any filters already set and limits
     * only later edits, so longer text already present is cut here. For example, length 5 with
     * "abcdefg" leaves "abcde".
     */
    public void setMaxLength(int length) {
        if (length < 0) {
            return;
        }
        this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
        String text = this.getText();
        if (length < text.length()) {
            HeapInternal.suppress_android_widget_TextView_setText(this.editText, text.substring(0, length));
        }
    }
    
    /**
     * One-time setup that applies the recorded configuration; later changes to inputType need
     * setInputKind, because this method returns early once laidOut is true.
     */
    public void attachToLayout() {
        if (this.laidOut) {
            return;
        }
        this.setLayoutParams(this.wrapperParams);
        this.addView(this.editText, this.editParams);
        if (this.pendingInputMode == MODE_PASSWORD) {
            this.applyPasswordMode();
        } else {
        	this.editText.setInputType(this.inputType);
        }
        // For the phone class, a digits key listener is installed after setInputType.
        // setKeyListener resets the input type to the listener's getInputType, so the override
        // keeps it as phone.
        if ((this.inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            // Digits-only listener that still reports the phone input class.
            class NumericKeyListener extends DigitsKeyListener {
                public NumericKeyListener(boolean sign, boolean decimal) {
                    super(sign, decimal);
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            }
            this.editText.setKeyListener(new NumericKeyListener(this.isNumericMode, this.isPasswordMode));
        }
        // Suggestions stored earlier by setSuggestionsList are connected here, before the field is
        // shown.
        if (this.isAutoComplete && this.suggestions != null) {
            this.suggestionAdapter = new ArrayAdapter<String>(KonyMain.getAppContext(), android.R.layout.simple_dropdown_item_1line, this.suggestions);
            ((AutoCompleteTextView)this.editText).setThreshold(this.threshold);
            ((AutoCompleteTextView)this.editText).setAdapter(this.suggestionAdapter);
        }
        this.applyBackgroundAndColors();
        this.laidOut = true;
    }
    
    public void setVisibleFlag(boolean visible) {
        // 0 is View.VISIBLE; a hidden view gets GONE, so it takes no layout space.
        this.setVisibility(visible ? 0 : View.GONE);
    }
    
    /**
     * Recomputes both backgrounds from the stored styles and then rebuilds the background and
     * colors.
     */
    public void reapplyConfig() {
        this.setUnfocusedStyle(this.unfocusedStyle);
        this.setFocusedStyle(this.focusedStyle);
        this.applyBackgroundAndColors();
    }
    
    /**
     * Takes left, top, right and bottom in that order; applyBackgroundAndColors uses the rect
     * instead of the default background's padding.
     */
    public void setPaddingRect(int[] padding) {
        this.padding = new Rect();
        this.padding.left = padding[0];
        this.padding.top = padding[1];
        this.padding.right = padding[2];
        this.padding.bottom = padding[3];
    }
    
    /**
     * Only stores the strings, with no adapter update, for attachToLayout to connect later; an
     * empty table leaves the old list in place.
     */
    public void setSuggestionsList(LuaTable suggestionsList) {
        if (!suggestionsList.list.isEmpty()) {
            int size = suggestionsList.list.size();
            String[] arr = new String[size];
            for (int i = 0; i < size; i++) {
                arr[i] = (String) suggestionsList.list.elementAt(i);
            }
            if (arr.length > 0) {
                if (this.suggestions == null) {
                    this.suggestions = new ArrayList<String>();
                }
                this.suggestions.clear();
                this.suggestions.addAll(Arrays.asList(arr));
            }
        }
    }
    
    /**
     * Caps, email, URI and visible-password codes OR bits into inputType and take effect only at
     * the next setInputKind or attachToLayout call. Because setInputKind overwrites inputType, it
     * must be called before these flags. Signed, decimal and unsigned codes set only the two
     * digits-listener switches. MODE_PASSWORD acts at once and is also recorded for
     * attachToLayout.
     */
    public void setInputTypeFlag(int type) {
        switch (type) {
            case MODE_UNSIGNED_INTEGER: {
                this.isNumericMode = false;
                this.isPasswordMode = false;
                break;
            }
            case MODE_CAP_WORDS: {
                this.inputType |= InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                break;
            }
            case MODE_CAP_SENTENCES: {
                this.inputType |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;
            }
            case MODE_CAP_CHARACTERS: {
                this.inputType |= InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                break;
            }
            case MODE_VISIBLE_PASSWORD: {
                this.inputType |= InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            }
            case MODE_SIGNED: {
                this.isNumericMode = true;
                break;
            }
            case MODE_EMAIL: {
                this.inputType |= InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            }
            case MODE_URI: {
                this.inputType |= InputType.TYPE_TEXT_VARIATION_URI;
                break;
            }
            case MODE_DECIMAL: {
                this.isPasswordMode = true;
                break;
            }
            case MODE_SIGNED_DECIMAL: {
                this.isNumericMode = true;
                this.isPasswordMode = true;
                break;
            }
            case MODE_PASSWORD: {
                this.pendingInputMode = type;
                this.applyPasswordMode();
                break;
            }
        }
    }
    
    /**
     * Transformation, line counts and gravity take effect at once, but the text class bit waits
     * for the next setInputType.
     */
    public void setSingleLine() {
        this.editText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        this.inputType |= InputType.TYPE_CLASS_TEXT;
        this.editText.setLines(1);
        this.editText.setMaxLines(1);
        this.editText.setGravity(GRAVITY_CENTER_LEFT);
    }
    
    public void setFullWidth(boolean isFull) {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, set on both the wrapper and the inner field.
        this.wrapperParams.width = isFull ? -1 : -2;
        this.editParams.width = isFull ? -1 : -2;
    }
    
    public void addTextChangedListener(TextWatcher watcher) {
    	HeapInternal.instrument_android_widget_TextView_addTextChangedListener(this.editText, watcher);
    }
    
    public void setFullHeight(boolean isFull) {
    	this.wrapperParams.height = isFull ? -1 : -2;
        this.editParams.height = isFull ? -1 : -2;
    }
    
    public View getEditView() {
        return this.editText;
    }
    
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        this.editText.setOnEditorActionListener(listener);
    }
    
    public void setAccessibilityText(String contentDescription) {
        // Skipped on API level 3 or lower.
        if (KonyMain.apiLevel > 3) {
            this.editText.setContentDescription(contentDescription);
        }
    }
    
    public void setHintColor(int color) {
        this.editText.setHintTextColor(color);
    }
    
    /**
     * Detaches each background from its callback and drops the references, then clears the field's
     * background.
     */
    public void releaseDrawables() {
        if (this.defaultBackground != null) {
            this.defaultBackground.setCallback(null);
        }
        this.defaultBackground = null;
        if (this.stateBackground != null) {
            this.stateBackground.setCallback(null);
        }
        this.stateBackground = null;
        if (this.normalBackground != null) {
            this.normalBackground.setCallback(null);
        }
        this.normalBackground = null;
        if (this.focusedBackground != null) {
            this.focusedBackground.setCallback(null);
        }
        this.focusedBackground = null;
        this.editText.setBackgroundDrawable((Drawable)null);
    }
    
    public void setVisibilityValue(int visibility) {
        this.setVisibility(visibility);
    }
    
    /**
     * 0, 1 and 2 map to password text, phone and plain text; any other value keeps the current
     * bits. The multiline bit is added only if setMultiline has already run.
     */
    public void setInputKind(int kind) {
        switch (kind) {
            case 0: {
                this.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            }
            case 1: {
                this.inputType = InputType.TYPE_CLASS_PHONE;
                break;
            }
            case 2: {
                this.inputType = InputType.TYPE_CLASS_TEXT;
                break;
            }
        }
        if (this.isMultiline) {
            this.inputType |= INPUT_TYPE_MULTILINE_TEXT;
        }
        this.editText.setInputType(this.inputType);
    }
    
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.editText.setOnFocusChangeListener(listener);
    }
    
    /**
     * The field kind is fixed here, and the methods that cast to AutoCompleteTextView rely on it
     * being the autocomplete one.
     */
    public TextInputView(Context context, boolean autoComplete) {
        super(context);
        this.isAutoComplete = autoComplete;
        this.editText = (this.isAutoComplete ? new AutoCompleteInput(context) : new PlainEditInput(context));
        this.wrapperParams = new LinearLayout.LayoutParams(-2, -2);
        this.editParams = new LinearLayout.LayoutParams(-2, -2);
        this.editText.setFocusableInTouchMode(true);
        // Captured before any background is replaced, so it keeps the platform's own field
        // background.
        this.defaultBackground = editText.getBackground();
    }
    
    public class PlainEditInput extends EditText {
        public PlainEditInput(Context context) {
            super(context);
        }

        @Override
        public void drawableStateChanged() {
            super.drawableStateChanged();
            TextInputView.notifyDrawableStateChanged(TextInputView.this);
        }

        @Override
        public void setTypeface(Typeface tf, int style) {
            if (style > 0) {
                this.setTypeface(tf);
                style &= ~(tf != null ? tf.getStyle() : 0);
                boolean bold = (style & Typeface.BOLD) != 0;
                boolean italic = (style & Typeface.ITALIC) != 0;
                this.getPaint().setFakeBoldText(bold);
                this.getPaint().setTextSkewX(italic ? -0.25f : 0f);
            } else {
                this.getPaint().setFakeBoldText(false);
                this.getPaint().setTextSkewX(0);
                this.setTypeface(tf);
            }
        }
    }

    public class AutoCompleteInput extends AutoCompleteTextView {
        public AutoCompleteInput(Context context) {
            super(context);
        }

        @Override
        public void drawableStateChanged() {
            super.drawableStateChanged();
            TextInputView.notifyDrawableStateChanged(TextInputView.this);
        }

        @Override
        public void setTypeface(Typeface tf, int style) {
            if (style > 0) {
                this.setTypeface(tf);
                style &= ~(tf != null ? tf.getStyle() : 0);
                boolean bold = (style & Typeface.BOLD) != 0;
                boolean italic = (style & Typeface.ITALIC) != 0;
                this.getPaint().setFakeBoldText(bold);
                this.getPaint().setTextSkewX(italic ? -0.25f : 0f);
            } else {
                this.getPaint().setFakeBoldText(false);
                this.getPaint().setTextSkewX(0);
                this.setTypeface(tf);
            }
        }
    }
}
