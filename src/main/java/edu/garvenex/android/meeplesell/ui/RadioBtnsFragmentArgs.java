/*
 * Holds the three arguments of the radio-button screen in one map keyed by argument name: a title
 * string and two string arrays for options and descriptions. It converts them to and from a
 * Bundle. fromBundle reads a Bundle supplied by navigation and requires all three, the getters
 * cast map values back to their types, and toBundle writes back only the keys present. Builder is
 * a second way to assemble the same map, either from three values or by copying an existing
 * instance, and build hands that map to a new instance.
 */
package edu.garvenex.android.meeplesell.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class RadioBtnsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Each getter casts what it reads, so a value stored under
   * a key must have the type that getter expects.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle, which fills the map itself.
   */
  private RadioBtnsFragmentArgs() {
  }

  private RadioBtnsFragmentArgs(HashMap argumentsMap) {
    // Entries are copied, so changes to a Builder's map after build do not reach this instance;
    // the arrays themselves are the same objects.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static RadioBtnsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RadioBtnsFragmentArgs __result = new RadioBtnsFragmentArgs();
    // The class loader is set before any read so the Bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(RadioBtnsFragmentArgs.class.getClassLoader());
    // Every argument is required: a missing key or a null value ends in IllegalArgumentException.
    // Checks run in the order title, options, descriptions, so a Bundle lacking several reports
    // the first of these.
    if (bundle.containsKey("dynamicTitle")) {
      String dynamicTitle;
      dynamicTitle = bundle.getString("dynamicTitle");
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dynamicTitle", dynamicTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"dynamicTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("options")) {
      String[] options;
      options = bundle.getStringArray("options");
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("options", options);
    } else {
      throw new IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("descriptions")) {
      String[] descriptions;
      descriptions = bundle.getStringArray("descriptions");
      if (descriptions == null) {
        throw new IllegalArgumentException("Argument \"descriptions\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("descriptions", descriptions);
    } else {
      throw new IllegalArgumentException("Required argument \"descriptions\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDynamicTitle() {
    return (String) arguments.get("dynamicTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String[] getOptions() {
    return (String[]) arguments.get("options");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String[] getDescriptions() {
    return (String[]) arguments.get("descriptions");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written only if present; an instance from fromBundle or from the three-value
    // Builder has all three.
    if (arguments.containsKey("dynamicTitle")) {
      String dynamicTitle = (String) arguments.get("dynamicTitle");
      __result.putString("dynamicTitle", dynamicTitle);
    }
    if (arguments.containsKey("options")) {
      String[] options = (String[]) arguments.get("options");
      __result.putStringArray("options", options);
    }
    if (arguments.containsKey("descriptions")) {
      String[] descriptions = (String[]) arguments.get("descriptions");
      __result.putStringArray("descriptions", descriptions);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RadioBtnsFragmentArgs that = (RadioBtnsFragmentArgs) object;
    // A key present on one side only makes the instances unequal before any value is compared.
    if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
      return false;
    }
    if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
      return false;
    }
    if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
      return false;
    }
    if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
      return false;
    }
    if (arguments.containsKey("descriptions") != that.arguments.containsKey("descriptions")) {
      return false;
    }
    if (getDescriptions() != null ? !getDescriptions().equals(that.getDescriptions()) : that.getDescriptions() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three values with multiplier 31, starting from 1. A null title adds 0, so with
    // array hashes a and b the result is 31*(31*(31+0)+a)+b.
    result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
    result = 31 * result + Arrays.hashCode(getOptions());
    result = 31 * result + Arrays.hashCode(getDescriptions());
    return result;
  }

  @Override
  public String toString() {
    return "RadioBtnsFragmentArgs{"
        + "dynamicTitle=" + getDynamicTitle()
        + ", options=" + getOptions()
        + ", descriptions=" + getDescriptions()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RadioBtnsFragmentArgs original) {
      // Starts from a copy of another instance's entries, so single values can be replaced with
      // the setters and a new instance built.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String dynamicTitle, @NonNull String[] options,
        @NonNull String[] descriptions) {
      // Each value is checked as it is stored. A null throws IllegalArgumentException, since the
      // non-null annotation alone does not stop a null at run time.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
      if (descriptions == null) {
        throw new IllegalArgumentException("Argument \"descriptions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("descriptions", descriptions);
    }

    @NonNull
    public RadioBtnsFragmentArgs build() {
      // Each call builds a new instance from a copy of the current map, so one builder can produce
      // several instances.
      RadioBtnsFragmentArgs result = new RadioBtnsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDynamicTitle(@NonNull String dynamicTitle) {
      // Setters reject null the same way the constructor does and return this so calls can be
      // chained.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public Builder setOptions(@NonNull String[] options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
      return this;
    }

    @NonNull
    public Builder setDescriptions(@NonNull String[] descriptions) {
      if (descriptions == null) {
        throw new IllegalArgumentException("Argument \"descriptions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("descriptions", descriptions);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getOptions() {
      return (String[]) arguments.get("options");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getDescriptions() {
      return (String[]) arguments.get("descriptions");
    }
  }
}
