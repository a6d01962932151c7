/*
 * Connects DeepGalleryFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's matching field and wires the back control to onBack; unbind
 * reverses all of this. A missing view fails at bind time, with the field or method name in the
 * message.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class DeepGalleryFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private DeepGalleryFragment target;

  private View backView;

  public DeepGalleryFragment_ViewBinding(final DeepGalleryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", ViewPager.class);
    target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_thumbnail_view = Utils.findRequiredViewAsType(source, R.id.rv_thumbnail_view, "field 'rv_thumbnail_view'", RecyclerView.class);
    target.ll_tap_to_zoom = Utils.findRequiredViewAsType(source, R.id.ll_tap_to_zoom, "field 'll_tap_to_zoom'", LinearLayout.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run onBack
    // twice.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    DeepGalleryFragment target = this.target;
    // Calling unbind a second time is an error; clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields become null here, the fragment's delayed banner task checks
    // ll_tap_to_zoom for null.
    target.vp_images = null;
    target.tv_page_num = null;
    target.tv_title = null;
    target.rv_thumbnail_view = null;
    target.ll_tap_to_zoom = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
