/*
 * Wraps the results-screen layout so callers reach its views through typed fields instead of
 * repeated lookups. A caller gets an instance from inflate, which builds the view tree from the
 * layout and hands its root to bind, or calls bind directly on a tree it already has. bind looks
 * up each required view by id and throws at the first one that is absent. When all are present it
 * passes them to the private constructor, which stores them in final fields, and getRoot hands
 * back the root for display.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.garvenex.android.meeplesell.R;

public final class FragmentResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton filtersButton;

  @NonNull
  public final MaterialButton orderMethodsButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView resultsAmountTextview;

  @NonNull
  public final CardView searchbarCard;

  /**
   * Typed as plain View, so bind accepts a view of any class for this id as long as one exists.
   */
  @NonNull
  public final View searchbarDivider;

  @NonNull
  public final TextInputEditText searchbarEdittext;

  @NonNull
  public final TextInputLayout searchbarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentResultsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton filtersButton, @NonNull MaterialButton orderMethodsButton,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView resultsAmountTextview, @NonNull CardView searchbarCard,
      @NonNull View searchbarDivider, @NonNull TextInputEditText searchbarEdittext,
      @NonNull TextInputLayout searchbarLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.filtersButton = filtersButton;
    this.orderMethodsButton = orderMethodsButton;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.resultsAmountTextview = resultsAmountTextview;
    this.searchbarCard = searchbarCard;
    this.searchbarDivider = searchbarDivider;
    this.searchbarEdittext = searchbarEdittext;
    this.searchbarLayout = searchbarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout attributes are not turned
    // into layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout attributes can be resolved
    // against it; attaching stays off here and is done by addView below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a freshly inflated tree gets the same missing-view
    // checks as one supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id it is about to search for into id before the lookup. A null result
    // breaks out of this block with id still naming that view, so only the first missing view is
    // reported and the later ones are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.filters_button;
      MaterialButton filtersButton = rootView.findViewById(id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.order_methods_button;
      MaterialButton orderMethodsButton = rootView.findViewById(id);
      if (orderMethodsButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_amount_textview;
      TextView resultsAmountTextview = rootView.findViewById(id);
      if (resultsAmountTextview == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view.
      return new FragmentResultsBinding((ConstraintLayout) rootView, appbar, filtersButton,
          orderMethodsButton, recycler, refreshLayout, resultsAmountTextview, searchbarCard,
          searchbarDivider, searchbarEdittext, searchbarLayout, toolbar);
    }
    // For example, a missing toolbar gives "Missing required view with ID:
    // edu.garvenex.android.meeplesell:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
