/*
 * Drives DialogHelper on a Robolectric activity and checks the AlertDialog it builds: the title,
 * the message, the button labels, and the boolean that each way of closing reports to its
 * OnResultListener. Every helper made by dialog appends its result to the shared results list. A
 * test therefore reads the order of outcomes from that list's toString.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.solvavo.android.KonyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the dialog.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogHelperTest {
	private Activity activity;
	/**
	 * Holds the positive flag of each callback in arrival order; JUnit makes a new list for each
	 * test instance.
	 */
	private final List<Boolean> results = new ArrayList<>();

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	@Before
	public void activity() {
		// setup() takes the activity through to the resumed state, so a dialog can be shown on it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Builds a helper with the given title, message and icon type, wired to record each result.
	 */
	private DialogHelper dialog(String title, String message, int type) {
		DialogHelper dialog = new DialogHelper(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIconType(type);
		dialog.setCallback(new DialogHelper.OnResultListener() {
			@Override
			public void onResult(boolean positive) {
				results.add(positive);
			}
		});
		return dialog;
	}

	@Test
	public void alertShowsTitleMessageAndOkButtonThatCallsBack() {
		// as AppBootstrap2.showErrorDialog: title, message, delete icon, show
		DialogHelper helper = dialog("Error 42", "Something failed", DialogHelper.TYPE_DELETE);
		helper.show();
		AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		assertEquals("Error 42", shadowOf(shown).getTitle().toString());
		// The message is read as the first child of the dialog's custom view, so the helper is
		// expected to put a TextView there.
		TextView message = (TextView) ((android.view.ViewGroup) shadowOf(shown).getView()).getChildAt(0);
		assertEquals("Something failed", message.getText().toString());
		// With the delete type, the OK label sits on the neutral button.
		Button ok = shown.getButton(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("OK", ok.getText().toString());
		ok.performClick();
		// Idling the main looper lets the queued dismissal and callback work run before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shown.isShowing());
		// Pressing OK counts as a positive result.
		assertEquals("[true]", results.toString());
	}

	@Test
	public void yesNoDialogReportsEachButtonAndCancelAsNo() {
		// The help type gives a two-button dialog: the positive button takes its text from
		// setPositiveText and the negative one keeps "No".
		DialogHelper helper = dialog("Delete?", "Really?", DialogHelper.TYPE_HELP);
		helper.setPositiveText("Delete");
		helper.show();
		AlertDialog shown = helper.getDialog();
		assertEquals("Delete", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		helper = dialog("Delete?", "Really?", DialogHelper.TYPE_HELP);
		helper.show();
		helper.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		helper = dialog("Delete?", "Really?", DialogHelper.TYPE_HELP);
		helper.show();
		// Cancelling reports false, the same as pressing No.
		helper.getDialog().cancel(); // back key
		shadowOf(Looper.getMainLooper()).idle();
		// One result per helper: No gives false, the positive button gives true, and cancel gives
		// false.
		assertEquals("[false, true, false]", results.toString());
	}
}
