/*
 * show() hands in the title and message and keeps them in fields, not in arguments.
 * onSaveInstanceState writes them to the saved state, and onViewCreated reads them back when the
 * dialog is recreated. Callers therefore need one of these show overloads; a plain show(manager,
 * tag) leaves both fields null.
 */
package com.telvovel.mobileapp.internal.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.app.telvovel.R;

/**
 * A dialog with an optional title, a message (links in it are clickable) and an OK button.
 */
public class InfoDialog extends OpDialogFragment {
    public static final String TAG = "InfoDialog";

    private CharSequence mTitle;
    private CharSequence mMessage;

    private static final String KEY_TITLE = "InfoDialog.title";
    private static final String KEY_MESSAGE = "InfoDialog.message";

    public void show(@NonNull FragmentManager manager, String tag, CharSequence message) {
        // Passing no title hides the title view.
        show(manager, tag, null, message);
    }

    public void show(@NonNull FragmentManager manager, String tag, @Nullable CharSequence title, CharSequence message) {
        mTitle = title;
        mMessage = message;
        show(manager, tag);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_info);
        // Saved values replace the fields only on recreation; on the first show, the values set by
        // show() are used.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getCharSequence(KEY_TITLE);
            mMessage = savedInstanceState.getCharSequence(KEY_MESSAGE);
        }

        TextView title = view.findViewById(R.id.title);
        TextView message = view.findViewById(R.id.message);
        title.setText(mTitle);
        // Null and empty titles are both hidden; for example, show(manager, tag, "", msg) shows
        // the message alone.
        title.setVisibility(mTitle == null || mTitle.length() == 0 ? View.GONE : View.VISIBLE);
        message.setText(mMessage);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.ok).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(KEY_TITLE, mTitle);
        outState.putCharSequence(KEY_MESSAGE, mMessage);
    }
}
