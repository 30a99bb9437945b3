/*
 * Offers static factories that each turn one navigation action id into an argument-free
 * NavDirections, which a NavController then navigates by.
 */
package edu.garvenex.android.meeplesell.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;

public class RegisterFragmentDirections {
  /**
   * Private, so the class is never created and serves only its static factories.
   */
  private RegisterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionNavigationRegisterToNavigationHome() {
    // Each call builds a new object holding just this action id.
    return new ActionOnlyNavDirections(R.id.action_navigation_register_to_navigation_home);
  }
}
