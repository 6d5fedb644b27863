/*
 * Glide model loader that turns a MediaStore content Uri into a File on disk. The factory gives
 * Glide a loader, and handles accepts only MediaStore Uris. buildLoadData keys the cache by the
 * Uri and hands Glide a fetcher, which reads the file path from the provider's _data column.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class ContentUriFileLoader
implements ModelLoader<Uri, File> {
    public final Context context;

    public ContentUriFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader.LoadData<File> buildLoadData(Uri uri, int width, int height, Options options) {
        // Width, height and options are ignored, so the same Uri always maps to the same cache
        // key.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), new ContentUriFetcher(this.context, uri));
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    public static class ContentUriFetcher
    implements DataFetcher<File> {
        public static final String[] PROJECTION = new String[]{"_data"};
        public final Context context;
        public final Uri uri;

        public ContentUriFetcher(Context ctx, Uri uri) {
            context = ctx;
            this.uri = uri;
        }

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public void cleanup() {}

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
            // The query runs on the calling thread and finishes before loadData returns, which is
            // why cancel and cleanup have nothing to do.
            Cursor cursor = this.context.getContentResolver().query(this.uri, PROJECTION, null, null, null);

            String filePath = null;
            if (cursor != null) {
                try {
                    // Only the first row is read; an empty cursor leaves filePath null.
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        filePath = cursor.getString(columnIndex);
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if the column is missing
                    // and getColumnIndexOrThrow throws.
                    cursor.close();
                }
            }

            // A null cursor, no rows, or a null or empty path all end in onLoadFailed; the file
            // itself is not checked for existence.
            if (TextUtils.isEmpty(filePath)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
            } else {
                callback.onDataReady(new File(filePath));
            }
        }

        @Override
        public void cancel() {}

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static final class ContentUriFileLoaderFactory
    implements ModelLoaderFactory<Uri, File> {
        public final Context context;

        public ContentUriFileLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            // Each build call returns a new loader that shares the factory's context.
            return new ContentUriFileLoader(this.context);
        }

        @Override
        public void teardown() {}
    }
}
