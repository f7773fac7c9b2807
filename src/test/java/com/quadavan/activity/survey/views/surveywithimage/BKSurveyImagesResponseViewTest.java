/*
 * Shows a question in a bare Activity and checks the image survey response view. The first test
 * renders three options, clicks the second row and expects the listener to receive that same
 * option object, now marked selected. The second test binds one row to two options in turn and
 * checks that the free-form input appears only for a selected option that allows free form.
 */
package com.quadavan.activity.survey.views.surveywithimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.R;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.pojos.SurveyInfo;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the survey view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BKSurveyImagesResponseViewTest {

	/**
	 * Returns the first RecyclerView in a depth-first, child-order search that starts at the view
	 * itself, or null when the tree holds none. The caller dereferences the result, so a missing
	 * list fails as a NullPointerException.
	 */
	private static RecyclerView findList(View view) {
		if (view instanceof RecyclerView) {
			return (RecyclerView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void showsThreeOptionsAndReportsTheClickedOne() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<SurveyOption> options = Arrays.asList(new SurveyOption("Daily", null, false),
				new SurveyOption("Weekly", null, false), new SurveyOption("Never", null, false));
		SurveyQuestion question = new SurveyQuestion("How often?",
				SurveyQuestionType.Q_MULTIPLE_SELECTION_WITHOUT_FREE_FORM, null, options, null);
		final List<SurveyOption> selected = new ArrayList<>();
		BKSurveyImagesResponseView view = new BKSurveyImagesResponseView(activity, question,
				(q, option) -> selected.add(option), new SurveyInfo(false), null);
		activity.setContentView(view);
		// Runs the work queued on the main looper so the list is laid out and has child rows
		// before they are counted.
		ShadowLooper.idleMainLooper();

		RecyclerView list = findList(view);
		assertEquals(3, list.getAdapter().getItemCount());
		// Three attached children means every row was created and laid out, not just counted by
		// the adapter.
		assertEquals(3, list.getChildCount());
		BKSurveyImageOptionsResponseRow second = (BKSurveyImageOptionsResponseRow) list.getChildAt(1);
		// performClick returns true only when a click listener ran, so this also proves the row's
		// first element is wired to the listener.
		ViewGroup root = (ViewGroup) second.getChildAt(0);
		assertTrue(root.getChildAt(0).performClick());

		assertEquals(1, selected.size());
		assertSame(options.get(1), selected.get(0));
		assertTrue(options.get(1).isSelected());
	}

	@Test
	public void reboundRowShowsTheFreeFormInputOnlyForASelectedFreeFormOption() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SurveyOption other = new SurveyOption("Other", null, true);
		other.setSelected(true);
		SurveyOption never = new SurveyOption("Never", null, true);
		SurveyQuestion question = new SurveyQuestion("How often?",
				SurveyQuestionType.Q_MULTIPLE_SELECTION_WITH_FREE_FORM, null, Arrays.asList(other, never), null);
		BKSurveyImageOptionsResponseRow row = new BKSurveyImageOptionsResponseRow(activity, null, question, new SurveyInfo(false));

		row.bind(other);
		assertEquals(View.VISIBLE, row.findViewById(R.id.SURVEY_EDIT_VIEW).getVisibility());
		// Rebinding the same row to an unselected option must hide the input again, as happens
		// when a row is reused.
		row.bind(never);
		assertEquals(View.GONE, row.findViewById(R.id.SURVEY_EDIT_VIEW).getVisibility());
	}
}
