/*
 * Shows a titled dialog whose fields are filled from its arguments by
 * WebViewDialogBuilder.injectArguments during onCreate and turned into views in onViewCreated.
 * Content that starts with an http or https scheme is loaded as a page. Anything else is rendered
 * as HTML, with one link paragraph per video appended after it. An absent optional argument leaves
 * its field at null or false, so that list adds nothing and the green button stays hidden.
 */
package com.telvovel.mobileapp.internal.dialog;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.domain.model.catalog.Video;

import java.util.ArrayList;

/**
 * Shows a title over HTML content (or the page of a URL) in a web view, with the page's videos
 * listed as links under the content. The green button, when shown, closes the dialog like the
 * close button.
 */
public class WebViewDialog extends OpDialogFragment {
    public static final String TAG = "WebViewDialog";

    /**
     * These fields are set only through the setters below, which injectArguments calls.
     * onViewCreated reads them, so they hold values only after onCreate has run.
     */
    String title;
    String content;
    ArrayList<Video> videos;
    ArrayList<Video> youtubes;
    boolean showGreenButton;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    public void setYoutubes(ArrayList<Video> youtubes) {
        this.youtubes = youtubes;
    }

    public void setShowGreenButton(boolean showGreenButton) {
        this.showGreenButton = showGreenButton;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException when the dialog has no arguments or lacks title or content.
        // The dialog must therefore be created through WebViewDialogBuilder.build or given that
        // builder's bundle.
        WebViewDialogBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_web_view);

        ((TextView) view.findViewById(R.id.title)).setText(title);
        WebView webView = view.findViewById(R.id.web_view);
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            webView.loadUrl(content);
        } else {
            // Null content renders as an empty document followed by the video links.
            StringBuilder html = new StringBuilder(content == null ? "" : content);
            // The videos list goes first, then youtubes, each in its own list order.
            appendVideos(html, videos);
            appendVideos(html, youtubes);
            webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
        }

        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        View greenButton = view.findViewById(R.id.green_button);
        // Without a showGreenButton argument the field stays false, so the button is GONE and
        // takes no layout space.
        greenButton.setVisibility(showGreenButton ? View.VISIBLE : View.GONE);
        greenButton.setOnClickListener(v -> dismiss());
    }

    /**
     * Each video becomes "<p><a href=URL>URL</a></p>", with its URL used as both the link target
     * and the visible text.
     */
    private static void appendVideos(StringBuilder html, @Nullable ArrayList<Video> list) {
        if (list == null) return;
        for (Video video : list) {
            html.append("<p><a href=\"").append(video.getUrl()).append("\">")
                    .append(video.getUrl()).append("</a></p>");
        }
    }
}
