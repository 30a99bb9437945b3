/*
 * Builds the navigation requests the upload product form uses to open one of three pickers. Each
 * static factory creates an action whose constructor packs the title and option labels into a
 * Bundle through the shared PickerAction base. The description picker adds a third array. Each
 * subclass supplies only its navigation action id. The keys "dynamicTitle" and "options" are the
 * same ones RadioBtnsWithSearchUploadFragmentArgs reads when parsing.
 */
package edu.garvenex.android.meeplesell.ui.sell;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;

/**
 * Navigation actions from the upload product form to its option pickers. Each takes the picker's
 * title and its options; the radio list with descriptions also takes the descriptions.
 */
public class UploadProductFragmentDirections {
    /**
     * Never instantiated; only the static factories are used.
     */
    private UploadProductFragmentDirections() {
    }

    @NonNull
    public static ActionNavigationUploadProductToNavigationSearchRadiobuttons actionNavigationUploadProductToNavigationSearchRadiobuttons(
            @NonNull String dynamicTitle, @NonNull String[] options) {
        return new ActionNavigationUploadProductToNavigationSearchRadiobuttons(dynamicTitle, options);
    }

    @NonNull
    public static ActionNavigationUploadProductToNavigationRadiobtnsWithDescriptions actionNavigationUploadProductToNavigationRadiobtnsWithDescriptions(
            @NonNull String dynamicTitle, @NonNull String[] options, @NonNull String[] descriptions) {
        return new ActionNavigationUploadProductToNavigationRadiobtnsWithDescriptions(dynamicTitle, options, descriptions);
    }

    @NonNull
    public static ActionNavigationUploadProductToCheckTextWithSearchUploadFragment actionNavigationUploadProductToCheckTextWithSearchUploadFragment(
            @NonNull String dynamicTitle, @NonNull String[] options) {
        return new ActionNavigationUploadProductToCheckTextWithSearchUploadFragment(dynamicTitle, options);
    }

    /**
     * The arguments every picker shares, under the keys its Args class reads. Null is rejected.
     */
    private abstract static class PickerAction implements NavDirections {
        /**
         * One Bundle per action, filled in the constructors. getArguments returns this same
         * object, which lets a subclass add keys after super returns. Any change a caller makes to
         * the returned Bundle changes the action's arguments.
         */
        private final Bundle arguments = new Bundle();

        PickerAction(String dynamicTitle, String[] options) {
            // Both values are checked before either is stored, so a null title or null options
            // never leaves a half-filled Bundle.
            if (dynamicTitle == null || options == null) {
                throw new IllegalArgumentException("Arguments \"dynamicTitle\" and \"options\" are marked as non-null but were passed a null value.");
            }
            arguments.putString("dynamicTitle", dynamicTitle);
            arguments.putStringArray("options", options);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }

    public static class ActionNavigationUploadProductToNavigationSearchRadiobuttons extends PickerAction {
        private ActionNavigationUploadProductToNavigationSearchRadiobuttons(String dynamicTitle, String[] options) {
            super(dynamicTitle, options);
        }

        @Override
        public int getActionId() {
            // NavController resolves this id against the navigation graph. The three subclasses
            // differ only in this id and, for one of them, the extra descriptions array.
            return R.id.action_navigation_upload_product_to_navigation_search_radiobuttons;
        }
    }

    public static class ActionNavigationUploadProductToNavigationRadiobtnsWithDescriptions extends PickerAction {
        private ActionNavigationUploadProductToNavigationRadiobtnsWithDescriptions(String dynamicTitle, String[] options, String[] descriptions) {
            super(dynamicTitle, options);
            // This check runs after the base has already stored the title and options. A null here
            // throws, and the half-built action is discarded with it.
            if (descriptions == null) {
                throw new IllegalArgumentException("Argument \"descriptions\" is marked as non-null but was passed a null value.");
            }
            // Added through getArguments because the Bundle field is private to the base class.
            getArguments().putStringArray("descriptions", descriptions);
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_upload_product_to_navigation_radiobtns_with_descriptions;
        }
    }

    public static class ActionNavigationUploadProductToCheckTextWithSearchUploadFragment extends PickerAction {
        private ActionNavigationUploadProductToCheckTextWithSearchUploadFragment(String dynamicTitle, String[] options) {
            super(dynamicTitle, options);
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_upload_product_to_checkTextWithSearchUploadFragment;
        }
    }
}
