/*
 * Lists recommended products as rows with a thumbnail, title and star rating, all read from
 * TopProduct items and their payloads. Images load through the injected PicturesManager. A row tap
 * emits the product id on a PublishSubject exposed by onItemClicked(). updateList swaps in a new
 * list and redraws every row.
 */
package com.telvovel.mobileapp.catalog.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.models.search.TopProduct;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RecommendedProductsAdapter extends RecyclerView.Adapter<RecommendedProductsAdapter.ViewHolder> {

    private Context mContext;
    private List<TopProduct> mItems;
    private PicturesManager mPicturesManager;
    private PublishSubject<String> onItemClicked = PublishSubject.create();

    public RecommendedProductsAdapter(Context mContext, List<TopProduct> mItems, PicturesManager mPicturesManager) {
        this.mContext = mContext;
        this.mItems = mItems;
        this.mPicturesManager = mPicturesManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_recommended_product_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedProductsAdapter.ViewHolder viewHolder, int position) {
        final TopProduct item = mItems.get(position);
        // Rows are recycled, so the placeholder must be set when there is no primary image;
        // otherwise a reused view would keep the previous product's picture.
        if (item.getPayload().getPrimaryImage() != null) {
            mPicturesManager.loadSmallImage(viewHolder.image, item.getPayload().getPrimaryImage(), R.drawable.placeholder, true, false);
        } else {
            viewHolder.image.setImageResource(R.drawable.placeholder);
        }
        viewHolder.title.setText(item.getText());
        // The rating is boxed into a Double for StarRating, and the review count sets the number
        // shown with the stars.
        viewHolder.stars.setRating(Double.valueOf(item.getPayload().getRating()));
        viewHolder.stars.setCount(item.getPayload().getReviewCount());

        // Subscribers receive only the payload's product id, not the TopProduct itself.
        viewHolder.itemView.setOnClickListener(v -> onItemClicked.onNext(item.getPayload().getProductId()));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public Observable<String> onItemClicked() {
        return onItemClicked.asObservable();
    }

    /**
     * Keeps the given list by reference rather than copying it, then redraws all rows because no
     * per-item change information is passed.
     */
    public void updateList(ArrayList<TopProduct> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LoadingImageView image;
        StarRating stars;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(com.app.telvovel.R.id.title);
            image = itemView.findViewById(com.app.telvovel.R.id.image);
            stars = itemView.findViewById(R.id.stars);
        }
    }
}
