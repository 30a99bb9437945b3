/*
 * Gives typed access to the item_radiobutton_with_descriptions layout: a RadioButton plus two
 * TextViews under a ConstraintLayout root. Both inflate overloads build the tree and hand its root
 * to bind, which also accepts an existing root. bind looks up conditon_textview,
 * description_textview and radio_option in that order and throws a NullPointerException naming the
 * first missing one.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

/**
 * A view binding class for the item_radiobutton_with_descriptions layout.
 */
public final class ItemRadiobuttonWithDescriptionsBinding implements ViewBinding {
    /**
     * Root returned by getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView conditonTextview;

    @NonNull
    public final TextView descriptionTextview;

    @NonNull
    public final RadioButton radioOption;

    private ItemRadiobuttonWithDescriptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView conditonTextview, @NonNull TextView descriptionTextview,
            @NonNull RadioButton radioOption) {
        this.rootView = rootView;
        this.conditonTextview = conditonTextview;
        this.descriptionTextview = descriptionTextview;
        this.radioOption = radioOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadiobuttonWithDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attaching off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadiobuttonWithDescriptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; inflating with attach false returns the root
        // itself, which bind needs, and addView attaches it when asked, requiring a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_radiobutton_with_descriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadiobuttonWithDescriptionsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, keeping its id for the error message.
        int id;
        missingId: {
            // Each step sets id before its lookup, so if radio_option alone is missing the first
            // two succeed and id still equals R.id.radio_option at the break.
            id = R.id.conditon_textview;
            TextView conditonTextview = rootView.findViewById(id);
            if (conditonTextview == null) {
                break missingId;
            }

            id = R.id.description_textview;
            TextView descriptionTextview = rootView.findViewById(id);
            if (descriptionTextview == null) {
                break missingId;
            }

            id = R.id.radio_option;
            RadioButton radioOption = rootView.findViewById(id);
            if (radioOption == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemRadiobuttonWithDescriptionsBinding((ConstraintLayout) rootView,
                    conditonTextview, descriptionTextview, radioOption);
        }
        // getResourceName gives the id's package:type/name text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
