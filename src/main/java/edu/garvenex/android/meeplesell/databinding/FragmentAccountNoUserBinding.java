/*
 * Gives typed access to the account screen shown when there is no user: a ConstraintLayout root
 * with a profile picture, a user card, a divider, a help row and a register row. inflate builds
 * the tree from R.layout.fragment_account_no_user and passes its root to bind. bind checks eight
 * IDs in turn and returns a binding only if all resolve, otherwise throwing with the first missing
 * name. Its field names overlap those of the signed-in account binding, but it has no username
 * text and no register icon, so code that uses both must not assume the same fields exist.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class FragmentAccountNoUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView helpArrow;

  @NonNull
  public final ImageView helpIc;

  @NonNull
  public final RelativeLayout helpOption;

  @NonNull
  public final View lastDivider;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView registerArrow;

  @NonNull
  public final RelativeLayout registerOption;

  @NonNull
  public final LinearLayout userCard;

  /**
   * Private, so only bind creates instances, and only with every argument already checked for
   * null.
   */
  private FragmentAccountNoUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helpArrow, @NonNull ImageView helpIc, @NonNull RelativeLayout helpOption,
      @NonNull View lastDivider, @NonNull ImageView profilePicture,
      @NonNull ImageView registerArrow, @NonNull RelativeLayout registerOption,
      @NonNull LinearLayout userCard) {
    this.rootView = rootView;
    this.helpArrow = helpArrow;
    this.helpIc = helpIc;
    this.helpOption = helpOption;
    this.lastDivider = lastDivider;
    this.profilePicture = profilePicture;
    this.registerArrow = registerArrow;
    this.registerOption = registerOption;
    this.userCard = userCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountNoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountNoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_account_no_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountNoUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eight lookups, so on a break it names the view that came back
    // null. For example, with register_arrow absent, the sixth check breaks and the message names
    // register_arrow.
    missingId: {
      id = R.id.help_arrow;
      ImageView helpArrow = rootView.findViewById(id);
      if (helpArrow == null) {
        break missingId;
      }

      id = R.id.help_ic;
      ImageView helpIc = rootView.findViewById(id);
      if (helpIc == null) {
        break missingId;
      }

      id = R.id.help_option;
      RelativeLayout helpOption = rootView.findViewById(id);
      if (helpOption == null) {
        break missingId;
      }

      id = R.id.last_divider;
      // Typed as View, so the lookup accepts any widget carrying this ID.
      View lastDivider = rootView.findViewById(id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.register_arrow;
      // The register row has an arrow but no icon lookup, unlike the help row above.
      ImageView registerArrow = rootView.findViewById(id);
      if (registerArrow == null) {
        break missingId;
      }

      id = R.id.register_option;
      RelativeLayout registerOption = rootView.findViewById(id);
      if (registerOption == null) {
        break missingId;
      }

      id = R.id.user_card;
      LinearLayout userCard = rootView.findViewById(id);
      if (userCard == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed. The cast makes a root of any type other than
      // ConstraintLayout fail here.
      return new FragmentAccountNoUserBinding((ConstraintLayout) rootView, helpArrow, helpIc,
          helpOption, lastDivider, profilePicture, registerArrow, registerOption, userCard);
    }
    // The ID left over from the failed step is converted to its resource name to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
