/*
 * Interface of setters and commands for a component backed by a View. Callers set its content
 * (items, text, icon through ImageLoader2 or a resource id), its appearance (colour, text size,
 * alpha, gravity, a PropertyStore style), its geometry (size, bounds, offsets, spacing, depth) and
 * its state (enabled, visible, clickable, locked). They drive it through refresh, reset,
 * showProgress and close. Implementations decide how and in what order these take effect.
 */
package app.tables;

import android.view.View;

public interface DialogApi {
    void clearContent();

    void setIconDrawable(ImageLoader2 image);

    void setIconResId(int resId);

    /**
     * Each entry carries a key, an integer value and a display label; whether a repeated key
     * replaces or appends is left to the implementation.
     */
    void addItem(String key, int value, String label);

    void setContentGravity(int gravity);

    int getCount2();

    void setPrefix(String prefix);

    void setEnabledState(boolean enabled);

    void setTextWithSize(String text, int size);

    void hideKeyboard();

    void setIconObject(ImageLoader2 image);

    void setAlpha(float alpha);

    void refresh();

    void setVisibleState(boolean visible);

    void setClickableState(boolean clickable);

    void setTextColor(int textColor);

    void setHint(String hint);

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

    void setTag(String tag);

    void close();

    void setMode(int mode);

    void setBounds(int[] bounds);

    void setWidth(int width);

    void setHeight(int height);

    void setDepth(int depth);

    void setSpacing(int spacing);
}
