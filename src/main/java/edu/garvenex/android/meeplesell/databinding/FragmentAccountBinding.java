/*
 * Gives typed access to an account screen whose root is a ConstraintLayout holding 28 looked-up
 * views. These are the profile picture, the user card and username text, a divider, and seven
 * option rows, each made of a RelativeLayout, an icon and an arrow ImageView. inflate turns
 * R.layout.fragment_account into a view tree and passes the root to bind. bind resolves every ID
 * in a fixed order and builds the binding only if all 28 are present, otherwise throwing with the
 * name of the first one absent. After that, callers use the public fields and getRoot without null
 * checks.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind requires it to be a ConstraintLayout because of the
   * cast when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the private constructor. Since only bind
   * calls that constructor after its null checks, every field refers to a view found under the
   * root.
   */
  @NonNull
  public final ImageView editProfileArrow;

  @NonNull
  public final ImageView editProfileIc;

  @NonNull
  public final RelativeLayout editProfileOption;

  @NonNull
  public final ImageView helpArrow;

  @NonNull
  public final ImageView helpIc;

  @NonNull
  public final RelativeLayout helpOption;

  @NonNull
  public final View lastDivider;

  @NonNull
  public final ImageView logoutArrow;

  @NonNull
  public final ImageView logoutIc;

  @NonNull
  public final RelativeLayout logoutOption;

  @NonNull
  public final ImageView myFavoritesArrow;

  @NonNull
  public final ImageView myFavoritesIc;

  @NonNull
  public final RelativeLayout myFavoritesOption;

  @NonNull
  public final ImageView myPreferencesArrow;

  @NonNull
  public final ImageView myPreferencesIc;

  @NonNull
  public final RelativeLayout myPreferencesOption;

  @NonNull
  public final ImageView myProductsArrow;

  @NonNull
  public final ImageView myProductsIc;

  @NonNull
  public final RelativeLayout myProductsOption;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView settingsArrow;

  @NonNull
  public final ImageView settingsIc;

  @NonNull
  public final RelativeLayout settingsOption;

  @NonNull
  public final ImageView showProfileArrow;

  @NonNull
  public final ImageView showProfileIc;

  @NonNull
  public final RelativeLayout showProfileOption;

  @NonNull
  public final LinearLayout userCard;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances come only from bind, which passes its arguments in the same order as the
   * parameter list.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editProfileArrow, @NonNull ImageView editProfileIc,
      @NonNull RelativeLayout editProfileOption, @NonNull ImageView helpArrow,
      @NonNull ImageView helpIc, @NonNull RelativeLayout helpOption, @NonNull View lastDivider,
      @NonNull ImageView logoutArrow, @NonNull ImageView logoutIc,
      @NonNull RelativeLayout logoutOption, @NonNull ImageView myFavoritesArrow,
      @NonNull ImageView myFavoritesIc, @NonNull RelativeLayout myFavoritesOption,
      @NonNull ImageView myPreferencesArrow, @NonNull ImageView myPreferencesIc,
      @NonNull RelativeLayout myPreferencesOption, @NonNull ImageView myProductsArrow,
      @NonNull ImageView myProductsIc, @NonNull RelativeLayout myProductsOption,
      @NonNull ImageView profilePicture, @NonNull ImageView settingsArrow,
      @NonNull ImageView settingsIc, @NonNull RelativeLayout settingsOption,
      @NonNull ImageView showProfileArrow, @NonNull ImageView showProfileIc,
      @NonNull RelativeLayout showProfileOption, @NonNull LinearLayout userCard,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.editProfileArrow = editProfileArrow;
    this.editProfileIc = editProfileIc;
    this.editProfileOption = editProfileOption;
    this.helpArrow = helpArrow;
    this.helpIc = helpIc;
    this.helpOption = helpOption;
    this.lastDivider = lastDivider;
    this.logoutArrow = logoutArrow;
    this.logoutIc = logoutIc;
    this.logoutOption = logoutOption;
    this.myFavoritesArrow = myFavoritesArrow;
    this.myFavoritesIc = myFavoritesIc;
    this.myFavoritesOption = myFavoritesOption;
    this.myPreferencesArrow = myPreferencesArrow;
    this.myPreferencesIc = myPreferencesIc;
    this.myPreferencesOption = myPreferencesOption;
    this.myProductsArrow = myProductsArrow;
    this.myProductsIc = myProductsIc;
    this.myProductsOption = myProductsOption;
    this.profilePicture = profilePicture;
    this.settingsArrow = settingsArrow;
    this.settingsIc = settingsIc;
    this.settingsOption = settingsOption;
    this.showProfileArrow = showProfileArrow;
    this.showProfileIc = showProfileIc;
    this.showProfileOption = showProfileOption;
    this.userCard = userCard;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received. Every other field was found by findViewById on this
    // view, so they belong to this tree.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root from its layout_
    // attributes. Use the three-argument form with a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and lets the check below decide on attaching, so that bind runs
    // on the inflated root itself rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id and then looks the view up, so a break out of this labeled block leaves
    // id holding the first missing ID. The lookups run in the order listed here, so when several
    // views are absent only the earliest one, say edit_profile_arrow before help_ic, is reported.
    missingId: {
      id = R.id.edit_profile_arrow;
      // findViewById returns whatever view has the ID, and assigning it to ImageView casts it. A
      // view of another type under this ID therefore fails with ClassCastException rather than
      // reaching the null check.
      ImageView editProfileArrow = rootView.findViewById(id);
      if (editProfileArrow == null) {
        break missingId;
      }

      id = R.id.edit_profile_ic;
      ImageView editProfileIc = rootView.findViewById(id);
      if (editProfileIc == null) {
        break missingId;
      }

      id = R.id.edit_profile_option;
      RelativeLayout editProfileOption = rootView.findViewById(id);
      if (editProfileOption == null) {
        break missingId;
      }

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
      // Held as a plain View, so any widget with this ID passes the lookup.
      View lastDivider = rootView.findViewById(id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.logout_arrow;
      ImageView logoutArrow = rootView.findViewById(id);
      if (logoutArrow == null) {
        break missingId;
      }

      id = R.id.logout_ic;
      ImageView logoutIc = rootView.findViewById(id);
      if (logoutIc == null) {
        break missingId;
      }

      id = R.id.logout_option;
      RelativeLayout logoutOption = rootView.findViewById(id);
      if (logoutOption == null) {
        break missingId;
      }

      id = R.id.my_favorites_arrow;
      ImageView myFavoritesArrow = rootView.findViewById(id);
      if (myFavoritesArrow == null) {
        break missingId;
      }

      id = R.id.my_favorites_ic;
      ImageView myFavoritesIc = rootView.findViewById(id);
      if (myFavoritesIc == null) {
        break missingId;
      }

      id = R.id.my_favorites_option;
      RelativeLayout myFavoritesOption = rootView.findViewById(id);
      if (myFavoritesOption == null) {
        break missingId;
      }

      id = R.id.my_preferences_arrow;
      ImageView myPreferencesArrow = rootView.findViewById(id);
      if (myPreferencesArrow == null) {
        break missingId;
      }

      id = R.id.my_preferences_ic;
      ImageView myPreferencesIc = rootView.findViewById(id);
      if (myPreferencesIc == null) {
        break missingId;
      }

      id = R.id.my_preferences_option;
      RelativeLayout myPreferencesOption = rootView.findViewById(id);
      if (myPreferencesOption == null) {
        break missingId;
      }

      id = R.id.my_products_arrow;
      ImageView myProductsArrow = rootView.findViewById(id);
      if (myProductsArrow == null) {
        break missingId;
      }

      id = R.id.my_products_ic;
      ImageView myProductsIc = rootView.findViewById(id);
      if (myProductsIc == null) {
        break missingId;
      }

      id = R.id.my_products_option;
      RelativeLayout myProductsOption = rootView.findViewById(id);
      if (myProductsOption == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.settings_arrow;
      ImageView settingsArrow = rootView.findViewById(id);
      if (settingsArrow == null) {
        break missingId;
      }

      id = R.id.settings_ic;
      ImageView settingsIc = rootView.findViewById(id);
      if (settingsIc == null) {
        break missingId;
      }

      id = R.id.settings_option;
      RelativeLayout settingsOption = rootView.findViewById(id);
      if (settingsOption == null) {
        break missingId;
      }

      id = R.id.show_profile_arrow;
      ImageView showProfileArrow = rootView.findViewById(id);
      if (showProfileArrow == null) {
        break missingId;
      }

      id = R.id.show_profile_ic;
      ImageView showProfileIc = rootView.findViewById(id);
      if (showProfileIc == null) {
        break missingId;
      }

      id = R.id.show_profile_option;
      RelativeLayout showProfileOption = rootView.findViewById(id);
      if (showProfileOption == null) {
        break missingId;
      }

      id = R.id.user_card;
      // Unlike the option rows, this lookup expects a LinearLayout, and the next one a TextView; a
      // layout that changes either type breaks at the cast.
      LinearLayout userCard = rootView.findViewById(id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null views.
      return new FragmentAccountBinding((ConstraintLayout) rootView, editProfileArrow,
          editProfileIc, editProfileOption, helpArrow, helpIc, helpOption, lastDivider, logoutArrow,
          logoutIc, logoutOption, myFavoritesArrow, myFavoritesIc, myFavoritesOption,
          myPreferencesArrow, myPreferencesIc, myPreferencesOption, myProductsArrow, myProductsIc,
          myProductsOption, profilePicture, settingsArrow, settingsIc, settingsOption,
          showProfileArrow, showProfileIc, showProfileOption, userCard, username);
    }
    // getResourceName gives the full resource name, so if, say, profile_picture were the first
    // absent view, the message would end with that name in package:id/profile_picture form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
