/*
 * Holds the four navigation arguments of a radio-button screen with search in a raw HashMap keyed
 * by argument name: a title, the option strings, the selected option and a result key. Instances
 * come either from fromBundle, which reads and checks a Bundle, or from the Builder. toBundle
 * writes the same keys back, so the two directions round-trip. Every path that builds an instance
 * stores all four keys, so the getters and the presence checks in toBundle and equals always find
 * them. equals, hashCode and toString all work from that same map.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class RadioBtnsWithSearchProfileFragmentArgs implements NavArgs {
    /**
     * Ints are stored boxed as Integer. The getters cast them back and unbox.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map before returning the instance.
     */
    private RadioBtnsWithSearchProfileFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private RadioBtnsWithSearchProfileFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later Builder changes don't reach this instance. The options
        // array itself is shared, not copied.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RadioBtnsWithSearchProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RadioBtnsWithSearchProfileFragmentArgs __result = new RadioBtnsWithSearchProfileFragmentArgs();
        // Set before any reads, so that values needing class loading are resolved with this
        // class's loader.
        bundle.setClassLoader(RadioBtnsWithSearchProfileFragmentArgs.class.getClassLoader());
        // Each key must be present, and the two object arguments must also be non-null. Any miss
        // throws IllegalArgumentException, so a caller gets either a complete instance or none.
        if (bundle.containsKey("dynamicTitle")) {
            String dynamicTitle ;
            dynamicTitle = bundle.getString("dynamicTitle");
            if (dynamicTitle == null) {
                throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dynamicTitle", dynamicTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"dynamicTitle\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("options")) {
            String[] options ;
            options = bundle.getStringArray("options");
            if (options == null) {
                throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("options", options);
        } else {
            throw new IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("optionSelected")) {
            int optionSelected ;
            // Int arguments have no null case, so only the key's presence is checked.
            optionSelected = bundle.getInt("optionSelected");
            __result.arguments.put("optionSelected", optionSelected);
        } else {
            throw new IllegalArgumentException("Required argument \"optionSelected\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("resultKey")) {
            int resultKey ;
            resultKey = bundle.getInt("resultKey");
            __result.arguments.put("resultKey", resultKey);
        } else {
            throw new IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
        return (String) arguments.get("dynamicTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getOptions() {
        return (String[]) arguments.get("options");
    }

    @SuppressWarnings("unchecked")
    public int getOptionSelected() {
        return (int) arguments.get("optionSelected");
    }

    @SuppressWarnings("unchecked")
    public int getResultKey() {
        return (int) arguments.get("resultKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // These checks always pass for instances built by this class. They keep the output
        // matching whatever the map holds.
        if (arguments.containsKey("dynamicTitle")) {
            String dynamicTitle = (String) arguments.get("dynamicTitle");
            __result.putString("dynamicTitle", dynamicTitle);
        }
        if (arguments.containsKey("options")) {
            String[] options = (String[]) arguments.get("options");
            __result.putStringArray("options", options);
        }
        if (arguments.containsKey("optionSelected")) {
            int optionSelected = (int) arguments.get("optionSelected");
            __result.putInt("optionSelected", optionSelected);
        }
        if (arguments.containsKey("resultKey")) {
            int resultKey = (int) arguments.get("resultKey");
            __result.putInt("resultKey", resultKey);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RadioBtnsWithSearchProfileFragmentArgs that = (RadioBtnsWithSearchProfileFragmentArgs) object;
        // After the class check, each argument is compared in turn: both sides must hold the key,
        // then the values must match. The title and options array are compared with equals(), and
        // the ints with ==.
        if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
            return false;
        }
        if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
            return false;
        }
        if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
            return false;
        }
        if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
            return false;
        }
        if (arguments.containsKey("optionSelected") != that.arguments.containsKey("optionSelected")) {
            return false;
        }
        if (getOptionSelected() != that.getOptionSelected()) {
            return false;
        }
        if (arguments.containsKey("resultKey") != that.arguments.containsKey("resultKey")) {
            return false;
        }
        if (getResultKey() != that.getResultKey()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four values with a multiplier of 31. Arrays.hashCode hashes the options by
        // content and gives 0 for null. For example, with title hash t, options hash o,
        // optionSelected 2 and resultKey 5, the result is 923521 + 29791·t + 961·o + 62 + 5,
        // wrapping silently on int overflow.
        int result = 1;
        result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
        result = 31 * result + java.util.Arrays.hashCode(getOptions());
        result = 31 * result + getOptionSelected();
        result = 31 * result + getResultKey();
        return result;
    }

    @Override
    public String toString() {
        // The options array prints through Object.toString, so the text shows its type and
        // identity hash rather than its entries.
        return "RadioBtnsWithSearchProfileFragmentArgs{"
                + "dynamicTitle=" + getDynamicTitle()
                + ", options=" + getOptions()
                + ", optionSelected=" + getOptionSelected()
                + ", resultKey=" + getResultKey()
                + "}";
    }

    /**
     * Mutable companion for creating or changing a set of arguments. Its map is copied each time
     * build() runs.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from every key of an existing instance, so all four are present.
         */
        public Builder(@NonNull RadioBtnsWithSearchProfileFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * The two object arguments are rejected when null, before build() can ever copy them.
         */
        public Builder(@NonNull String dynamicTitle, @NonNull String[] options, int optionSelected, int resultKey) {
            if (dynamicTitle == null) {
                throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dynamicTitle", dynamicTitle);
            if (options == null) {
                throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("options", options);
            this.arguments.put("optionSelected", optionSelected);
            this.arguments.put("resultKey", resultKey);
        }

        @NonNull
        public RadioBtnsWithSearchProfileFragmentArgs build() {
            // Each call makes a new instance with its own copy of the map, so one Builder can
            // produce several variants.
            RadioBtnsWithSearchProfileFragmentArgs result = new RadioBtnsWithSearchProfileFragmentArgs(arguments);
            return result;
        }

        /**
         * Each setter replaces one entry and returns this, so calls can be chained.
         */
        @NonNull
        public Builder setDynamicTitle(@NonNull String dynamicTitle) {
            if (dynamicTitle == null) {
                throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dynamicTitle", dynamicTitle);
            return this;
        }

        @NonNull
        public Builder setOptions(@NonNull String[] options) {
            if (options == null) {
                throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("options", options);
            return this;
        }

        @NonNull
        public Builder setOptionSelected(int optionSelected) {
            // Int setters need no null check.
            this.arguments.put("optionSelected", optionSelected);
            return this;
        }

        @NonNull
        public Builder setResultKey(int resultKey) {
            this.arguments.put("resultKey", resultKey);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDynamicTitle() {
            return (String) arguments.get("dynamicTitle");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String[] getOptions() {
            return (String[]) arguments.get("options");
        }

        @SuppressWarnings("unchecked")
        public int getOptionSelected() {
            // Casts Object to int, unboxing the stored Integer. Both constructors set all four
            // keys, so the value is never absent.
            return (int) arguments.get("optionSelected");
        }

        @SuppressWarnings("unchecked")
        public int getResultKey() {
            return (int) arguments.get("resultKey");
        }
    }
}
