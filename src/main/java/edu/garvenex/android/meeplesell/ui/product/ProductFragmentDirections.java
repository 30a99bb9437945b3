/*
 * Static factories for the navigation actions leaving the product screen. The edit action has no
 * arguments, while the conversation-room and profile factories delegate to the global actions in
 * NavigationProductDirections, passing their single argument through.
 */
package edu.garvenex.android.meeplesell.ui.product;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.NavigationProductDirections;
import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.models.Conversation;

public class ProductFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private ProductFragmentDirections() {
  }

  public static NavDirections actionNavigationProductInfoToEditProductFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_product_info_to_editProductFragment);
  }

  public static NavigationProductDirections.ActionGlobalNavigationConversationRoom actionGlobalNavigationConversationRoom(
      Conversation conversation) {
    return NavigationProductDirections.actionGlobalNavigationConversationRoom(conversation);
  }

  public static NavigationProductDirections.ActionGlobalOtherProfileFragment actionGlobalOtherProfileFragment(
      String userId) {
    return NavigationProductDirections.actionGlobalOtherProfileFragment(userId);
  }
}
