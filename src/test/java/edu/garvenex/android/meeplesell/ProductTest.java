/*
 * Covers the product page for each product type. Each test stores products through BrowseAppTest's
 * put(), signs in as the viewer and opens the first Home card with open(). It then reads the
 * page's texts, visibilities and Firestore fields. A buyer's tests use the heart and the owner
 * header; the owner's tests use lock, sold and edit. Visibilities are read through shown(), and
 * the stored values are checked with doc() and field().
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderView;

import edu.garvenex.android.meeplesell.models.Accessory;
import edu.garvenex.android.meeplesell.models.BoardGame;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.models.RolGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * The product page shows the details rows of its type, publish time, location, views, likes and
 * photos; another user sees the owner's header (opens their profile) and the heart; the owner
 * locks, marks sold and opens the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends BrowseAppTest {

    /** Opens the Home card at that position and waits out the page's progress bar. */
    private void open(int position) {
        // After the tap, idleFor lets the main looper run 300 ms of delayed work, so the page's
        // reads answer and the progress layout is gone before any text is read.
        tap(row(R.id.recycler, position));
        assertEquals(R.id.navigation_product_info, destination());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, shown(R.id.progressbar_layout));
    }

    private int shown(int id) {
        return view(id).getVisibility();
    }

    @Test
    public void otherUserSeesBoardGameOwnerAndHeart() throws Exception {
        String seller = signUp("seller");
        // 2 * 24 * 3600_000 ms is 172,800,000 ms, two days, which shows as "Responds in 2 days".
        db.collection("users").document(seller).update("responseTime", 2 * 24 * 3600_000);
        Product p = product("g", seller, 1, "Catan");
        // The empty middle photo yields no slide, so three entries give two pages.
        p.setPhotos(Arrays.asList("one.jpg", "", "two.jpg"));
        p.setCommunity(6);
        p.setProvincia(0);
        put(new BoardGame(p, 60, 90, 10, -1, 2, Arrays.asList(0, 1), Arrays.asList(3), Arrays.asList(4),
                Arrays.asList(8, 2, 3), Collections.emptyList(), Arrays.asList(0, 2)), 3 * 24 * 60 + 5);
        String buyer = signUp("buyer");
        start();
        open(0);

        assertEquals("Catan", text(R.id.name));
        assertEquals("10 €", text(R.id.price));
        assertEquals("Like new", text(R.id.condition));
        assertEquals("Strategy\nFamily", text(R.id.genre_value));
        assertEquals("Cooperative", text(R.id.mechanics_value));
        assertEquals("Fantasy", text(R.id.theme_value));
        assertEquals("60 - 90 min", text(R.id.duration_value));
        assertEquals("3, 4, More than 8", text(R.id.players_value));
        assertEquals("From 10 years", text(R.id.age_value));
        assertEquals("Spanish\nEnglish", text(R.id.language_value));
        assertEquals("Moderate text, a reference sheet is enough", text(R.id.language_dep_value));
        assertEquals("Published 3 days ago", text(R.id.publish_time));
        assertEquals("Barcelona, Cataluña", text(R.id.location));
        // The buyer opening the page counts one view, while the owner's own visit in the next test
        // leaves "0".
        assertEquals("1", text(R.id.views));
        assertEquals("0", text(R.id.likes));
        SliderView slider = view(R.id.slider);
        ViewPager pages = (ViewPager) slider.getChildAt(0);
        // The slider is measured at a fixed size so that its ViewPager builds its page children,
        // which the child count checks.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, pages.getChildCount());
        assertEquals("seller", text(R.id.username));
        assertEquals("Responds in 2 days", text(R.id.user_response_time));
        assertEquals(View.VISIBLE, shown(R.id.write_user_btn));

        ImageView heart = view(R.id.ic_favorite);
        assertFalse(filled(heart));
        // One tap fills the heart, updates the shown count, adds the id to the buyer's favorites
        // and raises the stored likes to 1.
        click(R.id.ic_favorite);
        assertTrue(filled(heart));
        assertEquals("1", text(R.id.likes));
        assertEquals(Arrays.asList("g"), favorites(buyer));
        assertEquals(1, field("products", "g", "likes"));

        click(R.id.user_layout);
        assertEquals(R.id.otherProfileFragment, destination());
    }

    @Test
    public void ownerLocksAndMarksSold() throws Exception {
        String seller = signUp("seller");
        put(new Accessory(product("x", seller, 3, "Dice tower"), 0), 1);
        start();
        // The owner's own card on Home has no heart.
        assertEquals(View.GONE, heart(0).getVisibility());
        open(0);
        assertEquals("Published today", text(R.id.publish_time));
        assertEquals("0", text(R.id.views));
        // An accessory shows no details table at all.
        assertEquals(View.GONE, shown(R.id.details_table));

        assertEquals("Lock", text(R.id.locked_btn));
        // Lock switches the button's label to Unlock, shows the locked mark and stores isLocked.
        click(R.id.locked_btn);
        assertEquals("Unlock", text(R.id.locked_btn));
        assertEquals(View.VISIBLE, shown(R.id.locked));
        assertTrue((Boolean) doc("products", "x").get("isLocked"));

        // Marking the product sold also raises the seller's sells count to 1 and hides lock, sold
        // and edit, so a sold product can no longer be changed from this page.
        click(R.id.sold_btn);
        assertTrue((Boolean) doc("products", "x").get("isSold"));
        assertEquals(1, field("users", seller, "sells"));
        assertEquals(View.VISIBLE, shown(R.id.sold));
        assertEquals(View.GONE, shown(R.id.locked_btn));
        assertEquals(View.GONE, shown(R.id.sold_btn));
        assertEquals(View.GONE, shown(R.id.ic_edit_product));
    }

    @Test
    public void roleGameHidesBoardGameRowsAndOwnerOpensEdit() throws Exception {
        String seller = signUp("seller");
        put(new RolGame(product("r", seller, 2, "Dungeon World"), 12, 99, Arrays.asList(1),
                Arrays.asList(0), Arrays.asList(2)), 1);
        start();
        open(0);
        // A role-playing game hides the board-game-only rows: mechanics, genre, duration and
        // language dependence.
        for (int row : new int[]{R.id.mechanics_layout, R.id.genre_layout, R.id.duration_layout, R.id.language_dep_layout}) {
            assertEquals(View.GONE, shown(row));
        }
        // The two ages 12 and 99 show as a range with "years", unlike a board game's single "From"
        // age.
        assertEquals("12 - 99 years", text(R.id.age_value));
        assertEquals("English", text(R.id.language_value));
        assertEquals("Adventure", text(R.id.theme_value));
        assertEquals("3", text(R.id.players_value));

        click(R.id.ic_edit_product);
        assertEquals(R.id.navigation_edit_product, destination());
    }
}
