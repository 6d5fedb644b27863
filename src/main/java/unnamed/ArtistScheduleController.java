/*
 * Drives the user actions on one artist schedule entry for a host activity and fragment: opening
 * the artist detail screen, flipping a list row's expanded state, toggling a favourite, opening a
 * review screen and launching the camera. Review loading runs an asynchronous provider request
 * whose callback, on success or on error, goes through postReview into openReview, which starts
 * the review activity with either the first fetched review or a fresh blank one. The camera
 * methods record the chosen schedule in selectedSchedule before checking permissions, so
 * captureImage and captureVideo can later repeat the same launch without being given the schedule
 * again.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.artist.activity.ArtistDetailActivity;
import com.dalneno.android.base.artist.activity.ArtistReviewActivity;
import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.ArtistReview;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.User;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ArtistScheduleController {
    public static final Companion companion = new Companion(null);
    /**
     * Lead time before a schedule's start from which isWithinStartWindow reports true: ten
     * minutes, or 600,000 ms.
     */
    public static final long REVIEW_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(10);
    public final BaseActivity activity;
    public final LoggingFragment fragment;
    /**
     * Written by openImageCamera and openVideoCamera before their permission check and read by
     * captureImage and captureVideo; while it is still null those capture methods do nothing.
     */
    public Schedule selectedSchedule;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public ArtistScheduleController(BaseActivity activity, LoggingFragment fragment) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * True only while the TimeFormats service check passes and the current time is no more than
     * ten minutes before the schedule's start. There is no upper bound, so it stays true after the
     * start. Example: with dateFrom at 1,000,000 ms it turns true once the clock reaches 400,000
     * ms.
     */
    public final boolean isWithinStartWindow(Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        TimeFormats timeFormats = TimeFormats.INSTANCE;
        return timeFormats.isServiceActive() && System.currentTimeMillis() + REVIEW_WINDOW_MILLIS >= schedule.getDateFrom();
    }

    /**
     * Logs the localized artist name, flips the artist's favourite state, then sets the button
     * icon from getIconRes(false), which is read after the toggle. A schedule without an artist
     * leaves the button unchanged.
     */
    public final void updateFavouriteButton(ImageButton favouriteImageButton, Schedule schedule) {
        Intrinsics.checkNotNullParameter(favouriteImageButton, "favouriteImageButton");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Artist artist = schedule.getArtist();
        if (artist != null) {
            ArtistLocalized artistLocalized = AppUiHelper.INSTANCE.findArtistLocalized(this.activity, artist.getLocalized());
            Logger2.INSTANCE.log("Favourite artist: " + artistLocalized.getName());
            artist.toggleFavourite(this.activity);
            favouriteImageButton.setImageResource(artist.getIconRes(false));
        }
    }

    /**
     * Flips the schedule's expanded flag, then asks the adapter to rebind only the row at position
     * so that row reflects the new flag.
     */
    public final void toggleFavourite(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, Schedule schedule, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        schedule.setExpanded(!schedule.isExpanded());
        adapter.notifyItemChanged(position);
    }

    /**
     * Does nothing when the schedule has no artist. Otherwise it logs the localized name and
     * launches ArtistDetailActivity through the host activity.
     */
    public final void openArtistDetail(Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Artist artist = schedule.getArtist();
        if (artist != null) {
            ArtistLocalized artistLocalized = AppUiHelper.INSTANCE.findArtistLocalized(this.activity, artist.getLocalized());
            Logger2.INSTANCE.log("Opening artist detail: " + artistLocalized.getName());
            Intent intent = ArtistDetailActivity.Companion.createIntent(this.activity, schedule);
            this.activity.launchIntent(intent);
        }
    }

    /**
     * Does nothing when the schedule has no artist. Otherwise it asynchronously requests reviews
     * for this artist and the session user, and each outcome ends in openReview: an error passes
     * no review, an empty list passes none, and a non-empty list passes its first element. The
     * isCache flag is ignored by both callbacks.
     */
    public final void loadReviews(Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Artist artist = schedule.getArtist();
        if (artist != null) {
            User user = UserSessionManager.INSTANCE.getUser(this.activity);
            ArtistReviewProvider provider = new ArtistReviewProvider(this.activity, artist.getId(), user.getId());
            ResultCallback3 callback = new ResultCallback3() {
                @Override
                public void onError(Throwable error, boolean isCache) {
                    ArtistScheduleController.postReview(ArtistScheduleController.this, artist, null, user);
                }

                @Override
                public void onSuccess(Object result, boolean isCache) {
                    // The untyped callback casts the result to a List and delegates to the typed
                    // overload below.
                    onSuccess((List) result, isCache);
                }

                public void onSuccess(List<ArtistReview> result, boolean isCache) {
                    Intrinsics.checkNotNullParameter(result, "data");
                    ArtistScheduleController.postReview(ArtistScheduleController.this, artist, result.isEmpty() ? null : result.get(0), user);
                }
            };
            new AsyncRequest<>(provider, callback).execute();
        }
    }

    public final void openVideoCamera(View rootView, Schedule schedule) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        // Stored before the permission check so a later captureVideo can rerun this launch with
        // the same schedule after the early return below.
        this.selectedSchedule = schedule;
        PermissionRequester permissionRequester = PermissionRequester.INSTANCE;
        if (!permissionRequester.hasCameraPermissions(this.activity)) {
            // Without camera permission it only asks for it and returns. The video path passes 1
            // in the argument where the image path passes 0.
            PermissionRequester.requestCameraAndStoragePermissions$default(permissionRequester, this.fragment, rootView, 1, 0, 8, null);
            return;
        }
        Logger2.INSTANCE.log("Opening video camera");
        Analytics.INSTANCE.logEvent("video_camera");
        // The output name comes from buildMediaFileName, so it joins the event identifier, the
        // artist name and the current time.
        Uri videoUri = MediaUris.INSTANCE.createVideoUri(this.activity, buildMediaFileName(schedule));
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        intent.putExtra("output", videoUri);
        // The request code differs from the one the image capture uses, 2337.
        this.fragment.startActivityForResultSafely(intent, 32337);
    }

    public final void openImageCamera(View rootView, Schedule schedule) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        // Stored before the permission check for the same reason as in openVideoCamera, so
        // captureImage can repeat this launch.
        this.selectedSchedule = schedule;
        PermissionRequester permissionRequester = PermissionRequester.INSTANCE;
        if (!permissionRequester.hasCameraPermissions(this.activity)) {
            PermissionRequester.requestCameraAndStoragePermissions$default(permissionRequester, this.fragment, rootView, 0, 0, 8, null);
            return;
        }
        Logger2.INSTANCE.log("Opening image camera");
        Analytics.INSTANCE.logEvent("image_camera");
        Uri imageUri = MediaUris.INSTANCE.createImageUri(this.activity, buildMediaFileName(schedule));
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addFlags(1);
        intent.putExtra("output", imageUri);
        this.fragment.startActivityForResultSafely(intent, 2337);
    }

    /**
     * Repeats openImageCamera with the schedule saved by the last camera open call. It does
     * nothing if no camera open has run yet.
     */
    public final void captureImage(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Schedule schedule = this.selectedSchedule;
        if (schedule != null) {
            openImageCamera(rootView, schedule);
        }
    }

    /**
     * Video counterpart of captureImage, using the same saved schedule.
     */
    public final void captureVideo(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Schedule schedule = this.selectedSchedule;
        if (schedule != null) {
            openVideoCamera(rootView, schedule);
        }
    }

    /**
     * Static bridge used by the anonymous review callback. It only forwards to openReview on the
     * given controller.
     */
    public static final void postReview(final ArtistScheduleController artistScheduleController, final Artist artist, final ArtistReview artistReview, final User user) {
        artistScheduleController.openReview(artist, artistReview, user);
    }

    /**
     * A null review is replaced by a new ArtistReview built from zeros, an empty string, the
     * current time, true and the artist and user ids, so the review screen always receives a
     * non-null review.
     */
    public final void openReview(Artist artist, ArtistReview review, User user) {
        ArtistReview artistReview = review == null
                ? new ArtistReview(0L, 0.0, "", System.currentTimeMillis(), true, artist.getId(), user.getId()) : review;
        Intent intent = ArtistReviewActivity.companion.createIntent(this.activity, artist, artistReview);
        this.activity.launchIntent(intent);
    }

    /**
     * Builds "<event identifier>-<artist name>-<timestamp>", with the timestamp taken from the
     * current time in TimeFormats' compact date format. When the schedule has no artist or no
     * localized list, findArtistLocalized is given an empty list instead of null.
     */
    public final String buildMediaFileName(Schedule schedule) {
        long currentTimeMillis = System.currentTimeMillis();
        TimeFormats timeFormats = TimeFormats.INSTANCE;
        String timestamp = timeFormats.formatTime(currentTimeMillis, timeFormats.createCompactDateFormat(), false);
        AppUiHelper appUi = AppUiHelper.INSTANCE;
        BaseActivity baseActivity = this.activity;
        Artist artist = schedule.getArtist();
        List<ArtistLocalized> localized = artist != null ? artist.getLocalized() : null;
        if (localized == null) {
            localized = kotlin.collections.CollectionsKt.emptyList();
        }
        return AppSettings.INSTANCE.getEventIdentifier() + "-" + appUi.findArtistLocalized(baseActivity, localized).getName() + "-" + timestamp;
    }
}
