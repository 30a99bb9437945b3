/*
 * Gives typed access to a bottom sheet holding five LinearLayout option rows. Either inflate
 * method builds the view tree from R.layout.bottom_sheet_order_methods and hands its root to bind.
 * bind looks up each row by ID and then either returns a binding holding all five or throws,
 * naming the first row it could not find. Callers read the public fields for the rows and call
 * getRoot for the LinearLayout to display.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class BottomSheetOrderMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout distanceOption;

  @NonNull
  public final LinearLayout fromCheapToExpensiveOption;

  @NonNull
  public final LinearLayout fromExpensiveToCheapOption;

  @NonNull
  public final LinearLayout newsOption;

  @NonNull
  public final LinearLayout relevanceOption;

  private BottomSheetOrderMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout distanceOption, @NonNull LinearLayout fromCheapToExpensiveOption,
      @NonNull LinearLayout fromExpensiveToCheapOption, @NonNull LinearLayout newsOption,
      @NonNull LinearLayout relevanceOption) {
    this.rootView = rootView;
    this.distanceOption = distanceOption;
    this.fromCheapToExpensiveOption = fromCheapToExpensiveOption;
    this.fromExpensiveToCheapOption = fromExpensiveToCheapOption;
    this.newsOption = newsOption;
    this.relevanceOption = relevanceOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when asked to, so parent only supplies layout parameters
    // for the root. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_order_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderMethodsBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored in id before each lookup, so when a lookup returns null and the break
    // leaves the block, id still names the missing view. For example, if distance_option is found
    // but from_cheap_to_expensive_option is not, the second check breaks with id equal to
    // R.id.from_cheap_to_expensive_option.
    missingId: {
      id = R.id.distance_option;
      LinearLayout distanceOption = rootView.findViewById(id);
      if (distanceOption == null) {
        break missingId;
      }

      id = R.id.from_cheap_to_expensive_option;
      LinearLayout fromCheapToExpensiveOption = rootView.findViewById(id);
      if (fromCheapToExpensiveOption == null) {
        break missingId;
      }

      id = R.id.from_expensive_to_cheap_option;
      LinearLayout fromExpensiveToCheapOption = rootView.findViewById(id);
      if (fromExpensiveToCheapOption == null) {
        break missingId;
      }

      id = R.id.news_option;
      LinearLayout newsOption = rootView.findViewById(id);
      if (newsOption == null) {
        break missingId;
      }

      id = R.id.relevance_option;
      LinearLayout relevanceOption = rootView.findViewById(id);
      if (relevanceOption == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast requires the view passed to
      // bind to be a LinearLayout, and fails with ClassCastException otherwise.
      return new BottomSheetOrderMethodsBinding((LinearLayout) rootView, distanceOption,
          fromCheapToExpensiveOption, fromExpensiveToCheapOption, newsOption, relevanceOption);
    }
    // Turns the leftover id into its full resource name so the exception message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
