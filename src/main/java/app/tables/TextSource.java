package app.tables;

/** A widget view whose text the script reads, in a font family it sets. */
public interface TextSource {
    String getText();

    void setFontFamily(String fontFamily);
}
