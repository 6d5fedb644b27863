/*
 * Glide model loader that serves media-store content URIs as input streams, but only for
 * thumbnail-sized requests. handles accepts a URI only when MediaStoreUtil recognizes it, and
 * buildLoadData pairs a cache key made from the URI with a thumbnail fetcher; the nested factory
 * builds one loader per call.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * A {@link ModelLoader} that loads {@link Uri}s as {@link InputStream}s when the requested size
 * allows it.
 */
public class ContentUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public static class ContentUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public ContentUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(context);
        }

        @Override
        public void teardown() {}
    }

    /**
     * Constructor for a URILoader.
     */
    public ContentUriLoader(Context context) {
        // Keeps the application context so the loader does not hold on to an activity or another
        // short-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isMediaStoreUri(model);
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            Uri uri, int width, int height, Options options) {
        // Returning null for larger sizes declines the request and leaves it to other loaders
        // registered for the same model.
        return MediaStoreUtil.isThumbnailSize(width, height)
                ? new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri))
                : null;
    }

}
