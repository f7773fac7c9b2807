package app.tables;

/** A table's list adapter: tells which positions are spacers (no divider, no offsets). */
public interface TableAdapter {
    boolean isSpacer(int position);
}
