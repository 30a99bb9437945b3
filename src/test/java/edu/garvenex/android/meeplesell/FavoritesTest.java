package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import edu.garvenex.android.meeplesell.models.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Favorites lists the user's favorites, most recently added first; a heart unfavorites (the card
 * stays until a reload); pull to refresh reloads; a card opens the product, and back
 * reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends BrowseAppTest {

    @Test
    public void listsLatestAddedFirstHeartRemovesAndRefreshReloads() throws Exception {
        String seller = signUp("seller");
        Product liked = product("a", seller, 1, "Catan");
        liked.addLikes(1);
        put(liked, 3);
        put(product("b", seller, 1, "Azul"), 2);
        put(product("c", seller, 2, "Dungeon World"), 1);
        String buyer = signUp("buyer");
        db.collection("favorites").document(buyer).update("products", Arrays.asList("c", "a", "b"));
        start();
        tab(R.id.navigation_favorites);
        assertEquals("Azul,Catan,Dungeon World", names(R.id.recycler));

        tap(heart(1));
        assertEquals(Arrays.asList("c", "b"), favorites(buyer));
        assertEquals(0, field("products", "a", "likes"));
        assertFalse(filled(heart(1)));

        refresh();
        assertEquals("Azul,Dungeon World", names(R.id.recycler));

        tap(row(R.id.recycler, 1));
        assertEquals(R.id.navigation_product_info, destination());
        assertEquals(1, field("products", "c", "views"));
        click(R.id.ic_favorite);
        assertEquals(Arrays.asList("b"), favorites(buyer));
        back();
        assertEquals("Azul", names(R.id.recycler));
    }
}
