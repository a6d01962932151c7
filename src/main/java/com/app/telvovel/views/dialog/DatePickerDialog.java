/*
 * Shows a title-less dialog holding a DatePicker whose latest date starts at one month from now.
 * The OK button reads the picked day, month and year, passes them to the listener if one is set,
 * and then closes the dialog. Cancel and the close button only close it. The setters called after
 * construction change the picker's date or its bounds, and setMaxYearFromNow replaces the
 * one-month cap.
 */
package com.app.telvovel.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.DialogCloseButton;
import com.app.telvovel.views.buttons.PrimaryButton;
import com.telvovel.mobileapp.internal.application.TelvoVel;

import java.util.Calendar;

public class DatePickerDialog extends OpDialog {

    public interface OnSelectedListener {
        void dateSelected(int day, int month, int year);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.pb_ok)
    PrimaryButton pb_ok;

    @BindView(R.id.dialog_close_button)
    DialogCloseButton mDialogCloseButton;

    @BindView(R.id.dp_picker)
    DatePicker dp_picker;

    private OnSelectedListener onSelectedListener;

    public DatePickerDialog(Context context, String title) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);

        ButterKnife.bind(this, view);

        // The white fill with an 8-pixel corner radius is drawn on the content view, and the
        // window background is made transparent below, so the rounded corners show.
        GradientDrawable background = new GradientDrawable();
        background.setColor(view.getContext().getResources().getColor(R.color.white));
        background.setCornerRadius(8f);
        view.setBackground(background);

        // This call must stay before setContentView, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(view);
        // The latest date is today plus one calendar month. Calendar clamps the day, so on January
        // 31 the limit becomes the last day of February.
        Calendar oneMonthFromNow = Calendar.getInstance(TelvoVel.getDefaultLocale());
        oneMonthFromNow.add(Calendar.MONTH, 1);

        long maxDate = oneMonthFromNow.getTimeInMillis();
        dp_picker.setMaxDate(maxDate);
        tv_title.setText(title == null ? "" : title);
        setListeners();
    }

    /**
     * The month is zero-based as DatePicker.updateDate expects (0 is January). If any part is
     * null, the picker keeps its current date.
     */
    public void setDate(Integer day, Integer month, Integer year) {
        if (year == null || month == null || day == null) {
            return;
        }

        dp_picker.updateDate(year, month, day);
    }

    /**
     * The offset is added to the current year, so -18 puts the earliest date 18 years back, at the
     * same day and time.
     */
    public void setMinYearFromNow(int min) {
        Calendar minCalendar = Calendar.getInstance(TelvoVel.getDefaultLocale());
        minCalendar.add(Calendar.YEAR, min);

        dp_picker.setMinDate(minCalendar.getTimeInMillis());
    }

    public void setMaxYearFromNow(int max) {
        Calendar maxCalendar = Calendar.getInstance(TelvoVel.getDefaultLocale());
        maxCalendar.add(Calendar.YEAR, max);

        dp_picker.setMaxDate(maxCalendar.getTimeInMillis());
    }

    private void setListeners() {
        pb_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedListener != null) {
                    int day = dp_picker.getDayOfMonth();
                    // DatePicker months are zero-based, so the listener receives 0 to 11.
                    int month = dp_picker.getMonth();
                    int year = dp_picker.getYear();
                    onSelectedListener.dateSelected(day, month, year);
                }
                // The dialog closes whether or not a listener was set.
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(view -> dismiss());
        mDialogCloseButton.setOnClickListener(view -> dismiss());
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
