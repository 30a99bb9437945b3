/*
 * Gives typed access to the item_recent_search layout: a text view, a delete icon and a divider
 * under a RelativeLayout root. Inflating builds the tree and passes its root to bind, which
 * resolves divider, ic_delete and text in that order and throws naming the first one missing.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

/**
 * A view binding class for the item_recent_search layout.
 */
public final class ItemRecentSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class under the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icDelete;

    @NonNull
    public final TextView text;

    private ItemRecentSearchBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull ImageView icDelete, @NonNull TextView text) {
        this.rootView = rootView;
        this.divider = divider;
        this.icDelete = icDelete;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is off in the inflater so bind receives the RelativeLayout root; addView then
        // attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recent_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentSearchBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, keeping its id for the error message.
        int id;
        missingId: {
            // When the block is left early, id holds the last id tried, e.g. R.id.ic_delete if the
            // icon is absent.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ic_delete;
            ImageView icDelete = rootView.findViewById(id);
            if (icDelete == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a RelativeLayout.
            return new ItemRecentSearchBinding((RelativeLayout) rootView, divider, icDelete, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
