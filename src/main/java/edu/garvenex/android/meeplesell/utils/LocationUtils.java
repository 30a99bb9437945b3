/*
 * Maps Spanish community and province indexes to names and turns coordinates into postal code and
 * locality text. Communities are stored as one list, and provinces as a table whose row matches
 * the community at the same index. Callers store these indexes and later turn them back into
 * display text.
 */
package edu.garvenex.android.meeplesell.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.firebase.firestore.GeoPoint;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LocationUtils {

    private final static String[] comunidades = {
            "Andalucía",
            "Aragón",
            "Canarias",
            "Cantabria",
            "Castilla y León",
            "Castilla-La Mancha",
            "Cataluña",
            "Ceuta",
            "Comunidad Valenciana",
            "Comunidad de Madrid",
            "Extremadura",
            "Galicia",
            "Islas Baleares",
            "La Rioja",
            "Melilla",
            "Navarra",
            "País Vasco",
            "Principado de Asturias",
            "Región de Murcia"
    };
    /**
     * Row i lists the provinces of comunidades[i], in the same order. An empty row means that
     * community has no provinces to choose from.
     */
    private final static String[][] provincias = {
            {"Almería", "Cádiz", "Córdoba", "Granada", "Huelva", "Jaén", "Málaga",
                    "Sevilla"},
            {"Huesca", "Teruel", "Zaragoza"},
            {"Alegranza", "El Hierro", "Fuerteventura", "Graciosa", "Gran Canaria",
                    "La Gomera", "Lanzarote", "La Palma", "Tenerife"},
            {},
            {"Ávila", "Burgos", "León", "Palencia", "Salamanca", "Segovia", "Soria",
                    "Valladolid", "Zamora"},
            {"Albacete", "Ciudad Real", "Cuenca", "Guadalajara", "Toledo"},
            {"Barcelona", "Girona", "Lleida", "Tarragona"},
            {},
            {"Alicante", "Castellón", "Valencia"},
            {},
            {"Cáceres", "Badajoz"},
            {"A Coruña", "Lugo", "Ourense", "Pontevedra"},
            {"Formentera", "Ibiza", "Mallorca", "Menorca"},
            {},
            {},
            {},
            {"Álava", "Guipúzcoa", "Vizcaya"},
            {},
            {},
            {},
    };

    public static String[] getComunidades() {
        // Returns the shared array, not a copy.
        return comunidades;
    }

    /**
     * Returns a copy of the row, so callers cannot change the table. Returns null for a community
     * with no provinces; an index outside the table throws.
     */
    public static String[] getProvincias(int pos) {
        String[] prov;
        int numProvincias = provincias[pos].length;

        if (numProvincias > 0) {
            prov = new String[provincias[pos].length];
            System.arraycopy(provincias[pos], 0, prov, 0, numProvincias);

            return prov;
        } else {
            return null;
        }
    }

    public static boolean isIsle(int comunidad) {
        // Indexes 2 and 12 are "Canarias" and "Islas Baleares" in comunidades.
        return comunidad == 2 || comunidad == 12;
    }

    /**
     * For example, (0, 6) gives "Málaga, Andalucía" and (9, -1) gives "Comunidad de Madrid". A
     * province other than -1 for a community with an empty row makes requireNonNull throw.
     */
    public static String getComunidadAndProvinciaString(int iComunidad, int provincia) {
        StringBuilder location = new StringBuilder();
        String comma = ", ";

        if (provincia != -1) {
            location.append(Objects.requireNonNull(LocationUtils.getProvincias(iComunidad))[provincia]);
            location.append(comma);
        }
        location.append(LocationUtils.getComunidades()[iComunidad]);

        return location.toString();
    }

    /**
     * Takes the first Geocoder match and formats it as "postal code, locality". It returns an
     * empty string when there is no match or when the lookup throws IOException.
     */
    public static String getPostalCodeAndLocality(Context context, GeoPoint location) {
        StringBuilder text = new StringBuilder();
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                text.append(addresses.get(0).getPostalCode());
                text.append(", ");
                text.append(addresses.get(0).getLocality());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
