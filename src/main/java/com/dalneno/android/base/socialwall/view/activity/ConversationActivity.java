/*
 * Opens a private-message conversation with a user passed as the "user" parcelable extra, and
 * finishes at once when that extra is missing.
 */
package com.dalneno.android.base.socialwall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dalneno.android.base.R;
import com.dalneno.android.base.dataprovider.model.User;

import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.BaseBindingActivity;
import unnamed.PrivateMessageFragment;
import unnamed.Analytics;

public final class ConversationActivity extends BaseBindingActivity {

    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper uiHelper = AppUiHelper.INSTANCE;
        Intent intent = this.getIntent();
        // API 33 and newer use the typed getParcelableExtra overload; older versions use the
        // untyped one and cast the result.
        User user = (User) (Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("user", User.class) : intent.getParcelableExtra("user"));

        if (user != null) {
            // Logged on every creation, including recreation after a configuration change, while
            // the fragment is added only on the first.
            Analytics.INSTANCE.logEvent("user", String.valueOf(user.getId()));
            if (savedInstanceState == null) {
                replaceFragment(R.id.container, PrivateMessageFragment.Companion.newInstance(user), -1, -1);
            }
        } else {
            finish();
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final Intent createIntent(Context context, User user) {
            var intent = new Intent(context, ConversationActivity.class);
            // Uses the same "user" key that onCreate reads back.
            intent.putExtra("user", user);
            return intent;
        }
    }
}
