/*
 * Puts a TextInputView in an activity and types into the EditText that attachToLayout places as
 * its first child. The first test checks that the text reads back, that each edit reaches a
 * watcher added on the view, and that setMaxLength cuts the current text and later typing. The
 * second test checks that the phone kind gives a phone input class and a digits-only key listener.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.solvavo.android.KonyApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextInputViewTest {

	@Test
	public void typedTextIsReadBackAndReportedToItsListenerWithinItsMaxLength() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		KonyApplication.setAppContext(activity.getApplication());
		// attachToLayout must run before getEditText and the child check below.
		TextInputView input = new TextInputView(activity, false);
		input.attachToLayout();
		List<String> reported = new ArrayList<>();
		// Added on the view but fed by the inner EditText's edits; afterTextChanged fires once per
		// append.
		input.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void afterTextChanged(Editable s) { reported.add(s.toString()); }
		});
		FrameLayout root = new FrameLayout(activity);
		root.addView(input);
		activity.setContentView(root);
		// Lays the view out and attaches it before typing.
		shadowOf(Looper.getMainLooper()).idle();

		EditText edit = TextInputView.getEditText(input);
		assertSame(edit, input.getChildAt(0));
		edit.requestFocus();
		edit.getText().append("hi");
		edit.getText().append(" there");
		assertEquals("hi there", input.getText());
		// One report per append: "hi" after the first, "hi there" after the second.
		assertEquals("[hi, hi there]", reported.toString());

		// a max length cuts the text and keeps later typing within it
		input.setMaxLength(5);
		// setMaxLength(5) cuts the existing "hi there" to its first five characters.
		assertEquals("hi th", input.getText());
		edit.getText().append("!");
		// The appended "!" is dropped because the text is already at the limit.
		assertEquals("hi th", input.getText());
	}

	@Test
	public void thePhoneKindTakesDigitsOnly() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		KonyApplication.setAppContext(activity.getApplication());
		TextInputView input = new TextInputView(activity, false);
		// The kind is set before attachToLayout, which builds the EditText.
		input.setInputKind(TextInputView.KEYBOARD_PHONE);
		input.attachToLayout();
		EditText edit = TextInputView.getEditText(input);
		// Only the class bits are compared, because other flag bits may be set in the input type.
		assertEquals(InputType.TYPE_CLASS_PHONE, edit.getInputType() & InputType.TYPE_MASK_CLASS);
		// the digits-only key listener drops what isn't a digit from typed text
		CharSequence typed = ((DigitsKeyListener) edit.getKeyListener()).filter("12a3-4", 0, 6, new SpannedString(""), 0, 0);
		assertEquals("1234", typed.toString());
	}
}
