package app.tables;

import android.graphics.Paint;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Text measuring for the table views. */
public final class MeasureUtils {
    private MeasureUtils() {
    }

    /** Texts kept under handles, measured by handle. */
    public static final class Native {
        /** measure flag: the height includes the font's line spacing (leading). */
        public static final long FLAG_LINE_SPACING = 0x10000000L;

        private static final ConcurrentHashMap<Long, String> texts = new ConcurrentHashMap<Long, String>();
        private static final AtomicLong next = new AtomicLong(1);

        private Native() {
        }

        /** A handle for the text (the same text gets the same handle). */
        public static synchronized long toHandle(String text) {
            for (java.util.Map.Entry<Long, String> e : texts.entrySet()) {
                if (e.getValue().equals(text)) {
                    return e.getKey();
                }
            }
            long handle = next.getAndIncrement();
            texts.put(handle, text);
            return handle;
        }

        /** The height in pixels of the text (all its lines) at the given text size. */
        public static float measure(long handle, long flags, int textSize) {
            String text = texts.get(handle);
            if (text == null) {
                return 0;
            }
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float line = (flags & FLAG_LINE_SPACING) != 0 ? paint.getFontSpacing() : fm.descent - fm.ascent;
            return (float) Math.ceil(text.split("\n", -1).length * line);
        }
    }
}
