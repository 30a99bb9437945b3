/*
 * Builds the conversation room's outgoing actions. The product action goes through the shared
 * ToProduct. The profile action is an anonymous NavDirections that carries the other user's id.
 */
package edu.garvenex.android.meeplesell.ui.messages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.ui.product.ProductFragmentArgs;

/**
 * Navigation actions leaving the conversation room. Only static factories create them.
 */
public class ConversationRoomFragmentDirections {
  private ConversationRoomFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationConversationRoomToNavigationProduct(@NonNull String productId, @NonNull String ownerId) {
    // The product and owner ids are null-checked inside ToProduct.
    return new ProductFragmentArgs.ToProduct(R.id.action_navigation_conversation_room_to_navigation_product, productId, ownerId);
  }

  @NonNull
  public static NavDirections actionNavigationConversationRoomToOtherProfileFragment(
      @NonNull String userId) {
    // The annotation alone does not stop a null, so this check runs before any bundle is built.
    if (userId == null) {
      throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
    }
    Bundle arguments = new Bundle();
    // The "userId" key must match the one OtherProfileFragmentArgs.fromBundle reads.
    arguments.putString("userId", userId);
    // The returned object gives back the same captured bundle on every getArguments call.
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_navigation_conversation_room_to_otherProfileFragment;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
