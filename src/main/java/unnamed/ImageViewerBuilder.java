/*
 * Collects the viewer's settings through chained setters, and show starts the gallery activity
 * with them as intent extras. The target activity is named by a string, so this class needs no
 * compile-time link to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dalneno.android.base.dataprovider.model.SocialImage;

import java.util.ArrayList;

/**
 * Opens the full-screen viewer (the social wall's GalleryActivity) over the given images, at the
 * start position, with the given colours and title.
 */
public final class ImageViewerBuilder {
    /**
     * Fully qualified class name. If no such activity exists in the app, startActivity throws
     * ActivityNotFoundException.
     */
    private static final String VIEWER = "com.dalneno.android.socialwall.gallery.view.activity.GalleryActivity";

    private final Activity activity;
    private final ArrayList<String> ids;
    private final ArrayList<SocialImage> images;
    /**
     * Every setter is optional: unset ints stay 0 and the title stays null, and show sends them
     * anyway, so without setStartPosition the viewer gets position 0.
     */
    private int startPosition;
    private int backgroundColor;
    private int foregroundColor;
    private int colorRes;
    private String title;

    public ImageViewerBuilder(Activity activity, ArrayList<String> ids, ArrayList<SocialImage> images) {
        this.activity = activity;
        this.ids = ids;
        this.images = images;
    }

    public ImageViewerBuilder setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public ImageViewerBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public ImageViewerBuilder setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
        return this;
    }

    public ImageViewerBuilder setColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public ImageViewerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public void show() {
        // setClassName with the activity as context builds an explicit intent for the named class
        // within this app's package.
        Intent intent = new Intent().setClassName(this.activity, VIEWER);
        intent.putStringArrayListExtra("ids", this.ids);
        // SocialImage has to be Parcelable for this extra.
        intent.putParcelableArrayListExtra("social_images", this.images);
        intent.putExtra("position", this.startPosition);
        intent.putExtra("background_color", this.backgroundColor);
        intent.putExtra("foreground_color", this.foregroundColor);
        intent.putExtra("color_res", this.colorRes);
        intent.putExtra("title", this.title);
        this.activity.startActivity(intent);
    }
}
