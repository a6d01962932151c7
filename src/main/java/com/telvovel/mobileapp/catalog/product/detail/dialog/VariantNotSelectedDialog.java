/*
 * A small dialog whose message and button label both follow mIsDialog, which is read from the
 * arguments in onCreate. Its select button runs the caller's callback and then closes the dialog,
 * while cancel only closes it.
 */
package com.telvovel.mobileapp.catalog.product.detail.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import rx.functions.Action0;

/**
 * Tells the user to choose a variant before the product is added to the wishlist. With
 * mIsDialog the variants are listed on the page and the user picks there ("OK"); otherwise the
 * button opens the variant picker. Either way the button runs onSelect.
 */
@FragmentWithArgs
public class VariantNotSelectedDialog extends OpDialogFragment {

    public static final String TAG = "VariantNotSelectedDialog";

    @Arg
    boolean mIsDialog;

    /**
     * Set by the caller through setOnSelect and not kept in the arguments bundle, so a dialog the
     * system recreates has no callback and its select button then only dismisses.
     */
    private Action0 mOnSelect;

    public void setOnSelect(Action0 onSelect) {
        mOnSelect = onSelect;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onViewCreated reads mIsDialog; it throws
        // IllegalStateException when the dialog was created without the builder's bundle.
        VariantNotSelectedDialogBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_variant_not_selected);

        ((TextView) view.findViewById(R.id.tv_variant_not_selected_message)).setText(mIsDialog
                ? R.string.please_select_an_option_on_the_page
                : R.string.please_select_an_option_first);
        TextView select = view.findViewById(R.id.btn_select_variant);
        // The label is chosen by the same flag as the message above, so the two always agree.
        select.setText(mIsDialog ? R.string.ok : R.string.select_options);
        select.setOnClickListener(v -> {
            // Before dismiss(): the filter that onSelect posts is then held before the fragment
            // manager's next commit starts the model picker.
            if (mOnSelect != null) mOnSelect.call();
            dismiss();
        });
        view.findViewById(R.id.btn_cancel_variant).setOnClickListener(v -> dismiss());
    }
}
