/*
 * Wraps the item_radiobutton layout, whose FrameLayout root holds a single RadioButton. inflate
 * builds the tree and passes its root to bind, which looks up radio_option once and either wraps
 * it or throws.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

/**
 * A view binding class for the item_radiobutton layout.
 */
public final class ItemRadiobuttonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioButton radioOption;

    private ItemRadiobuttonBinding(@NonNull FrameLayout rootView,
            @NonNull RadioButton radioOption) {
        this.rootView = rootView;
        this.radioOption = radioOption;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the FrameLayout root; attaching
        // through addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_radiobutton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadiobuttonBinding bind(@NonNull View rootView) {
        // With one view there is no labelled block: a missing radio_option throws at once, its id
        // turned into a resource name for the message.
        int id = R.id.radio_option;
        RadioButton radioOption = rootView.findViewById(id);
        if (radioOption == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // ClassCastException here if the root is not a FrameLayout.
        return new ItemRadiobuttonBinding((FrameLayout) rootView, radioOption);
    }
}
