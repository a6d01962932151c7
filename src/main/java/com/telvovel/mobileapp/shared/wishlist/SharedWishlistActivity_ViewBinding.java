/*
 * Fills and clears the view field of SharedWishlistActivity with ButterKnife: the constructors
 * look up the required container view and assign it, and unbind drops that reference before
 * letting the parent binding clear its own.
 */
package com.telvovel.mobileapp.shared.wishlist;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_ViewBinding;

public class SharedWishlistActivity_ViewBinding extends OpProgressActivity_ViewBinding {
	
	private SharedWishlistActivity target;

	public SharedWishlistActivity_ViewBinding(SharedWishlistActivity target) {
		// With no explicit root, views are searched under the window's decor view, so
		// setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	public SharedWishlistActivity_ViewBinding(SharedWishlistActivity target, View source) {
		super(target, source);
		this.target = target;

		target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_shared_wishlist_activity_container, "field 'mFragmentContainer'", ViewGroup.class);
	}

	@Override
	public void unbind() {
		SharedWishlistActivity target = this.target;
		// Because target is nulled on the first call, a second unbind fails here instead of
		// silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFragmentContainer = null;

		super.unbind();
	}
	
}
