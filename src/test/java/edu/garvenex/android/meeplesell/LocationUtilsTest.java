/*
 * Checks the static tables and text in LocationUtils: the community list, each community's
 * provincia table, which communities are isles, and the "provincia, community" text. With Geocoder
 * replaced by a Robolectric shadow, it also checks the place text built from a reverse-geocoded
 * address. The shadow's static list decides each geocoder answer, so the place test sets it before
 * every call.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Address;
import android.location.Geocoder;

import com.google.firebase.firestore.GeoPoint;

import edu.garvenex.android.meeplesell.utils.LocationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The community and provincia tables the pickers show, and the place text of a location. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    @Test
    public void provinciasFollowTheirCommunities() {
        String[] comunidades = LocationUtils.getComunidades();
        for (int i = 0; i < comunidades.length; i++) {
            String[] provincias = LocationUtils.getProvincias(i);
            // Only indices 2 and 12 are isles; the community name serves as the failure message.
            assertEquals(comunidades[i], i == 2 || i == 12, LocationUtils.isIsle(i));
            // Some indices have no provincia table, so only those that have one are checked with
            // provincia 0.
            if (provincias != null) {
                assertEquals(provincias[0] + ", " + comunidades[i],
                        LocationUtils.getComunidadAndProvinciaString(i, 0));
            }
            // A provincia index of -1 leaves only the community name.
            assertEquals(comunidades[i], LocationUtils.getComunidadAndProvinciaString(i, -1));
        }
        assertEquals("Canarias", comunidades[2]);
        assertEquals("Islas Baleares", comunidades[12]);
        assertEquals("Tenerife, Canarias", LocationUtils.getComunidadAndProvinciaString(2, 8));
        assertEquals("Vizcaya, País Vasco", LocationUtils.getComunidadAndProvinciaString(16, 2));
        // Index 9 is one of the communities without a provincia table.
        assertNull(LocationUtils.getProvincias(9));

        // Writing into the returned array must not reach the next call, so each call hands out its
        // own array.
        LocationUtils.getProvincias(6)[0] = "changed";
        assertEquals("Barcelona", LocationUtils.getProvincias(6)[0]);
    }

    /** Answers with {@link #addresses}, or fails when it is null. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static, so the test can set it without a reference to the shadow instance Robolectric
         * creates.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults)
                throws IOException {
            if (addresses == null) {
                throw new IOException("no service");
            }
            return addresses;
        }
    }

    /**
     * The shadow replaces Geocoder.getFromLocation for this test only.
     */
    @Test
    @Config(shadows = FixedGeocoder.class)
    public void placeTextIsPostalCodeAndLocalityOrEmpty() {
        GeoPoint point = new GeoPoint(40.4, -3.7);
        Address address = new Address(Locale.getDefault());
        address.setPostalCode("28001");
        address.setLocality("Madrid");
        // One address with both parts gives the postal code, a comma and the locality.
        FixedGeocoder.addresses = Collections.singletonList(address);
        assertEquals("28001, Madrid",
                LocationUtils.getPostalCodeAndLocality(RuntimeEnvironment.getApplication(), point));

        // An empty answer and a failing lookup both give the empty string rather than an
        // exception.
        FixedGeocoder.addresses = Collections.emptyList();
        assertEquals("", LocationUtils.getPostalCodeAndLocality(RuntimeEnvironment.getApplication(), point));
        FixedGeocoder.addresses = null;
        assertEquals("", LocationUtils.getPostalCodeAndLocality(RuntimeEnvironment.getApplication(), point));
    }
}
