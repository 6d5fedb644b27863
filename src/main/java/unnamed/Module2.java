package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * A navigation module: one entry of the drawer. Its title string is the module's id (the name in
 * the enabled tabs, the "module" extra of a shortcut, the id of its badge); the subtitle is the
 * text that describes it to the user. It opens either an activity (createIntent) or a fragment.
 */
public interface Module2 {
    int getTitleRes();

    int getSubtitleRes();

    int getIconRes();

    Intent createIntent(Context context);

    Fragment createFragment(Context context);
}
