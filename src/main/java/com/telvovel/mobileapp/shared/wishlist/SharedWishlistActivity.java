/*
 * Shows one wishlist by its id. On each start, it reads the wishlist id from the launching intent
 * and adds a WishlistFragment for it into the container, unless the container already holds a
 * child view.
 */
package com.telvovel.mobileapp.shared.wishlist;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragment;
import com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragmentBuilder;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;

public class SharedWishlistActivity extends OpProgressActivity {
	
	public static final String EXTRA_WISHLIST_ID = "com.telvovel.mobileapp.shared.wishlist.EXTRA_WISHLIST_ID";
	
	@BindView(R.id.fl_shared_wishlist_activity_container)
	ViewGroup mFragmentContainer;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shared_wishlist);
	}
	
	@Override
	protected void onStart () {
		super.onStart();
		setupFragments();
	}
	
	private void setupFragments () {
		// onStart runs again whenever the activity comes back to the foreground, and the fragment
		// manager restores fragments after recreation, so a non-empty container means the fragment
		// is already present and adding another would stack a second copy.
		if (mFragmentContainer.getChildCount() > 0)
			return;
		
		showFragment();
	}
	
	private void showFragment () {
		// This is null when the intent lacks the extra; it is passed to the builder unchecked.
		final String wishlistId = getIntent().getStringExtra(EXTRA_WISHLIST_ID);
		
		addFragment(R.id.fl_shared_wishlist_activity_container,
				new WishlistFragmentBuilder().wishlistId(wishlistId).build(),
				WishlistFragment.TAG, false);
	}
	
}
