/*
 * Reads the picker screen's two required arguments from a Bundle into a private map, and returns
 * the option labels through a typed getter. Parsing fails fast with IllegalArgumentException when
 * either key is absent or holds null, so no partly filled object is ever returned.
 */
package edu.garvenex.android.meeplesell.ui.sell;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds this screen's navigation arguments in a map keyed by argument name. Both are required and
 * non-null: a title and the option labels.
 */
public class RadioBtnsWithSearchUploadFragmentArgs implements NavArgs {
    /**
     * Raw map from argument key to value. Only fromBundle fills it, so every instance callers can
     * obtain holds both keys with non-null values.
     */
    private final HashMap arguments = new HashMap();

    private RadioBtnsWithSearchUploadFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RadioBtnsWithSearchUploadFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RadioBtnsWithSearchUploadFragmentArgs __result = new RadioBtnsWithSearchUploadFragmentArgs();
        // Sets the class loader before any value is read, so values are unparceled with this app's
        // classes.
        bundle.setClassLoader(RadioBtnsWithSearchUploadFragmentArgs.class.getClassLoader());
        // An absent key and a null value get different errors. The title is checked first, so a
        // bundle lacking both arguments reports the title.
        if (bundle.containsKey("dynamicTitle")) {
            String dynamicTitle;
            dynamicTitle = bundle.getString("dynamicTitle");
            if (dynamicTitle == null) {
                throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dynamicTitle", dynamicTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"dynamicTitle\" is missing and does not have an android:defaultValue");
        }
        // Reached only after the title passed. The same two failure cases apply to the option
        // labels.
        if (bundle.containsKey("options")) {
            String[] options;
            options = bundle.getStringArray("options");
            if (options == null) {
                throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("options", options);
        } else {
            throw new IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getOptions() {
        // The unchecked cast holds because fromBundle stored a String[] under this key. The title
        // is kept in the map but has no getter here.
        return (String[]) arguments.get("options");
    }
}
