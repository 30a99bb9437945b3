/*
 * Wraps the not_auth_advice layout, a LinearLayout root holding a login button. bind needs only
 * the login lookup; notAuthLayout is the root itself cast again, so it and getRoot return the same
 * object.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

/**
 * A view binding class for the not_auth_advice layout.
 */
public final class NotAuthAdviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button login;

    @NonNull
    public final LinearLayout notAuthLayout;

    private NotAuthAdviceBinding(@NonNull LinearLayout rootView, @NonNull Button login,
            @NonNull LinearLayout notAuthLayout) {
        this.rootView = rootView;
        this.login = login;
        this.notAuthLayout = notAuthLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotAuthAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotAuthAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is off so the inflater returns the root; addView attaches it on request and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.not_auth_advice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotAuthAdviceBinding bind(@NonNull View rootView) {
        // A missing login button throws immediately, naming its resource id.
        int id = R.id.login;
        Button login = rootView.findViewById(id);
        if (login == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This field is taken from the root itself, so it cannot be missing; the cast throws if
        // the root is not a LinearLayout.
        LinearLayout notAuthLayout = (LinearLayout) rootView;

        return new NotAuthAdviceBinding((LinearLayout) rootView, login, notAuthLayout);
    }
}
