/*
 * Covers Profile and Other profile, built on AppTest's sign-up, start and view helpers. Products
 * are written straight to Firestore with product(), and a temp picture from png() checks the
 * header image through Glide via shown(). now() switches screens and runs the fragment transaction
 * at once, so tests can leave a screen before its Firestore reads answer; those tests pass when
 * the app still ends on the expected screen. The last test recreates the activity to check that
 * the list survives.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.models.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

/**
 * Profile: the signed-in user's header and unsold products; Other profile: the same for the owner
 * of a product, reached from the product's owner header.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /**
     * Writes products/{id} from the model's toMap() and then idles so the write lands before the
     * next step reads it.
     */
    static void product(String id, String userId, String name, boolean sold) {
        Product p = new Product();
        p.setId(id);
        p.setUserId(userId);
        p.setName(name);
        p.setIsSold(sold);
        p.setCondition(0);
        p.setPrice(10);
        p.setCommunity(11);
        p.setPhotos(Collections.singletonList("none"));
        FirebaseFirestore.getInstance().collection("products").document(id).set(p.toMap());
        idle();
    }

    /** A 1x1 PNG in a temp file. */
    static File png() throws Exception {
        File file = File.createTempFile("pic", ".png");
        // The file is removed when the JVM exits, so each call leaves no file behind.
        file.deleteOnExit();
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        return file;
    }

    /** Waits for Glide's request on the view to end; true when it loaded a picture. */
    static boolean shown(ImageView image) throws InterruptedException {
        // Checks up to 500 times, 10 ms apart, about 5 seconds; once Glide's request on the view
        // has stopped running, the result is whether it completed.
        for (int i = 0; i < 500; i++) {
            idle();
            Request request = (Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // A request that has stopped without completing, or one never seen within the wait,
            // counts as not shown.
            if (request != null && !request.isRunning()) return request.isComplete();
            Thread.sleep(10);
        }
        return false;
    }

    /** Changes screen at once, so the reads that the screens start are still unanswered. */
    static void now(MainActivity activity, Runnable change) {
        change.run();
        // Running the navigation host's pending transactions right away creates the new screen
        // before the looper delivers any Firestore answers.
        activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
                .getChildFragmentManager().executePendingTransactions();
    }

    private String productIdArg() {
        // Reads the productId argument of the current back stack entry, to check which product a
        // card opened.
        Bundle args = nav().getCurrentBackStackEntry().getArguments();
        return args.getString("productId");
    }

    @Test
    public void profileShowsOwnHeaderAndUnsoldProducts() throws Exception {
        String other = signUp("bob");
        product("p3", other, "Azul", false);
        String uid = signUp("alice");
        // These fields set the header: sells 3 and purchases 1 give "3 sales 1 purchase", a
        // singular for one purchase, and community 11 with provincia 1 gives "Lugo, Galicia".
        FirebaseFirestore.getInstance().collection("users").document(uid).update(
                "profileImage", Uri.fromFile(png()).toString(), "sells", 3, "purchases", 1,
                "community", 11, "provincia", 1, "responseTime", 7200000);
        product("p1", uid, "Catan", false);
        product("p2", uid, "Carcassonne", true);
        start();
        tab(R.id.navigation_account);
        click(R.id.show_profile_option);
        assertEquals(R.id.navigation_profile, destination());
        assertEquals("alice", text(R.id.username));
        assertTrue(shown(view(R.id.user_image)));
        assertEquals("3 sales 1 purchase", text(R.id.user_sells_purchases));
        assertEquals("Lugo, Galicia", text(R.id.user_location));
        assertEquals("You usually respond in 3 hours", text(R.id.user_response_time));
        assertEquals(View.VISIBLE, view(R.id.user_response_time).getVisibility());

        RecyclerView recycler = view(R.id.recycler);
        // Only p1 is listed, since bob's p3 belongs to another user and alice's p2 is sold.
        assertEquals(1, recycler.getAdapter().getItemCount());
        View card = row(R.id.recycler, 0);
        assertEquals("Catan", ((TextView) card.findViewById(R.id.product_name)).getText().toString());
        card.performClick();
        idle();
        assertEquals(R.id.navigation_product_info, destination());
        assertEquals("p1", productIdArg());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.navigation_profile, destination());
        Toolbar toolbar = view(R.id.toolbar);
        // The profile toolbar's menu item opens Edit profile.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.navigation_edit_profile, 0));
        idle();
        assertEquals(R.id.navigation_edit_profile, destination());
    }

    @Test
    public void productOwnerHeaderOpensOtherProfile() throws Exception {
        String other = signUp("bob");
        product("p3", other, "Azul", false);
        product("p4", other, "Root", true);
        signUp("alice");
        start();
        // The first Home card is bob's unsold p3, which productIdArg confirms.
        row(R.id.recycler, 0).performClick();
        idle();
        assertEquals("p3", productIdArg());
        click(R.id.user_layout);
        assertEquals(R.id.otherProfileFragment, destination());
        assertEquals("bob", text(R.id.username));
        assertEquals("0 sales 0 purchases", text(R.id.user_sells_purchases));
        // Bob never set a response time, so that line is hidden on his profile.
        assertEquals(View.GONE, view(R.id.user_response_time).getVisibility());
        RecyclerView recycler = view(R.id.recycler);
        // Bob's sold p4 is left out, so his list holds only p3.
        assertEquals(1, recycler.getAdapter().getItemCount());
        row(R.id.recycler, 0).performClick();
        idle();
        assertEquals(R.id.navigation_product_info, destination());
        assertEquals("p3", productIdArg());
    }

    @Test
    public void leavingAccountOrProfileBeforeTheirReadsAnswer() throws Exception {
        signUp("alice");
        start();
        // Opened by id, as the tab bar's animations would keep the screen attached for a while.
        now(activity, () -> nav().navigate(R.id.navigation_account));
        // Back runs before any idle, so the reads started by the Account screen answer only after
        // it is gone.
        now(activity, () -> activity.getOnBackPressedDispatcher().onBackPressed());
        idle();
        tab(R.id.navigation_account);
        // The same is done from Account to Profile, and the app must still end on Account.
        now(activity, () -> view(R.id.show_profile_option).performClick());
        now(activity, () -> activity.getOnBackPressedDispatcher().onBackPressed());
        idle();
        assertEquals(R.id.navigation_account, destination());
    }

    @Test
    public void leavingOtherProfileBeforeItsReadAnswers() throws Exception {
        product("p3", signUp("bob"), "Azul", false);
        signUp("alice");
        start();
        row(R.id.recycler, 0).performClick();
        idle();
        // Other profile opens and closes before its read of the owner answers, and the app must
        // land back on the product page.
        now(activity, () -> view(R.id.user_layout).performClick());
        now(activity, () -> activity.getOnBackPressedDispatcher().onBackPressed());
        idle();
        assertEquals(R.id.navigation_product_info, destination());
    }

    @Test
    public void profileKeepsItsProductsWhenRecreated() throws Exception {
        product("p1", signUp("alice"), "Catan", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tab(R.id.navigation_account);
        click(R.id.show_profile_option);
        // recreate() rebuilds the activity and its fragments, and the profile list must show p1
        // again without a new tap.
        activity = controller.recreate().get();
        idle();
        RecyclerView recycler = view(R.id.recycler);
        assertEquals(1, recycler.getAdapter().getItemCount());
    }
}
