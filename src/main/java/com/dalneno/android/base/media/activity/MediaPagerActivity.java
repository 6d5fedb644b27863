package com.dalneno.android.base.media.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.Artist;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ArtistTracksFragment;
import unnamed.BaseBindingActivity;

/**
 * The media of the artist in the "artist" extra: its tracks, to play. Finishes without the extra.
 */
public final class MediaPagerActivity extends BaseBindingActivity {
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Artist artist = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("artist", Artist.class) : intent.getParcelableExtra("artist");
        if (artist == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, ArtistTracksFragment.Companion.newInstance(artist), -1, -1);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, Artist artist) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(artist, "artist");
            Intent intent = new Intent(context, MediaPagerActivity.class);
            intent.putExtra("artist", artist);
            return intent;
        }
    }
}
