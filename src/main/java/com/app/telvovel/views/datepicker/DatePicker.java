/*
 * Shows a birth date as text and lets the user pick it in a dialog opened by tapping that text.
 * The day, month and year live in three int fields, each -1 until a date is set, either through
 * setDate or by the dialog's callback. Both paths render the same formatted text in black.
 */
package com.app.telvovel.views.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.dialog.DatePickerDialog;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class DatePicker extends FrameLayout{

    /**
     * Passed to the dialog as its year bounds relative to the current year.
     */
    private static final int MIN_YEAR_FROM_NOW = -100;
    private static final int MAX_YEAR_FROM_NOW = -18;
    @BindView(R.id.birth_date)
    TextView birthDate;
    @BindView(R.id.iv_error_triangle)
    View errorTriangle;
    @BindView(R.id.tv_error)
    TextView errorText;

    private int mSelectedDay = -1;
    private int mSelectedYear = -1;
    private int mSelectedMonth = -1;

    /**
     * Month names in the default locale; the month value is a 0-based index into this array.
     */
    private String[] mMonths;

    /**
     * With an English default locale, month 0, day 5, year 1990 render as "January 05, 1990".
     */
    private static final String DATE_FORMAT = "%s %02d, %d";

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        View mainView = LayoutInflater.from(context).inflate(R.layout.date_picker_layout, null);
        addView(mainView);
        ButterKnife.bind(this, mainView);
        mMonths = new DateFormatSymbols().getMonths();
    }

    /**
     * The Integer arguments are unboxed, so none may be null, and month must be a valid index into
     * mMonths.
     */
    public void setDate(Integer day, Integer month, Integer year) {
        mSelectedDay = day;
        mSelectedMonth = month;
        mSelectedYear = year;

        birthDate.setText(String.format(Locale.US, DATE_FORMAT, mMonths[mSelectedMonth], mSelectedDay, mSelectedYear));
        birthDate.setTextColor(getContext().getResources().getColor(R.color.black));
    }

    /**
     * Returns -1 until a date is set; the other two getters work the same way.
     */
    public Integer getDay() {
        return mSelectedDay;
    }

    public Integer getMonth() {
        return mSelectedMonth;
    }

    public Integer getYear() {
        return mSelectedYear;
    }

    @OnClick(R.id.birth_date)
    public void onClick() {

        Context context = getContext();

        DatePickerDialog dialog = new DatePickerDialog(context, context.getString(R.string.birthday));
        // The dialog gets a preset date only when all three parts are set.
        if(mSelectedDay != -1 && mSelectedMonth != -1 && mSelectedYear != -1) {
            dialog.setDate(mSelectedDay, mSelectedMonth, mSelectedYear);
        }
        dialog.setOnSelectedListener((day, month, year) -> {
            mSelectedDay = day;
            mSelectedYear = year;
            mSelectedMonth = month;

            birthDate.setText(String.format(Locale.US, DATE_FORMAT, mMonths[mSelectedMonth], mSelectedDay, mSelectedYear));
            birthDate.setTextColor(getContext().getResources().getColor(R.color.black));
        });
        dialog.setMinYearFromNow(MIN_YEAR_FROM_NOW);
        dialog.setMaxYearFromNow(MAX_YEAR_FROM_NOW);
        dialog.show();
    }
}
