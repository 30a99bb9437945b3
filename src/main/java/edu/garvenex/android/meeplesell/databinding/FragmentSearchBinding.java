/*
 * Gives typed access to the views of the search screen layout: an app bar, a toolbar, the search
 * bar views, a TabLayout and a ViewPager2. inflate builds the tree from the layout and passes its
 * root to bind. bind finds each of the eight required views by id in a fixed order, then either
 * throws for the first absent one or constructs the binding with all of them. The fields are final
 * and set once, so a binding keeps referring to the tree it was built from.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.garvenex.android.meeplesell.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView searchbarCard;

  @NonNull
  public final View searchbarDivider;

  @NonNull
  public final TextInputEditText searchbarEdittext;

  @NonNull
  public final TextInputLayout searchbarLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView searchbarCard, @NonNull View searchbarDivider,
      @NonNull TextInputEditText searchbarEdittext, @NonNull TextInputLayout searchbarLayout,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.searchbarCard = searchbarCard;
    this.searchbarDivider = searchbarDivider;
    this.searchbarEdittext = searchbarEdittext;
    this.searchbarLayout = searchbarLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id holding the id that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.searchbar_card;
      CardView searchbarCard = rootView.findViewById(id);
      if (searchbarCard == null) {
        break missingId;
      }

      id = R.id.searchbar_divider;
      View searchbarDivider = rootView.findViewById(id);
      if (searchbarDivider == null) {
        break missingId;
      }

      id = R.id.searchbar_edittext;
      TextInputEditText searchbarEdittext = rootView.findViewById(id);
      if (searchbarEdittext == null) {
        break missingId;
      }

      id = R.id.searchbar_layout;
      TextInputLayout searchbarLayout = rootView.findViewById(id);
      if (searchbarLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, so a layout missing both toolbar and
      // viewpager reports toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast succeeds only if the bound root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new FragmentSearchBinding((ConstraintLayout) rootView, appbar, searchbarCard,
          searchbarDivider, searchbarEdittext, searchbarLayout, tabs, toolbar, viewpager);
    }
    // getResourceName turns the integer id into a readable name such as
    // "edu.garvenex.android.meeplesell:id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
