/*
 * Inflates the product list toolbar and forwards user actions to callbacks set by the host. The
 * toolbar holds the filter button, sort spinner, view-type switches, availability toggle, and a
 * result count with a reset zone. The view mode is kept in the static chosenView, so every
 * instance shares the last choice and applies it in its constructor. Sort and view callbacks
 * default to no-op lambdas, while the availability and reset callbacks start as null. Many views
 * are null-checked or bound as @Optional because the inflated layout may not contain them.
 */
package com.app.telvovel.views.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.views.StateView;
import com.app.telvovel.views.buttons.ButtonWithLeftImage;
import com.evernote.android.state.StateSaver;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId;

import javax.inject.Inject;

import rx.functions.Action0;

public class FilterPanel extends StateView {
	@BindView(R.id.availabilityView)
	View mAvailabilityView;
	@BindView(R.id.ll_controls_container)
    LinearLayout mControlsContainerPhone;
	@BindView(R.id.rl_controls_container)
    RelativeLayout mControlsContainerTablet;
	@BindView(R.id.availabilitySwitchView)
	SwitchCompat mAvailabilitySwitchView;

	@BindView(R.id.count_reset_click_zone)
	View mResetClickZone;
	@BindView(R.id.view)
	ButtonWithLeftImage mView;
	@Inject
	OpAnalyticsRepository analyticsRepository;
	@BindView(R.id.sort_by_spinner)
	AppCompatSpinner mSortBySpinner;
	@BindView(R.id.layout_sort_by)
	LinearLayout mSortByLayout;
	@BindView(R.id.count)
	TextView mCount;

	@BindView(R.id.filter)
	View filterButton;
	@BindView(R.id.filter_text)
	TextView filterText;
	@BindView(R.id.filter_icon)
	ImageView filterIcon;
	@BindView(R.id.filter_count)
	TextView filterCountText;

	@BindView(R.id.v_disabled_overlay)
	View mAvailabilityDisabledOverlay;

	@BindView(R.id.switch_list_view)
	View mListSwitch;
	@BindView(R.id.switch_grid_view)
	View mGridSwitch;
	@BindView(R.id.switch_details_view)
	View mDetailsSwitch;

	/**
	 * Updated on every sort spinner selection, even when the position did not change.
	 */
	ShowProductsWithId.ProductSort mChosenSort = ShowProductsWithId.ProductSort.Popularity;

	/**
	 * Each layout mode carries a string key for analytics reporting.
	 */
	public enum VIEW {
		GRID("grid-view"),
		LIST("list-view"),
		DETAILS("mixed-view");

		String analyticsKey;

		VIEW(String analyticsKey) {
			this.analyticsKey = analyticsKey;
		}

		public String getAnalyticsKey() {
			return analyticsKey;
		}
	}

	/**
	 * Static, so the mode is shared by all panels and lasts as long as the class stays loaded.
	 */
	public static VIEW chosenView = VIEW.GRID;

	/**
	 * A no-op default lets setViewType call it unconditionally. The constructor's setViewType runs
	 * before any listener can be set, so that first call reaches this no-op.
	 */
	private OnViewChange onViewChange = view -> {
	};
	private OnSortChange onSortChange = sort -> {
	};

	/**
	 * The availability click handler calls this without a null check, so it must be set before the
	 * user taps the availability row.
	 */
	private OnAvailabilityToggle mOnAvailabilityToggle = null;
	public interface OnAvailabilityToggle {
		void onToggle(boolean newValue);
	}

	public interface OnViewChange {
		void onView(VIEW view);
	}

	public interface OnSortChange {
		void onSort(ShowProductsWithId.ProductSort sort);
	}

	private Action0 mOnReset = null;

	/**
	 * Passes the superclass state through StateSaver so the fields it tracks survive recreation.
	 */
	@Override public Parcelable onSaveInstanceState() {
		return StateSaver.saveInstanceState(this, super.onSaveInstanceState());
	}

	@Override public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(StateSaver.restoreInstanceState(this, state));
	}

    @Optional
    @OnClick(R.id.switch_grid_view)
	public void switchToGridView() {
		setViewType(VIEW.GRID);
	}

    @Optional
    @OnClick(R.id.switch_list_view)
	public void switchToListView() {
		setViewType(VIEW.LIST);
	}

    @Optional
    @OnClick(R.id.switch_details_view)
	public void switchToDetailsView() {
		setViewType(VIEW.DETAILS);
	}

	@OnClick(R.id.count_reset_click_zone)
	void onResetClicked() {
		if (mOnReset != null) {
			mOnReset.call();
		}
	}

	/**
	 * filterCount is the number of active filters; any value of 0 or less shows the inactive style and
	 * hides the count.
	 */
	public void setFilterActive(int filterCount) {

		// Example: a count of 3 gives a blue background, white text, a white circle icon and the
		// label "3".
		if (filterCount > 0) {
			filterButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.additional_info_blue));
			filterText.setTextColor(ContextCompat.getColor(getContext(), R.color.main_white));
			filterIcon.setImageResource(R.drawable.circle_white);
			filterCountText.setVisibility(VISIBLE);
			filterCountText.setText(String.valueOf(filterCount));
		} else {
			filterButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
			filterText.setTextColor(ContextCompat.getColor(getContext(), R.color.middle_gray));
			filterIcon.setImageResource(R.drawable.filter_icon);
			filterCountText.setVisibility(GONE);
		}
	}

	public void setAvailabilityChecked(boolean pAvailability) {
		if (mAvailabilitySwitchView != null) {
			mAvailabilitySwitchView.setChecked(pAvailability);
		}
	}

	public void setCount(Spannable text) {
		mCount.setText(text);
	}

	public void setOnReset(Action0 pOnReset) {
		mOnReset = pOnReset;
	}

	public Action0 getOnReset() {
		return mOnReset;
	}

	public void setOnResetClickZoneVisible(boolean visible) {
		mResetClickZone.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setOnViewChangeListener(OnViewChange callback) {
		this.onViewChange = callback;
	}

	public void setOnSortChangeListener(OnSortChange sortChange) {
		this.onSortChange = sortChange;
	}

	public void setOnAvailabilityToggle(OnAvailabilityToggle onAvailabilityToggle) {
		mOnAvailabilityToggle = onAvailabilityToggle;
	}

	/**
	 * Binding must happen before setViewType and setListeners, since both read the bound views.
	 * The panel starts in whatever mode another instance last chose.
	 */
	public FilterPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.filter_panel_layout, null);
		ButterKnife.bind(this, layout);
		addView(layout);
		setViewType(chosenView);

		setListeners();

		filterText.setTypeface(Typeface.DEFAULT_BOLD);
		filterCountText.setTypeface(Typeface.DEFAULT_BOLD);
		filterIcon.setImageResource(R.drawable.filter_icon);
	}

    private void setListeners() {
        if (mView != null) {
            // Only flips between LIST and GRID. From DETAILS a tap goes to LIST, and from LIST it
            // goes back to GRID.
            mView.setOnClickListener(v -> {
                if (chosenView == VIEW.LIST) {
                    chosenView = VIEW.GRID;
                } else {
                    chosenView = VIEW.LIST;
                }
                setViewType(chosenView);
            });
        }

        if (mAvailabilityView != null && mAvailabilitySwitchView != null) {
            mAvailabilityView.setOnClickListener(v -> {
                // Toggling first means the callback receives the switch's new state.
                mAvailabilitySwitchView.toggle();
                mOnAvailabilityToggle.onToggle(mAvailabilitySwitchView.isChecked());
            });
        }
    }

    /**
     * onViewChange is notified on every call, even when the mode is unchanged. DETAILS is the last
     * case, so it needs no break.
     */
    private void setViewType(VIEW pChosenVIEW) {
        switch (pChosenVIEW) {
            case LIST: {
                onTypeSwitch(R.drawable.ic_list_view);
                setViewSelected(mListSwitch);
            }
            break;
            case GRID: {
                onTypeSwitch(R.drawable.ic_grid_view);
                setViewSelected(mGridSwitch);
            }
            break;
            case DETAILS: {
                onTypeSwitch(R.drawable.ic_detailed_view);
                setViewSelected(mDetailsSwitch);
            }
        }
        onViewChange.onView(pChosenVIEW);
    }

	private void onTypeSwitch(int pDrawableId) {
		if (mView != null) {
			mView.setImage(pDrawableId);
		}
	}

    /**
     * Matches by reference and leaves exactly one of the three switches selected. Nothing changes
     * when the grid switch is absent from the layout.
     */
    private void setViewSelected(View pViewToSelect) {
        if (mGridSwitch != null) {
            boolean gridSelected = false;
            boolean listSelected = false;
            boolean detailsSelected = false;
            if (mGridSwitch == pViewToSelect) {
                gridSelected = true;
            } else if (mListSwitch == pViewToSelect) {
                listSelected = true;
            } else if (mDetailsSwitch == pViewToSelect) {
                detailsSelected = true;
            }

            mGridSwitch.setSelected(gridSelected);
            if (mListSwitch != null) {
                mListSwitch.setSelected(listSelected);
            }
            if (mDetailsSwitch != null) {
                mDetailsSwitch.setSelected(detailsSelected);
            }
        }
    }

	public void onFilter(OnClickListener listener) {
		// The analytics event is sent before the host listener runs, so analyticsRepository must
		// be set, by injection or setAnalyticsRepository, before the first tap.
		filterButton.setOnClickListener(view -> {
			analyticsRepository.sendGoogleAnalyticsEvent("List page", "tapped", "Filter");
			listener.onClick(view);
		});
	}

	public void setSortOptions(ShowProductsWithId.ProductSort[] pSortOptions) {
		final SortAdapter adapter = new SortAdapter(getContext(), pSortOptions);
		mSortBySpinner.setAdapter(adapter);
		// A spinner also calls onItemSelected for its initial selection. Because mSelectedPosition
		// starts at 0, that call and any repeat of the current position do not fire onSort.
		// Example: picking position 2 stores 2 and fires onSort, while a second delivery of 2 does
		// not.
		mSortBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

				mChosenSort = adapter.getItem(position);
				if (adapter.mSelectedPosition != position) {
					adapter.mSelectedPosition = position;
					onSortChange.onSort(mChosenSort);
				}
				if (view != null) {
					// Marks the closed-view label as selected so it shows its selected styling.
					view.findViewById(R.id.tv_sort_by).setSelected(true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}

	public void hideSort(boolean pHide) {
		if (mSortBySpinner != null) {
			mSortBySpinner.setVisibility(pHide ? GONE : VISIBLE);
		}
		if (mSortByLayout != null) {
			mSortByLayout.setVisibility(pHide ? GONE : VISIBLE);
		}
	}

	public void hideFilter(boolean pHide) {
		filterButton.setVisibility(pHide ? GONE : VISIBLE);
	}

	public void hideAvailability(boolean pHide) {
		if (mAvailabilityView != null) {
			mAvailabilityView.setVisibility(pHide ? GONE : VISIBLE);
		}
	}

    public void hideControls(boolean pHide) {
        if (mControlsContainerPhone != null) {
            mControlsContainerPhone.setVisibility(pHide ? GONE : VISIBLE);
        }
        if (mControlsContainerTablet != null) {
            // On phones the tablet container stays hidden and mView stays shown whatever pHide is,
            // and on other devices mView is always hidden.
            mControlsContainerTablet.setVisibility(pHide || getResources().getBoolean(R.bool.is_phone) ? GONE : VISIBLE);
        }
        if (mView != null) {
            mView.setVisibility(getResources().getBoolean(R.bool.is_phone) ? VISIBLE : GONE);
        }
    }

    public void setAvailabilityEnabled(boolean pIsEnabled) {
        mAvailabilityDisabledOverlay.setVisibility(pIsEnabled ? GONE : VISIBLE);
    }

	public void setAnalyticsRepository(OpAnalyticsRepository analyticsRepository) {
		this.analyticsRepository = analyticsRepository;
	}

	/**
	 * Items come from the array, not from ArrayAdapter's internal list, because getCount and
	 * getItem are overridden. The outer listener writes mSelectedPosition so that the dropdown
	 * rows can highlight the current sort.
	 */
	static class SortAdapter extends ArrayAdapter<ShowProductsWithId.ProductSort> {

		private ShowProductsWithId.ProductSort[] mSortOptions;
		private int mSelectedPosition = 0;

		SortAdapter(Context context, ShowProductsWithId.ProductSort[] pSortOptions) {
			super(context, R.layout.sort_by_spinner_row);
			mSortOptions = pSortOptions;
		}

		@Override
		public int getCount() {
			return mSortOptions.length;
		}

		@Override
		public ShowProductsWithId.ProductSort getItem(int pos) {
			return mSortOptions[pos];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.layout_sort_by, parent, false);
			}
			TextView textView = convertView.findViewById(R.id.tv_sort_by_selected);
			ShowProductsWithId.ProductSort item = getItem(position);
			if (item != null) {
				textView.setText(item.getResourceId());
			}
			// The context must be an OpProgressActivity, otherwise the cast throws. The "sort by"
			// label is shown only on phones.
			convertView.findViewById(R.id.tv_sort_by).setVisibility(((OpProgressActivity) getContext()).isPhone() ? VISIBLE : GONE);
			textView.setSelected(true);
			return convertView;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.sort_by_spinner_row, parent, false);
			}
			TextView textView = convertView.findViewById(R.id.text);
			ShowProductsWithId.ProductSort item = getItem(position);
			if (item != null) {
				textView.setText(item.getResourceId());
			}
			// Rows are recycled, so the selected flag is cleared before it is set. Without that, a
			// reused row could keep an old highlight.
			textView.setSelected(false);
			if (position == mSelectedPosition) {
				textView.setSelected(true);
			}
			return convertView;
		}
	}
}
