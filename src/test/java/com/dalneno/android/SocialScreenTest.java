package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.view.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.dalneno.android.socialwall.view.activity.SocialWallMessagesActivity;

import unnamed.ConfigHelper;
import unnamed.FirstTabFragment;
import unnamed.Module2;
import unnamed.SocialImageInputFragment;
import unnamed.TabbedContentFragment;

/** The social wall module, opened from the drawer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SocialScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void socialWallPhotosTabShowsTheServersImages() throws Exception {
        MainActivity main = openSocialWall();
        Fragment wall = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> photos(wall) != null && photos(wall).getAdapter() != null && photos(wall).getAdapter().getItemCount() == 3);
        assertEquals(3, photos(wall).getAdapter().getItemCount());
    }

    @Test
    public void sendingAGroupMessagePostsItToTheServer() throws Exception {
        MainActivity main = openSocialWall();
        Fragment wall = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ListView groups = (ListView) wall.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof FirstTabFragment).findFirst().get().getView();
        waitFor(() -> groups.getCount() == 2);
        groups.performItemClick(groups, 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        SocialWallMessagesActivity chat = Robolectric.buildActivity(SocialWallMessagesActivity.class, next).setup().get();
        Fragment messages = chat.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = messages.getView().findViewById(R.id.messages);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        ((EditText) messages.getView().findViewById(R.id.messageInput)).setText("See you at the river stage");
        messages.getView().findViewById(R.id.fab).performClick();
        waitFor(() -> server.server().getRequests().contains("POST /api/v2/ba2026/messages"));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    static MainActivity openSocialWall() throws Exception {
        return openModule("socialwall", TabbedContentFragment.class);
    }

    /** Starts the app and clicks the drawer item of the module with the given id; returns once its screen shows. */
    static MainActivity openModule(String id, Class<?> screen) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The event's modules come with the server's config; then the drawer lists the module.
        Menu drawerMenu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        waitFor(() -> drawerItem(main, drawerMenu, id) != null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        drawerMenu.performIdentifierAction(drawerItem(main, drawerMenu, id).getItemId(), 0);
        // The module opens once the drawer has slid shut: draw the window while time passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        waitFor(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return main;
    }

    /** The drawer item that shows the visible title of the module with the given id. */
    static MenuItem drawerItem(MainActivity main, Menu menu, String id) {
        Module2 module = ConfigHelper.findModuleById(main, id);
        for (int i = 0; module != null && i < menu.size(); i++) {
            if (main.getString(module.getSubtitleRes()).contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    static RecyclerView photos(Fragment wall) {
        for (Fragment page : wall.getChildFragmentManager().getFragments()) {
            if (page instanceof SocialImageInputFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.messages);
            }
        }
        return null;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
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
