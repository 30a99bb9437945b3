/*
 * Robolectric tests of the Edit profile screen, opened from the Account tab by a freshly signed-up
 * user. Each test changes the form, presses Save and reads users/{uid} to check what was written.
 * That covers the location chosen in the radio-button picker and a profile picture given as a
 * gallery Uri or a camera bitmap. Picture results are fed back through Robolectric, and the file
 * stored under the app's cache directory is compared byte for byte. The last test checks that
 * deleting the account removes the user and their products, signs out and returns to Log in.
 */
package edu.garvenex.android.meeplesell;

import static edu.garvenex.android.meeplesell.ProfileTest.now;
import static edu.garvenex.android.meeplesell.ProfileTest.png;
import static edu.garvenex.android.meeplesell.ProfileTest.product;
import static edu.garvenex.android.meeplesell.ProfileTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Edit profile: name checks, community and provincia through the picker, a picture from the
 * gallery or the camera uploaded on Save, and deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends AppTest {

    /**
     * Set by openEditProfile. It is read by user() and stored(), so those helpers only work after
     * it has been set.
     */
    private String uid;

    private void openEditProfile(String username) throws Exception {
        // signUp leaves this user signed in, so the Account tab shows the signed-in screen with
        // the Edit profile option.
        uid = signUp(username);
        start();
        tab(R.id.navigation_account);
        click(R.id.edit_profile_option);
        assertEquals(R.id.navigation_edit_profile, destination());
    }

    private DocumentSnapshot user() {
        return doc("users", uid);
    }

    private CharSequence usernameError() {
        return ((TextInputLayout) view(R.id.username_layout)).getError();
    }

    /** Opens the picker from the option, ticks the row at that position and presses Done. */
    private void pick(int option, int position) {
        click(option);
        assertEquals(R.id.navigation_radiobtns_search_profile, destination());
        // The row click selects that option, and Done returns to Edit profile with the choice.
        row(R.id.recycler, position).performClick();
        click(R.id.done_btn);
        assertEquals(R.id.navigation_edit_profile, destination());
    }

    /** The picture stored for this user, and checks that profileImage is its download URL. */
    private File stored() {
        // The object path is profileImg/{uid} under the cache directory. profileImage must equal
        // that file's Uri, which ties the Firestore field to the uploaded bytes.
        File object = new File(activity.getCacheDir(), "firebase-storage-stub/profileImg/" + uid);
        assertEquals(Uri.fromFile(object).toString(), user().getString("profileImage"));
        return object;
    }

    @Test
    public void savesNameCommunityAndProvinciaThatProfileShows() throws Exception {
        openEditProfile("carol");
        assertEquals("carol", text(R.id.username_edittext));
        // Position 11 shows as Galicia and is saved as 11. Position 1 of the provincia list shows
        // as Lugo and is saved as 1, so positions are stored, not names.
        pick(R.id.community_option, 11);
        assertEquals("Galicia", text(R.id.community_selected));
        pick(R.id.provincia_option, 1);
        assertEquals("Lugo", text(R.id.provincia_selected));
        type(R.id.username_edittext, "carolina");
        click(R.id.save_button);
        assertEquals("carolina", user().getString("username"));
        assertEquals(11L, (long) user().getLong("community"));
        assertEquals(1L, (long) user().getLong("provincia"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        click(R.id.show_profile_option);
        assertEquals("carolina", text(R.id.username));
        // Profile shows the location as provincia, then community, separated by a comma.
        assertEquals("Lugo, Galicia", text(R.id.user_location));
    }

    @Test
    public void badNamesSaveNothingAndANameAloneKeepsTheLocation() throws Exception {
        // A first account named dave makes that name taken. signUp inside openEditProfile then
        // signs out and creates erin.
        signUp("dave");
        openEditProfile("erin");
        // Sets a location directly, so the test can check that a save changing only the name keeps
        // it.
        FirebaseFirestore.getInstance().collection("users").document(uid).update("community", 11, "provincia", 1);
        idle();
        String[][] cases = {{"", "Enter a username"}, {"er", "The username is too short or too long"},
                {"dave", "This username is already taken"}};
        // Each bad name shows its message on the username field and leaves the stored name as
        // erin. For example, "er" (2 letters) is too short.
        for (String[] c : cases) {
            type(R.id.username_edittext, c[0]);
            click(R.id.save_button);
            assertEquals(c[1], String.valueOf(usernameError()));
            assertEquals("erin", user().getString("username"));
        }
        type(R.id.username_edittext, "erika");
        click(R.id.save_button);
        assertEquals("erika", user().getString("username"));
        assertEquals(11L, (long) user().getLong("community"));
        assertEquals(1L, (long) user().getLong("provincia"));
    }

    @Test
    public void aNewCommunityClearsTheStoredProvincia() throws Exception {
        openEditProfile("kate");
        FirebaseFirestore.getInstance().collection("users").document(uid).update("community", 11, "provincia", 1);
        idle();
        // Choosing community 9 in place of 11 stores provincia as -1 on Save, so the old
        // community's provincia is not kept.
        pick(R.id.community_option, 9);
        click(R.id.save_button);
        assertEquals(9L, (long) user().getLong("community"));
        assertEquals(-1L, (long) user().getLong("provincia"));
    }

    @Test
    public void leavingBeforeAnswersArriveIsSafe() throws Exception {
        signUp("dave");
        openEditProfile("judy");
        type(R.id.username_edittext, "dave");
        // Save is clicked without idling, so its work is still queued when the screen is left. The
        // later users/{uid} update arrives after the screen is gone; the test needs no crash and
        // Account on top.
        view(R.id.save_button).performClick();
        now(activity, () -> activity.getOnBackPressedDispatcher().onBackPressed());
        idle();
        FirebaseFirestore.getInstance().collection("users").document(uid).update("profileImage", Uri.fromFile(png()).toString());
        idle();
        assertEquals(R.id.navigation_account, destination());
    }

    @Test
    public void galleryPictureIsShownAndUploadedOnSave() throws Exception {
        openEditProfile("frank");
        click(R.id.profile_picture);
        // Item 1 of the picture dialog leads to an ACTION_PICK request. In the camera test, item 0
        // leads to ACTION_IMAGE_CAPTURE.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        File picture = png();
        // The picture is shown at once, but profileImage stays null until Save uploads it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(shown(view(R.id.profile_picture)));
        assertNull(user().getString("profileImage"));

        click(R.id.save_button);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(stored().toPath()));
    }

    @Test
    public void cameraPhotoIsSavedShownAndUploadedOnSave() throws Exception {
        openEditProfile("grace");
        // Both permissions are granted beforehand, so tapping leads straight to the camera
        // request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.edit_icon);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The camera result carries the bitmap in the "data" extra. Before Save, exactly one file
        // is written under Pictures/MeepleSell, and its bytes are the ones uploaded.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        File[] saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MeepleSell").listFiles();
        assertEquals(1, saved.length);
        assertTrue(shown(view(R.id.profile_picture)));

        click(R.id.save_button);
        assertArrayEquals(Files.readAllBytes(saved[0].toPath()), Files.readAllBytes(stored().toPath()));
    }

    @Test
    public void deleteAccountAsksThenRemovesDataSignsOutAndShowsLogIn() throws Exception {
        String other = signUp("heidi");
        // p3 belongs to another user and must survive the deletion. p1 and p2, one of each flag
        // value, belong to the deleted user.
        product("p3", other, "Azul", false);
        openEditProfile("ivan");
        product("p1", uid, "Catan", false);
        product("p2", uid, "Carcassonne", true);

        click(R.id.delete_account_link);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels: the users document stays and the same uid remains signed
        // in.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(user().exists());
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());

        click(R.id.delete_account_link);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(user().exists());
        assertFalse(doc("products", "p1").exists());
        assertFalse(doc("products", "p2").exists());
        assertTrue(doc("products", "p3").exists());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        idle();
        assertEquals(R.id.navigation_login, destination());
    }
}
