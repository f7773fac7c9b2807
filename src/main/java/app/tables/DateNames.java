/*
 * Supplies English month and short weekday names from tables indexed by Calendar constants, the
 * system's medium-length weekday name through DateUtils, and a helper that steps a weekday number
 * forward.
 */
package app.tables;

import android.text.format.DateUtils;

import java.util.Calendar;

public class DateNames 
{
	/**
     * Short English week day names, indexed by the Calendar day constants
     */
    private static final String[] SHORT_WEEKDAYS = createShortWeekdays();

    /**
     * English month names, indexed by the Calendar month constants
     */
    private static final String[] MONTH_NAMES = createMonthNames();

    /**
     * Direction 1 adds one with no wrap, so 7 gives 8. Direction 2 adds two and turns any result
     * above 7 into 1, so both 6 and 7 give 1. Any other direction returns -1.
     */
    public static int stepWeekday(int weekday, int direction) {
		int nextWeekday = -1;
		if (direction == 2) {
			nextWeekday = weekday + 2;
	        if (nextWeekday > 7) {
	            nextWeekday = 1;
	        }
		}
		
		return direction == 1 ? weekday + 1 : nextWeekday;
    }
    
    public static String getMonthName(int index) {
    	// Expects Calendar.JANUARY (0) to Calendar.DECEMBER (11); any other index throws
    	// ArrayIndexOutOfBoundsException.
    	return MONTH_NAMES[index];
    }
    
    public static String getShortWeekday(int index) {
    	return SHORT_WEEKDAYS[index];
    }
    
    public static String getDayOfWeekName(int day) {
    	return DateUtils.getDayOfWeekString(day, DateUtils.LENGTH_MEDIUM);
    }
    
    /**
     * Creates the English month names
     */
    private static String[] createMonthNames() {
        String[] s = new String[12];
        s[Calendar.JANUARY] = "January";
        s[Calendar.FEBRUARY] = "February";
        s[Calendar.MARCH] = "March";
        s[Calendar.APRIL] = "April";
        s[Calendar.MAY] = "May";
        s[Calendar.JUNE] = "June";
        s[Calendar.JULY] = "July";
        s[Calendar.AUGUST] = "August";
        s[Calendar.SEPTEMBER] = "September";
        s[Calendar.OCTOBER] = "October";
        s[Calendar.NOVEMBER] = "November";
        s[Calendar.DECEMBER] = "December";
        return s;
    }
    
    /**
     * Creates the short English week day names
     */
    private static String[] createShortWeekdays() {
        // The array has 10 slots, but Calendar.SUNDAY to SATURDAY fill only slots 1 to 7, so
        // getShortWeekday returns null for 0, 8 and 9.
        String[] s = new String[10];
        s[Calendar.SUNDAY] = "Sun";
        s[Calendar.MONDAY] = "Mon";
        s[Calendar.TUESDAY] = "Tue";
        s[Calendar.WEDNESDAY] = "Wed";
        s[Calendar.THURSDAY] = "Thu";
        s[Calendar.FRIDAY] = "Fri";
        s[Calendar.SATURDAY] = "Sat";
        return s;
    }
}
