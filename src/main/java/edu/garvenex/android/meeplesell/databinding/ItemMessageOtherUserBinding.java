/*
 * Gives typed access to the five child views of the item_message_other_user layout: date, hour,
 * message, message_text and triangle. Both inflate overloads build the tree and pass its root to
 * bind, which also accepts an existing root. bind returns only when every view is found; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

/**
 * A view binding class for the item_message_other_user layout.
 */
public final class ItemMessageOtherUserBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView hour;

    @NonNull
    public final ConstraintLayout message;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView triangle;

    private ItemMessageOtherUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
            @NonNull TextView hour, @NonNull ConstraintLayout message,
            @NonNull TextView messageText, @NonNull ImageView triangle) {
        this.rootView = rootView;
        this.date = date;
        this.hour = hour;
        this.message = message;
        this.messageText = messageText;
        this.triangle = triangle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageOtherUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately so the value
        // given to bind is the inflated root, not the parent.
        View root = inflater.inflate(R.layout.item_message_other_user, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageOtherUserBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, keeping its id for the error message.
        int id;
        missingId: {
            // Each lookup overwrites id before testing, so after a break id holds exactly the view
            // that was missing; e.g. if message_text is absent, id equals R.id.message_text when
            // the block exits.
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.hour;
            TextView hour = rootView.findViewById(id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.message;
            ConstraintLayout message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.triangle;
            ImageView triangle = rootView.findViewById(id);
            if (triangle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast fails with ClassCastException
            // when the root is not a ConstraintLayout.
            return new ItemMessageOtherUserBinding((ConstraintLayout) rootView, date, hour, message,
                    messageText, triangle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
