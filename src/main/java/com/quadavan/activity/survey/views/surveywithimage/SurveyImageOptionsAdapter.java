/*
 * Each row is a custom view built according to the question's type and bound with its position and
 * option. The rows call back into onOptionClicked, which enforces single choice before notifying
 * the callback and redrawing.
 */
package com.quadavan.activity.survey.views.surveywithimage;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.pojos.SurveyInfo;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.BKActivityDelegate;
import com.quadavan.callback.OptionSelectedCallback;

/**
 * Rows of a question's options: image cells for questions whose answers are images, text rows
 * with a checkbox otherwise. A tap on a row comes back here (onOptionClicked): in a question
 * that is not multiple selection, selecting one option deselects the others; the tap is then
 * reported to the callback and the rows are bound again.
 */
public class SurveyImageOptionsAdapter extends RecyclerView.Adapter<SurveyImageOptionsAdapter.OptionHolder> {

	private final SurveyQuestion question;
	private final OptionSelectedCallback callback;
	private final SurveyInfo survey;
	private final BKActivityDelegate activityManager;

	public SurveyImageOptionsAdapter(SurveyQuestion question, OptionSelectedCallback callback, SurveyInfo survey,
			BKActivityDelegate activityManager) {
		this.question = question;
		this.callback = callback;
		this.survey = survey;
		this.activityManager = activityManager;
	}

	/**
	 * Only the two image-answer types get image cells; image-based questions whose answers are
	 * text use the text rows.
	 */
	private boolean hasImageAnswers() {
		SurveyQuestionType type = question.getQuestionType();
		return type == SurveyQuestionType.Q_ANSWER_CONTAINS_IMAGE
				|| type == SurveyQuestionType.Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER;
	}

	@Override
	public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (hasImageAnswers()) {
			return new OptionHolder(new BKSurveyResponseImageRow(parent.getContext(), this, survey, activityManager));
		}
		return new OptionHolder(new BKSurveyImageOptionsResponseRow(parent.getContext(), this, question, survey));
	}

	@Override
	public void onBindViewHolder(OptionHolder holder, int position) {
		SurveyOption option = question.getOptions().get(position);
		// The holder's view class, fixed in onCreateViewHolder, decides which bind to call, and
		// both row kinds get their index before the option.
		if (holder.itemView instanceof BKSurveyResponseImageRow) {
			((BKSurveyResponseImageRow) holder.itemView).setIndex(position);
			((BKSurveyResponseImageRow) holder.itemView).bind(option);
		} else {
			((BKSurveyImageOptionsResponseRow) holder.itemView).setIndex(position);
			((BKSurveyImageOptionsResponseRow) holder.itemView).bind(option);
		}
	}

	@Override
	public int getItemCount() {
		return question.getOptions().size();
	}

	public void onOptionClicked(SurveyOption option) {
		SurveyQuestionType type = question.getQuestionType();
		// Every type other than the two multiple-selection ones is single choice, including all
		// the image types.
		boolean multiple = type == SurveyQuestionType.Q_MULTIPLE_SELECTION_WITH_FREE_FORM
				|| type == SurveyQuestionType.Q_MULTIPLE_SELECTION_WITHOUT_FREE_FORM;
		// Reads the option's state as the row left it. With A selected in a single-choice
		// question, a tap that selects C clears A and B, while a tap that deselects C clears
		// nothing.
		if (!multiple && option.isSelected()) {
			for (SurveyOption other : question.getOptions()) {
				if (other != option) {
					other.setSelected(false);
					other.setAnswered(false);
				}
			}
		}
		if (callback != null) {
			callback.onOptionSelected(question, option);
		}
		// Rebinds every row, not just the tapped one, so the options cleared above are redrawn.
		notifyDataSetChanged();
	}

	static class OptionHolder extends RecyclerView.ViewHolder {
		OptionHolder(View itemView) {
			super(itemView);
		}
	}
}
