package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Adapts Uri models to a GlideUrl loader. Only http and https schemes are accepted, and each load is
 * delegated with the Uri's string form.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Lookup is exact and case-sensitive, and a Uri with no scheme yields null, which the set does
     * not contain.
     */
    public static final Set<String> schemes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    /**
     * Receives the GlideUrl form of each Uri this loader accepts.
     */
    public final ModelLoader<GlideUrl, Data> delegate;

    public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            // The delegate is the registry's GlideUrl-to-InputStream loader, so this factory
            // serves only InputStream data.
            return new UriLoader<>(registry.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {}
    }

    public UriLoader(ModelLoader<GlideUrl, Data> ModelLoader) {
        this.delegate = ModelLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri Uri, int i, int i2, Options options) {
        // Width, height and options pass through unchanged; only the model is converted.
        return this.delegate.buildLoadData(new GlideUrl(Uri.toString()), i, i2, options);
    }

    @Override
    public boolean handles(Uri Uri) {
        return schemes.contains(Uri.getScheme());
    }
}
