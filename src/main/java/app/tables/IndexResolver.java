package app.tables;

/** Turns a script's (index, offset) into the position of an item of a segment widget. */
public interface IndexResolver {
    int resolve(int index, int offset);
}
