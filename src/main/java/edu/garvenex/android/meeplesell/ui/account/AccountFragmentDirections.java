/*
 * Builds argument-free navigation directions for the two actions leaving the account screen, one
 * toward the profile screen and one toward edit profile. Each returns an ActionOnlyNavDirections
 * carrying only its action id.
 */
package edu.garvenex.android.meeplesell.ui.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;

public class AccountFragmentDirections {
  private AccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationAccountToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionNavigationAccountToNavigationEditProfile() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_navigation_edit_profile);
  }
}
