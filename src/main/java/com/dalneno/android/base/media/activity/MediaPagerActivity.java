/*
 * Companion.createIntent puts the artist under "artist". onCreate reads it back, inflates the tabs
 * layout into the container view and backs the pager with a two-page adapter. The tab strip then
 * takes its tab view, even spacing and two titles before it is bound to the pager.
 */
package com.dalneno.android.base.media.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.Artist;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ArtistTracksFragment;
import unnamed.ArtistVideosFragment;
import unnamed.BaseBindingActivity;
import unnamed.TabsBinding;

/**
 * The media of the artist in the "artist" extra, one page each: its tracks, to play, and its videos.
 * Finishes without the extra.
 */
public final class MediaPagerActivity extends BaseBindingActivity {
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // From API 33 the typed overload is used; older releases fall back to the untyped call,
        // which returns the same extra.
        Artist artist = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("artist", Artist.class) : intent.getParcelableExtra("artist");
        if (artist == null) {
            finish();
            return;
        }
        TabsBinding pages = TabsBinding.inflate(getLayoutInflater(), findViewById(R.id.container), true);
        pages.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // Must match the two titles given to the tab strip below.
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                // Page 0 is the tracks page; any other position gives the videos page.
                return position == 0 ? ArtistTracksFragment.Companion.newInstance(artist) : ArtistVideosFragment.Companion.newInstance(artist);
            }
        });
        pages.tabs.setCustomTabView(R.layout.item_tab_tab, R.id.tvLabel);
        pages.tabs.setDistributeEvenly(true);
        // Titles go by position, so their order follows createFragment's.
        pages.tabs.setCustomTitleResources(new Integer[]{R.string.media_tracks, R.string.media_videos});
        pages.tabs.setViewPager(pages.viewPager);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, Artist artist) {
            // Throws for a null context or a null artist.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(artist, "artist");
            Intent intent = new Intent(context, MediaPagerActivity.class);
            // The key must match the one onCreate reads.
            intent.putExtra("artist", artist);
            return intent;
        }
    }
}
