/*
 * Covers Results when opened from a Home category. Tests store products through BrowseAppTest's
 * put() and open a category. They then read the listed names, the result count and the filters
 * label, including after a visit to a product and back. They also use a card's heart, and each
 * order option in the bottom sheet.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A category on Home opens Results with only that type, the count and the filters label (kept
 * after a product and back); hearts and cards work there; any order option closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends BrowseAppTest {

    @Test
    public void categoryOpensResultsOfThatType() throws Exception {
        String seller = signUp("seller");
        // Types 1 and 2 are mixed, so the role-playing category must list only "b".
        put(product("a", seller, 1, "Catan"), 3);
        put(product("b", seller, 2, "Dungeon World"), 2);
        put(product("c", seller, 1, "Azul"), 1);
        String buyer = signUp("buyer");
        start();

        click(R.id.rol_category_text);
        assertEquals(R.id.navigation_results, destination());
        assertEquals("Dungeon World", names(R.id.recycler));
        assertEquals("1 result", text(R.id.results_amount_textview));
        // The category's type counts as one active filter, which gives "Filters (1)".
        assertEquals("Filters (1)", text(R.id.filters_button));

        tap(row(R.id.recycler, 0));
        assertEquals(R.id.navigation_product_info, destination());
        // Opening the card from Results raises the product's stored views to 1.
        assertEquals(1, field("products", "b", "views"));
        back();
        assertEquals(R.id.navigation_results, destination());
        // After Back, the count and the filters label stay as they were.
        assertEquals("1 result", text(R.id.results_amount_textview));
        assertEquals("Filters (1)", text(R.id.filters_button));

        tap(heart(0));
        assertEquals(Arrays.asList("b"), favorites(buyer));
        assertTrue(filled(heart(0)));
    }

    @Test
    public void countsResultsInPluralAndOrderOptionClosesSheet() throws Exception {
        String seller = signUp("seller");
        put(product("a", seller, 1, "Catan"), 3);
        put(product("c", seller, 1, "Azul"), 1);
        start();
        click(R.id.boardgame_ic);
        // names() joins the listed names with commas, so splitting them counts the results: two
        // board games here, shown as the plural "2 results".
        assertEquals(2, names(R.id.recycler).split(",").length);
        assertEquals("2 results", text(R.id.results_amount_textview));

        for (int option : new int[]{R.id.relevance_option, R.id.from_expensive_to_cheap_option}) {
            // The sheet is opened anew for each option, since tapping an option must close it.
            click(R.id.order_methods_button);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
            tap(sheet.findViewById(option));
            assertFalse(sheet.isShowing());
        }
    }
}
