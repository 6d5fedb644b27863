package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalneno.android.base.dataprovider.model.SocialImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager. It reads the start "position" and the "title" from the intent, and
 * loadSocialImages fills the pager from the "social_images" extra; subclasses add to that hook.
 */
public abstract class BaseGalleryActivity extends BaseActivity {
    public ActivityGalleryBinding binding;
    public int position;
    private View transitionView;

    @Override
    public View createContentView() {
        this.binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentBinding(ContentBinding.bind(this.binding.getRoot()));
        return this.binding.getRoot();
    }

    @Override
    public View getContainerView() {
        return this.binding.containerLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.position = getIntent().getIntExtra("position", 0);
        setTitle(getIntent().getStringExtra("title"));
        loadSocialImages();
    }

    public ContentBinding getToolbarBinding() {
        return getContentBinding();
    }

    /** The image view of the start page, once the pager has made it. */
    public View getTransitionView() {
        return this.transitionView;
    }

    /** The views that take part in the activity transition. */
    public List<View> getSharedElements() {
        List<View> views = new ArrayList<>();
        views.add(getToolbarBinding().toolbar);
        return views;
    }

    /** Shows the images of the "social_images" extra in the pager, at position. */
    public void loadSocialImages() {
        final List<SocialImage> images = getIntent().getParcelableArrayListExtra("social_images");
        if (images == null) {
            return;
        }
        this.binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                ImageView imageView = new ImageView(BaseGalleryActivity.this);
                MediaHelper.INSTANCE.loadImage(BaseGalleryActivity.this, null, images.get(page).getImageUrl(), imageView);
                if (page == position) {
                    transitionView = imageView;
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        this.binding.viewPager.setCurrentItem(this.position, false);
    }
}
