/*
 * Supplies UI preference callbacks that restyle survey buttons, checkbox images and pagination
 * colors, while most other hooks do nothing. The callbacks live in a public anonymous
 * BKUIPrefComponents field. The constructor stores a context, and the checkbox callback uses that
 * context to load drawables, so it needs a non-null context.
 */
package com.priterel.tab.myapplication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quadavan.BKUIPrefComponents;
import com.quadavan.activitymanager.BKActivityTypes;

import java.util.List;

public class BaseUpshotCustomisationActivity extends Activity
{
	/**
	 * Set only by the constructor and read when setCheckBoxRadioSelectorResource decodes its
	 * drawables.
	 */
	private Context mContext;

	public BKUIPrefComponents upshotCustomUiPreferences = new BKUIPrefComponents()
	{
		@Override
		public int getPositionPercentageFromBottom(BKActivityTypes activityType, BKViewType viewType)
		{

			// Returns 0 for every activity type and view type.
			return 0;
		}

		@Override
		public void setPreferencesForButton(Button btnView, BKActivityTypes activityType, BKActivityButtonTypes buttonType)
		{

			// Only survey activities are styled; buttons in any other activity type are left as
			// they are.
			if (activityType == BKActivityTypes.ACTIVITY_SURVEY)
			{
				switch (buttonType)
				{
				// The continue, next, previous and submit buttons share one look: white text on
				// the custom button drawable. Other survey button types go to default and keep
				// their existing style.
				case BKACTIVITY_SURVEY_CONTINUE_BUTTON:
				case BKACTIVITY_SURVEY_NEXT_BUTTON:
				case BKACTIVITY_SURVEY_PREVIOUS_BUTTON:
				case BKACTIVITY_SUBMIT_BUTTON:
					btnView.setTextColor(Color.WHITE);
					btnView.setBackgroundResource(R.drawable.bravimex_custom_button);
					break;
				default:
					break;
				}
			}
		}

		@Override
		public void setPreferencesForTextView(TextView textView, BKActivityTypes activityType, BKActivityTextViewTypes textViewType)
		{

		}

		@Override
		public void setPreferencesForEditText(EditText editText, BKActivityTypes activityType, BKActivityEditTextTypes editTextType)
		{

		}

		@Override
		public void setPreferencesForRelativeLayout(RelativeLayout relativeLayout, BKActivityTypes activityType, BKActivityRelativeLayoutTypes relativeLayoutType, boolean isLayouPortrait)
		{

		}

		@Override
		public void setPreferencesForImageView(ImageView imageView, BKActivityTypes activityType, BKActivityImageViewType imageViewType)
		{

		}

		@Override
		public void setPreferencesForImageButton(ImageButton imageButton, BKActivityTypes activityType, BKActivityImageButtonTypes imageButtonType)
		{

		}

		@Override
		public void setPreferencesForSeekBar(SeekBar seekBar, BKActivityTypes activityType, BKActivitySeekBarTypes seekBarTypes)
		{

		}

		@Override
		public void setCheckBoxRadioSelectorResource(BKUICheckBox bkuiCheckBox, BKActivityTypes activityType, boolean isMultipleChoice)
		{
			// Both bitmaps are decoded from resources on every call, through the stored context.
			Bitmap selectedImage = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.cb_select);
			Bitmap unselectedImage = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.cb_unselect);
			bkuiCheckBox.setSelectedCheckBox(selectedImage);
			bkuiCheckBox.setUnselectedCheckBox(unselectedImage);
		}

		@Override
		public void setRatingSelectorResource(List<Bitmap> unselectedRating, List<Bitmap> selectedRating, BKActivityTypes activityType, BKActivityRatingTypes ratingType)
		{

		}

		@Override
		public void setPreferencesForUIColor(BKBGColors bkBgColors, BKActivityTypes activityType, BKActivityColorTypes colorType)
		{
			// Only the three pagination color types are set; any other color type leaves
			// bkBgColors unchanged.
			switch (colorType)
			{
			case BKACTIVITY_PAGINATION_BORDER_COLOR:
				// Color.parseColor turns the six-digit hex string into an opaque color int.
				bkBgColors.setColor(Color.parseColor("#636b6b"));
				break;
			case BKACTIVITY_PAGINATION_DEFAULT_COLOR:
				bkBgColors.setColor(Color.parseColor("#f3f5fb"));
				break;

			case BKACTIVITY_PAGINATION_ANSWERED_COLOR:
				bkBgColors.setColor(Color.parseColor("#1b45a1"));
				break;
			default:
				break;
			}

		}

		@Override
		public void setPreferencesForGraphColor(BKGraphType arg0, List<Integer> arg1, BKActivityTypes arg2)
		{

		}

		@Override
		public void setPreferencesForLinearLayout(LinearLayout linearLayout, BKActivityTypes activityType, BKActivityLinearLayoutTypes linearLayoutTypes)
		{

		}

		@Override
		public void setPreferencesForOptionsSeparatorView(View arg0, BKActivityTypes arg1)
		{

		}
	};

	/**
	 * The context is passed in here because the checkbox callback reaches resources through
	 * mContext rather than through the activity itself.
	 */
	public BaseUpshotCustomisationActivity(Context context)
	{
		mContext = context;
	}

}
