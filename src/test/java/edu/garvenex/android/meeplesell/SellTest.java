/*
 * Tests that drive the Sell tab through the UI helpers inherited from AppTest, such as signUp,
 * start, tab, click, type, row, idle and destination, and then read what was stored straight from
 * the Firestore "products" collection through products() and product(). Each test signs up and
 * starts the app before opening the Sell tab. Photos are small PNG files that image() writes to
 * the cache directory and pickPhoto() hands back as gallery results. The stored "photos" URIs are
 * then compared byte for byte with those files. The location tests grant the permission and feed
 * fixes through Robolectric's ShadowLocationManager, and one of them uses
 * LocationUtilsTest.FixedGeocoder to supply the address the product page shows.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Sell: the form checks its fields, stores the photos and the product of each category, and the
 * product shows on Home and on its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SellTest extends AppTest {

    /**
     * Runs a board game through the whole flow: two photos, every board-game option, the upload,
     * the card on Home and the product page, which shows the stored fields again as text.
     */
    @Test
    public void uploadsBoardGameWithPhotosAndShowsItOnHome() throws Exception {
        signUp("seller");
        start();
        tab(R.id.navigation_sell);
        // Each file is a single colour and the two colours differ, so their bytes differ and a
        // swapped photo order fails the byte checks below.
        File first = image("first", 0xffff0000);
        File second = image("second", 0xff0000ff);
        pickPhoto(R.id.photo1, first);
        click(R.id.radio_board_games);
        type(R.id.product_name_edittext, "Catan Big Box");
        type(R.id.product_description_edittext, "Complete, with both expansions");
        type(R.id.price_edittext, "40");
        choose(R.id.condition_option, 1);
        choose(R.id.community_option, 6);
        choose(R.id.provincia_option, 0);
        // Rows 0 and 1 of the language screen appear on the product page one per line, as
        // "Spanish\nEnglish".
        choose(R.id.language_option, 0, 1);
        // Rows 2 and 3 of the players screen appear on the product page as "3, 4".
        choose(R.id.num_players_option, 2, 3);
        click(R.id.strategy_genre);
        click(R.id.board_subcategory);
        type(R.id.min_duration_edittext, "60");
        type(R.id.max_duration_edittext, "120");
        type(R.id.min_age_edittext, "10");
        type(R.id.max_age_edittext, "99");
        // picked after the option screens, so it must take the second slot, not the first
        pickPhoto(R.id.photo2, second);

        view(R.id.upload_product_btn).performClick();
        // Checked before idle() lets the queued upload work run, while the upload is still in
        // progress.
        assertEquals(View.VISIBLE, view(R.id.progressBar).getVisibility());
        idle();
        assertEquals(activity.getString(R.string.upload_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.navigation_home, destination());

        // The photos list holds one URI string per slot, in slot order, so the second pick lands
        // at index 1.
        List<?> photos = (List<?>) product("Catan Big Box").get("photos");
        assertArrayEquals(Files.readAllBytes(first.toPath()), read(photos.get(0)));
        assertArrayEquals(Files.readAllBytes(second.toPath()), read(photos.get(1)));

        View card = row(R.id.recycler, 0);
        assertEquals("Catan Big Box", ((TextView) card.findViewById(R.id.product_name)).getText().toString());
        ImageView cardImage = card.findViewById(R.id.product_img);
        // The card image loads asynchronously. The loop polls up to 50 times, 100 ms apart (about
        // 5 s in all), runs the main looper each time and stops as soon as a drawable is set.
        for (int i = 0; i < 50 && cardImage.getDrawable() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(cardImage.getDrawable() instanceof BitmapDrawable);

        card.performClick();
        idle();
        assertEquals(R.id.navigation_product_info, destination());
        assertEquals("Catan Big Box", text(R.id.name));
        assertEquals("Complete, with both expansions", text(R.id.description_value));
        assertEquals("Like new", text(R.id.condition));
        // Community row 6 with provincia row 0 is shown as this location text.
        assertEquals("Barcelona, Cataluña", text(R.id.location));
        assertEquals("Spanish\nEnglish", text(R.id.language_value));
        assertEquals("Strategy", text(R.id.genre_value));
        assertEquals("3, 4", text(R.id.players_value));
        assertEquals(activity.getString(R.string.duration_min_max, 60, 120), text(R.id.duration_value));
        assertEquals(activity.getString(R.string.age_min_max, 10, 99), text(R.id.age_value));
    }

    /**
     * Checks the empty form first, then a price of 0, which is refused as invalid rather than
     * missing; nothing may be stored.
     */
    @Test
    public void emptyFormShowsEveryErrorAndScrollsToTopAndPriceZeroIsInvalid() throws Exception {
        signUp("seller");
        start();
        tab(R.id.navigation_sell);
        ScrollView scroll = view(R.id.scroll);
        // Scrolls down first, so a scroll position of 0 after the click proves the form scrolled
        // back to the top.
        scroll.scrollTo(0, 600);
        assertTrue(scroll.getScrollY() > 0);

        click(R.id.upload_product_btn);
        // the smooth scroll moves on the draw pass, which Robolectric leaves to the test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Applies the scroller's current position, so getScrollY reflects the finished smooth
        // scroll.
        scroll.computeScroll();
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.VISIBLE, view(R.id.category_error).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.condition_error).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.community_error).getVisibility());
        assertEquals(activity.getString(R.string.product_name_required_error), error(R.id.product_name_layout));
        assertEquals(activity.getString(R.string.product_description_required_error), error(R.id.product_description_layout));
        assertEquals(activity.getString(R.string.price_required_error), error(R.id.price_layout));

        type(R.id.price_edittext, "0");
        click(R.id.upload_product_btn);
        assertEquals(activity.getString(R.string.price_invalid_error), error(R.id.price_layout));
        // The rejected second try must leave the app on the upload screen with an empty products
        // collection.
        assertEquals(R.id.navigation_upload_product, destination());
        assertTrue(products().isEmpty());
    }

    /**
     * Uploads a role game and then an accessory, each with its own photo. It checks their type
     * codes and that fields belonging to other categories stay unset.
     */
    @Test
    public void roleGameAndAccessoryStoreTheirOwnFieldsAndKeepTheirOwnPhotos() throws Exception {
        signUp("seller");
        start();
        File dice = image("dice", 0xff00ff00);
        File sleeves = image("sleeves", 0xff00ffff);

        tab(R.id.navigation_sell);
        pickPhoto(R.id.photo1, dice);
        fillCommon(R.id.radio_rol_games, "Dungeon Dice");
        choose(R.id.theme_option, 4);
        choose(R.id.num_players_option, 3);
        choose(R.id.language_option, 1);
        type(R.id.min_age_edittext, "12");
        click(R.id.upload_product_btn);
        assertEquals(R.id.navigation_home, destination());

        tab(R.id.navigation_sell);
        pickPhoto(R.id.photo1, sleeves);
        fillCommon(R.id.radio_accessories, "Card Sleeves");
        click(R.id.upload_product_btn);
        assertEquals(R.id.navigation_home, destination());

        DocumentSnapshot role = product("Dungeon Dice");
        // Numbers come back from Firestore as Long, hence the L literals. The role game is type 2,
        // and the maximum age left blank is stored as -1.
        assertEquals(2L, role.get("type"));
        assertEquals(12L, role.get("ageMin"));
        assertEquals(-1L, role.get("ageMax"));
        assertEquals(Arrays.asList(4L), role.get("themes"));
        assertEquals(Arrays.asList(3L), role.get("playersNum"));
        assertEquals(Arrays.asList(1L), role.get("languages"));
        // The role form never sets mechanics, so the document has no such field.
        assertNull(role.get("mechanics"));

        DocumentSnapshot accessory = product("Card Sleeves");
        // The accessory is type 3. Its subcategory is stored as -1, and it gets no languages
        // field.
        assertEquals(3L, accessory.get("type"));
        assertEquals(-1L, accessory.get("subcategory"));
        assertNull(accessory.get("languages"));

        // Each product's first photo must match its own file, so the second upload did not reuse
        // the photo picked for the first.
        assertArrayEquals(Files.readAllBytes(dice.toPath()), read(((List<?>) role.get("photos")).get(0)));
        assertArrayEquals(Files.readAllBytes(sleeves.toPath()), read(((List<?>) accessory.get("photos")).get(0)));
    }

    @Test
    @Config(shadows = LocationUtilsTest.FixedGeocoder.class)
    public void locationSwitchStoresTheDevicesLocationOrTurnsOffWithoutOne() throws Exception {
        signUp("seller");
        start();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tab(R.id.navigation_sell);
        CompoundButton locationSwitch = view(R.id.area_switch);

        // With the permission granted but no fix simulated yet, the switch first turns on. Within
        // 500 ms it turns itself off again and shows area_error.
        click(R.id.area_switch);
        assertTrue(locationSwitch.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(locationSwitch.isChecked());
        assertEquals(activity.getString(R.string.area_error), ShadowToast.getTextOfLatestToast());

        // with GPS off the settings dialog opens; the user turns GPS on and the next fix is stored
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With GPS disabled, the settings check fails, so the next click starts the location
        // settings screen for a result.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(R.id.area_switch);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The RESULT_OK reply arrives after GPS is enabled. The fix simulated next, at 41.39,
        // 2.17, turns the switch on.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.39);
        here.setLongitude(2.17);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(locationSwitch.isChecked());

        fillCommon(R.id.radio_accessories, "Dice Tower");
        click(R.id.upload_product_btn);
        // The stored location is a GeoPoint with exactly the coordinates of that fix.
        assertEquals(new GeoPoint(41.39, 2.17), product("Dice Tower").get("location"));

        Address address = new Address(Locale.getDefault());
        address.setPostalCode("08001");
        address.setLocality("Barcelona");
        // Set before the product page opens. The page formats this address as postal code then
        // locality, "08001, Barcelona".
        LocationUtilsTest.FixedGeocoder.addresses = Collections.singletonList(address);
        row(R.id.recycler, 0).performClick();
        idle();
        assertEquals("08001, Barcelona", text(R.id.location));
    }

    @Test
    public void retryAfterAFailedUploadStoresTheProductOnceWithItsNewPhotoAndNoStaleToast() throws Exception {
        signUp("seller");
        start();
        tab(R.id.navigation_sell);
        File first = image("first", 0xffff0000);
        File second = image("second", 0xff0000ff);
        pickPhoto(R.id.photo1, first);
        fillCommon(R.id.radio_accessories, "Dice Bag");
        // Makes the Firestore calls fail, so the first upload ends with error_msg.
        FirebaseFirestore.setOfflineForTesting(true);
        click(R.id.upload_product_btn);
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        // back from an option screen, the old failure is not shown again
        int toasts = ShadowToast.shownToastCount();
        choose(R.id.condition_option, 1);
        assertEquals(toasts, ShadowToast.shownToastCount());

        FirebaseFirestore.setOfflineForTesting(false);
        // Adds a second photo before the retry, and the retry must store it in slot 2.
        pickPhoto(R.id.photo2, second);
        click(R.id.upload_product_btn);
        assertEquals(R.id.navigation_home, destination());
        // Exactly one product is stored, so the failed attempt left no document behind.
        assertEquals(1, products().size());
        assertArrayEquals(Files.readAllBytes(second.toPath()), read(((List<?>) product("Dice Bag").get("photos")).get(1)));
    }

    /**
     * The picked photo file is deleted before the upload, so reading it fails during the upload.
     * The form must then show error_msg, hide the progress bar and show the upload button again.
     */
    @Test
    public void failedPhotoUploadEndsTheUploadWithTheErrorMessage() throws Exception {
        signUp("seller");
        start();
        tab(R.id.navigation_sell);
        File photo = image("gone", 0xffff0000);
        pickPhoto(R.id.photo1, photo);
        fillCommon(R.id.radio_accessories, "Meeple Set");
        assertTrue(photo.delete());
        click(R.id.upload_product_btn);
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.upload_product_btn).getVisibility());
    }

    @Test
    public void locationSwitchedOffAgainIsNotStored() throws Exception {
        signUp("seller");
        start();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.39);
        here.setLongitude(2.17);
        here.setTime(System.currentTimeMillis());
        // A fix exists before the tab opens, so the switch can get a location. The second click
        // turns it off again, and the product must store no location field.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        tab(R.id.navigation_sell);

        click(R.id.area_switch);
        click(R.id.area_switch);
        assertFalse(((CompoundButton) view(R.id.area_switch)).isChecked());
        fillCommon(R.id.radio_accessories, "Dice Tower");
        click(R.id.upload_product_btn);
        assertNull(product("Dice Tower").get("location"));
    }

    // --- helpers ---

    /** Fills the fields every category needs: category, name, description, price, condition, community. */
    private void fillCommon(int category, String name) {
        click(category);
        type(R.id.product_name_edittext, name);
        type(R.id.product_description_edittext, "Barely used");
        type(R.id.price_edittext, "15");
        // Condition row 0 and community row 3; no provincia is chosen, and the form does not
        // require one.
        choose(R.id.condition_option, 0);
        choose(R.id.community_option, 3);
    }

    /** Opens an option screen from the form, clicks the rows at the positions, then Done. */
    private void choose(int option, int... positions) {
        click(option);
        for (int position : positions) {
            // Running the looper after each row click lets the screen handle that click before the
            // next row or Done.
            row(R.id.recycler, position).performClick();
            idle();
        }
        click(R.id.done_btn);
    }

    /** Taps a photo slot and answers the gallery intent with the file, as a device would. */
    private void pickPhoto(int slot, File file) {
        click(slot);
        // Each call takes the next pending request from the shadow's queue, so every pick consumes
        // exactly one request. The ACTION_PICK check confirms the slot opened the gallery.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private String error(int layout) {
        CharSequence error = ((TextInputLayout) view(layout)).getError();
        // Gives null when the layout shows no error, so a comparison with an expected message
        // fails instead of throwing.
        return error == null ? null : error.toString();
    }

    private File image(String name, int color) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".png");
        // A 4×4 bitmap filled with one colour and saved as a PNG, which is lossless; the file's
        // bytes are the reference for the stored copy.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static byte[] read(Object fileUri) throws Exception {
        // Expects each photo entry to be a URI string whose path names a local file. Any other
        // type throws ClassCastException.
        return Files.readAllBytes(new File(Uri.parse((String) fileUri).getPath()).toPath());
    }

    private static List<DocumentSnapshot> products() {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("products").get();
        // Firestore's get() completes only once the main looper runs. Without idle(), getResult
        // would throw IllegalStateException on the unfinished task.
        idle();
        return task.getResult().getDocuments();
    }

    private static DocumentSnapshot product(String name) {
        for (DocumentSnapshot product : products()) {
            // Returns the first document with the name; later duplicates are ignored.
            if (name.equals(product.get("name"))) {
                return product;
            }
        }
        // No matching document fails the test with the missing name in the message.
        throw new AssertionError("no product " + name);
    }
}
