/*
 * Binds the dialog to the wishlist view model it is handed. The loading and error streams drive
 * the progress and error display, and each wishlist the LiveData emits refreshes the switch, the
 * link text and the Share button. Toggling the switch asks the model to change the status. Share
 * reads the model's current wishlist and sends its short link through a chooser.
 */
package com.telvovel.mobileapp.account.wishlist.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.mobileapp.account.wishlist.viewmodel.WishlistViewModel;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.shared.wishlist.SharedWishlistActivity;
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist;

/**
 * Shares the wishlist: it can be made public or private, and a public wishlist's short link is
 * shown and handed to the system share sheet. Someone else's list, opened from its link, offers
 * its link and Share only: the switch changes the viewer's own list.
 */
public class ShareWishlistDialog extends OpDialogFragment {

    public static final String TAG = "ShareWishlistDialog";

    /**
     * Set directly by ShareWishlistDialogBuilder.build(), and read back from the arguments by its
     * injectArguments.
     */
    WishlistViewModel mViewModel;

    private OpCheckBox mPublic;
    private TextView mLink;
    private View mShare;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_share_wishlist);
        View root = getView();
        mPublic = root.findViewById(R.id.cb_wishlist_public);
        mLink = root.findViewById(R.id.tv_wishlist_link);
        mShare = root.findViewById(R.id.btn_share_wishlist);
        mPublic.setVisibility(getActivity() instanceof SharedWishlistActivity ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        mShare.setOnClickListener(v -> share());
        subscribe(mViewModel.loading(), this::setLoadingVisible);
        subscribe(mViewModel.error(), this::showError);
        // Observed with the view's lifecycle owner, so updates stop when this view is destroyed.
        mViewModel.onWishlist().observe(getViewLifecycleOwner(), this::show);
    }

    private void show(Wishlist wishlist) {
        // The listener is removed while the box is set from the model, so showing a wishlist never
        // calls changeWishlistStatus back. It is attached again right after.
        mPublic.setOnCheckedChangeListener(null);
        mPublic.setChecked(wishlist.isPublic());
        mPublic.setOnCheckedChangeListener((button, checked) -> mViewModel.changeWishlistStatus(checked));
        // Sharing needs both conditions. A public list with an empty short link still shows the
        // private hint and a disabled button.
        boolean shareable = wishlist.isPublic() && !TextUtils.isEmpty(wishlist.getShortUrl());
        mLink.setText(shareable ? wishlist.getShortUrl() : getString(R.string.account_wishlist_private_hint));
        mShare.setEnabled(shareable);
    }

    private void share() {
        Wishlist wishlist = mViewModel.onWishlist().getValue();
        // share() reads the LiveData directly rather than what show() last saw, so the current
        // value is checked again here.
        if (wishlist == null || TextUtils.isEmpty(wishlist.getShortUrl())) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, wishlist.getName());
        intent.putExtra(Intent.EXTRA_TEXT, wishlist.getShortUrl());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
