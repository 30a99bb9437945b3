/*
 * Gives typed access to the views of the fragment_product_other layout without repeated
 * findViewById calls. A caller either inflates the layout through inflate, which hands the new
 * root to bind, or passes an existing root straight to bind. bind looks up each required id under
 * that root in a fixed order. On the first id it cannot find, it throws with that id's resource
 * name; otherwise it calls the private constructor with every view it found. The
 * product_info_layout include is held as its own ProductInfoBinding rather than as a plain View.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class FragmentProductOtherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type commits the layout's root to
   * being a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icFavorite;

  /**
   * A nested binding for the included product info layout, so views inside that include are
   * reached through this object rather than as fields of this class.
   */
  @NonNull
  public final ProductInfoBinding productInfoLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View userDivider;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final FrameLayout userImageFrame;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userResponseTime;

  @NonNull
  public final TextView username;

  @NonNull
  public final Button writeUserBtn;

  /**
   * Private, so instances come only from bind, and only after every lookup there has returned a
   * non-null view.
   */
  private FragmentProductOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icFavorite, @NonNull ProductInfoBinding productInfoLayout,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull View userDivider,
      @NonNull ImageView userImage, @NonNull FrameLayout userImageFrame,
      @NonNull ConstraintLayout userLayout, @NonNull TextView userResponseTime,
      @NonNull TextView username, @NonNull Button writeUserBtn) {
    this.rootView = rootView;
    this.icFavorite = icFavorite;
    this.productInfoLayout = productInfoLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.userDivider = userDivider;
    this.userImage = userImage;
    this.userImageFrame = userImageFrame;
    this.userLayout = userLayout;
    this.userResponseTime = userResponseTime;
    this.username = username;
    this.writeUserBtn = writeUserBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested: the parent only supplies layout params,
    // and the call returns the layout's own root rather than the parent, which is what bind needs.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_product_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductOtherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it holds exactly the id that
      // failed. For example, if ic_favorite exists but product_info_layout does not, the error
      // names product_info_layout.
      id = R.id.ic_favorite;
      // findViewById searches rootView and all its descendants, so a view is found at any depth of
      // the tree.
      ImageView icFavorite = rootView.findViewById(id);
      if (icFavorite == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      View productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; the views inside it are left to
      // ProductInfoBinding.bind.
      ProductInfoBinding binding_productInfoLayout = ProductInfoBinding.bind(productInfoLayout);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_divider;
      View userDivider = rootView.findViewById(id);
      if (userDivider == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_frame;
      FrameLayout userImageFrame = rootView.findViewById(id);
      if (userImageFrame == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_response_time;
      TextView userResponseTime = rootView.findViewById(id);
      if (userResponseTime == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.write_user_btn;
      Button writeUserBtn = rootView.findViewById(id);
      if (writeUserBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type fails
      // with ClassCastException instead of the missing-view error.
      return new FragmentProductOtherBinding((ConstraintLayout) rootView, icFavorite,
          binding_productInfoLayout, scrollView, toolbar, userDivider, userImage, userImageFrame,
          userLayout, userResponseTime, username, writeUserBtn);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its
    // package-qualified name, in the form <package>:id/toolbar, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
