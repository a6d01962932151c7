/*
 * Shows one piece of text, mInfo, which comes in through the fragment's arguments and is placed in
 * its view once the view exists.
 */
package com.telvovel.mobileapp.review.author.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;

/**
 * The "about me" text of a reviewer, shown at the top of the author's reviews.
 */
public class AuthorInfoFragment extends OpProgressFragment {

    public static final String TAG = AuthorInfoFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read here, before any view exists, so mInfo is already set when
        // onViewCreated runs.
        super.onCreate(savedInstanceState);
        // Reads the builder's arguments into the fields.
        FragmentArgs.inject(this);
    }

    /**
     * Package-private rather than private, so the injected arguments can be written straight into
     * it.
     */
    String mInfo;

    @BindView(R.id.tv_author_info)
    TextView mInfoView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_author_info);

        // A null mInfo leaves the view showing empty text.
        mInfoView.setText(mInfo);
    }
}
