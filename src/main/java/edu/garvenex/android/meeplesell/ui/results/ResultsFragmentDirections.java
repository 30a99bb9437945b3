/*
 * Builds the action from results to a product. ToProduct null-checks the product and owner ids and
 * stores them under the keys that ProductFragmentArgs reads.
 */
package edu.garvenex.android.meeplesell.ui.results;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.ui.product.ProductFragmentArgs;

/**
 * Navigation actions leaving the results screen. Only static factories create them.
 */
public class ResultsFragmentDirections {
  private ResultsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationResultsToNavigationProduct(@NonNull String productId, @NonNull String ownerId) {
    // Only the action id differs from the other product routes.
    return new ProductFragmentArgs.ToProduct(R.id.action_navigation_results_to_navigation_product, productId, ownerId);
  }
}
