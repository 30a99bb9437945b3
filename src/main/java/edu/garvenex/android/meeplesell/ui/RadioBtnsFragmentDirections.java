/*
 * Builds the navigation directions for leaving the radio-button screen toward the upload product
 * screen. The returned ActionOnlyNavDirections carries only the action id and no arguments.
 */
package edu.garvenex.android.meeplesell.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;

public class RadioBtnsFragmentDirections {
  private RadioBtnsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationRadiobtnsWithDescriptionsToNavigationUploadProduct(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_radiobtns_with_descriptions_to_navigation_upload_product);
  }
}
