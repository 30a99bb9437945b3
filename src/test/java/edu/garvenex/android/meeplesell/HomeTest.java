/*
 * Drives the Home tab through the BrowseAppTest helpers. Products are written to the store before
 * start, and the tests then check the grid, the hearts, navigation and refresh against what the
 * store holds afterwards. The last test lays the screen out at a set narrow size with native
 * graphics, so real text widths decide where the category labels land.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.models.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * Home lists the unsold products newest first, two to a row; a card opens the product and adds a
 * view; hearts follow the user's favorites; pull to refresh (after a failed one the cards still
 * open); signed out, a heart goes to Favorites.
 * On a narrow screen the category labels spread under their own icons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BrowseAppTest {

    @Test
    public void listsUnsoldNewestFirstAndCardOpensProduct() throws Exception {
        String seller = signUp("seller");
        put(product("a", seller, 1, "Catan"), 60);
        put(product("b", seller, 2, "Dungeon World"), 1);
        Product sold = product("c", seller, 1, "Azul");
        sold.setIsSold(true);
        put(sold, 30);
        signUp("buyer");
        start();

        // Dungeon World, put with 1, lists before Catan, put with 60, and the sold Azul is left
        // out.
        assertEquals("Dungeon World,Catan", names(R.id.recycler));
        RecyclerView recycler = view(R.id.recycler);
        // A span count of 2 puts two cards on each row.
        assertEquals(2, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        // Row 1 is Catan, the older of the two unsold products.
        View card = row(R.id.recycler, 1);
        assertEquals("Like new", ((TextView) card.findViewById(R.id.product_state)).getText().toString());
        assertEquals("10 €", ((TextView) card.findViewById(R.id.product_price)).getText().toString());

        tap(card);
        assertEquals(R.id.navigation_product_info, destination());
        // Opening the card adds one view to a.
        assertEquals(1, field("products", "a", "views"));
        assertEquals("Catan", text(R.id.name));
        back();
        assertEquals(R.id.navigation_home, destination());
    }

    @Test
    public void heartAddsAndRemovesFavoriteAndLike() throws Exception {
        String seller = signUp("seller");
        // Azul, put with 1, is row 0 and Catan is row 1. Only Catan starts as a favorite, hence
        // the empty heart on row 0 and the filled one on row 1.
        put(product("a", seller, 1, "Catan"), 2);
        put(product("b", seller, 1, "Azul"), 1);
        String buyer = signUp("buyer");
        db.collection("favorites").document(buyer).update("products", Arrays.asList("a"));
        start();
        assertFalse(filled(heart(0)));
        assertTrue(filled(heart(1)));

        // Adding a favorite appends b after a in the array and counts one like on b.
        tap(heart(0));
        assertEquals(Arrays.asList("a", "b"), favorites(buyer));
        assertEquals(1, field("products", "b", "likes"));
        assertTrue(filled(heart(0)));

        // A second tap on the same heart undoes both the favorite and the like.
        tap(heart(0));
        assertEquals(Arrays.asList("a"), favorites(buyer));
        assertEquals(0, field("products", "b", "likes"));
        assertFalse(filled(heart(0)));
    }

    @Test
    public void signedOutHeartOpensFavoritesPrompt() throws Exception {
        put(product("a", signUp("seller"), 1, "Catan"), 2);
        // Signing out before start makes the screen load with no user.
        FirebaseAuth.getInstance().signOut();
        start();
        tap(heart(0));
        assertEquals(R.id.navigation_favorites, destination());
        // The Favorites screen shows its signed-out layout instead of a list.
        assertEquals(View.VISIBLE, view(R.id.not_auth_layout).getVisibility());
    }

    @Test
    public void pullToRefreshShowsNewProduct() throws Exception {
        String seller = signUp("seller");
        put(product("a", seller, 1, "Catan"), 2);
        start();
        // Written after start, so the list already loaded does not show it until the refresh.
        put(product("b", seller, 1, "Azul"), 1);
        assertEquals("Catan", names(R.id.recycler));
        refresh();
        assertEquals("Azul,Catan", names(R.id.recycler));
    }

    @Test
    public void cardOpensAfterAFailedRefresh() throws Exception {
        put(product("a", signUp("seller"), 1, "Catan"), 2);
        start();
        // The store is offline only around the refresh, so the refresh fails but the tap after it
        // runs online.
        FirebaseFirestore.setOfflineForTesting(true);
        refresh();
        FirebaseFirestore.setOfflineForTesting(false);
        tap(row(R.id.recycler, 0));
        assertEquals(R.id.navigation_product_info, destination());
    }

    @Test
    public void searchBarOpensSearch() {
        start();
        // Focusing the search field is enough to navigate; idle lets the navigation run before the
        // destination is read.
        view(R.id.searchbar_edittext).requestFocus();
        idle();
        assertEquals(R.id.navigation_search, destination());
    }

    /**
     * A 360dp-wide xhdpi screen with native graphics, so views are measured with real text rather
     * than zero sizes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void categoryLabelsSpreadUnderTheirIconsOnANarrowScreen() {
        start();
        int[] icons = {R.id.boardgame_ic, R.id.rol_ic, R.id.accessories_ic};
        int[] labels = {R.id.boardgame_category_text, R.id.rol_category_text,
                R.id.accessories_category_text};
        for (int i = 0; i < 3; i++) {
            View icon = view(icons[i]);
            View label = view(labels[i]);
            // Comparing left plus right compares twice each center, within one pixel. For example,
            // an icon from 100 to 200 and a label from 90 to 210 both sum to 300.
            assertEquals(icon.getLeft() + icon.getRight(), label.getLeft() + label.getRight(), 1);
            if (i > 0) {
                // Each label ends at or before the next one starts, so no two overlap.
                assertTrue(view(labels[i - 1]).getRight() <= label.getLeft());
            }
        }
    }
}
