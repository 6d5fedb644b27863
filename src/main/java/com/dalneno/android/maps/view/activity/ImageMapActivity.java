/*
 * Shows a single map as an image. The launcher packs a Map parcelable under the "map" extra, and
 * onCreate reads it back and hosts an image-map fragment in the container. Without that extra the
 * activity finishes at once.
 */
package com.dalneno.android.maps.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dalneno.android.base.dataprovider.model.Map;
import com.dalneno.android.maps.R;

import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.BaseBindingActivity;
import unnamed.ImageMapFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageMapActivity extends BaseBindingActivity {
    public static final Launcher launcher = new Launcher(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper helper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // API 33 and later use the typed getParcelableExtra overload; older versions fall back to
        // the untyped one.
        Map map = (Map) (Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("map", Map.class)
                : intent.getParcelableExtra("map"));
        if (map != null) {
            // On recreation the fragment manager restores the existing fragment, so a new one is
            // created only on first launch.
            if (savedInstanceState == null) {
                replaceFragment(R.id.container, ImageMapFragment.Companion.newInstance(map), -1, -1);
            }
            return;
        }
        finish();
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Launcher() {
        }

        /**
         * Builds the explicit intent that onCreate expects, with the map stored under the "map"
         * key.
         */
        public final Intent createIntent(Context context, Map map) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(map, "map");
            Intent intent = new Intent(context, ImageMapActivity.class);
            intent.putExtra("map", map);
            return intent;
        }
    }
}
