/*
 * Drives the option pickers through the real navigation graph under Robolectric. A test opens a
 * form, taps an option row to reach its picker, and chooses rows by their visible text through
 * options() and choose(). It may narrow the list with filter(), which waits for the adapter's
 * asynchronous Filter. Done then returns to the form, where the choice appears. Each test signs up
 * its own user before start(), so the signed-in form or profile is what opens.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The option pickers of the signed-in Sell form and of Edit profile: each lists its options,
 * a tapped condition row shows checked, and Done shows the choice on the screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest extends AppTest {

    /**
     * The user must be signed up before start(), since the assertion expects the Sell tab to open
     * the upload form.
     */
    private void openSellForm() throws Exception {
        signUp("seller");
        start();
        tab(R.id.navigation_sell);
        assertEquals(R.id.navigation_upload_product, destination());
    }

    /** The texts of the picker's rows (radio, radio with description or check text). */
    private List<String> options() {
        RecyclerView recycler = view(R.id.recycler);
        List<String> texts = new ArrayList<>();
        // Each row uses one of three layouts, so the lookup tries the condition text, then the
        // radio, then the check text, and the first id found supplies the label.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(R.id.recycler, i);
            TextView text = row.findViewById(R.id.conditon_textview);
            if (text == null) {
                text = row.findViewById(R.id.radio_option);
            }
            if (text == null) {
                text = row.findViewById(R.id.checktext_option);
            }
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private void choose(String option) {
        // The row index comes from the labels' current order, so after filtering it counts only
        // the rows still shown.
        row(R.id.recycler, options().indexOf(option)).performClick();
        idle();
    }

    /** Types into the picker's search bar; the adapter's Filter answers from its own thread. */
    private void filter(String text, int expectedCount) throws InterruptedException {
        type(R.id.searchbar_edittext, text);
        RecyclerView recycler = view(R.id.recycler);
        // Polls every 10 ms for up to 200 rounds, about 2 seconds, until the row count matches; on
        // timeout it returns quietly and the caller's next assertion reports the mismatch.
        for (int i = 0; i < 200 && recycler.getAdapter().getItemCount() != expectedCount; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private boolean checked(String option) {
        return ((RadioButton) row(R.id.recycler, options().indexOf(option)).findViewById(R.id.radio_option)).isChecked();
    }

    private void done(int form) {
        // Done must lead back to the form that opened the picker; the form id is passed in because
        // Sell and Edit profile differ.
        click(R.id.done_btn);
        assertEquals(form, destination());
    }

    @Test
    public void conditionPickerShowsChoiceOnForm() throws Exception {
        openSellForm();
        String title = text(R.id.condition_title);
        click(R.id.condition_option);
        assertEquals(R.id.navigation_radiobtns_with_descriptions, destination());
        // The picker's toolbar takes the title that the form shows above the condition row.
        assertEquals(title, ((Toolbar) view(R.id.toolbar)).getTitle().toString());
        choose("Like new");
        done(R.id.navigation_upload_product);
        assertEquals("Like new", text(R.id.condition_selected));
    }

    @Test
    public void communityPickerFiltersAndOpensItsProvincias() throws Exception {
        openSellForm();
        click(R.id.community_option);
        assertEquals(R.id.navigation_search_radiobuttons_upload, destination());
        // Typing "gal" leaves exactly one row, Galicia.
        filter("gal", 1);
        assertEquals(List.of("Galicia"), options());
        choose("Galicia");
        done(R.id.navigation_upload_product);
        assertEquals("Galicia", text(R.id.community_selected));
        // The provincia row appears only once a community is set.
        assertEquals(View.VISIBLE, view(R.id.provincia_option).getVisibility());

        click(R.id.provincia_option);
        assertEquals(R.id.navigation_search_radiobuttons_upload, destination());
        // The provincia picker lists only the provinces of the chosen community, here four for
        // Galicia.
        assertEquals(List.of("A Coruña", "Lugo", "Ourense", "Pontevedra"), options());
    }

    @Test
    public void tappedConditionRowShowsChecked() throws Exception {
        openSellForm();
        click(R.id.condition_option);
        choose("Like new");
        assertTrue(checked("Like new"));
    }

    @Test
    public void firstOptionIsKeptWhenReopenedAndDone() throws Exception {
        openSellForm();
        click(R.id.community_option);
        choose("Andalucía");
        done(R.id.navigation_upload_product);
        click(R.id.community_option);
        // On reopening, the first row is checked, and pressing Done again keeps Andalucía on the
        // form.
        assertTrue(((RadioButton) row(R.id.recycler, 0).findViewById(R.id.radio_option)).isChecked());
        done(R.id.navigation_upload_product);
        assertEquals("Andalucía", text(R.id.community_selected));
    }

    @Test
    public void languagesPickerShowsCheckedOnes() throws Exception {
        openSellForm();
        // The board-game type is chosen first, and only then does the test open the languages
        // picker.
        click(R.id.radio_board_games);
        click(R.id.language_option);
        assertEquals(R.id.navigation_checktext_with_search, destination());
        choose("English");
        choose("French");
        done(R.id.navigation_upload_product);
        // Several checked languages are joined with ", " in the order they were tapped.
        assertEquals("English, French", text(R.id.language_selected));
    }

    @Test
    public void editProfileCommunityPickerSetsCommunity() throws Exception {
        signUp("profiler");
        start();
        tab(R.id.navigation_account);
        click(R.id.edit_profile_option);
        click(R.id.community_option);
        // Edit profile uses its own picker destination, but it filters and returns in the same way
        // as the Sell form.
        assertEquals(R.id.navigation_radiobtns_search_profile, destination());
        filter("gal", 1);
        choose("Galicia");
        done(R.id.navigation_edit_profile);
        assertEquals("Galicia", text(R.id.community_selected));
        assertEquals(View.VISIBLE, view(R.id.provincia_option).getVisibility());
    }
}
