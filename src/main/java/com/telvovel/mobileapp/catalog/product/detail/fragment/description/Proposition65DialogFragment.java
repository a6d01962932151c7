/*
 * A dialog that shows a Proposition65 notice: a title, a subtitle whose website or HTML link can
 * be tapped, and a vertical list of messages drawn with the notice's icon. The Proposition65
 * object arrives as a fragment argument, and the pictures manager is injected. When the view is
 * created, the dialog sets its layout and then fills the views from that single argument. The
 * width is capped by dialogPreferredSize.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.description;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.telvovel.mobileapp.catalog.product.detail.adapter.description.Proposition65MessagesAdapter;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.legacy.models.product.Proposition65;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.regex.Matcher;

import javax.inject.Inject;

@FragmentWithArgs
public class Proposition65DialogFragment
        extends OpDialogFragment {

    public static final String TAG = "Proposition65DialogFragment";

    @Inject
    PicturesManager mPicturesManager;

    /**
     * This field is filled from the fragment arguments that Proposition65DialogFragmentBuilder
     * writes. It must be set before setupViews reads it.
     */
    @Arg
    Proposition65 mProposition65;

    @BindView(com.app.telvovel.R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.messages)
    RecyclerView mMessagesView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_fragment_proposition65);
        setupViews();
    }

    @Override
    public Rect dialogPreferredSize() {
        // Both dimensions start as WRAP_CONTENT, which is what is returned when the dialog has no
        // window.
        Rect rect = new Rect(0, 0, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        if (getDialog().getWindow() != null) {
            // The width target is 400dp converted to pixels for the current screen density.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400,
                    getResources().getDisplayMetrics());
            // The width is capped at 100px less than the screen. Example: at density 2.625, 400dp
            // is 1050px, and on a 1080px-wide screen 1080 minus 100 is 980, so the dialog is 980px
            // wide.
            size =
                    Math.min(getResources().getDisplayMetrics().widthPixels - 100, size);

            rect = new Rect(0, 0, size, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return rect;
    }

    @OnClick(R.id.close)
    void close() {
        dismiss();
    }

    private void setupViews() {
        mTitle.setText(mProposition65.getPopupTitle());

        // A subtitle that contains "href" in any letter case is treated as HTML that already has
        // its own anchors. Otherwise the plain text is searched for a website.
        if (mProposition65.getPopupSubtitle().toLowerCase().contains("href")) {
            mSubtitle.setText(DeprecationManager.fromHtml(mProposition65.getPopupSubtitle()));
        } else {
            // Because find is called once, only the first website match in the subtitle becomes a
            // link.
            final Matcher matcher = Proposition65.WEBSITE_PATTERN.matcher(mProposition65.getPopupSubtitle());
            if (matcher.find()) {
                final String website = matcher.group();
                final String link = website.startsWith("http") ? website : "https://" + website;
                SpannableString text = new SpannableString(mProposition65.getPopupSubtitle());
                SpanUtil.urlSpan(text, website, link, getContext());
                mSubtitle.setText(text);
            } else {
                mSubtitle.setText(mProposition65.getPopupSubtitle());
            }

        }


        // This is set in all three branches. Without it, URL spans and HTML anchors would show as
        // links but ignore taps.
        mSubtitle.setMovementMethod(LinkMovementMethod.getInstance());

        mMessagesView.setAdapter(new Proposition65MessagesAdapter(getProgressActivity(),
                mProposition65.getMessages(), mProposition65.getIcon(),
                mPicturesManager));
        // A vertical, non-reversed list, so the messages appear top to bottom in the order they
        // are given.
        mMessagesView.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));

    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

}
