/*
 * Builds home's two outgoing actions. The product action goes through the shared ToProduct. The
 * results action uses a dedicated class that carries a FilterQuery as a Parcelable under
 * "filters".
 */
package edu.garvenex.android.meeplesell.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.models.FilterQuery;
import edu.garvenex.android.meeplesell.ui.product.ProductFragmentArgs;

/**
 * Navigation actions leaving the home screen. Only static factories create them.
 */
public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationHomeToNavigationProduct(@NonNull String productId, @NonNull String ownerId) {
    return new ProductFragmentArgs.ToProduct(R.id.action_navigation_home_to_navigation_product, productId, ownerId);
  }

  @NonNull
  public static ActionNavigationHomeToResultsFragment actionNavigationHomeToResultsFragment(
      @NonNull FilterQuery filters) {
    // A null query is rejected by the constructor, before any navigation starts.
    return new ActionNavigationHomeToResultsFragment(filters);
  }

  public static class ActionNavigationHomeToResultsFragment implements NavDirections {
    private final FilterQuery filters;

    private ActionNavigationHomeToResultsFragment(@NonNull FilterQuery filters) {
      // The @NonNull annotation does not stop a null at run time, so the check is written out.
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      this.filters = filters;
    }

    @Override
    public int getActionId() {
      // A fixed action id, and the graph maps it to the results screen.
      return R.id.action_navigation_home_to_resultsFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // The "filters" key must match the one ResultsFragmentArgs.fromBundle reads.
      Bundle __result = new Bundle();
      // Each call builds a fresh bundle that holds the same FilterQuery object.
      __result.putParcelable("filters", filters);
      return __result;
    }
  }
}
