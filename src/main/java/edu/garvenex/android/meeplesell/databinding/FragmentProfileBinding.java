/*
 * Binds the fragment_profile layout, whose CoordinatorLayout root holds an app bar, a collapsing
 * toolbar, a row of user icons and text fields, tabs and a ViewPager2, to final typed fields.
 * inflate creates the view tree and passes its root to bind. bind resolves the thirteen required
 * ids one after another and stops at the first one that is absent, throwing with its resource
 * name. Only when all of them are found does it construct the binding, so a caller never receives
 * a partly filled instance.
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CoordinatorLayout, which ties the layout's root element
   * to that type.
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

  /**
   * tabs and viewpager are only exposed here; nothing in this class connects the TabLayout to the
   * ViewPager2, so callers must do that themselves.
   */
  @NonNull
  public final TabLayout tabs;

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

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; bind is the only caller, and it runs only once all thirteen lookups have succeeded.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull ImageView locationIcon,
      @NonNull ImageView messageIcon, @NonNull ImageView statsIcon, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ImageView userImage, @NonNull TextView userLocation,
      @NonNull TextView userResponseTime, @NonNull TextView userSellsPurchases,
      @NonNull TextView username, @NonNull ViewPager2 viewpager) {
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

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The root's layout_* attributes therefore
    // get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done by hand below. This
    // keeps root pointing at the layout's own root rather than the parent, which bind relies on.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and end at the first miss. With both tabs and toolbar absent,
      // for instance, the search stops at tabs and the message names tabs, never toolbar.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.stats_icon;
      ImageView statsIcon = rootView.findViewById(id);
      if (statsIcon == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Found at whatever depth it sits under rootView, because findViewById searches descendants,
      // not just direct children.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_location;
      TextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.user_response_time;
      TextView userResponseTime = rootView.findViewById(id);
      if (userResponseTime == null) {
        break missingId;
      }

      id = R.id.user_sells_purchases;
      TextView userSellsPurchases = rootView.findViewById(id);
      if (userSellsPurchases == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if the inflated root is some other
      // ViewGroup, before any binding is built.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appbar, collapseToolbar,
          locationIcon, messageIcon, statsIcon, tabs, toolbar, userImage, userLocation,
          userResponseTime, userSellsPurchases, username, viewpager);
    }
    // id still holds the lookup that broke out, so getResourceName reports that one view, in the
    // form <package>:id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
