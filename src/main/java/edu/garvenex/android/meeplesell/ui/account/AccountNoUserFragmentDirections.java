/*
 * Builds argument-free navigation directions for the action from the signed-out account screen to
 * the authentication graph. They take the form of an ActionOnlyNavDirections holding only that
 * action's id.
 */
package edu.garvenex.android.meeplesell.ui.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;

public class AccountNoUserFragmentDirections {
  private AccountNoUserFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationAccountNouserToAuthNavigation() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_nouser_to_auth_navigation);
  }
}
