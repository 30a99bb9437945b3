/*
 * Wraps the edit-profile layout, a ConstraintLayout root with twenty-two child views plus one
 * included sub-layout, so callers reach each view through a typed final field. inflate builds the
 * tree from R.layout.fragment_edit_profile and passes its root to bind. bind looks up every id in
 * a fixed order, wraps the included view in a ProgressbarUploadFullscreenBinding, and either
 * returns an instance with all twenty-three fields set or throws naming the first id it could not
 * find. Three groups of option, title, selected-value and arrow views share one shape, one group
 * each for community, location and provincia.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.garvenex.android.meeplesell.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All view fields are final and assigned once from lookups that bind has null-checked, so they
   * stay non-null for the life of the object.
   */
  @NonNull
  public final ImageView arrowBtnCommunity;

  @NonNull
  public final ImageView arrowBtnLocation;

  @NonNull
  public final ImageView arrowBtnProvincia;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout communityOption;

  @NonNull
  public final TextView communitySelected;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView deleteAccountLink;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ConstraintLayout locationOption;

  @NonNull
  public final TextView locationSelected;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final ImageView profilePicture;

  /**
   * Unlike the other fields this holds a binding, not a view; the included layout's own views are
   * reached through it, and it is built from whatever view carries R.id.progressBar in this
   * layout.
   */
  @NonNull
  public final ProgressbarUploadFullscreenBinding progressBar;

  @NonNull
  public final ConstraintLayout provinciaOption;

  @NonNull
  public final TextView provinciaSelected;

  @NonNull
  public final TextView provinciaTitle;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText usernameEdittext;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextView usernameTitle;

  /**
   * Private, so every instance comes from bind; the argument order must match the call in bind,
   * since many adjacent parameters share a type (for example two TextViews in each option group)
   * and a swap would compile yet bind the wrong view.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBtnCommunity, @NonNull ImageView arrowBtnLocation,
      @NonNull ImageView arrowBtnProvincia, @NonNull Button cancelButton,
      @NonNull ConstraintLayout communityOption, @NonNull TextView communitySelected,
      @NonNull TextView communityTitle, @NonNull TextView deleteAccountLink, @NonNull View divider,
      @NonNull ImageView editIcon, @NonNull ConstraintLayout locationOption,
      @NonNull TextView locationSelected, @NonNull TextView locationTitle,
      @NonNull ImageView profilePicture, @NonNull ProgressbarUploadFullscreenBinding progressBar,
      @NonNull ConstraintLayout provinciaOption, @NonNull TextView provinciaSelected,
      @NonNull TextView provinciaTitle, @NonNull Button saveButton, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText usernameEdittext, @NonNull TextInputLayout usernameLayout,
      @NonNull TextView usernameTitle) {
    this.rootView = rootView;
    this.arrowBtnCommunity = arrowBtnCommunity;
    this.arrowBtnLocation = arrowBtnLocation;
    this.arrowBtnProvincia = arrowBtnProvincia;
    this.cancelButton = cancelButton;
    this.communityOption = communityOption;
    this.communitySelected = communitySelected;
    this.communityTitle = communityTitle;
    this.deleteAccountLink = deleteAccountLink;
    this.divider = divider;
    this.editIcon = editIcon;
    this.locationOption = locationOption;
    this.locationSelected = locationSelected;
    this.locationTitle = locationTitle;
    this.profilePicture = profilePicture;
    this.progressBar = progressBar;
    this.provinciaOption = provinciaOption;
    this.provinciaSelected = provinciaSelected;
    this.provinciaTitle = provinciaTitle;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.usernameEdittext = usernameEdittext;
    this.usernameLayout = usernameLayout;
    this.usernameTitle = usernameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, when given, only supplies layout params for the root,
    // and attaching is handled just below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // parent must be non-null when attachToParent is true; the view is added before bind, so a
    // missing id throws after it is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order and the first null ends the block, so if arrow_btn_location and
      // save_button are both missing the message names only arrow_btn_location.
      id = R.id.arrow_btn_community;
      ImageView arrowBtnCommunity = rootView.findViewById(id);
      if (arrowBtnCommunity == null) {
        break missingId;
      }

      id = R.id.arrow_btn_location;
      ImageView arrowBtnLocation = rootView.findViewById(id);
      if (arrowBtnLocation == null) {
        break missingId;
      }

      id = R.id.arrow_btn_provincia;
      ImageView arrowBtnProvincia = rootView.findViewById(id);
      if (arrowBtnProvincia == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.community_option;
      ConstraintLayout communityOption = rootView.findViewById(id);
      if (communityOption == null) {
        break missingId;
      }

      id = R.id.community_selected;
      TextView communitySelected = rootView.findViewById(id);
      if (communitySelected == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextView communityTitle = rootView.findViewById(id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.delete_account_link;
      TextView deleteAccountLink = rootView.findViewById(id);
      if (deleteAccountLink == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.location_option;
      ConstraintLayout locationOption = rootView.findViewById(id);
      if (locationOption == null) {
        break missingId;
      }

      id = R.id.location_selected;
      TextView locationSelected = rootView.findViewById(id);
      if (locationSelected == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      // The included sub-layout is found under the id it has in this layout and fetched as a plain
      // View, since its concrete type belongs to the included layout.
      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups; if this nested bind
      // throws, that exception leaves bind directly and the later lookups never run.
      ProgressbarUploadFullscreenBinding binding_progressBar = ProgressbarUploadFullscreenBinding.bind(progressBar);

      id = R.id.provincia_option;
      ConstraintLayout provinciaOption = rootView.findViewById(id);
      if (provinciaOption == null) {
        break missingId;
      }

      id = R.id.provincia_selected;
      TextView provinciaSelected = rootView.findViewById(id);
      if (provinciaSelected == null) {
        break missingId;
      }

      id = R.id.provincia_title;
      TextView provinciaTitle = rootView.findViewById(id);
      if (provinciaTitle == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_edittext;
      TextInputEditText usernameEdittext = rootView.findViewById(id);
      if (usernameEdittext == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.username_title;
      TextView usernameTitle = rootView.findViewById(id);
      if (usernameTitle == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, arrowBtnCommunity,
          arrowBtnLocation, arrowBtnProvincia, cancelButton, communityOption, communitySelected,
          communityTitle, deleteAccountLink, divider, editIcon, locationOption, locationSelected,
          locationTitle, profilePicture, binding_progressBar, provinciaOption, provinciaSelected,
          provinciaTitle, saveButton, toolbar, usernameEdittext, usernameLayout, usernameTitle);
    }
    // id still holds the last value assigned before the break, for example R.id.username_title
    // when only that view is absent, and getResourceName turns it into a name ending in
    // ":id/username_title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
