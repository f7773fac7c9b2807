/*
 * Exercises LocalNotificationManager with Robolectric's alarm and notification shadows. create
 * takes a table with id, title, message and dateTime and stores it where NotificationStore finds
 * it by id. It also schedules an alarm whose PendingIntent, when sent, leads to a posted
 * notification. Further tests cover a repeated id, cancelling by a list of ids, and an unusable
 * date pattern.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalNotificationManagerTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(app);
	}

	private static LuaTable notification(String id, String title, String message) {
		LuaTable table = new LuaTable();
		table.setTable("id", id);
		table.setTable("title", title);
		table.setTable("message", message);
		// dateTime is set to nil, not left out; with it, the first test still finds a scheduled
		// alarm.
		table.setTable("dateTime", LuaNil.nil);
		return table;
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void scheduledNotificationIsShownWhenTheAlarmFires() throws Exception {
		LocalNotificationManager.create(new Object[] { notification("n1", "Reminder", "Meeting at ten") });
		assertNotNull(new NotificationStore().findNotification("n1"));

		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertNotNull(alarm);
		// The alarm's PendingIntent must be immutable; this check fails if it was created mutable.
		assertTrue(shadowOf(alarm.operation).isImmutable());
		alarm.operation.send(); // the alarm manager fires: the broadcast reaches the manifest's receiver
		shadowOf(Looper.getMainLooper()).idle();

		Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification("n1".hashCode());
		assertNotNull(shown);
		assertEquals("Reminder", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Meeting at ten", shown.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void duplicateIdsAndCancel() {
		LocalNotificationManager.create(new Object[] { notification("n2", "A", "B") });
		try {
			LocalNotificationManager.create(new Object[] { notification("n2", "C", "D") });
			fail("a second create with the same id");
		} catch (LuaError e) {
			// A second create with an id already stored fails with error code 101 and does not
			// replace the first.
			assertEquals(101, e.getErrorCode());
		}
		LuaTable ids = new LuaTable();
		// cancel2 takes a table whose list part holds the ids. Cancelling removes both the stored
		// entry and its alarm.
		ids.list.add("n2");
		LocalNotificationManager.cancel2(new Object[] { ids });
		assertNull(new NotificationStore().findNotification("n2"));
		assertNull(alarms().getNextScheduledAlarm());
	}

	@Test
	public void aBadDateFormatIsError102() {
		LuaTable table = notification("n3", "A", "B");
		LuaTable dateTime = new LuaTable();
		dateTime.setTable("date", "2030-01-01");
		// The letter q in this pattern makes create fail with error 102, and, as checked below,
		// nothing is stored.
		dateTime.setTable("format", "yyyy-qq");
		table.setTable("dateTime", dateTime);
		try {
			LocalNotificationManager.create(new Object[] { table });
			fail("a pattern with an unknown letter");
		} catch (LuaError e) {
			assertEquals(102, e.getErrorCode());
		}
		assertNull(new NotificationStore().findNotification("n3"));
	}
}
