/*
 * Resolves the views of the fragment_other_profile layout into final typed fields. inflate builds
 * the tree, may attach it to a parent, and passes the root to bind. bind finds thirteen child ids
 * in order, then constructs the binding from those views and the root cast to CoordinatorLayout.
 * getRoot returns that root, and an absent id stops binding with a NullPointerException naming it.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import edu.garvenex.android.meeplesell.R;

public final class FragmentOtherProfileBinding implements ViewBinding {
  /**
   * Root view, exposed by getRoot as CoordinatorLayout; bind casts the received view to that class
   * only after all child lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView statsIcon;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under this id
   * would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final TextView userResponseTime;

  @NonNull
  public final TextView userSellsPurchases;

  @NonNull
  public final TextView username;

  /**
   * Bound like the rest; this class makes no link between the ViewPager2 and tabs.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Reached only from bind, with every view already checked for null.
   */
  private FragmentOtherProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull ImageView locationIcon, @NonNull ImageView messageIcon, @NonNull ImageView statsIcon,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ImageView userImage,
      @NonNull TextView userLocation, @NonNull TextView userResponseTime,
      @NonNull TextView userSellsPurchases, @NonNull TextView username,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.locationIcon = locationIcon;
    this.messageIcon = messageIcon;
    this.statsIcon = statsIcon;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.userImage = userImage;
    this.userLocation = userLocation;
    this.userResponseTime = userResponseTime;
    this.userSellsPurchases = userSellsPurchases;
    this.username = username;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and its layout params are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentOtherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the call returns the new root, not the parent, and the
    // root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_other_profile, parent, false);
    // Requires a non-null parent when true, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a CoordinatorLayout containing all thirteen ids at
   * any depth, since findViewById searches the whole subtree.
   */
  @NonNull
  public static FragmentOtherProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only a break reaches the statements after this block, so they form the failure path.
    missingId: {
      id = R.id.appbar;
      // Example: if appbar is absent, id is R.id.appbar when the break runs, no further lookups
      // happen, and the message names appbar's id.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      // A view under this id that is not a CollapsingToolbarLayout throws ClassCastException at
      // the cast, before the null check.
      CollapsingToolbarLayout collapseToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = (ImageView) rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = (ImageView) rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.stats_icon;
      ImageView statsIcon = (ImageView) rootView.findViewById(id);
      if (statsIcon == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = (ImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_location;
      TextView userLocation = (TextView) rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.user_response_time;
      TextView userResponseTime = (TextView) rootView.findViewById(id);
      if (userResponseTime == null) {
        break missingId;
      }

      id = R.id.user_sells_purchases;
      TextView userSellsPurchases = (TextView) rootView.findViewById(id);
      if (userSellsPurchases == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentOtherProfileBinding((CoordinatorLayout) rootView, appbar, collapseToolbar,
          locationIcon, messageIcon, statsIcon, tabs, toolbar, userImage, userLocation,
          userResponseTime, userSellsPurchases, username, viewpager);
    }
    // Translates the id left by the failing step into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
