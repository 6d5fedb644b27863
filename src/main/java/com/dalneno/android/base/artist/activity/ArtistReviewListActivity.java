/*
 * Hosts the review list for one artist taken from the launching intent. onCreate reads the artist,
 * logs an analytics event and places a fragment built for that artist into the container, or
 * finishes when no artist was supplied. ArtistReviewActivity launches it with an intent built by
 * the companion's createIntent.
 */
package com.dalneno.android.base.artist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dalneno.android.base.R;
import com.dalneno.android.base.dataprovider.model.Artist;

import unnamed.AppUiHelper;
import unnamed.ArtistReviewFragment;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BaseBindingActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistReviewListActivity extends BaseBindingActivity {

    public static final Companion companion = new Companion(null);

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Artist artist = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("artist", Artist.class) : intent.getParcelableExtra("artist");

        if (artist != null) {
            // Uses the same artist_review event name as the review screen's share and submit
            // actions.
            Analytics.INSTANCE.logEvent("artist_review", artist.getName());
            ArtistReviewFragment.Factory companion2 = ArtistReviewFragment.Factory;
            // The fragment created for this artist replaces whatever R.id.content holds, unless a
            // recreated activity restored it.
            if (state == null) {
                replaceFragment(R.id.container, companion2.newInstance(artist), -1, -1);
            }
            return;
        }
        finish();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the artist under the artist key that onCreate reads back.
         */
        public final Intent createIntent(Context context, Artist artist) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(artist, "artist");
            Intent intent = new Intent(context, ArtistReviewListActivity.class);
            intent.putExtra("artist", artist);
            return intent;
        }
    }
}
