/*
 * Parses and builds the product screen's arguments. fromBundle checks that both ids are present
 * and non-null, then stores them in a map that the getters read. ToProduct writes the same two
 * keys into a bundle, paired with whatever action id its caller passes in.
 */
package edu.garvenex.android.meeplesell.ui.product;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation arguments of the product screen: the required, non-null "productId" and "ownerId".
 */
public class ProductFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. fromBundle is its only writer, so once it returns both keys
   * hold strings.
   */
  private final HashMap arguments = new HashMap();

  private ProductFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductFragmentArgs __result = new ProductFragmentArgs();
    bundle.setClassLoader(ProductFragmentArgs.class.getClassLoader());
    // Keys are checked in this order, so a bundle missing both reports productId first.
    for (String key : new String[]{"productId", "ownerId"}) {
      if (!bundle.containsKey(key)) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
      String value = bundle.getString(key);
      // A key that is present but null is rejected separately from a missing one.
      if (value == null) {
        throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put(key, value);
    }
    return __result;
  }

  @NonNull
  public String getProductId() {
    // The cast holds because fromBundle stores only strings under this key.
    return (String) arguments.get("productId");
  }

  @NonNull
  public String getOwnerId() {
    return (String) arguments.get("ownerId");
  }

  /**
   * An action to the product graph. Every screen that opens a product builds it through its own
   * Directions class with its own action id.
   */
  public static class ToProduct implements NavDirections {
    private final int actionId;
    private final Bundle arguments = new Bundle();

    public ToProduct(int actionId, @NonNull String productId, @NonNull String ownerId) {
      // One check covers both ids, so the message names both no matter which one is null.
      if (productId == null || ownerId == null) {
        throw new IllegalArgumentException("Arguments \"productId\" and \"ownerId\" are marked as non-null but were passed a null value.");
      }
      this.actionId = actionId;
      // These keys must match the ones fromBundle reads on the product screen.
      arguments.putString("productId", productId);
      arguments.putString("ownerId", ownerId);
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      return arguments;
    }
  }
}
