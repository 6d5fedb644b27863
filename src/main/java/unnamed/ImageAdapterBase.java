/*
 * Base RecyclerView adapter that clears images from each recycled row. Subclasses list the row's
 * image views, and onViewRecycled passes each one to MediaHelper with the stored activity and
 * optional fragment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ImageAdapterBase<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public final Activity activity;
    /**
     * May be null; the constructor checks the activity but not the fragment.
     */
    public final Fragment fragment;

    public abstract List<ImageView> getIconViews(T viewHolder);

    @Override
    public void onViewRecycled(T viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewRecycled(viewHolder);
        // Runs after the superclass handling, once for every view the subclass returns.
        for (ImageView iconView : this.getIconViews(viewHolder)) {
            MediaHelper.INSTANCE.clearImage(this.activity, this.fragment, iconView);
        }
    }

    public ImageAdapterBase(Activity activity, Fragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.fragment = fragment;
    }
}
