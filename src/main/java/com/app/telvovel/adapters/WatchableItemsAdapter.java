/*
 * Lists videos as rows with a thumbnail, title and duration, and opens the tapped video in another
 * app. Each bind sets a click listener that builds a view intent: a YouTube watch address from the
 * stored id, or an mp4 address built from the stored value for other videos. The item list passed
 * in is read directly for both the count and binding.
 */
package com.app.telvovel.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.catalog.Video;

import java.util.List;
import java.util.Locale;

public class WatchableItemsAdapter extends RecyclerView.Adapter<WatchableItemsAdapter.ViewHolder> {

	private final Context mContext;
	private final PicturesManager mPicturesManager;
	private List<Video> mItems;

	public WatchableItemsAdapter(Context context, PicturesManager picturesManager, List<Video> items) {
		mContext = context;
		mPicturesManager = picturesManager;
		// Kept by reference, so the caller must notify the adapter after changing the list.
		mItems = items;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(mContext)
				.inflate(R.layout.item_youtube_video, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final Video video = mItems.get(position);
		final boolean isYoutubeVideo = video.isYoutubeVideo();
		final String url = video.getUrl();

		// The type and url are captured at bind time; rebinding the holder replaces the listener.
		holder.itemView.setOnClickListener((view) -> {
			if (isYoutubeVideo) {
				// For YouTube videos, the url field holds only the video id, which is appended to
				// the watch address.
				String videoUrl = "https://www.youtube.com/watch?v=" + url;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
				// The new-task flag is added only on this branch; the mp4 intent is started from
				// the context without it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			} else {
				String videoUrl = "https://media.example/video/" + url + ".mp4";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Setting the mp4 type lets the system offer video players for the address.
				intent.setDataAndType(Uri.parse(videoUrl), "video/mp4");
				mContext.startActivity(intent);
			}
		});

		// YouTube ids go to the YouTube thumbnail loader; other values are loaded directly as
		// image addresses.
		if (isYoutubeVideo) {
			mPicturesManager.loadYoutubeImage(holder.mImageView, url, R.drawable.placeholder, false, false);
		} else {
			mPicturesManager.loadSmallImage(holder.mImageView, url, R.drawable.placeholder, false, false);
		}
		holder.mTitleView.setText(video.getTitle());
		holder.mTimeView.setText(getTimeFormatted(video.getDuration()));
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}

	/**
	 * Minutes do not roll over into hours: 125 seconds give "02:05" and 3725 give "62:05".
	 * Locale.US keeps the digits ASCII.
	 */
	private String getTimeFormatted(int durationInSeconds) {
		int minutes = durationInSeconds / 60;
		int seconds = durationInSeconds % 60;
		return String.format(Locale.US, "%02d:%02d", minutes, seconds);
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		LoadingImageView mImageView;
		TextView mTitleView;
		TextView mTimeView;

		public ViewHolder(View itemView) {
			super(itemView);
			mImageView = itemView.findViewById(R.id.image);
			mTitleView = itemView.findViewById(R.id.title);
			mTimeView = itemView.findViewById(R.id.time);
		}

	}
}
