package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalneno.android.base.play.model.PlayingTrack;
import com.dalneno.android.base.play.view.PlayerSnackbar;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The base of the app's screens. A screen supplies its view through createContentView; when it
 * also sets a content binding, that binding's toolbar becomes the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ContentBinding contentBinding;
    private final CompositeDisposable playerEvents = new CompositeDisposable();
    private PlayerSnackbar playerBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
        if (contentBinding != null) {
            setSupportActionBar(contentBinding.toolbar);
        }
    }

    /**
     * While a track plays, the player bar shows over the screen's container: at once when the
     * screen comes back with a track stored as playing, else when the player reports one. The bar
     * follows the player's later events itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PlayingTrack track = AppPrefs.INSTANCE.getPlayingTrack(this);
        if (track.getArtist().getId() > 0L) {
            showPlayerBar(track);
        }
        playerEvents.add(EventBus.INSTANCE.observe(PlayerStateEvent.class).subscribe(event -> {
            if (event.isPlaying()) {
                showPlayerBar(event.getPlayingTrack());
            }
        }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerEvents.clear();
    }

    private void showPlayerBar(PlayingTrack track) {
        View container = getContainerView();
        if (container != null && (playerBar == null || !playerBar.isShownOrQueued())) {
            playerBar = PlayerSnackbar.factory.create(this, container, track);
            playerBar.show();
        }
    }

    /** The screen's root view, or null for a screen without one. */
    public View createContentView() {
        return null;
    }

    /** The view that holds the screen's content. */
    public View getContainerView() {
        return null;
    }

    /** The view that holds the toolbar. */
    public View getToolbarView() {
        return null;
    }

    public void setContentBinding(ContentBinding contentBinding) {
        this.contentBinding = contentBinding;
    }

    public ContentBinding getContentBinding() {
        return contentBinding;
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    public void launchActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Closes the screen and hands the message (the title of the screen the user returns to) back
     * as its result.
     */
    public void finishWithMessage(String message) {
        setResult(RESULT_OK, new Intent().putExtra("message", message));
        finish();
    }

    /** Shows the fragment in the container; -1 for both animations shows it without one. */
    public void replaceFragment(int containerId, Fragment fragment, int animIn, int animOut) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animIn != -1 || animOut != -1) {
            transaction.setCustomAnimations(animIn, animOut);
        }
        transaction.replace(containerId, fragment).commit();
    }
}
