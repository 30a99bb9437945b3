/*
 * Base class for Robolectric UI tests that launch MainActivity and drive it as a user would,
 * through tabs, clicks, typed text and list rows. Helpers that trigger work run the main looper
 * until it is idle, so pending task callbacks and navigation finish before a test asserts.
 * resetServices runs before each test to clear Firestore and sign out. signUp can seed a signed-in
 * account before start() builds the activity.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.models.User;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.UUID;

/**
 * Starts MainActivity under Robolectric with empty stand-ins, and uses its screens as a person
 * would: tabs, clicks, typing, lists.
 */
public abstract class AppTest {
    protected MainActivity activity;

    @Before
    public void resetServices() {
        // Runs before every test, so Firestore data and a signed-in user from an earlier test
        // cannot leak into the next one.
        FirebaseFirestore.resetForTesting();
        FirebaseAuth.getInstance().signOut();
    }

    protected void start() {
        // setup() takes the activity through create, start and resume. The following idle runs
        // work it posted, such as the first navigation.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        // Runs every task queued on the main looper so far, including Firebase task callbacks and
        // navigation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected NavController nav() {
        return Navigation.findNavController(activity, R.id.main_container);
    }

    protected int destination() {
        return nav().getCurrentDestination().getId();
    }

    protected void tab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).setSelectedItemId(id);
        idle();
    }

    protected <T extends View> T view(int id) {
        T view = activity.findViewById(id);
        // The assertion message is the view id's resource entry name, so a missing view fails with
        // its name instead of a bare null.
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Does not idle; callers rely on the next click to run any queued work.
     */
    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Lays out the list so that its rows exist, and returns the row at that position. */
    protected View row(int recyclerId, int position) {
        RecyclerView recycler = view(recyclerId);
        // Measures and lays out at a fixed 1080 by 1920, since rows only get view holders during
        // layout. A position beyond the laid-out rows yields no holder, and reading its itemView
        // throws NullPointerException.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static DocumentSnapshot doc(String collection, String id) {
        // getResult() reads the task immediately, so the document must already be written and the
        // looper idled.
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult();
    }

    /** Creates an account with its users/{uid} and favorites/{uid} documents, signed in. */
    protected static String signUp(String username) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        // A random email keeps each account distinct, because resetServices signs out but deletes
        // no Auth users.
        String email = UUID.randomUUID() + "@example.com";
        auth.createUserWithEmailAndPassword(email, "secret12");
        String uid = auth.getCurrentUser().getUid();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(uid).set(new User(username));
        // The favorites document starts with an empty products list, the same shape registration
        // writes in AuthTest.
        db.collection("favorites").document(uid).set(Collections.singletonMap("products", Collections.emptyList()));
        idle();
        return uid;
    }
}
