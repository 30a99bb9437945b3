/*
 * Wraps one navigation action id in a NavDirections with no arguments, ready to hand to a
 * NavController's navigate call.
 */
package edu.garvenex.android.meeplesell.ui.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;

public class RadioBtnsWithSearchProfileFragmentDirections {
  /**
   * Private, so the class is only a holder for its static factory.
   */
  private RadioBtnsWithSearchProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRadioBtnsWithSearchProfileFragmentToNavigationEditPage() {
    return new ActionOnlyNavDirections(R.id.action_radioBtnsWithSearchProfileFragment_to_navigation_edit_page);
  }
}
