/*
 * Shows a rating form for one artist taken from the launching intent. The user can rate, comment,
 * mark the review public and submit it to the server, share the comment text, or open the artist's
 * review list. createContentView inflates the layout and stores its bindings in fields that the
 * other methods read, and each read throws if the field is still unset. onResume pre-fills the
 * form from a stored review carried in the same intent. Submitting runs validateAndSubmit, then an
 * optional confirmation dialog, then submitReview, which disables the button, sends the review
 * asynchronously, shows a toast and re-enables the button from either callback, and closes the
 * screen only on success.
 */
package com.dalneno.android.base.artist.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalneno.android.base.R;
import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.ArtistReview;
import com.dalneno.android.base.dataprovider.model.ArtistReviewDto;
import com.dalneno.android.base.dataprovider.model.User;

import unnamed.AppUiHelper;
import unnamed.ArtistBinding;
import unnamed.ArtistReviewRequest;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BaseWebFragment;
import unnamed.ContentBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import unnamed.MediaHelper;
import unnamed.AsyncRequest;
import unnamed.ResultCallback3;
import unnamed.ToolbarBinding;
import unnamed.UserSessionManager;

/**
 * Extends the web-fragment base but has no web view; the container, toolbar and content views all
 * come from one inflated layout.
 */
public final class ArtistReviewActivity extends BaseWebFragment {

    /**
     * Holds the intent factory. Launch intents built through it use the same extra keys that
     * onCreate and onResume read.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in createContentView and read by most methods below, so none of them can run before
     * the layout is inflated.
     */
    public ArtistBinding artistBinding;
    /**
     * Copied from the intent extra in onCreate; the name, id, localized data and image URL read
     * elsewhere all come from this object.
     */
    public com.dalneno.android.base.dataprovider.model.Artist artist;
    /**
     * Bound onto the same root as artistBinding and returned by getToolbarView.
     */
    public ToolbarBinding toolbarBinding;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // The typed getParcelableExtra overload exists only from API 33, so older releases use the
        // untyped form; onResume repeats the same choice.
        com.dalneno.android.base.dataprovider.model.Artist intentArtist = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("artist", com.dalneno.android.base.dataprovider.model.Artist.class) : intent.getParcelableExtra("artist");

        // Without an artist there is nothing to review, so the screen finishes at once and the
        // submit listener is never attached.
        if (intentArtist != null) {
            artist = intentArtist;
            ArtistBinding artistBinding = this.artistBinding;
            // throwUninitializedPropertyAccessException always throws, so the assignment after it
            // is never reached; the same guard precedes every binding read in this class.
            if (artistBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
                artistBinding = null;
            }
            // The click goes through the static onSubmitClick bridge to validateAndSubmit.
            artistBinding.submitButton.setOnClickListener((v) -> onSubmitClick(this, v));
            // Logged under the event name rating with the artist's own name, not the localized
            // one.
            Analytics.INSTANCE.logEvent("rating", intentArtist.getName());
            return;
        }
        finish();
    }

    @Override
    public View createContentView() {
        // Inflating here is what sets artistBinding; the toolbar and content bindings are then
        // bound onto the same root instead of being inflated separately.
        ArtistBinding inflate = ArtistBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        artistBinding = inflate;

        if (artistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            inflate = null;
        }

        CoordinatorLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ToolbarBinding bind = ToolbarBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        toolbarBinding = bind;
        ContentBinding bind2 = ContentBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue(bind2, "bind(...)");
        setContentBinding(bind2);

        return root;
    }

    @Override
    public View getContainerView() {
        ArtistBinding artistBinding = this.artistBinding;
        if (artistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding = null;
        }
        CoordinatorLayout coordinatorLayout = artistBinding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "containerLayout");
        return (View) coordinatorLayout;
    }

    @Override
    public WebView getWebView() {
        // The layout contains no WebView, so the base class's web-view hook gets null.
        return null;
    }

    public ScrollView getScrollView() {
        ArtistBinding artistBinding = this.artistBinding;
        if (artistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding = null;
        }

        ScrollView scrollView = artistBinding.scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
        return scrollView;
    }

    public ImageView getImageView() {
        ArtistBinding artistBinding = this.artistBinding;
        if (artistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding = null;
        }

        ImageView imageView = artistBinding.artistImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "artistImageView");
        return imageView;
    }

    @Override
    public View getToolbarView() {
        ToolbarBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            toolbarBinding = null;
        }

        View root = toolbarBinding.toolbar.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Adds the reviews and share items that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_review, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Returning true for the two handled ids consumes the event; any other id is passed to the
        // base class.
        int itemId = item.getItemId();
        if (itemId == R.id.reviews) {
            openArtistReviews();
            return true;
        }
        if (itemId == R.id.share) {
            shareReview();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on every return to the screen. The artist extra is checked
        // first, so a review extra without an artist is ignored.
        super.onResume();

        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        com.dalneno.android.base.dataprovider.model.Artist artist = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("artist", com.dalneno.android.base.dataprovider.model.Artist.class) : intent.getParcelableExtra("artist");
        if (artist != null) {
            Intent intent2 = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
            // Rebinding happens on every resume while both extras are present. The stored rating
            // and visibility therefore overwrite what was edited before the screen was paused; a
            // comment already typed stays.
            ArtistReview review = Build.VERSION.SDK_INT >= 33 ? intent2.getParcelableExtra("user_review", ArtistReview.class) : intent2.getParcelableExtra("user_review");
            if (review != null) {
                bindReview(review);
            }
        }
    }

    public final void openArtistReviews() {
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        // The localized entry is only used for the log line; the list activity receives the full
        // artist object.
        ArtistLocalized artistLocalized = appUiHelper.findArtistLocalized(this, artist.getLocalized());
        Logger2.INSTANCE.info("Opening artist reviews: " + artistLocalized.getName());
        Intent intent = ArtistReviewListActivity.companion.createIntent(this, artist);
        launchIntent(intent);
    }

    public final void shareReview() {
        Analytics.INSTANCE.logEvent("artist_review", artist.getName());
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        ArtistLocalized artistLocalized = appUiHelper.findArtistLocalized(this, artist.getLocalized());
        Logger2.INSTANCE.info("Sharing artist review: " + artistLocalized.getName());
        String artistName = artistLocalized.getName();
        String websiteSuffix = getString(R.string.website_suffix);
        ArtistBinding artistBinding = this.artistBinding;
        if (artistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding = null;
        }
        // Format arguments in order: localized artist name, website suffix, and the comment
        // field's current text, which can include edits not yet submitted.
        String reviewText = getString(R.string.share_review, new Object[]{artistName, websiteSuffix, artistBinding.commentEditText.getText()});
        Intrinsics.checkNotNullExpressionValue(reviewText, "getString(...)");
        appUiHelper.shareText(this, reviewText, com.dalneno.android.R.string.title_share);
    }

    public final void bindReview(ArtistReview review) {
        ArtistBinding artistBinding = this.artistBinding;
        if (artistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding = null;
        }

        // The model holds the rank as a double, and the rating bar takes a float, so the rank is
        // narrowed before display.
        artistBinding.ratingBar.setRating((float) review.getRank());

        ArtistBinding artistBinding2 = this.artistBinding;
        if (artistBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding2 = null;
        }

        artistBinding2.publicCheckBox.setChecked(review.isPublic());
        ArtistBinding artistBinding3 = this.artistBinding;
        if (artistBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding3 = null;
        }

        CharSequence text = artistBinding3.commentEditText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // An empty field gets the stored comment appended. Existing text is kept as typed.
        if (text.length() == 0) {
            ArtistBinding artistBinding4 = this.artistBinding;
            if (artistBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
                artistBinding4 = null;
            }

            artistBinding4.commentEditText.append(review.getComment());
        }

        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        // Title and image come from the artist field set in onCreate, not from the review, so they
        // are set again on every bind.
        ArtistLocalized artistLocalized = appUiHelper.findArtistLocalized(this, artist.getLocalized());
        ArtistBinding artistBinding6 = this.artistBinding;
        if (artistBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding6 = null;
        }

        artistBinding6.titleTextView.setText(getString(R.string.artist_review, new Object[]{artistLocalized.getName()}));
        MediaHelper mediaHelper = MediaHelper.INSTANCE;
        String artistImageUrl = artist.getImageUrl();
        ArtistBinding artistBinding7 = this.artistBinding;
        if (artistBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding7 = null;
        }

        ImageView imageView = artistBinding7.artistImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "artistImageView");
        mediaHelper.loadImage(this, null, artistImageUrl, imageView);
    }

    public final void validateAndSubmit() {
        ArtistBinding artistBinding = this.artistBinding;
        if (artistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding = null;
        }

        // Without a rating, ask for confirmation before submitting
        if (kotlin.math.MathKt.roundToInt(artistBinding.ratingBar.getRating()) <= 0) {
            ArtistReviewActivity artistReviewActivity = this;
            // Only this listener calls submitReview; the trailing null is passed for the other
            // listener, so choosing cancel leaves the form unsent.
            DialogInterface.OnClickListener dialogListener = (di, i) -> onRatingConfirmed(this, di, i);
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            ArtistLocalized artistLocalized = appUiHelper.findArtistLocalized(this, artist.getLocalized());
            String noReview = getString(R.string.no_review, new Object[]{artistLocalized.getName()});
            Intrinsics.checkNotNullExpressionValue(noReview, "getString(...)");
            appUiHelper.showTwoButtonDialog(artistReviewActivity, R.string.warning, noReview, R.string.submit, R.string.cancel, dialogListener, null);
        } else {
            submitReview();
        }
    }

    /**
     * Dialog bridge that ignores the dialog and button index and always submits.
     */
    public static final void onRatingConfirmed(ArtistReviewActivity this$0, DialogInterface di, int i) {
        this$0.submitReview();
    }

    /**
     * The rating is read twice: once as a float for the log line, and once widened to a double for
     * the model.
     */
    public final void submitReview() {
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        ArtistLocalized artistLocalized = appUiHelper.findArtistLocalized(this, artist.getLocalized());
        Logger2 logger = Logger2.INSTANCE;
        String artistLocalizedName = artistLocalized.getName();
        ArtistBinding artistBinding = this.artistBinding;
        if (artistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding = null;
        }
        float rating = artistBinding.ratingBar.getRating();
        ArtistBinding artistBinding2 = this.artistBinding;
        if (artistBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding2 = null;
        }
        logger.info("Submitting rating for " + artistLocalizedName + " with value: " + rating + " and comment: " + artistBinding2.commentEditText.getText());
        Analytics.INSTANCE.logEvent("artist_review", artist.getName());
        ArtistBinding artistBinding3 = this.artistBinding;
        if (artistBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding3 = null;
        }

        artistBinding3.submitButton.setEnabled(false); // disable button to avoid multiple submission
        ArtistBinding artistBinding4 = this.artistBinding;
        if (artistBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding4 = null;
        }

        double rating2 = artistBinding4.ratingBar.getRating();
        ArtistBinding artistBinding5 = this.artistBinding;
        if (artistBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding5 = null;
        }

        String comment = artistBinding5.commentEditText.getText().toString();
        ArtistBinding artistBinding6 = this.artistBinding;
        if (artistBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding6 = null;
        }
        ArtistReview review = buildReview(rating2, comment, artistBinding6.publicCheckBox.isChecked());
        // The DTO converted from the local review is what gets sent, and the artist id travels
        // separately in the request.
        ArtistReviewDto dto = ArtistReviewDto.companion.fromReview(this, review);
        long artistId = artist.getId();
        ArtistReviewRequest request = new ArtistReviewRequest(this, artistId, dto);
        // Both callbacks call showSubmitError, which shows a toast and re-enables the submit
        // button. Only success then finishes the screen, so after a failed send the form stays
        // filled in for another try.
        ResultCallback3<ArtistReviewDto> callback = new ResultCallback3<>() {
            @Override
            public void onSuccess(ArtistReviewDto data, boolean showProgress) {
                Intrinsics.checkNotNullParameter(data, "data");
                AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
                ArtistLocalized artistLocalized = appUiHelper.findArtistLocalized(ArtistReviewActivity.this, artist.getLocalized());
                Logger2.INSTANCE.info("Review for artist " + artistLocalized.getName() + " sent to server successfully");
                ArtistReviewActivity.showSubmitError(ArtistReviewActivity.this, R.string.review_sent_success);
                ArtistReviewActivity.this.finish();
            }

            @Override
            public void onError(Throwable error, boolean showProgress) {
                AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
                ArtistLocalized artistLocalized = appUiHelper.findArtistLocalized(ArtistReviewActivity.this, artist.getLocalized());
                Logger2.INSTANCE.error(error, "Failed to send review for artist: " + artistLocalized.getName());
                ArtistReviewActivity.showSubmitError(ArtistReviewActivity.this, R.string.review_failed);
            }
        };
        // execute returns at once; the button stays disabled until one of the callbacks runs.
        new AsyncRequest<>(this, request, callback).execute();
    }

    /**
     * Static bridge that the anonymous callback uses for both the success message and the failure
     * message.
     */
    public static final void showSubmitError(ArtistReviewActivity this$0, int messageResId) {
        this$0.showMessageAndEnableSubmit(messageResId);
    }

    /**
     * Re-enables the button that submitReview disabled, so another attempt is possible.
     */
    public final void showMessageAndEnableSubmit(int messageResId) {
        AppUiHelper.INSTANCE.showToast(this, messageResId, 1);
        ArtistBinding artistBinding = this.artistBinding;
        if (artistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistBinding");
            artistBinding = null;
        }

        artistBinding.submitButton.setEnabled(true);
    }

    /**
     * Builds the model from the form state. The id argument is 0, the timestamp is the current
     * time in milliseconds, the artist id comes from the artist field and the user id comes from
     * the session user.
     */
    public final ArtistReview buildReview(double rank, String comment, boolean isPublic) {
        User user = UserSessionManager.INSTANCE.getUser(this);
        long currentTimeMillis = System.currentTimeMillis();
        long artistId = this.artist.getId();
        long userId = user.getId();

        return new ArtistReview(0L, rank, comment, currentTimeMillis, isPublic, artistId, userId);
    }

    public static final void onSubmitClick(ArtistReviewActivity this$0, View v) {
        this$0.validateAndSubmit();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Writes the artist and user_review extras under the exact keys that onCreate and onResume
         * read back; all three arguments must be non-null.
         */
        public final Intent createIntent(Context context, Artist artist, ArtistReview userReview) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(artist, "artist");
            Intrinsics.checkNotNullParameter(userReview, "userReview");
            Intent intent = new Intent(context, ArtistReviewActivity.class);
            intent.putExtra("artist", artist);
            intent.putExtra("user_review", userReview);
            return intent;
        }
    }
}
