/*
 * Writes PNG screenshots of the start path instead of asserting: SplashActivity, then MainActivity
 * built from the Intent the splash started, then the same screen with the drawer open. When the
 * "module" system property is not empty, it is copied into that Intent as the "module" extra and
 * into the main screenshot's file name. Each step idles the main looper before drawing, so posted
 * work has run first.
 */
package com.dalneno.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.base.view.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (see the README): starts the stand-in server over stubs/data, launches the
 * launcher activity, follows it into MainActivity (opening the module that -Dmodule names through
 * the "module" extra) and writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void launch() throws IOException, InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "splash");
        // Idling runs what the splash posted to the main looper, so the Intent it started can be
        // read on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();

        // Defaults to empty, which adds no extra: -Dmodule=news gives main-news.png, and no
        // property gives main.png.
        String module = System.getProperty("module", "");
        if (!module.isEmpty()) {
            next.putExtra("module", module);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The screen refreshes from the server as it resumes: give the answers time to arrive.
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 50 ms give background replies about 2 s, and each idle runs the
            // callbacks they posted to the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screenshot(main, "main" + (module.isEmpty() ? "" : "-" + module));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(main, "main-drawer");
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // Takes the view's current size, so the view must already be laid out; at xhdpi's density
        // of 2, the 360×640 dp screen is 720×1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // If the directory already exists, that is fine; if it cannot be made, the failure
        // surfaces as the FileOutputStream's IOException.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
