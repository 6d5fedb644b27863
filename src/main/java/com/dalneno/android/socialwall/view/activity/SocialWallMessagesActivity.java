/*
 * Shows the group chat for one SocialGroup inside a SocialGroupChatFragment.
 * IntentFactory.createIntent puts the group in the "social_group" extra, and onCreate reads it
 * back with the typed getParcelableExtra on API 33 and later and the untyped one before. When the
 * extra is missing, the activity finishes at once.
 */
package com.dalneno.android.socialwall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dalneno.android.base.dataprovider.model.SocialGroup;

import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.BaseBindingActivity;
import unnamed.SocialGroupChatFragment;
import com.dalneno.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SocialWallMessagesActivity extends BaseBindingActivity {
    /**
     * Static factory that callers use to build the launching intent, so the extra key stays the
     * same on both sides.
     */
    public static final IntentFactory intentFactory = new IntentFactory(null);


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SocialGroup group;
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

        if (Build.VERSION.SDK_INT >= 33) {
            group = intent.getParcelableExtra("social_group", SocialGroup.class);
        } else {
            group = intent.getParcelableExtra("social_group");
        }

        if (group != null) {
            SocialGroupChatFragment fragment = SocialGroupChatFragment.Companion.newInstance(group);
            // The fragment is added only on a fresh start. After recreation the bundle is non-null
            // and the fragment manager restores the existing fragment, so adding it again would
            // stack a second copy.
            if (bundle == null) {
                replaceFragment(R.id.container, fragment, -1, -1);
            }
        } else {
            finish();
        }
    }

    public static final class IntentFactory {
        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }


        public final Intent createIntent(Context context, SocialGroup socialGroup) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(socialGroup, "socialGroup");
            // Explicit intent for this activity, carrying the group as a parcelable extra.
            Intent intent = new Intent(context, SocialWallMessagesActivity.class);
            intent.putExtra("social_group", socialGroup);
            return intent;
        }

        public IntentFactory() {
        }
    }
}
