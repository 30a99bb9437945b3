/*
 * Covers searching from Home. The @Before step writes six products of three types, one of them
 * sold, straight to Firestore. Tests focus the search bar to reach Search, then submit text
 * through the keyboard's search action or tap a category. results() reads Results' names, sorted.
 * A signed-in user's searches come back as recent-search rows. One test binds
 * SearchTextListAdapter on its own to check the icon each mode shows.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.adapters.SearchTextListAdapter;
import edu.garvenex.android.meeplesell.models.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Search from Home: the typed text and the category options open Results; a signed-in user's
 * searches are listed as recent searches, which open their Results again. A suggestion's icon
 * follows the list's mode.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    @Before
    public void products() {
        // p3 is sold, so a search for "catan" must leave it out.
        product("p1", "Catan", 1, false);
        product("p2", "Catan Seafarers", 1, false);
        product("p3", "Catan Junior", 1, true);
        product("p4", "Carcassonne", 1, false);
        product("p5", "Dungeons Dragons", 2, false);
        product("p6", "Dice bag", 3, false);
        idle();
    }

    /** Stores products/{id} as the sell form's model writes it. */
    static void product(String id, String name, int type, boolean sold) {
        Product p = new Product();
        p.setName(name);
        p.setType(type);
        p.setCondition(0);
        p.setCommunity(0);
        p.setPrice(10);
        p.setIsSold(sold);
        p.setUserId("seller");
        // Five null photo entries stand for empty photo slots.
        p.setPhotos(Collections.nCopies(5, null));
        FirebaseFirestore.getInstance().collection("products").document(id).set(p.toMap());
    }

    private void openSearch() {
        view(R.id.searchbar_edittext).requestFocus();
        idle();
        assertEquals(R.id.navigation_search, destination());
    }

    private void search(String text) {
        EditText bar = view(R.id.searchbar_edittext);
        bar.setText(text);
        // The search runs only on the keyboard's search action, not while typing.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The product names Results lists, in its order. */
    private List<String> results() {
        assertEquals(R.id.navigation_results, destination());
        RecyclerView recycler = view(R.id.recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(R.id.recycler, i).findViewById(R.id.product_name)).getText().toString());
        }
        // The names are sorted alphabetically, so the comparisons don't depend on the order
        // Results uses.
        Collections.sort(names);
        return names;
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    @Test
    public void suggestionIconFollowsTheMode() {
        start();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        SearchTextListAdapter adapter = new SearchTextListAdapter(List.of("Catan"), 0, position -> { });
        recycler.setAdapter(adapter);
        // Mode 0 hides the suggestion's icon, mode 2 shows it and mode 1 shows the close drawable.
        assertEquals(View.GONE, icon(recycler).getVisibility());
        adapter.setSuggestions(List.of("Catan"), 2);
        assertEquals(View.VISIBLE, icon(recycler).getVisibility());
        adapter.setSuggestions(List.of("Catan"), 1);
        // The drawables are compared by their constant state, because getDrawable returns a new
        // object each time.
        assertEquals(activity.getDrawable(R.drawable.ic_close).getConstantState(),
                icon(recycler).getDrawable().getConstantState());
    }

    private static ImageView icon(RecyclerView recycler) {
        // The recycler is measured and laid out at a fixed size, since it has view holders to look
        // up only after layout.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_delete);
    }

    @Test
    public void typedTextAndCategoryOpenResults() {
        start();
        openSearch();
        assertEquals(View.GONE, view(R.id.recent_searches_title).getVisibility());
        // Blank text is not searched and Search stays open.
        search("  ");
        assertEquals(R.id.navigation_search, destination());

        search("catan");
        // Carcassonne does not match "catan" and Catan Junior is sold, so two names remain; the
        // bar then holds the lowercased query.
        assertEquals(List.of("Catan", "Catan Seafarers"), results());
        assertEquals("catan", text(R.id.searchbar_edittext));

        back();
        assertEquals(R.id.navigation_search, destination());
        click(R.id.rol_option);
        assertEquals(List.of("Dungeons Dragons"), results());
    }

    @Test
    public void signedInSearchIsListedAndOpensAgain() throws Exception {
        signUp("searcher");
        start();
        openSearch();
        assertEquals(View.GONE, view(R.id.recent_searches_title).getVisibility());
        // Before any search, the title and list of recent searches are hidden.
        assertEquals(View.GONE, view(R.id.recycler).getVisibility());

        search("Dice");
        assertEquals(List.of("Dice bag"), results());
        back();
        assertEquals(View.VISIBLE, view(R.id.recent_searches_title).getVisibility());
        View recent = row(R.id.recycler, 0);
        // The recent row keeps the text as typed, "Dice", but reopening it puts the lowercased
        // "dice" in the bar.
        assertEquals("Dice", ((TextView) recent.findViewById(R.id.text)).getText().toString());
        recent.performClick();
        idle();
        assertEquals(List.of("Dice bag"), results());
        assertEquals("dice", text(R.id.searchbar_edittext));
    }
}
