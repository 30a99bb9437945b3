/*
 * Builds the action from the user's own profile to a product screen. ToProduct supplies the null
 * checks and the argument bundle.
 */
package edu.garvenex.android.meeplesell.ui.account;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.ui.product.ProductFragmentArgs;

/**
 * Navigation actions leaving the user's own profile. Only static factories create them.
 */
public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationProfileToNavigationProduct(@NonNull String productId, @NonNull String ownerId) {
    // Only the action id sets this route apart from the other screens' product actions.
    return new ProductFragmentArgs.ToProduct(R.id.action_navigation_profile_to_navigation_product, productId, ownerId);
  }
}
