package com.telvovel.start;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * The device's way to the store's image host. The app builds every image address on the image
 * host (https://images.example/{size}/{path}, PicturesManagerImpl), which can't be reached here:
 * this points the app's image loader (Glide) at the stand-in store server, which answers each
 * image with a placeholder PNG. A {path} that is already the stand-in server's address (its
 * answers name images so) is loaded as it is; any other address goes to the server's images/
 * folder. No image request leaves 127.0.0.1.
 */
public final class StandInImageHost {

    private StandInImageHost() {
    }

    /** Routes the app's image requests to the given stand-in server (base URL ending in '/'). */
    public static void route(Context context, String serverBaseUrl) {
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @NonNull
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                        return new Loader(serverBaseUrl);
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    /** The stand-in server's address for an image address. */
    static String local(String url, String base) {
        if (url.startsWith(base)) {
            return url;
        }
        String path = url.replaceFirst("^[a-zA-Z]+://[^/]*/?", "");
        String afterSize = path.replaceFirst("^[^/]*/", "");
        return afterSize.startsWith(base) ? afterSize : base + "images/" + path;
    }

    private static final class Loader implements ModelLoader<GlideUrl, InputStream> {
        private final String base;

        Loader(String base) {
            this.base = base;
        }

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
            return new LoadData<>(model, new HttpUrlFetcher(new GlideUrl(local(model.toStringUrl(), base)), 10_000));
        }

        @Override
        public boolean handles(@NonNull GlideUrl model) {
            return true;
        }
    }
}
