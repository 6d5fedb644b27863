/*
 * Gallery for SocialImage items passed in the "social_images" intent extra, with a message panel
 * showing the current image's text and time. The panel uses a sent or a received layout, depending
 * on whether the image's author is the signed-in user. loadSocialImages reads the list, finishes
 * on an empty one, and otherwise stores it and calls setupPager, which binds the starting page and
 * rebinds on each page change. The share menu item and the permission callback both index
 * socialImages with the pager's current item, so the list must be set first. Sharing downloads the
 * image through Glide as a file, copies it to a new content URI and opens a share sheet with a
 * caption.
 */
package com.dalneno.android.socialwall.gallery.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalneno.android.base.dataprovider.model.SocialImage;
import com.dalneno.android.base.dataprovider.model.User;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppUiHelper;
import kotlin.collections.ArraysKt;
import unnamed.BaseGalleryActivity;
import com.bumptech.glide.load.DecodeFormat;
import unnamed.ImageFileHelper;
import unnamed.MediaHelper;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.collections.CollectionsKt;
import unnamed.Logger2;
import unnamed.PermissionRequester;
import unnamed.TimeFormats;
import unnamed.UserSessionManager;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryActivity extends BaseGalleryActivity {
    /**
     * Set only by loadSocialImages, and only with a non-empty list. Read by the pager listener,
     * the menu and the permission callback, each indexing it with a pager position.
     */
    public List<SocialImage> socialImages;

    // Accessors used by the page change listener
    public static final void showSocialImage(GalleryActivity activity, SocialImage image) {
        activity.showMessage(image);
    }

    public static final List getSocialImages(GalleryActivity activity) {
        return activity.socialImages;
    }

    /**
     * Shared by both layouts: the first view gets the image content and the second the image date,
     * formatted with TimeFormats' time format.
     */
    public final void bindMessage(TextView textView, TextView textView2, SocialImage socialImage) {
        textView.setText(socialImage.getContent());
        TimeFormats timeFormats = TimeFormats.INSTANCE;
        textView2.setText(TimeFormats.formatTime$default(timeFormats, socialImage.getDate(), timeFormats.createTimeFormat(), false, 4, null));
    }

    /**
     * Shows the received layout and hides the sent one (0 is VISIBLE, 8 is GONE). When the image
     * has no user, the avatar and name views are cleared.
     */
    public final void bindReceivedMessage(SocialImage socialImage) {
        binding.receivedMessageLayout.getRoot().setVisibility(0);
        binding.sentMessageLayout.getRoot().setVisibility(8);

        final User user = socialImage.getUser();
        if (user != null) {
            MediaHelper imageLoadRequests = MediaHelper.INSTANCE;
            String imageUrl = user.getImageUrl();
            CircleImageView senderImageView = binding.receivedMessageLayout.senderImageView;
            Intrinsics.checkNotNullExpressionValue(senderImageView, "senderImageView");
            imageLoadRequests.loadImage(this, null, imageUrl, senderImageView);
            binding.receivedMessageLayout.senderNameTextView.setText(user.getDisplayName(this));
        } else {
            binding.receivedMessageLayout.senderImageView.setImageDrawable(null);
            binding.receivedMessageLayout.senderNameTextView.setText("");
        }
        EmojiTextView emojiTextView = binding.receivedMessageLayout.receivedMessageTextView;
        Intrinsics.checkNotNullExpressionValue(emojiTextView, "receivedMessageTextView");

        TextView textView = binding.receivedMessageLayout.receivedDateTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "receivedDateTextView");

        bindMessage(emojiTextView, textView, socialImage);
    }

    /**
     * Counterpart of bindReceivedMessage for the user's own images: the sent layout shows a fixed
     * drawable instead of an avatar, and no sender name is set.
     */
    public final void bindSentMessage(SocialImage socialImage) {
        binding.sentMessageLayout.getRoot().setVisibility(0);
        binding.receivedMessageLayout.getRoot().setVisibility(8);
        binding.sentMessageLayout.sentImageView.setImageResource(2131231003);
        EmojiTextView emojiTextView = binding.sentMessageLayout.sentMessageTextView;
        Intrinsics.checkNotNullExpressionValue(emojiTextView, "sentMessageTextView");
        TextView textView = binding.sentMessageLayout.sentDateTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "sentDateTextView");
        bindMessage(emojiTextView, textView, socialImage);
    }

    /**
     * The layout is chosen per image, so paging between images by different authors switches the
     * panel between the sent and received layouts.
     */
    public final void showMessage(SocialImage socialImage) {
        if (isSentByMe(socialImage)) {
            bindSentMessage(socialImage);
            return;
        }
        bindReceivedMessage(socialImage);
    }

    /**
     * Compares the author's identity with the session identity for this context.
     * Intrinsics.areEqual treats two nulls as equal, so an image with no user counts as sent by me
     * whenever the session identity is also null.
     */
    public final boolean isSentByMe(SocialImage socialImage) {
        User user = socialImage.getUser();
        return Intrinsics.areEqual(user != null ? user.getIdentity() : null, UserSessionManager.INSTANCE.getUserIdentity(this));
    }

    /**
     * With storage permission the image is saved and shared at once. Otherwise a permission
     * request is made, anchored to containerLayout. onRequestPermissionsResult retries with the
     * image the pager currently shows for request code 2, so the analytics event and log line are
     * written again on that retry.
     */
    public final void shareImage(SocialImage image) {
        Analytics.INSTANCE.logEvent("image", image.getImageUrl());
        Logger2.INSTANCE.log("Sharing image: " + image.getImageUrl());
        PermissionRequester permissionRequester = PermissionRequester.INSTANCE;
        if (permissionRequester.hasStoragePermission(this)) {
            saveImage(image);
            return;
        }
        CoordinatorLayout coordinatorLayout = binding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "containerLayout");
        PermissionRequester.requestStoragePermission$default(permissionRequester, this, coordinatorLayout, 0, 0, 12, null);
    }

    /**
     * Throws any Throwable unchecked: the cast to T is erased, so checked exceptions can leave the
     * Glide callback without a throws clause. The RuntimeException return type lets callers write
     * throw rethrow$(ex).
     */
    private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(2131623942, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only this item id is handled here, by sharing the image at the pager's current index;
        // any other id goes to the base class.
        if (item.getItemId() == 2131296713) {
            List<SocialImage> list = socialImages;
            // Kotlin lateinit check: an unset list throws UninitializedPropertyAccessException
            // here, so the null assignment after it is never reached.
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("socialImages");
                list = null;
            }
            shareImage(list.get(binding.viewPager.getCurrentItem()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only request code 2 is handled here; any other code is passed to the base class.
        if (requestCode == 2) {
            // 0 is PackageManager.PERMISSION_GRANTED, so one granted entry is enough to retry
            // sharing. When every entry is denied, nothing further happens.
            if (ArraysKt.contains(grantResults, 0)) {
                List<SocialImage> list = socialImages;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("socialImages");
                    list = null;
                }
                shareImage(list.get(binding.viewPager.getCurrentItem()));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void loadSocialImages() {
        // The base implementation runs first; this override then reads the images from the
        // launching intent.
        super.loadSocialImages();
        List<SocialImage> list;

        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

        // From API 33 the class-typed getParcelableArrayListExtra is used, and the untyped one
        // before that. In both branches a missing extra becomes an empty list.
        if (Build.VERSION.SDK_INT >= 33) {
            list = intent.getParcelableArrayListExtra("social_images", SocialImage.class);
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        } else {
            list = intent.getParcelableArrayListExtra("social_images");
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        }

        // An absent or empty list closes the gallery instead of building a pager with nothing to
        // index.
        if (!list.isEmpty()) {
            this.socialImages = list;
            setupPager();
        } else {
            finish();
        }
    }

    /**
     * Binds the panel for the starting page at the inherited position, then registers a listener
     * that rebinds the panel on each later page selection.
     */
    public final void setupPager() {
        List<SocialImage> list = this.socialImages;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("socialImages");
            list = null;
        }
        // Adding the listener does not report the page already showing, so the first page is bound
        // here directly.
        showMessage(list.get(position));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                GalleryActivity activity = GalleryActivity.this;
                List images = GalleryActivity.getSocialImages(activity);
                if (images == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("socialImages");
                    images = null;
                }
                // The page index i is used directly as the list index, so the pager's pages must
                // be in the same order as socialImages.
                GalleryActivity.showSocialImage(activity, (SocialImage) images.get(i));
            }
        });
    }

    @Override
    public List<View> getSharedElements() {
        Toolbar toolbar = getToolbarBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        FrameLayout frameLayout = binding.messageLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "messageLayout");

        ArrayList<View> views = CollectionsKt.arrayListOf(new View[]{toolbar, frameLayout});
        View transitionView = getTransitionView();
        if (transitionView != null) {
            views.add(transitionView);
        }
        return views;
    }

    /**
     * Loads the image URL through Glide as a file, preferring RGB_565 decoding and skipping the
     * memory cache. When the file is ready, its bytes are copied into a new URI from
     * ImageFileHelper, and the image is shared with a caption. A missing request manager, URI or
     * output stream ends the work with no message to the user.
     */
    public final void saveImage(SocialImage socialImage) {
        RequestManager requestManager = MediaHelper.INSTANCE.getRequestManager(this, null);
        RequestBuilder<File> request = requestManager != null ? requestManager.asFile() : null;
        // Without a request manager there is no download and no share, and shareImage gets no
        // signal of it.
        if (requestManager == null || request == null) {
            return;
        }
        RequestBuilder<File> file = request
                .load(socialImage.getImageUrl());
                if (file != null) {
                    RequestBuilder<File> preferRgb565 = file
                            .format(DecodeFormat.PREFER_RGB_565);
                    if (preferRgb565 != null) {
                        RequestBuilder<File> configuredRequest = preferRgb565
                                .skipMemoryCache(true);
                        if (configuredRequest != null) {
                            configuredRequest.into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File file, Transition<? super File> transition) {
                                    // Any exception thrown while opening the output or copying,
                                    // including checked IOException, is rethrown unchecked out of
                                    // the callback.
                                    try {
                                        Intrinsics.checkNotNullParameter(file, "resource");
                                        ImageFileHelper fileHelper = ImageFileHelper.INSTANCE;
                                        Uri uri = ImageFileHelper.createImageUri(GalleryActivity.this);
                                        if (uri != null) {
                                            OutputStream openOutputStream = GalleryActivity.this.getContentResolver().openOutputStream(uri);
                                            if (openOutputStream != null) {
                                                fileHelper.copy(new FileInputStream(file), openOutputStream);
                                                // The caption is a string resource formatted with
                                                // the image content and this app's package name.
                                                String string = GalleryActivity.this.getString(2131886576, new Object[]{socialImage.getContent(), GalleryActivity.this.getPackageName()});
                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                AppUiHelper.INSTANCE.shareImage(GalleryActivity.this, string, uri, com.dalneno.android.R.string.title_share);
                                            }
                                        }
                                    } catch (Throwable ex) {
                                        throw rethrow$(ex);
                                    }
                                }
                            });
                        }
                    }
                }
    }


}
