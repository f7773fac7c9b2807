package app.tables;

/** A widget view that shows a text, with its opacity and a tag. */
public interface HasText {
    String getText();

    void setText(String text);

    void setOpacity(float alpha);

    void setTag(String tag);
}
