/*
 * Builds the action from favorites to a product. ToProduct null-checks the product and owner ids
 * and stores them under the keys that ProductFragmentArgs reads.
 */
package edu.garvenex.android.meeplesell.ui.favorites;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.ui.product.ProductFragmentArgs;

/**
 * Navigation actions leaving the favorites screen. Only static factories create them.
 */
public class FavoritesFragmentDirections {
  private FavoritesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationFavoritesToNavigationProduct(@NonNull String productId, @NonNull String ownerId) {
    // Only this action id differs from the other screens' product routes.
    return new ProductFragmentArgs.ToProduct(R.id.action_navigation_favorites_to_navigation_product, productId, ownerId);
  }
}
