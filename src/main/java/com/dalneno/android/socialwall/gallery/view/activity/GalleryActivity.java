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
import unnamed.ArrayHelper;
import unnamed.BaseGalleryActivity;
import unnamed.BitmapConfig;
import unnamed.FileHelper;
import unnamed.ImageLoadRequests;
import unnamed.ImageRequestManager;
import unnamed.ImageTarget;
import unnamed.ImageTransition;
import unnamed.ListFactory;
import unnamed.Logger;
import unnamed.PermissionRequester;
import unnamed.TimeFormats;
import unnamed.UserSessionManager;
import unnamed.gu3;
import unnamed.q12;

/**
 * Full-screen pager over the SocialImage list passed in the "social_images" extra. Below the pager
 * it shows the message for the current page, and it can save the current image to shared storage
 * and then share it.
 */
public final class GalleryActivity extends BaseGalleryActivity {
    /**
     * Assigned only in loadSocialImages, and only with a non-empty list. Any read before that goes
     * through the q12.u branch.
     */
    public List<SocialImage> socialImages;

    // Accessors used by the page change listener
    public static final void showSocialImage(GalleryActivity activity, SocialImage image) {
        activity.showMessage(image);
    }

    public static final List getSocialImages(GalleryActivity activity) {
        return activity.socialImages;
    }

    public final void bindMessage(TextView textView, TextView textView2, SocialImage socialImage) {
        textView.setText(socialImage.getContent());
        TimeFormats timeFormats = TimeFormats.INSTANCE;
        textView2.setText(TimeFormats.formatTime(timeFormats, socialImage.getDate(), timeFormats.createTimeFormat(), false, 4, null));
    }

    /**
     * Shows the received layout and hides the sent one (0 is VISIBLE, 8 is GONE). When the image
     * has no user, the avatar and name views keep whatever they showed before.
     */
    public final void bindReceivedMessage(SocialImage socialImage) {
        binding.receivedMessageLayout.getRoot().setVisibility(0);
        binding.sentMessageLayout.getRoot().setVisibility(8);

        final User user = socialImage.getUser();
        if (user != null) {
            ImageLoadRequests imageLoadRequests = ImageLoadRequests.INSTANCE;
            String imageUrl = user.getImageUrl();
            CircleImageView senderImageView = binding.receivedMessageLayout.senderImageView;
            q12.d(senderImageView, "senderImageView");
            ImageLoadRequests.loadImage(imageLoadRequests, this, null, imageUrl, senderImageView, 0, false, null, false, 240, null);
            binding.receivedMessageLayout.senderNameTextView.setText(user.getDisplayName(this));
        }
        EmojiTextView emojiTextView = binding.receivedMessageLayout.receivedMessageTextView;
        q12.d(emojiTextView, "receivedMessageTextView");

        TextView textView = binding.receivedMessageLayout.receivedDateTextView;
        q12.d(textView, "receivedDateTextView");

        bindMessage(emojiTextView, textView, socialImage);
    }

    /**
     * Mirror of bindReceivedMessage. The sent layout always shows the same fixed image instead of
     * a sender avatar.
     */
    public final void bindSentMessage(SocialImage socialImage) {
        binding.sentMessageLayout.getRoot().setVisibility(0);
        binding.receivedMessageLayout.getRoot().setVisibility(8);
        binding.sentMessageLayout.sentImageView.setImageResource(2131231003);
        EmojiTextView emojiTextView = binding.sentMessageLayout.sentMessageTextView;
        q12.d(emojiTextView, "sentMessageTextView");
        TextView textView = binding.sentMessageLayout.sentDateTextView;
        q12.d(textView, "sentDateTextView");
        bindMessage(emojiTextView, textView, socialImage);
    }

    /**
     * After this call exactly one of the two message layouts is visible.
     */
    public final void showMessage(SocialImage socialImage) {
        if (isSentByMe(socialImage)) {
            bindSentMessage(socialImage);
            return;
        }
        bindReceivedMessage(socialImage);
    }

    /**
     * Compares the poster's identity with the session user's identity. An image with no user
     * passes null as its identity.
     */
    public final boolean isSentByMe(SocialImage socialImage) {
        User user = socialImage.getUser();
        return q12.a(user != null ? user.getIdentity() : null, UserSessionManager.INSTANCE.getUserIdentity(this));
    }

    /**
     * With storage permission the image is saved and shared at once. Otherwise a permission
     * request is made, anchored to containerLayout. onRequestPermissionsResult retries with the
     * image at position for request code 2, so the analytics event and log line are written again
     * on that retry.
     */
    public final void shareImage(SocialImage image) {
        Analytics.INSTANCE.logEvent("image", image.getImageUrl());
        Logger.INSTANCE.log("Sharing image: " + image.getImageUrl());
        PermissionRequester permissionRequester = PermissionRequester.INSTANCE;
        if (permissionRequester.hasStoragePermission(this)) {
            saveImage(image);
            return;
        }
        CoordinatorLayout coordinatorLayout = binding.containerLayout;
        q12.d(coordinatorLayout, "containerLayout");
        PermissionRequester.requestStoragePermission(permissionRequester, this, coordinatorLayout, 0, 0, 12, null);
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it. The unchecked cast lets
     * callers write "throw rethrow$(ex)"; the method itself never returns.
     */
    private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        q12.e(menu, "menu");
        getMenuInflater().inflate(2131623942, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        q12.e(item, "item");
        // The share item acts on the page the pager currently shows, not on the page first opened.
        if (item.getItemId() == 2131296713) {
            List<SocialImage> list = socialImages;
            if (list == null) {
                q12.u("socialImages");
                list = null;
            }
            shareImage(list.get(binding.viewPager.getCurrentItem()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        q12.e(permissions, "permissions");
        q12.e(grantResults, "grantResults");
        if (requestCode == 2) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any granted entry triggers the retry.
            if (ArrayHelper.contains(grantResults, 0)) {
                List<SocialImage> list = socialImages;
                if (list == null) {
                    q12.u("socialImages");
                    list = null;
                }
                shareImage(list.get(position));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void loadSocialImages() {
        super.loadSocialImages();
        List<SocialImage> list;

        AppUiHelper appUiHelper = AppUiHelper.instance;
        Intent intent = getIntent();
        q12.d(intent, "getIntent(...)");

        // The typed getParcelableArrayListExtra overload exists only from API 33. Older releases
        // use the untyped call.
        if (Build.VERSION.SDK_INT >= 33) {
            list = intent.getParcelableArrayListExtra("social_images", SocialImage.class);
            if (list == null) {
                list = ListFactory.emptyList();
            }
        } else {
            list = intent.getParcelableArrayListExtra("social_images");
            if (list == null) {
                list = ListFactory.emptyList();
            }
        }

        // A missing or empty extra closes the activity. setupPager indexes the list with position
        // and needs at least one entry.
        if (!list.isEmpty()) {
            this.socialImages = list;
            setupPager();
        } else {
            finish();
        }
    }

    public final void setupPager() {
        List<SocialImage> list = this.socialImages;
        if (list == null) {
            q12.u("socialImages");
            list = null;
        }
        // Binds the first page's message before the listener is attached, because the listener
        // only reacts when the page changes.
        showMessage(list.get(position));
        binding.viewPager.b(new ViewPager.j() {
            @Override
            public void a(int i, float f, int i2) {
            }

            @Override
            public void b(int i) {
            }

            // Only this callback does work: it rebinds the message for the page index it receives.
            @Override
            public void c(int i) {
                GalleryActivity activity = GalleryActivity.this;
                List images = GalleryActivity.getSocialImages(activity);
                if (images == null) {
                    q12.u("socialImages");
                    images = null;
                }
                GalleryActivity.showSocialImage(activity, (SocialImage) images.get(i));
            }
        });
    }

    /**
     * Shared elements for the activity transition: the toolbar, the message layout and, when
     * present, the transition view.
     */
    @Override
    public List<View> getSharedElements() {
        Toolbar toolbar = getToolbarBinding().toolbar;
        q12.d(toolbar, "toolbar");
        FrameLayout frameLayout = binding.messageLayout;
        q12.d(frameLayout, "messageLayout");

        ArrayList<View> views = ListFactory.arrayListOf(new View[]{toolbar, frameLayout});
        View transitionView = getTransitionView();
        if (transitionView != null) {
            views.add(transitionView);
        }
        return views;
    }

    /**
     * Fetches the image as a file, copies it into a new media Uri and opens a share chooser. If
     * any request step, the Uri or the output stream comes back null, it stops without sharing.
     * Errors thrown inside the callback propagate unchanged through rethrow$.
     */
    public final void saveImage(SocialImage socialImage) {
        ImageRequestManager requestManager = ImageLoadRequests.INSTANCE.getRequestManager(this, null);
        gu3 request = requestManager != null ? requestManager.asFile() : null;
        if (requestManager == null || request == null) {
            return;
        }
        gu3 file = request
                .M0(socialImage.getImageUrl());
                if (file != null) {
                    gu3 preferRgb565 = file
                            .l(BitmapConfig.PREFER_RGB_565);
                    if (preferRgb565 != null) {
                        gu3 configuredRequest = preferRgb565
                                .n0(true);
                        if (configuredRequest != null) {
                            configuredRequest.D0(new ImageTarget<File>() {
                                @Override
                                public void onResourceReady(File file, ImageTransition<? super File> transition) {
                                    try {
                                        q12.e(file, "resource");
                                        FileHelper fileHelper = FileHelper.INSTANCE;
                                        Uri uri = FileHelper.createImageUri(fileHelper, GalleryActivity.this, null, 2, null);
                                        if (uri != null) {
                                            OutputStream openOutputStream = GalleryActivity.this.getContentResolver().openOutputStream(uri);
                                            if (openOutputStream != null) {
                                                fileHelper.copy(new FileInputStream(file), openOutputStream);
                                                // The share text is formatted from the image's
                                                // content and the app's package name.
                                                String string = GalleryActivity.this.getString(2131886576, new Object[]{socialImage.getContent(), GalleryActivity.this.getPackageName()});
                                                q12.d(string, "getString(...)");
                                                AppUiHelper.shareUri(AppUiHelper.instance, GalleryActivity.this, string, uri, 0, 8, null);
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
