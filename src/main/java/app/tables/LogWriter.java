package app.tables;

/** A log of timed entries (FileLogWriter writes one to a file). */
public interface LogWriter {

    void writeEntry(String entry, boolean newline);

    void endSection();

    void writeFileEntry(String entry);

    void writeLine(String line);

    void beginSection();

    void writeFooter();

    String getPath();
}
