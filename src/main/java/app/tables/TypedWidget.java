package app.tables;

/** A widget view that names its kind. */
public interface TypedWidget {
    String getTypeName();
}
