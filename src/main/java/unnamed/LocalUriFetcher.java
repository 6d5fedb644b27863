/*
 * Base Glide DataFetcher that opens a content Uri through a ContentResolver. loadData calls the
 * subclass's open, keeps the resource in data and hands it to the callback. cleanup later passes
 * the same resource to the subclass's close. Only FileNotFoundException is reported as a load
 * failure; other unchecked exceptions from open leave loadData.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final ContentResolver contentResolver;
    /**
     * Null until a load succeeds; cleanup reads it to know what to close.
     */
    public T data;
    /**
     * Read only by openAssetFileDescriptor to decide whether MediaStore may handle the open.
     */
    public final boolean allowRedirect;
    public final Uri uri;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean allowRedirect) {
        super();
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.allowRedirect = allowRedirect;
    }

    @Override
    public void cancel() {
    }

    /**
     * Does nothing when no load succeeded. An IOException from close is ignored, so cleanup never
     * throws it.
     */
    @Override
    public void cleanup() {
        T data = this.data;
        if (data != null) {
            try {
                close(data);
            } catch (IOException exception) {
            }
        }
    }

    public abstract void close(T resource) throws IOException;

    @Override
    public DataSource getDataSource() {
        // Every subclass reports its data as coming from local storage.
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> itemCallback) {
        try {
            // Stored before the callback runs, so a later cleanup can close the resource.
            this.data = open(this.uri, this.contentResolver);
            itemCallback.onDataReady(this.data);
        } catch (FileNotFoundException e) {
            // The stack trace is logged only when DEBUG logging is enabled for this tag; the
            // failure is reported either way.
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            itemCallback.onLoadFailed(e);
        }
    }

    /**
     * With redirect allowed, a MediaStore Uri opens through MediaStore where its open-file APIs
     * are available. Otherwise the Uri is opened read-only.
     */
    public AssetFileDescriptor openAssetFileDescriptor(Uri uri) throws FileNotFoundException {
        if (allowRedirect && MediaStoreUtil.isMediaStoreUri(uri) && MediaStoreUtil.isMediaStoreOpenFileApisAvailable()) {
            return MediaStoreUtil.openAssetFileDescriptor(uri, contentResolver);
        }
        return this.contentResolver.openAssetFileDescriptor(uri, "r");
    }

    /**
     * May throw FileNotFoundException, which loadData turns into onLoadFailed.
     */
    public abstract T open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;
}
