package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * The base of the app's screens. A screen supplies its view through createContentView; when it
 * also sets a content binding, that binding's toolbar becomes the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ContentBinding contentBinding;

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
