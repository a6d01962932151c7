/*
 * Shows one DvorPreference as a row with a title, a status line and a seek bar, with a percentage
 * label that follows the thumb. Call setPreference before the seek bar moves, because the progress
 * listener and updateViews both read the preference. Every progress change refreshes the labels,
 * but the updated preference is published through onPreferenceChange only when a drag ends. The
 * label positions depend on the seek bar's measured width, so they are computed once after the
 * first layout and again on each update.
 */
package com.telvovel.opcart.android.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.opcart.android.R;
import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorPreference;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PreferenceView extends LinearLayout {
	public PreferenceView(Context context) {
		super(context);
        initialize();
	}

	public PreferenceView(Context context, AttributeSet attrs) {
		super(context, attrs);
        initialize();
	}

    private void initialize() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row layout is inflated into this view as its parent, and the annotated fields are
        // bound from it.
        ButterKnife.bind(PreferenceView.this, inflater.inflate(R.layout.dvor_communication_preferences_row, this));

        sb_value.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final value of a drag is copied into the preference and emitted, so
                // intermediate moves produce no events.
                preference.setValue(getValue());
                onPreferenceChangeSubject.onNext(preference);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for setProgress calls made in code, not only for user drags.
                updateViews();
            }
        });

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutPercentLabels();
                // Before the first layout the seek bar's measured width is zero, so the labels are
                // placed here. The listener then removes itself so it does not run on every later
                // layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setPreference(DvorPreference dvorPreference) {
		preference = dvorPreference;
		tv_title.setText(dvorPreference.getName());
		setValue(dvorPreference.getValue());
		// The preference is also kept as the view's tag so callers can get it back from the view.
		setTag(dvorPreference);
	}

	private void updateViews() {
        // With min 20 and progress 20, the option is disabled: the status shows but is disabled
        // and reads "cannot be hidden". With min 0 and progress 0, the status shows "hidden" and
        // the title is disabled. With progress 50 and min 20, the status is gone.
        boolean isDisabledOption = (sb_value.getProgress() <= preference.getMin()) && preference.getMin() > 0;

        boolean showStatus = !((sb_value.getProgress() != 0) && !isDisabledOption);
        tv_title.setEnabled((sb_value.getProgress() > 0) || isDisabledOption);
        tv_status.setVisibility(showStatus ? VISIBLE : GONE);
        tv_status.setEnabled(tv_title.isEnabled() && !isDisabledOption);
        tv_status.setText(isDisabledOption ? R.string.preference_cannot_be_hidden : R.string.preference_hidden);

        tv_percents_left.setText(getResources().getString(R.string.percents, sb_value.getProgress()));
        tv_percents_right.setText(getResources().getString(R.string.percents, sb_value.getProgress()));
        // Only one label shows at a time. With max 100, progress 51 shows the left label and
        // progress 50 shows the right one.
        tv_percents_left.setVisibility((sb_value.getProgress() > (sb_value.getMax() / 2)) ? VISIBLE : GONE);
        tv_percents_right.setVisibility((sb_value.getProgress() > (sb_value.getMax() / 2)) ? GONE : VISIBLE);

        layoutPercentLabels();
	}

    private void layoutPercentLabels() {
        // This guards the division by max below.
        if (sb_value.getMax() == 0) {
            return;
        }
        int width = sb_value.getMeasuredWidth() - sb_value.getPaddingLeft() - sb_value.getPaddingRight();
        // Say the seek bar is 300 px wide with 20 px padding on each side, so width is 260. At
        // progress 50 of 100, xPos = 20 + 260*50/100 = 150. The multiplication comes before the
        // integer division.
        int xPos = sb_value.getPaddingLeft() + (width * sb_value.getProgress() / sb_value.getMax());

        // measure(0, 0) means unspecified size, so each label reports its natural text width,
        // which the left label needs to end just before the thumb.
        tv_percents_left.measure(0, 0);
        tv_percents_right.measure(0, 0);
        RelativeLayout.LayoutParams tvLeftLayoutParams = (RelativeLayout.LayoutParams) tv_percents_left.getLayoutParams();
        RelativeLayout.LayoutParams tvRightLayoutParams = (RelativeLayout.LayoutParams) tv_percents_right.getLayoutParams();

        tvLeftLayoutParams.setMargins(xPos - tv_percents_left.getMeasuredWidth() - sb_value.getThumbOffset(), 0, 0, 0);
        // The left label's right edge sits thumbOffset before xPos, and the right label starts
        // thumbOffset after it.
        tvRightLayoutParams.setMargins(xPos + sb_value.getThumbOffset(), 0, 0, 0);

        tv_percents_left.setLayoutParams(tvLeftLayoutParams);
        tv_percents_right.setLayoutParams(tvRightLayoutParams);
    }

	public DvorPreference getPreference() {
		return preference;
	}
	
	public int getValue() {
		return sb_value.getProgress();
	}

	public void setValue(int value) {
        sb_value.setProgress(value);
		updateViews();
	}

	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_status)
	TextView tv_status;
	@BindView(R.id.sb_value)
	SeekBar sb_value;
	@BindView(R.id.tv_percents_left)
	TextView tv_percents_left;
	@BindView(R.id.tv_percents_right)
	TextView tv_percents_right;

	private DvorPreference preference;

	/**
	 * PublishSubject sends subscribers only the changes made after they subscribe.
	 */
	public Observable<DvorPreference> onPreferenceChange() {return onPreferenceChangeSubject.asObservable();};

	private PublishSubject<DvorPreference> onPreferenceChangeSubject = PublishSubject.create();
}
