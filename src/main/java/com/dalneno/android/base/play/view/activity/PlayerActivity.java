/*
 * Full player screen built on BaseWebFragment. createContentView inflates ActivityPlayerBinding
 * and binds the toolbar and content bindings to its root. The overridden getters hand the base
 * class the container, toolbar and header image, and return null for the web and scroll views.
 * onCreate subscribes to PlayerStateEvent, wires previous, play/pause and next to PlayerService
 * actions, and draws a first state from the track saved in AppPrefs or else the intent's
 * playing_track extra. updateState sets the icon and passes the track to updateTrackInfo, which
 * redraws only when the track changed.
 */
package com.dalneno.android.base.play.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalneno.android.base.play.model.PlayingTrack;
import com.dalneno.android.base.play.service.PlayerService;

import unnamed.ActivityPlayerBinding;
import unnamed.AppPrefs;
import unnamed.AppUiHelper;
import unnamed.BaseWebFragment;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.ContentBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHelper;
import io.reactivex.Observable;
import unnamed.PlayerStateEvent;
import unnamed.ToolbarBinding;

public final class PlayerActivity extends BaseWebFragment {
    /**
     * Builds intents for this screen; PlayerSnackbar.openPlayerActivity uses it.
     */
    public static final ActivityIntents factory = new ActivityIntents((DefaultConstructorMarker)null);
    public ActivityPlayerBinding playerBinding;
    /**
     * Track currently on screen, null before the first updateTrackInfo. Each new track is compared
     * against it to skip redundant redraws.
     */
    public PlayingTrack playingTrack;
    /**
     * Holds the PlayerStateEvent subscription from onCreate, disposed in onDestroy so events stop
     * reaching this screen's views.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ToolbarBinding toolbarBinding;

    public PlayerActivity() {
    }

    @Override
    public WebView getWebView() {
        return null;
    }

    public ScrollView getScrollView() {
        return null;
    }

    public boolean isTopLevel() {
        return false;
    }

    /**
     * Sets playerBinding before anything else reads it, because every later getter and onCreate
     * depend on it. The toolbar and content bindings are bound to the same root, and
     * setContentBinding hands the content binding to the base class.
     */
    @Override
    public View createContentView() {
        ActivityPlayerBinding inflated = ActivityPlayerBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.playerBinding = inflated;
        ActivityPlayerBinding binding = this.playerBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
            binding = null;
        }

        CoordinatorLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ToolbarBinding toolbar = ToolbarBinding.bind((View)root);
        Intrinsics.checkNotNullExpressionValue(toolbar, "bind(...)");
        this.toolbarBinding = toolbar;
        ContentBinding content = ContentBinding.bind((View)root);
        Intrinsics.checkNotNullExpressionValue(content, "bind(...)");
        this.setContentBinding(content);
        return (View)root;
    }

    /**
     * Hands the base class the binding's containerLayout as its container view.
     */
    @Override
    public View getContainerView() {
        ActivityPlayerBinding binding = this.playerBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
            binding = null;
        }

        CoordinatorLayout containerLayout = binding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(containerLayout, "containerLayout");
        return (View)containerLayout;
    }

    @Override
    public View getToolbarView() {
        ToolbarBinding binding = this.toolbarBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            binding = null;
        }

        View toolbarView = binding.toolbar.getRoot();
        Intrinsics.checkNotNullExpressionValue(toolbarView, "getRoot(...)");
        return toolbarView;
    }

    /**
     * Subscribes before drawing the first state, so a state event posted later replaces that first
     * state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompositeDisposable subscriptions = this.disposables;
        Observable<PlayerStateEvent> stateObservable = EventBus.INSTANCE.observe(PlayerStateEvent.class);
        subscriptions.add(stateObservable.subscribe(event -> this.updateState(event)));
        // playerBinding is read right after super.onCreate, so it must already be set by then;
        // createContentView is the only place that sets it.
        ActivityPlayerBinding binding = this.playerBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
            binding = null;
        }

        View.OnClickListener playPauseListener = (View.OnClickListener)(new onPlayPauseClick(this));
        binding.playPauseImageButton.setOnClickListener(playPauseListener);
        binding = this.playerBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
            binding = null;
        }

        View.OnClickListener previousListener = (View.OnClickListener)(new onPreviousClick(this));
        binding.previousImageButton.setOnClickListener(previousListener);
        binding = this.playerBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
            binding = null;
        }

        View.OnClickListener nextListener = (View.OnClickListener)(new onNextClick(this));
        binding.nextImageButton.setOnClickListener(nextListener);
        Intent intent = this.getIntent();
        // From API 33 the typed getParcelableExtra overload is used; older versions use the
        // untyped one with a cast.
        PlayingTrack extraTrack = (PlayingTrack) (Build.VERSION.SDK_INT >= 33
                ? intent.getParcelableExtra("playing_track", PlayingTrack.class)
                : intent.getParcelableExtra("playing_track"));
        AppPrefs prefs = AppPrefs.INSTANCE;
        // A track saved in preferences takes precedence over the one passed in the intent
        if (!Intrinsics.areEqual(prefs.getPlayingTrackJson((Context)this), "")) {
            // A saved track is drawn as playing (true) and an intent track as not playing (false).
            // Example: an empty saved JSON string with a non-null extra draws the extra with the
            // not-playing icon. If the extra is also null, nothing is drawn and the views keep
            // their layout defaults.
            this.updateState(new PlayerStateEvent(prefs.getPlayingTrack((Context)this), true));
        } else if (extraTrack != null) {
            this.updateState(new PlayerStateEvent(extraTrack, false));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes after the base class's onDestroy, so no later state event reaches updateState.
        this.disposables.dispose();
    }

    /**
     * Gives the base class the album cover view as its header image.
     */
    public ImageView getHeaderImageView() {
        ActivityPlayerBinding binding = this.playerBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
            binding = null;
        }

        ImageView albumCoverImageView = binding.albumCoverImageView;
        Intrinsics.checkNotNullExpressionValue(albumCoverImageView, "albumCoverImageView");
        return albumCoverImageView;
    }

    /**
     * Uses the same two icon ids as the snackbar, so both show the same icon for a given state.
     * The icon is set on every event, even when the track is unchanged and updateTrackInfo skips
     * the redraw.
     */
    private final void updateState(PlayerStateEvent state) {
        int iconRes = state.isPlaying() ? 2131231056 : 2131231063;
        ActivityPlayerBinding binding = this.playerBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
            binding = null;
        }

        binding.playPauseImageButton.setImageResource(iconRes);
        this.updateTrackInfo(state.getPlayingTrack());
    }

    /**
     * Compares the new track with the one on screen using null-safe equals. Example: the first
     * call finds playingTrack null, so any track redraws, while a repeated event with an equal
     * track leaves text and cover untouched. The field is reassigned either way.
     */
    public final void updateTrackInfo(PlayingTrack track) {
        if (!Intrinsics.areEqual(track, this.playingTrack)) {
            ActivityPlayerBinding binding = this.playerBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
                binding = null;
            }

            binding.trackNameTextView.setText((CharSequence)track.getTrack().getTitle());
            binding = this.playerBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
                binding = null;
            }

            // The artist name comes from AppUiHelper.findArtistLocalized over the artist's
            // localized entries, not from the track itself.
            binding.artistNameTextView.setText((CharSequence)AppUiHelper.INSTANCE.findArtistLocalized((Context)this, track.getArtist().getLocalized()).getName());
            binding = this.playerBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
                binding = null;
            }

            binding.albumNameTextView.setText((CharSequence)track.getTrack().getAlbumTitle());
            MediaHelper mediaHelper = MediaHelper.INSTANCE;
            // Loads the full album image URL, whereas the snackbar uses the thumbnail URL.
            String coverUrl = track.getTrack().getAlbumImageUrl();
            binding = this.playerBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
                binding = null;
            }

            ImageView albumCoverImageView = binding.albumCoverImageView;
            Intrinsics.checkNotNullExpressionValue(albumCoverImageView, "albumCoverImageView");
            mediaHelper.loadImage(this, null, coverUrl, albumCoverImageView);
        }

        this.playingTrack = track;
    }

    /**
     * Starts PlayerService with the "previous" action; requestNext below sends "next".
     */
    public final void requestPrevious() {
        this.sendServiceAction("previous");
    }

    public final void togglePlayPause() {
        // Same rule as the snackbar: a saved track (artist id above 0) sends "pause"; the empty
        // track that a pause leaves sends "resume".
        String action = AppPrefs.INSTANCE.getPlayingTrack((Context)this).getArtist().getId() > 0L ? "pause" : "resume";
        this.sendServiceAction(action);
    }

    public final void requestNext() {
        this.sendServiceAction("next");
    }

    /**
     * Every button ends here. It starts PlayerService with an explicit intent whose action string
     * ("previous", "next", "pause" or "resume") is the only data sent.
     */
    public final void sendServiceAction(String action) {
        Intent serviceIntent = new Intent((Context)this, PlayerService.class);
        serviceIntent.setAction(action);
        this.startService(serviceIntent);
    }

    public static final class ActivityIntents {
        public ActivityIntents(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public ActivityIntents() {
        }

        /**
         * Puts the track under playing_track, the key onCreate reads back. The track is not
         * checked for null; a null extra leaves onCreate drawing nothing when no track is saved.
         */
        public final Intent createIntent(Context context, PlayingTrack playingTracks) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("playing_track", playingTracks);
            return intent;
        }
    }

    /**
     * Each of the three listener classes keeps the activity and forwards a click to one method:
     * next, previous or play/pause.
     */
    private static final class onNextClick implements View.OnClickListener {
        private PlayerActivity activity;

        public onNextClick(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View it) {
            this.activity.requestNext();
        }

    }

    private static final class onPreviousClick implements View.OnClickListener {
        private PlayerActivity activity;

        public onPreviousClick(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View it) {
            this.activity.requestPrevious();
        }

    }

    private static final class onPlayPauseClick implements View.OnClickListener {
        private PlayerActivity activity;

        public onPlayPauseClick(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View it) {
            this.activity.togglePlayPause();
        }
    }
}
