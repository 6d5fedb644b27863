/*
 * Drives the shop tabs end to end on Robolectric. Each test starts the main screen and opens one
 * tab through InfoScreenTest.openTab. It checks which fragment fills the container and what the
 * list shows, then clicks through to the next screens. openItem turns a click into a running
 * activity: it takes the intent the click started, checks its target class and builds that
 * activity from the same intent. waitForList then polls the new screen until its list has rows.
 * The counts and texts asserted come from the data that StubServerRule serves from stubs/data.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.market.view.activity.ProductDetailActivity;
import com.dalneno.android.market.view.activity.ProductsActivity;
import com.dalneno.android.merchandise.activity.MerchandiseCategoryActivity;
import com.dalneno.android.merchandise.activity.MerchandiseProductActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MarketFragment;
import unnamed.MerchandiseFragment;
import unnamed.SocialMediaFragment;

/** The shop tabs, opened from the drawer: each lists what the server holds and opens its items. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule instance over
     * the same data directory.
     */
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void merchandiseTabListsTheServersCategoriesAndOpensAProduct() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = InfoScreenTest.openTab(main, "merchandise");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MerchandiseFragment);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("T-shirts", titleAt(categories, 0));

        // The first category's products load on the new screen, so that list is polled with
        // waitForList rather than read at once.
        Activity category = openItem(main, categories, MerchandiseCategoryActivity.class);
        RecyclerView products = waitForList(category);
        assertEquals(2, products.getAdapter().getItemCount());
        Activity product = openItem(category, products, MerchandiseProductActivity.class);
        assertEquals("River shirt", ((TextView) product.findViewById(R.id.title_view)).getText().toString());
        assertEquals("25 EUR", ((TextView) product.findViewById(R.id.subtitle_view)).getText().toString());
    }

    @Test
    public void marketTabListsTheServersMarketsAndOpensAProduct() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView markets = InfoScreenTest.openTab(main, "market");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MarketFragment);
        assertEquals(2, markets.getAdapter().getItemCount());
        assertEquals("Farmers' market", titleAt(markets, 0));

        Activity market = openItem(main, markets, ProductsActivity.class);
        RecyclerView products = waitForList(market);
        assertEquals(2, products.getAdapter().getItemCount());
        Activity product = openItem(market, products, ProductDetailActivity.class);
        assertEquals("Sheep cheese", ((TextView) product.findViewById(R.id.title_view)).getText().toString());
    }

    @Test
    public void socialMediaTabOpensTheFestivalsPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InfoScreenTest.openTab(main, "socialmedia");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SocialMediaFragment);
        main.findViewById(R.id.instagramButton).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://instagram.com/examplefest", next.getDataString());
    }

    /**
     * Only positions the list has already laid out have a view holder; for any other position the
     * lookup gives null and the chain throws a NullPointerException.
     */
    private static String titleAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.titleTextView)).getText().toString();
    }

    /** Clicks the first item of the list and starts the screen that the click asks for. */
    static Activity openItem(Activity from, RecyclerView list, Class<? extends Activity> expected) {
        // Position 0 must already be laid out; the click goes to the itemLayout view inside the
        // row, not to the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemLayout).performClick();
        // Takes the intent the click started from the starting activity's shadow; if nothing was
        // started it is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the same intent hands the click's extras to the new screen; setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Polls at most 200 rounds of 20 ms real sleep plus 50 ms on the main looper's clock, so the
     * longest wait is about 4 s of real time and 10 s of looper time.
     */
    static RecyclerView waitForList(Activity activity) throws Exception {
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        RecyclerView list = null;
        // Stops once the list exists, has an adapter and has laid out at least one row. After 200
        // rounds it returns whatever it last found, which can be null or empty, and the caller's
        // assertion then fails.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Draws the whole window into an off-screen 360 by 640 bitmap, so the screen gets a
            // frame as it would on a device.
            activity.getWindow().getDecorView().draw(canvas);
            list = activity.findViewById(R.id.recyclerView);
        }
        return list;
    }
}
