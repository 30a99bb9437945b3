/*
 * Reads the other-profile screen's "userId" from a navigation bundle. The bundle is rejected
 * unless the key exists and holds a non-null string.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the other user's profile: the required, non-null "userId".
 */
public class OtherProfileFragmentArgs implements NavArgs {
  private final String userId;

  private OtherProfileFragmentArgs(String userId) {
    this.userId = userId;
  }

  @NonNull
  public static OtherProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set before reading so the bundle can unparcel its values.
    bundle.setClassLoader(OtherProfileFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("userId")) {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    String userId = bundle.getString("userId");
    // A key that is present but null gets its own error, separate from a missing key.
    if (userId == null) {
      throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
    }
    return new OtherProfileFragmentArgs(userId);
  }

  @NonNull
  public String getUserId() {
    return userId;
  }
}
