/*
 * A dialog fragment that routes three buttons to a listener set from outside. Merge and replace
 * call the listener directly and do not close the dialog. The close button cancels the dialog,
 * which reaches onCancel and so the listener's cancel.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

/**
 * Asks whether another cart (a saved one, or the customer's after logging in) is merged into the
 * current cart or replaces it. Closing the dialog any other way reports cancel; what each choice
 * does is the listener's.
 */
public class MergeReplaceDialog extends OpDialogFragment {

    public static final String TAG = "MergeReplaceDialog";

    public interface Listener {
        void merge();

        void replace();

        void cancel();
    }

    /**
     * Null until setListener runs; every callback checks it, so taps before then do nothing.
     */
    @Nullable private Listener mListener;

    public void setListener(@Nullable Listener listener) {
        mListener = listener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_merge_replace);

        // The dialog stays shown after merge or replace unless the listener closes it.
        view.findViewById(R.id.merge).setOnClickListener(v -> {
            if (mListener != null) mListener.merge();
        });
        view.findViewById(R.id.replace).setOnClickListener(v -> {
            if (mListener != null) mListener.replace();
        });
        // Goes through cancel rather than dismiss so that onCancel fires and the listener hears
        // cancel.
        view.findViewById(R.id.close).setOnClickListener(v -> {
            if (getDialog() != null) getDialog().cancel();
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) mListener.cancel();
    }
}
