/*
 * Builds the action from another user's profile to a product. It packs the product and owner ids
 * into the bundle that ProductFragmentArgs reads.
 */
package edu.garvenex.android.meeplesell.ui.account;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.ui.product.ProductFragmentArgs;

/**
 * Navigation actions leaving another user's profile. Only static factories create them.
 */
public class OtherProfileFragmentDirections {
  private OtherProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOtherProfileFragmentToNavigationProduct(@NonNull String productId, @NonNull String ownerId) {
    // Null ids are rejected inside ToProduct's constructor.
    return new ProductFragmentArgs.ToProduct(R.id.action_otherProfileFragment_to_navigation_product, productId, ownerId);
  }
}
