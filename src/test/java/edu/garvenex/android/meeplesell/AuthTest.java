/*
 * Robolectric tests of logging in, registering and the signed-in Account screen, all driven
 * through MainActivity's navigation. Helpers reach Log in or Register from the signed-out Account
 * tab, fill and submit the forms, and read TextInputLayout errors and Firestore documents and
 * counts. Accounts are seeded directly through FirebaseAuth and Firestore, using random emails,
 * before the activity starts. Assertions check the destination reached, the signed-in uid and the
 * stored documents.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import edu.garvenex.android.meeplesell.models.User;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.Collections;
import java.util.UUID;

/**
 * Log in, Register and Account (with Log out) through MainActivity, with the Auth and Firestore
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends AppTest {

    /** Signed out: Account tab, its no-user option to Log in, optionally on to Register. */
    private void openLogin() {
        // Needs no signed-in user. When someone is signed in, the Account tab opens
        // navigation_account instead, and the next assertion fails.
        start();
        tab(R.id.navigation_account);
        assertEquals(R.id.navigation_account_nouser, destination());
        click(R.id.register_option);
        assertEquals(R.id.navigation_login, destination());
    }

    private void openRegister() {
        openLogin();
        click(R.id.create_account_link);
        assertEquals(R.id.navigation_register, destination());
    }

    private String error(int layoutId) {
        CharSequence error = ((TextInputLayout) view(layoutId)).getError();
        // Returns null when the layout shows no error, so a field that passed can be checked with
        // assertNull.
        return error == null ? null : error.toString();
    }

    private String string(int id) {
        return activity.getString(id);
    }

    private void register(String username, String email, String password) {
        type(R.id.register_username_edittext, username);
        type(R.id.register_email_edittext, email);
        type(R.id.register_password_edittext, password);
        click(R.id.register_button);
    }

    private void logIn(String email, String password) {
        type(R.id.login_email_edittext, email);
        type(R.id.login_password_edittext, password);
        click(R.id.log_button);
    }

    private static int count(String collection) {
        // A one-element array lets the lambda write the result. It stays -1 if the success
        // listener has not run by the time idle returns.
        int[] result = {-1};
        FirebaseFirestore.getInstance().collection(collection).get()
                .addOnSuccessListener(snapshot -> result[0] = snapshot.size());
        idle();
        return result[0];
    }

    @Test
    public void registerCreatesAccountAndLandsOnHome() {
        openRegister();
        register("ann", "user@example.com", "secret12");

        assertEquals(R.id.navigation_home, destination());
        String uid = Utils.getCurrentUserUid();
        assertNotNull(uid);
        DocumentSnapshot user = doc("users", uid);
        assertEquals("ann", user.getString("username"));
        // A new users document starts with empty lastSearches and conversations lists, and its
        // favorites document with an empty products list.
        assertEquals(Collections.emptyList(), user.get("lastSearches"));
        assertEquals(Collections.emptyList(), user.get("conversations"));
        assertEquals(Collections.emptyList(), doc("favorites", uid).get("products"));
    }

    @Test
    public void logInLandsOnHome() {
        String email = UUID.randomUUID() + "@example.com";
        // Creating the user signs it in, so it is signed out again before the Log in screen is
        // opened.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12");
        FirebaseAuth.getInstance().signOut();
        openLogin();
        logIn(email, "secret12");
        assertEquals(R.id.navigation_home, destination());
        assertNotNull(Utils.getCurrentUserUid());

        // Signed in, Log in goes on to Home
        nav().navigate(R.id.navigation_login);
        idle();
        assertEquals(R.id.navigation_home, destination());
    }

    @Test
    public void accountShowsUserOpensItsScreensAndLogsOut() throws Exception {
        signUp("ann");
        start();
        tab(R.id.navigation_account);
        assertEquals(R.id.navigation_account, destination());
        assertEquals("ann", text(R.id.username));

        // Each pair is an option to click and the destination it must reach. Popping back after
        // each one returns to Account, so the next option is on screen.
        for (int[] option : new int[][]{{R.id.show_profile_option, R.id.navigation_profile},
                {R.id.edit_profile_option, R.id.navigation_edit_profile},
                {R.id.my_favorites_option, R.id.navigation_favorites}}) {
            click(option[0]);
            assertEquals(option[1], destination());
            nav().popBackStack();
            idle();
        }

        click(R.id.logout_option);
        // Log out needs its dialog confirmed with the positive button. Afterwards no uid remains
        // and the app shows Log in rather than Home.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(Utils.getCurrentUserUid());
        assertEquals(R.id.navigation_login, destination());
    }

    /** An account with users/{uid} username "ann", signed out again. */
    private static void annAccount(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, "secret12");
        // Uses the uid of the account just created, so the document belongs to it. Signing out
        // afterwards keeps the document, so the name "ann" stays taken for the register checks.
        FirebaseFirestore.getInstance().collection("users").document(Utils.getCurrentUserUid()).set(new User("ann"));
        auth.signOut();
        idle();
    }

    @Test
    public void registerChecksItsFields() {
        openRegister();
        // All three empty-field errors appear after a single submit, so validation does not stop
        // at the first bad field.
        register("", "", "");
        assertEquals(string(R.string.empty_email_error), error(R.id.register_email_textinputlayout));
        assertEquals(string(R.string.empty_password_error), error(R.id.register_password_textinputlayout));
        assertEquals(string(R.string.empty_username_error), error(R.id.register_username_textinputlayout));

        // "ab" is too short for a username and "secret1" (7 characters) too short for a password,
        // while "secret12" (8) passes below.
        register("ab", "bad-email", "secret1");
        assertEquals(string(R.string.email_format_error), error(R.id.register_email_textinputlayout));
        assertEquals(string(R.string.password_length_error), error(R.id.register_password_textinputlayout));
        assertEquals(string(R.string.username_length_error), error(R.id.register_username_textinputlayout));

        // A 21-letter username is too long. Email and password now pass and their earlier errors
        // are cleared. Because one field still fails, no user is signed in and no users document
        // is written.
        register("abcdefghijklmnopqrstu", UUID.randomUUID() + "@example.com", "secret12");
        assertEquals(string(R.string.username_length_error), error(R.id.register_username_textinputlayout));
        assertNull(error(R.id.register_email_textinputlayout));
        assertNull(error(R.id.register_password_textinputlayout));
        assertEquals(R.id.navigation_register, destination());
        assertNull(Utils.getCurrentUserUid());
        assertEquals(0, count("users"));
    }

    @Test
    public void registerRejectsEmailInUseAndTakenUsername() {
        String email = UUID.randomUUID() + "@example.com";
        annAccount(email);
        openRegister();

        // The email already belongs to ann, so the error sits on the email field and nobody ends
        // up signed in.
        register("bob", email, "secret12");
        assertEquals(string(R.string.email_already_exists), error(R.id.register_email_textinputlayout));
        assertNull(Utils.getCurrentUserUid());

        String other = UUID.randomUUID() + "@example.com";
        // New email, but the name "ann" is taken. The final assertions show the new email cannot
        // sign in and no favorites document exists, so no account was created for it.
        register("ann", other, "secret12");
        assertEquals(string(R.string.username_already_exists), error(R.id.register_username_textinputlayout));
        assertNull(error(R.id.register_email_textinputlayout));
        assertEquals(R.id.navigation_register, destination());
        assertNull(Utils.getCurrentUserUid());
        // Only ann's users document exists, and favorites stays empty because annAccount writes
        // none.
        assertEquals(1, count("users"));
        assertEquals(0, count("favorites"));
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(other, "secret12").isSuccessful());
    }

    @Test
    public void logInChecksFieldsAndCredentials() {
        String email = UUID.randomUUID() + "@example.com";
        annAccount(email);
        openLogin();

        // Log in uses its own empty-password message, empty_password_error_login, not the Register
        // one.
        logIn("", "");
        assertEquals(string(R.string.empty_email_error), error(R.id.login_email_textinputlayout));
        assertEquals(string(R.string.empty_password_error_login), error(R.id.login_password_textinputlayout));
        // With a badly formatted email, only the email field shows an error, and the password
        // error from the previous attempt is cleared.
        logIn("bad-email", "secret12");
        assertEquals(string(R.string.email_format_error), error(R.id.login_email_textinputlayout));
        assertNull(error(R.id.login_password_textinputlayout));

        // An unknown email puts the error on the email field. A wrong password for a real account
        // puts it on the password field.
        logIn(UUID.randomUUID() + "@example.com", "secret12");
        assertEquals(string(R.string.nonexistent_account), error(R.id.login_email_textinputlayout));
        logIn(email, "secret13");
        assertEquals(string(R.string.incorrect_password), error(R.id.login_password_textinputlayout));
        assertEquals(R.id.navigation_login, destination());
        assertNull(Utils.getCurrentUserUid());
    }

    @Test
    public void logInWithoutConnectionShowsToast() {
        String email = UUID.randomUUID() + "@example.com";
        annAccount(email);
        openLogin();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, valid credentials still sign nobody in; the no_internet toast is
        // shown and the screen stays on Log in.
        shadowOf(cm).setActiveNetworkInfo(null);

        logIn(email, "secret12");
        assertEquals(string(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.navigation_login, destination());
        assertNull(Utils.getCurrentUserUid());
    }

    @Test
    public void withoutAccountGoesHomeSignedOut() {
        openLogin();
        // The without-account link exists on both Log in and Register, and each one leads Home
        // with no user signed in.
        click(R.id.access_without_account_link);
        assertEquals(R.id.navigation_home, destination());
        nav().navigate(R.id.navigation_register);
        idle();
        click(R.id.access_without_account_link);
        assertEquals(R.id.navigation_home, destination());
        assertNull(Utils.getCurrentUserUid());
    }
}
