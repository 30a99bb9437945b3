/*
 * Gives typed access to the six child views of the item_message_current_user layout. Both inflate
 * overloads build the view tree and hand its root to bind, which can also wrap a root inflated
 * elsewhere. bind resolves each view by id and either returns a binding whose fields are all
 * non-null or throws, naming the first view it could not find.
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
 * A view binding class for the item_message_current_user layout.
 */
public final class ItemMessageCurrentUserBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkImg;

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

    private ItemMessageCurrentUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkImg, @NonNull TextView date, @NonNull TextView hour,
            @NonNull ConstraintLayout message, @NonNull TextView messageText,
            @NonNull ImageView triangle) {
        this.rootView = rootView;
        this.checkImg = checkImg;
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
    public static ItemMessageCurrentUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageCurrentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout params be built for it, while attaching is
        // left to addView below so that bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_message_current_user, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageCurrentUserBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, keeping its id for the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several views are absent the earliest is
            // reported; with date and hour both missing, the message names date.
            id = R.id.check_img;
            ImageView checkImg = rootView.findViewById(id);
            if (checkImg == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMessageCurrentUserBinding((ConstraintLayout) rootView, checkImg, date,
                    hour, message, messageText, triangle);
        }
        // getResourceName turns the int id into its package:type/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
