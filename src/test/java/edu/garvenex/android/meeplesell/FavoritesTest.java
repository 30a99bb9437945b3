/*
 * Drives the Favorites tab through the BrowseAppTest helpers. Each test creates a seller and a
 * buyer, writes products and the buyer's favorites array straight to the store, then starts the
 * app and acts on the list. After each tap the checks read the store back, so they cover both what
 * the screen shows and what it writes.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.models.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Favorites lists the user's favorites, most recently added first; a heart unfavorites (the card
 * stays until a reload); pull to refresh reloads (after a failed one the hearts still work); a
 * card opens the product, and back reloads. More favorites than one query takes are all listed.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends BrowseAppTest {

    @Test
    public void listsLatestAddedFirstHeartRemovesAndRefreshReloads() throws Exception {
        String seller = signUp("seller");
        Product liked = product("a", seller, 1, "Catan");
        // Starting Catan at one like lets the unfavorite be seen bringing it back to zero.
        liked.addLikes(1);
        put(liked, 3);
        put(product("b", seller, 1, "Azul"), 2);
        put(product("c", seller, 2, "Dungeon World"), 1);
        String buyer = signUp("buyer");
        // The array holds ids in the order they were added, and the screen reads it from the end:
        // c,a,b lists b,a,c, which is Azul, Catan, Dungeon World.
        db.collection("favorites").document(buyer).update("products", Arrays.asList("c", "a", "b"));
        start();
        tab(R.id.navigation_favorites);
        assertEquals("Azul,Catan,Dungeon World", names(R.id.recycler));

        // Row 1 is Catan, id a, so removing it leaves c,b in the array.
        tap(heart(1));
        assertEquals(Arrays.asList("c", "b"), favorites(buyer));
        assertEquals(0, field("products", "a", "likes"));
        // The card stays listed with an empty heart until the next reload.
        assertFalse(filled(heart(1)));

        refresh();
        assertEquals("Azul,Dungeon World", names(R.id.recycler));

        // After the refresh, row 1 is Dungeon World, id c, and opening it counts one view on c.
        tap(row(R.id.recycler, 1));
        assertEquals(R.id.navigation_product_info, destination());
        assertEquals(1, field("products", "c", "views"));
        click(R.id.ic_favorite);
        assertEquals(Arrays.asList("b"), favorites(buyer));
        // Going back reloads the list, so the product unfavorited on its own page is gone.
        back();
        assertEquals("Azul", names(R.id.recycler));
    }

    @Test
    public void listsMoreFavoritesThanOneQueryTakes() throws Exception {
        String seller = signUp("seller");
        List<String> ids = new ArrayList<>();
        // The 31 ids are more than one query takes, so the screen has to gather the list from more
        // than one query.
        for (int i = 0; i < 31; i++) {
            put(product("p" + i, seller, 1, "Game " + i), 1);
            ids.add("p" + i);
        }
        String buyer = signUp("buyer");
        db.collection("favorites").document(buyer).update("products", ids);
        start();
        tab(R.id.navigation_favorites);
        assertEquals(31, ((RecyclerView) view(R.id.recycler)).getAdapter().getItemCount());
        // p30 was added to the array last, so it comes first.
        assertEquals("Game 30", ((TextView) row(R.id.recycler, 0).findViewById(R.id.product_name)).getText().toString());
    }

    @Test
    public void heartWorksAfterAFailedRefresh() throws Exception {
        put(product("a", signUp("seller"), 1, "Catan"), 1);
        String buyer = signUp("buyer");
        db.collection("favorites").document(buyer).update("products", Arrays.asList("a"));
        start();
        tab(R.id.navigation_favorites);
        // The store is offline only for the refresh, so the refresh fails while the heart tap
        // after it can still reach the store.
        FirebaseFirestore.setOfflineForTesting(true);
        refresh();
        FirebaseFirestore.setOfflineForTesting(false);
        tap(heart(0));
        assertEquals(Collections.emptyList(), favorites(buyer));
    }
}
