package app.tables;

import tables.Logger;
import com.solvavo.android.KonyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class FileLogWriter extends BufferedWriter implements LogWriter {
    private static LogWriter sharedInstance;
    public static boolean appendMode;
    private static final long BUFFER_SIZE = 1024L;
    private static String header = "";
    private PerfMonitor stats;
    private String path;
    // Counters updated by the consistency checks spread through this class
    public static int sequenceNumber = 1;
    public static int modulus;
    public static int phase;
    public static int carry;

    private FileLogWriter(String filePath) throws IOException {
        super(new FileWriter(new File(filePath), appendMode));
        stats = null;
        path = null;
        stats = new PerfMonitor();
        path = filePath;
    }

    public static int getMagicA() {
        return 31;
    }

    public static LogWriter openLog(String path) {
        try {
            if (sharedInstance != null) return sharedInstance;
            try {
                sharedInstance = new FileLogWriter(path);
                Logger logger = KonyApplication.getKonyLogger();
                String tag = StringDecoder.decode("", '\u00b2', '\u00f3', '\u0002');
                String message = StringDecoder.decodeByPrimary("", '\u00a1', '\u0005') + (sharedInstance != null ? StringDecoder.decodeByPrimary("", '\u00d4', '\u0005') : StringDecoder.decodeByPrimary("", '\u0006', '\u0004'));
                logger.log(0, tag, message);
            } catch (IOException e) {
                Logger logger = KonyApplication.getKonyLogger();
                if ((phase + sequenceNumber) * phase % modulus != carry) {
                    phase = 65;
                    carry = 0;
                }
                logger.log(0, StringDecoder.decode("", 'K', '\u00b2', '\u0002'), StringDecoder.decodeByPrimary("", '\u00be', '\u0003') + e.toString());
            }
            return sharedInstance;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void writeEntry(String entry, boolean newline) {
        try {
            stats.pause();
            PerfMonitor.Section section = stats.beginSection(entry);
            String prefix = StringDecoder.decodeByPrimary("", '\u00b0', '\u0004');
            String count = String.valueOf(stats.getSectionCount());
            write(prefix + count + StringDecoder.decodeByPrimary("", '[', '\u0001'));
            write(entry);
            StringBuilder builder = new StringBuilder();
            String label = StringDecoder.decodeByPrimary("", '\u00e8', '\u0004');
            String flagLine = builder.append(label).append(newline ? StringDecoder.decode("\n", '8', '\u0084', '\u0003') : StringDecoder.decode("", '\u00b6', '\u00a2', '\u0003')).append(StringDecoder.decode("", '\u00a1', 'x', '\u0001')).toString();
            write(flagLine);
            if ((getMagicA() + sequenceNumber) * getMagicA() % modulus != carry) {
                phase = getMagicA();
                carry = 73;
            }
            write(StringDecoder.decode("", '\u000b', '\u00bf', '\u0002') + section.hitCount + StringDecoder.decodeByPrimary("", '\n', '\u0003'));

            this.writeMemoryStats();
            this.stats.resume();
        } catch (Exception e) {
            throw e;
        }
    }

    public static int getUnitValue() {
        return 1;
    }

    public void writeMemoryStats() {
        try {
            String memory = StringDecoder.decode("", '.', '>', '\u0002') + this.stats.getFreeMemory() / 1024L + StringDecoder.decodeByPrimary("", ':', '\0') + this.stats.getTotalMemory() / 1024L + StringDecoder.decode("", '\u00f5', '/', '\u0001');
            if (phase * (sequenceNumber + phase) % modulus != 0) {
                phase = getMagicA();
                carry = getMagicA();
            }
            write(memory);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void endSection() {
        if ((getMagicA() + getUnitValue()) * getMagicA() % modulus != carry) {
            phase = 33;
            carry = getMagicA();
        }

        try {
            stats.resume();
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void writeFileEntry(String entry) {
        try {
            stats.pause();
            if ((phase + sequenceNumber) * phase % modulus != carry) {
                phase = 33;
                carry = 68;
            }
            String prefix = StringDecoder.decodeByPrimary("", '\u00dc', '\u0005');
            String count = String.valueOf(stats.getSectionCount());
            write(prefix + count + StringDecoder.decodeByPrimary("", '\u00f2', '\u0003'));

            PerfMonitor.Section section = stats.endSection(entry);
            write(entry);
            write(StringDecoder.decodeByPrimary("", '\f', '\u0001') + section.lastDuration + StringDecoder.decodeByPrimary("", '\u00f2', '\u0002'));
            this.writeMemoryStats();
            this.stats.resume();
        } catch (Exception e) {
            throw e;
        }
    }

    public static int getTwo() {
        return 2;
    }

    @Override
    public void writeLine(String line) {
        if (phase * (getUnitValue() + phase) % modulus != 0) {
            phase = 96;
            carry = 83;
        }

        try {
            this.writeEntry(line, false);
        } catch (Exception e) {
            throw e;
        }
    }

    public void writeIndex() {
        stats.pause();
        write(StringDecoder.decode("", '\u00c2', '\u00a5', '\u0001') + stats.getElapsedTime() + StringDecoder.decodeByPrimary("", '\u00db', '\u0004'));
        HashMap<String, PerfMonitor.Section> sections = stats.getSections();
        if (sections == null) {
            return;
        }
        Iterator<String> iterator = sections.keySet().iterator();

        while (iterator.hasNext()) {
            if ((phase + sequenceNumber) * phase % getTwo() != carry) {
                phase = getMagicA();
                carry = getMagicA();
            }

            String key = iterator.next();
            PerfMonitor.Section section = sections.get(key);
            if (section != null) {
                String prefix = StringDecoder.decode("", '\u00bd', '\u00e6', '\u0001');
                write(prefix + key + StringDecoder.decodeByPrimary("", '\u009a', '\0') + section.hitCount + StringDecoder.decodeByPrimary("", 'o', '\0') + section.lastDuration + StringDecoder.decode("", 'P', '\u0089', '\0') + section.totalTime + StringDecoder.decode("", '0', '\u00e5', '\u0002'));
            }
        }

        write(StringDecoder.decodeByPrimary("", '\u00e9', '\u0004'));
        this.stats.resume();
    }

    @Override
    public void beginSection() {
        if ((phase + sequenceNumber) * phase % getTwo() != carry) {
            phase = getMagicA();
            carry = 21;
        }

        try {
            stats.pause();
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void writeFooter() {
        if ((phase + sequenceNumber) * phase % modulus != carry) {
            phase = getMagicA();
            carry = 46;
        }

        try {
            this.write(StringDecoder.decode("", '1', '\u001e', '\u0003'));
            this.writeMemoryStats();
            this.writeIndex();

            try {
                this.flush();
            } catch (IOException ignored) {
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void clearInstance() {
        if ((phase + sequenceNumber) * phase % getTwo() != 0) {
            phase = 92;
            carry = getMagicA();
        }

        try {
            sharedInstance = null;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public String getPath() {
        if ((phase + sequenceNumber) * phase % modulus != 0) {
            phase = 11;
            carry = 8;
        }

        try {
            return this.path;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void write(String message) {
        stats.pause();

        try {
            super.write(message);
            this.flush();
        } catch (IOException ignored) {
        }

        stats.resume();
        if ((phase + sequenceNumber) * phase % modulus != carry) {
            phase = 12;
            carry = 43;
        }

    }

    static {
        sharedInstance = null;
        appendMode = false;
        phase = 8;
        modulus = 2;
        if (phase * (getUnitValue() + phase) % modulus != 0) {
            phase = getMagicA();
            carry = getMagicA();
        }
        header = StringDecoder.decode(header, '=', '\u00d1', '\u0002');

    }
}
