/*
 * Offers a single choice from a list of items on a NumberPicker wheel inside a title-less dialog.
 * The builder collects a title resource, the items, the first value, a formatter and a listener,
 * and create() passes them all to the constructor. The constructor turns each item into a label
 * and places the wheel on the item that matches the first value. OK passes the item at the wheel's
 * index to the listener and closes the dialog; cancel and close only close it.
 */
package com.app.telvovel.views.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.DialogCloseButton;
import com.app.telvovel.views.buttons.PrimaryButton;

import java.util.Collections;
import java.util.List;

public class PickerDialog<T> extends OpDialog {

    public interface OnSelectedListener<T> {
        void itemSelected(T t);
    }

    public interface PickerDialogFormatter<T> {
        String format(T item);
    }

    public static class PickerDialogBuilder<T> {
        private Context context;
        private int titleResourceId;
        private List<T> items;
        private T value;
        private OnSelectedListener<T> selectionListener;
        private PickerDialogFormatter<T> formatter;

        public PickerDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Both the title resource and the items must be set before this call. The title is looked
         * up here, and the constructor calls size() on the item list.
         */
        public PickerDialog<T> create() {
            return new PickerDialog<>(context, context.getString(titleResourceId), items, value, formatter, selectionListener);
        }

        public PickerDialogBuilder<T> setTitleResourceId(int titleResourceId) {
            this.titleResourceId = titleResourceId;
            return this;
        }

        public PickerDialogBuilder<T> setItems(List<T> items) {
            this.items = items;
            return this;
        }

        public PickerDialogBuilder<T> setValue(T value) {
            this.value = value;
            return this;
        }

        public PickerDialogBuilder<T> setFormatter(PickerDialogFormatter<T> formatter) {
            this.formatter = formatter;
            return this;
        }

        public PickerDialogBuilder<T> setOnSelectedListener(OnSelectedListener<T> selectionListener) {
            this.selectionListener = selectionListener;
            return this;
        }
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.pb_ok)
    PrimaryButton pb_ok;

    @BindView(R.id.dialog_close_button)
    DialogCloseButton mDialogCloseButton;

    @BindView(R.id.np_picker)
    NumberPicker np_picker;

    /**
     * The constructor replaces this empty list with the list it is given. The OK handler uses that
     * list to turn the wheel index back into an item.
     */
    private List<T> items = Collections.emptyList();

    private OnSelectedListener<T> selectionListener;

    public PickerDialog(
            Context context,
            String title,
            List<T> items,
            T value,
            PickerDialogFormatter<T> formatter,
            OnSelectedListener<T> selectionListener) {
        super(context);
        this.items = items;
        this.selectionListener = selectionListener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picker, null);

        ButterKnife.bind(this, view);

        GradientDrawable background = new GradientDrawable();
        background.setColor(view.getContext().getResources().getColor(R.color.white));
        background.setCornerRadius(8f);
        view.setBackground(background);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        setContentView(view);

        // Each label comes from the formatter when one is given, and from toString() otherwise,
        // and it keeps the item's index so a wheel position maps straight to an item.
        int size = items.size();
        String[] values = new String[size];
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            values[i] = formatter == null ? item.toString() : formatter.format(item);
        }
        tv_title.setText(title == null ? "" : title);
        np_picker.setMinValue(0);
        // The range is set to 0..0 first, so an empty list still gives a valid one-slot wheel.
        // Labels are applied only when items exist, after the maximum is set, so the label array
        // exactly covers the range 0..size-1.
        np_picker.setMaxValue(0);
        if (size > 0) {
            np_picker.setMaxValue(items.size() - 1);
            np_picker.setDisplayedValues(values);
        }
        // indexOf returns -1 when the value is null or is not in the list, so the wheel falls back
        // to the first entry. For example, items [A, B, C] with value D start at index 0.
        np_picker.setValue(Math.max(0, items.indexOf(value)));
        // The wheel stops at its first and last entries instead of wrapping around.
        np_picker.setWrapSelectorWheel(false);
        setListeners();
    }

    private void setListeners() {
        pb_ok.setOnClickListener(view -> {
            if (selectionListener != null) {
                int value = np_picker.getValue();
                // The bounds check matters for an empty list: the wheel then reads 0 while there
                // are no items, so the listener is not called.
                if (value >= 0 && value < items.size()) {
                    selectionListener.itemSelected(items.get(value));
                }
            }
            dismiss();
        });
        tv_cancel.setOnClickListener(view -> dismiss());
        mDialogCloseButton.setOnClickListener(view -> dismiss());
    }
}
