package app.tables;

/** Maps each character of a text by a key (see CharMapper, ReverseDecoder). */
public abstract class CharMapperBase {
    public abstract String decode(String encoded, char key);
}
