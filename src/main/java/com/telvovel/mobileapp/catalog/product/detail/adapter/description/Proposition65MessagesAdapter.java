/*
 * Binds each Proposition 65 message to a row_proposition65_message row. Every row shows the same
 * icon URL, loaded through PicturesManager with warning_icon as its placeholder, and the message
 * parsed from HTML. A null message list gives no rows.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.description;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

import java.util.Collections;
import java.util.List;

/**
 * The messages of a Proposition 65 notice, each beside the notice's warning icon. Messages are
 * HTML; their links open in the browser.
 */
public class Proposition65MessagesAdapter extends RecyclerView.Adapter<Proposition65MessagesAdapter.ViewHolder> {

    private final Context mContext;
    private final List<String> mMessages;
    private final String mIcon;
    private final PicturesManager mPicturesManager;

    public Proposition65MessagesAdapter(Context context, List<String> messages, String icon,
                                        PicturesManager picturesManager) {
        mContext = context;
        // A null list becomes an empty list, so getItemCount gives 0 instead of throwing.
        mMessages = messages != null ? messages : Collections.emptyList();
        mIcon = icon;
        mPicturesManager = picturesManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_proposition65_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The same icon URL is loaded into every row.
        mPicturesManager.loadSmallImage(holder.icon, mIcon, R.drawable.warning_icon, true, false);
        holder.message.setText(Html.fromHtml(mMessages.get(position)));
        // Without a movement method the parsed links would show but not respond to taps.
        holder.message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows, and the header that holds the notice is not counted here.
        return mMessages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views looked up once per holder so binding does no lookups.
         */
        final LoadingImageView icon;
        final TextView message;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_proposition65_icon);
            message = itemView.findViewById(R.id.tv_proposition65_message);
        }
    }
}
