/*
 * Checks DateNames' weekday stepping and its name tables, using Calendar day and month constants.
 * stepWeekday moves a day forward by a direction code. getMonthName and getShortWeekday give
 * English names, and the short weekday is null for 0, checked under an en-US locale qualifier.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the test.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateNamesTest {

	@Test
	public void stepsWeekdaysByDirection() {
		// direction 1: next day, no wrap
		assertEquals(Calendar.TUESDAY, DateNames.stepWeekday(Calendar.MONDAY, 1));
		// Saturday (7) plus one gives 8: direction 1 does not wrap back to Sunday.
		assertEquals(8, DateNames.stepWeekday(Calendar.SATURDAY, 1));
		// direction 2: two days on, past Saturday back to Sunday
		assertEquals(Calendar.WEDNESDAY, DateNames.stepWeekday(Calendar.MONDAY, 2));
		// Friday (6) plus two would be 8, which wraps round to Sunday (1).
		assertEquals(Calendar.SUNDAY, DateNames.stepWeekday(Calendar.FRIDAY, 2));
		// Direction 3 is not one of the handled codes and yields -1.
		assertEquals(-1, DateNames.stepWeekday(Calendar.MONDAY, 3));
	}

	@Test
	@Config(qualifiers = "en-rUS")
	public void fixedEnglishTablesAndLocaleDayNames() {
		assertEquals("January", DateNames.getMonthName(Calendar.JANUARY));
		assertEquals("February", DateNames.getMonthName(Calendar.FEBRUARY));
		assertEquals("December", DateNames.getMonthName(Calendar.DECEMBER));
		assertEquals("Sun", DateNames.getShortWeekday(Calendar.SUNDAY));
		assertEquals("Sat", DateNames.getShortWeekday(Calendar.SATURDAY));
		assertNull(DateNames.getShortWeekday(0));
		assertEquals("Mon", DateNames.getDayOfWeekName(Calendar.MONDAY));
	}
}
