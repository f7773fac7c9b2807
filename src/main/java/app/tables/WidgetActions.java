package app.tables;

import android.view.View;

/**
 * What the widget libraries ask of a list-like widget view (a cover flow, a slot picker): its
 * items, labels, icon, text look, state and size.
 */
public interface WidgetActions {
    void clearContent();
    void setIconDrawable(ImageLoader2 image);
    void setIconResId(int resId);
    void addItem(String key, int value, String label);
    void setContentGravity(int gravity);
    int getCount2();
    void setPrefix(String prefix);
    void setEnabledState(boolean enabled);
    void setTextWithSize(String text, int size);
    void hideKeyboard();
    void setIconObject(ImageLoader2 image);
    void refresh();
    void setVisibleState(boolean visible);
    void setClickableState(boolean clickable);
    void setTextColor(int textColor);
    void showProgress();
    void setOnItemClickListener(View.OnClickListener listener);
    void setTextSize(int size);
    void setLabels(String okLabel, String cancelLabel);
    void setMaxLines(int max);
    void reset();
    void setIndex(int index);
    void setStyle(PropertyStore props);
    void setColor(int color);
    View getView2();
    void setOffsets(int[] offsets);
    void setLocked(boolean locked);
    void close();
    void setMode(int mode);
    void setBounds(int[] bounds);
    void setWidth(int width);
    void setSpacing(int spacing);
}
