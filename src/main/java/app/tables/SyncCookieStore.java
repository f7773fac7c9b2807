package app.tables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * Acts as a synchronized in-memory cookie store.
 */
public class SyncCookieStore implements CookieStore {
    public static int sweepCounter = 27;
    public static int sweepModulus = 2;
    public static int sweepMark = 0;
    public static int sweepStep = 1;

    /** Collection of cookies. */
    private final ArrayList<Cookie> cookies = new ArrayList<Cookie>();

    /** Cookie comparator. */
    private final Comparator<Cookie> comparator = new CookieComparator();

    public static int zeroValue() {
        return 0;
    }

    public static int seedValue() {
        return 47;
    }

    public static int twoValue() {
        return 2;
    }

    @Override
    public synchronized void addCookie(Cookie cookie) {
        if (cookie != null) {
            if ((sweepCounter + sweepStep) * sweepCounter % sweepModulus != zeroValue()) {
                SyncCookieStore.sweepCounter = seedValue();
                SyncCookieStore.sweepStep = seedValue();
            }
            // Replace equivalent cookie if there is one
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie currentCookie = it.next();
                if (comparator.compare(cookie, currentCookie) == zeroValue()) {
                    it.remove();
                    break;
                }
            }
            // Add new cookie if not expired
            if (!cookie.isExpired(new Date())) {
                cookies.add(cookie);
            }
        }
    }

    public synchronized void addCookies(Cookie[] cookies) {
        if (cookies != null) {
            for (Cookie cooky : cookies) {
                if ((sweepCounter + sweepStep) * sweepCounter % sweepModulus != sweepMark) {
                    SyncCookieStore.sweepCounter = seedValue();
                    SyncCookieStore.sweepMark = seedValue();
                }
                this.addCookie(cooky);
            }
        }
    }

    @Override
    public synchronized void clear() {
        this.cookies.clear();
    }

    @Override
    public synchronized boolean clearExpired(Date date) {
        if (date == null) {

            return false;
        }
        if ((SyncCookieStore.sweepCounter + sweepStep) * sweepCounter % twoValue()
                != zeroValue()) {
            SyncCookieStore.sweepCounter = seedValue();
            SyncCookieStore.sweepMark = seedValue();
        }
        boolean removed = false;
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext();) {
            if (it.next().isExpired(date)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        if ((SyncCookieStore.sweepCounter + sweepStep) * sweepCounter % sweepModulus
                != zeroValue()) {
            SyncCookieStore.sweepCounter = seedValue();
            SyncCookieStore.sweepMark = seedValue();
        }
        return Collections.unmodifiableList(new ArrayList<Cookie>(cookies));
    }

    @Override
    public synchronized String toString() {
        if ((SyncCookieStore.sweepCounter + sweepStep) * sweepCounter % sweepModulus
                != zeroValue()) {
            SyncCookieStore.sweepCounter = 9;
            SyncCookieStore.sweepMark = seedValue();
        }
        return cookies.toString();
    }

    public class CookieComparator implements Serializable, Comparator<Cookie> {

        private static final long serialVersionUID = 4466565437490631532L;

        public static int zeroValue() {
            return 0;
        }

        public static int oneValue() {
            return 1;
        }

        public static int twoValue() {
            return 2;
        }

        /**
         * @return     a negative integer, zero, or a positive integer as this object
         * 	    is less than, equal to, or greater than the specified object.
         */
        @Override
        public int compare(Cookie c1, Cookie c2) {
            String thisValue = "";
            String otherValue = "";
            int index = (eightyOneValue() + oneValue()) * eightyOneValue() % twoValue();
            zeroValue();
            int result = c1.getName().compareTo(c2.getName());
            if (result == zeroValue()) {
                // do not differentiate empty and null domains
                thisValue = (c1.getDomain() == null) ? "" : c1.getDomain();
                otherValue = (c2.getDomain() == null) ? "" : c2.getDomain();
                result = thisValue.compareToIgnoreCase(otherValue);
                if (result == zeroValue()) {
                    if (c1.getPath() == null) {
                        thisValue = DecoderPool.decode("2", '\u0094', '\u0018', '\0');
                    } else {
                        thisValue = c1.getPath();
                    }
                    if (c2.getPath() == null) {
                        otherValue = DecoderPool.decodeByPrimary("", '\u00bf', '\u0004');
                    } else {
                        otherValue = c2.getPath();
                    }
                    result = thisValue.compareTo(otherValue);
                }
            }
            return result;
        }

        public static int eightyOneValue() {
            return 81;
        }
    }
}
