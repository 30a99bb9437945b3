/*
 * Supplies static factories that each wrap one navigation action id in a NavDirections with no
 * arguments, ready to pass to a NavController's navigate call.
 */
package edu.garvenex.android.meeplesell.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;

public class LoginFragmentDirections {
  /**
   * Private, so callers use only the static factories.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
  }

  @NonNull
  public static NavDirections actionNavigationLoginToNavigationHome() {
    // A new object is built on each call.
    return new ActionOnlyNavDirections(R.id.action_navigation_login_to_navigation_home);
  }
}
