/*
 * Shows a bottom bar for the current track, built through SnackbarFactory.create. create finds a
 * host view, inflates RowItemBinding, hands the row's views to the bar through setters, wires
 * clicks, draws a first playing state and subscribes to the EventBus. Later PlayerStateEvents
 * redraw the icon, dismiss button and track text, and a PlayerDeleteEvent disposes the
 * subscriptions and dismisses the bar. Play/pause starts PlayerService with an action string, and
 * tapping the row opens PlayerActivity. View fields are read through getters that throw while
 * unset, so their setters must run before any update.
 */
package com.dalneno.android.base.play.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalneno.android.base.play.model.PlayingTrack;
import com.dalneno.android.base.play.service.PlayerService;
import com.dalneno.android.base.play.view.activity.PlayerActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import unnamed.AppPrefs;
import io.reactivex.disposables.CompositeDisposable;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHelper;
import io.reactivex.Observable;
import unnamed.PlayerDeleteEvent;
import unnamed.PlayerStateEvent;
import unnamed.RowItemBinding;

public final class PlayerSnackbar extends BaseTransientBottomBar<PlayerSnackbar> {
    /**
     * Holds the two bus subscriptions from subscribeToBus. It is disposed in dismissAndClear and
     * never recreated. RxJava disposes anything added to a disposed CompositeDisposable at once,
     * so a later subscribeToBus on the same bar receives no events.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Activity activity;
    public LinearLayout contentLayout;
    public ImageView albumCoverImageView;
    public TextView trackNameTextView;
    public TextView albumNameTextView;
    public ImageButton playPauseImageButton;
    public ImageButton dismissImageButton;
    /**
     * Track last passed to bindTrack, which openPlayerActivity hands to PlayerActivity. It is null
     * only until create runs its first updateState.
     */
    public PlayingTrack playingTrack;
    /**
     * Shared stateless factory; the marker constructor only delegates to the no-argument one.
     */
    public static final SnackbarFactory factory = new SnackbarFactory((DefaultConstructorMarker)null);

    public PlayerSnackbar(ViewGroup parent, View content, com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(contentViewCallback, "contentViewCallback");
        // Clears the bar view's own padding and sets its background from the given color resource,
        // so the inflated row alone sets the bar's look.
        this.getView().setBackgroundColor(ContextCompat.getColor(getContext(), 17170445));
        this.getView().setPadding(0, 0, 0, 0);
        // The player bar cannot be swiped away
        this.setBehavior(new Behavior() {
            @Override
            public boolean canSwipeDismissView(View child) {
                Intrinsics.checkNotNullParameter(child, "child");
                return false;
            }
        });
    }

    /**
     * Builds an explicit intent for PlayerService carrying only the action string and starts it
     * from the stored activity. It throws through getActivity if setActivity was never called.
     */
    public final void sendServiceAction(String action) {
        Intent serviceIntent = new Intent(this.getActivity(), PlayerService.class);
        serviceIntent.setAction(action);
        this.getActivity().startService(serviceIntent);
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setAlbumCoverImageView(ImageView imageView) {
        this.albumCoverImageView = imageView;
    }

    public final void setAlbumNameTextView(TextView textView) {
        this.albumNameTextView = textView;
    }

    public final void setContentLayout(LinearLayout layout) {
        this.contentLayout = layout;
    }

    public final void setDismissImageButton(ImageButton button) {
        this.dismissImageButton = button;
    }

    public final void setPlayPauseImageButton(ImageButton button) {
        this.playPauseImageButton = button;
    }

    public final void setTrackNameTextView(TextView textView) {
        this.trackNameTextView = textView;
    }

    /**
     * Disposing before dismiss stops further PlayerStateEvents from reaching updateState during or
     * after the hide. Both bus subscriptions end here, so events cannot revive the bar.
     */
    public final void dismissAndClear() {
        this.disposables.dispose();
        this.dismiss();
    }

    /**
     * The icon id is chosen from isPlaying, and the dismiss button is enabled only while nothing
     * plays. Example: an event with isPlaying true shows the first icon and disables dismiss. It
     * then rebinds the event's track even when it equals the current one.
     */
    public final void updateState(PlayerStateEvent state) {
        int iconRes = state.isPlaying() ? 2131231056 : 2131231063;
        this.getPlayPauseImageButton().setImageResource(iconRes);
        this.getDismissImageButton().setEnabled(!state.isPlaying());
        this.bindTrack(state.getPlayingTrack());
    }

    /**
     * Opens the full player with the track from the latest bindTrack as the playing_track extra,
     * started from the stored activity rather than this view's context.
     */
    public final void openPlayerActivity() {
        Intent intent = PlayerActivity.factory.createIntent(this.getActivity(), this.playingTrack);
        this.getActivity().startActivity(intent);
    }

    /**
     * The decision reads the track saved in AppPrefs, not this bar's state. A saved track (artist
     * id above 0) sends "pause"; the empty track that a pause leaves sends "resume".
     */
    public final void togglePlayback() {
        String action = AppPrefs.INSTANCE.getPlayingTrack(this.getActivity()).getArtist().getId() > 0L ? "pause" : "resume";
        this.sendServiceAction(action);
    }

    /**
     * Every PlayerStateEvent posted after this call goes to updateState, and every
     * PlayerDeleteEvent goes to dismissAndClear. Both disposables join the shared composite, so
     * one dispose ends them together. create calls this last, after the first draw.
     */
    public final void subscribeToBus() {
        CompositeDisposable subscriptions = this.disposables;
        EventBus eventBus = EventBus.INSTANCE;
        Observable<PlayerStateEvent> stateObservable = eventBus.observe(PlayerStateEvent.class);
        subscriptions.add(stateObservable.subscribe(event -> this.updateState(event)));
        subscriptions = this.disposables;
        Observable<PlayerDeleteEvent> dismissObservable = eventBus.observe(PlayerDeleteEvent.class);
        subscriptions.add(dismissObservable.subscribe(event -> this.dismissAndClear()));
    }

    /**
     * Stores the track first so that openPlayerActivity sends the one on screen. The track title
     * goes into the row's subtitle view and the album title into its title view, as wired in
     * create. The cover uses the thumbnail URL.
     */
    public final void bindTrack(PlayingTrack track) {
        this.playingTrack = track;
        this.getTrackNameTextView().setText(track.getTrack().getTitle());
        this.getAlbumNameTextView().setText(track.getTrack().getAlbumTitle());
        MediaHelper.INSTANCE.loadImage(this.getActivity(), null, track.getTrack().getAlbumThumbUrl(), this.getAlbumCoverImageView());
    }

    /**
     * Each getter below follows the same rule: it returns the field, or throws
     * UninitializedPropertyAccessException naming the field when its setter has not run yet.
     */
    public final Activity getActivity() {
        Activity value = this.activity;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        return value;
    }

    public final ImageView getAlbumCoverImageView() {
        ImageView value = this.albumCoverImageView;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumCoverImageView");
        }

        return value;
    }

    public final TextView getAlbumNameTextView() {
        TextView value = this.albumNameTextView;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumNameTextView");
        }

        return value;
    }

    public final LinearLayout getContentLayout() {
        LinearLayout value = this.contentLayout;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
        }

        return value;
    }

    public final ImageButton getDismissImageButton() {
        ImageButton value = this.dismissImageButton;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dismissImageButton");
        }

        return value;
    }

    public final ImageButton getPlayPauseImageButton() {
        ImageButton value = this.playPauseImageButton;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseImageButton");
        }

        return value;
    }

    public final TextView getTrackNameTextView() {
        TextView value = this.trackNameTextView;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackNameTextView");
        }

        return value;
    }

    public static final class SnackbarFactory {
        public SnackbarFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public SnackbarFactory() {
        }

        // Walks up the hierarchy to a CoordinatorLayout or the content frame, falling back to the last FrameLayout seen
        public final ViewGroup findParentView(View view) {
            // Remembers the most recent FrameLayout passed on the way up; it is returned when no
            // CoordinatorLayout is reached.
            ViewGroup fallbackGroup = null;
            View current = view;

            // Climbs one parent per pass and stops at the first CoordinatorLayout. Example: view →
            // FrameLayout A → CoordinatorLayout C returns C. But view → FrameLayout A →
            // FrameLayout B with id 16908290 returns B before any CoordinatorLayout above it is
            // checked.
            while(!(current instanceof CoordinatorLayout)) {
                if (current instanceof FrameLayout) {
                    // A FrameLayout with this id ends the climb at once and becomes the result,
                    // even if a CoordinatorLayout sits higher up.
                    if (((FrameLayout)current).getId() == 16908290) {
                        fallbackGroup = (ViewGroup)current;
                        break;
                    }

                    fallbackGroup = (ViewGroup)current;
                }

                // Reached only when the starting view is null: nothing matches, the loop ends and
                // null is returned.
                if (current == null) {
                    current = null;
                    break;
                }

                // When the parent is not a View, the top of the hierarchy has been reached. The
                // loop then ends, and the last FrameLayout seen, or null, is the result.
                ViewParent parent = current.getParent();
                if (parent instanceof View) {
                    current = (View)parent;
                } else {
                    current = null;
                }

                if (current == null) {
                    break;
                }
            }

            return current instanceof CoordinatorLayout ? (ViewGroup)current : fallbackGroup;
        }

        /**
         * Builds a ready bar but does not show it, and throws IllegalArgumentException when
         * findParentView finds no host. Order matters here. Every setter runs before the listeners
         * and updateState, because those read the fields through throwing getters. The bus
         * subscription comes last.
         */
        public final PlayerSnackbar create(Activity activity, View view, PlayingTrack playingTrack) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(playingTrack, "playingTrack");
            ViewGroup parentView = this.findParentView(view);
            if (parentView == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            } else {
                // parentView only supplies layout parameters. attachToParent is false because the
                // row becomes the bar's content rather than a direct child of the host.
                RowItemBinding binding = RowItemBinding.inflate(LayoutInflater.from(view.getContext()), parentView, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                NoOpContentViewCallback contentViewCallback = new NoOpContentViewCallback();
                PlayerSnackbar snackbar = (PlayerSnackbar)(new PlayerSnackbar(parentView, binding.getRoot(), (com.google.android.material.snackbar.ContentViewCallback)contentViewCallback));
                snackbar.setDuration(-2);
                snackbar.setActivity(activity);
                LinearLayout contentLayout = binding.content;
                Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");
                snackbar.setContentLayout(contentLayout);
                ImageView albumCoverImageView = binding.image;
                Intrinsics.checkNotNullExpressionValue(albumCoverImageView, "albumCoverImageView");
                snackbar.setAlbumCoverImageView(albumCoverImageView);
                // Binding and bar names are crossed: the subtitle view shows the track name and
                // the title view shows the album name. selectButton serves as play/pause and
                // deselectButton as dismiss.
                TextView trackNameTextView = binding.subtitle;
                Intrinsics.checkNotNullExpressionValue(trackNameTextView, "trackNameTextView");
                snackbar.setTrackNameTextView(trackNameTextView);
                TextView albumNameTextView = binding.title;
                Intrinsics.checkNotNullExpressionValue(albumNameTextView, "albumNameTextView");
                snackbar.setAlbumNameTextView(albumNameTextView);
                ImageButton playPauseImageButton = binding.selectButton;
                Intrinsics.checkNotNullExpressionValue(playPauseImageButton, "playPauseImageButton");
                snackbar.setPlayPauseImageButton(playPauseImageButton);
                ImageButton dismissImageButton = binding.deselectButton;
                Intrinsics.checkNotNullExpressionValue(dismissImageButton, "dismissImageButton");
                snackbar.setDismissImageButton(dismissImageButton);
                View.OnClickListener contentClickListener = clickedView -> snackbar.openPlayerActivity();
                snackbar.getContentLayout().setOnClickListener(contentClickListener);
                View.OnClickListener playPauseClickListener = clickedView -> snackbar.togglePlayback();
                snackbar.getPlayPauseImageButton().setOnClickListener(playPauseClickListener);
                // Dismiss posts a PlayerDeleteEvent instead of calling dismissAndClear directly,
                // so every subscriber to that event, this bar included, reacts to the same tap.
                View.OnClickListener dismissClickListener = clickedView -> EventBus.INSTANCE.post(new PlayerDeleteEvent());
                snackbar.getDismissImageButton().setOnClickListener(dismissClickListener);
                // The first draw always treats the track as playing, so the dismiss button starts
                // disabled until a PlayerStateEvent says otherwise.
                snackbar.updateState(new PlayerStateEvent(playingTrack, true));
                snackbar.subscribeToBus();
                return snackbar;
            }
        }

        /**
         * Both callbacks do nothing, so no extra animation is applied to the row content when the
         * bar slides in or out.
         */
        public static final class NoOpContentViewCallback implements com.google.android.material.snackbar.ContentViewCallback {
            @Override
            public void animateContentIn(int delay, int duration) {
            }

            @Override
            public void animateContentOut(int delay, int duration) {
            }
        }
    }
}
