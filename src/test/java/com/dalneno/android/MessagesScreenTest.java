package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.socialwall.gallery.view.activity.GalleryActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import unnamed.SocialImageInputFragment;
import unnamed.TabbedContentFragment;

/** Private messages, the photo viewer and push notifications, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void tappingASocialWallPhotoOpensTheGalleryOnIt() throws Exception {
        MainActivity main = openSocialWall();
        Fragment wall = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> photos(wall) != null && photos(wall).getChildCount() == 3);
        photos(wall).getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        assertEquals(1, gallery.binding.viewPager.getCurrentItem());
        assertEquals("Front row", ((TextView) gallery.findViewById(R.id.receivedMessageTextView)).getText().toString());
    }

    private MainActivity openSocialWall() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu drawerMenu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        waitFor(() -> socialWallItem(drawerMenu) != null);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        drawerMenu.performIdentifierAction(socialWallItem(drawerMenu).getItemId(), 0);
        // The module opens once the drawer has slid shut: draw the window while time passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TabbedContentFragment);
        return main;
    }

    private static MenuItem socialWallItem(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if ("socialwall".contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    private static RecyclerView photos(Fragment wall) {
        for (Fragment page : wall.getChildFragmentManager().getFragments()) {
            if (page instanceof SocialImageInputFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.messages);
            }
        }
        return null;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("Timed out waiting");
    }
}
