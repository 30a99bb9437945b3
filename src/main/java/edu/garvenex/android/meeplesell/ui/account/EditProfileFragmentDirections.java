/*
 * Typed navigation actions leaving the edit profile screen: a plain action to login, and one to
 * the option picker that carries a title, an options array, the preselected index and a result
 * key. The argument values sit in a raw HashMap keyed by argument name. The constructor and
 * setters reject a null title or options, and getArguments copies each present key into a Bundle
 * with its matching type. equals checks key presence, each value and the action id in turn, and
 * hashCode folds the same values together.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;

import java.util.Arrays;
import java.util.HashMap;

public class EditProfileFragmentDirections {
  /**
   * No instances; callers use only the static factory methods.
   */
  private EditProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationEditProfileToNavigationLogin() {
    // Carries no arguments, only the action id defined in the navigation graph.
    return new ActionOnlyNavDirections(R.id.action_navigation_edit_profile_to_navigation_login);
  }

  @NonNull
  public static ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment actionNavigationEditPageToRadioBtnsWithSearchProfileFragment(
      @NonNull String dynamicTitle, @NonNull String[] options, int optionSelected,
      int resultKey) {
    return new ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment(dynamicTitle, options, optionSelected, resultKey);
  }

  public static class ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment implements NavDirections {
    /**
     * Raw map from argument name to value; ints are boxed when put and unboxed by the casts in the
     * getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment(
        @NonNull String dynamicTitle, @NonNull String[] options, int optionSelected,
        int resultKey) {
      // The runtime check backs up @NonNull, which by itself does not stop a null from being
      // passed.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
      // optionSelected has no range check; -1, which the edit screen passes for nothing chosen, is
      // stored as is.
      this.arguments.put("optionSelected", optionSelected);
      this.arguments.put("resultKey", resultKey);
    }

    /**
     * Each setter replaces the value under the same key and returns this, so calls can be chained.
     */
    public ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment setDynamicTitle(
        @NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    public ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment setOptions(
        @NonNull String[] options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
      return this;
    }

    public ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment setOptionSelected(
        int optionSelected) {
      this.arguments.put("optionSelected", optionSelected);
      return this;
    }

    public ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment setResultKey(
        int resultKey) {
      this.arguments.put("resultKey", resultKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle on every call; the constructor puts all four keys, so each containsKey
      // check below holds.
      Bundle __result = new Bundle();
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("options")) {
        String[] options = (String[]) arguments.get("options");
        __result.putStringArray("options", options);
      }
      if (arguments.containsKey("optionSelected")) {
        int optionSelected = (int) arguments.get("optionSelected");
        __result.putInt("optionSelected", optionSelected);
      }
      if (arguments.containsKey("resultKey")) {
        int resultKey = (int) arguments.get("resultKey");
        __result.putInt("resultKey", resultKey);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is what NavController uses to find the action and its destination in the graph.
      return R.id.action_navigation_edit_page_to_radioBtnsWithSearchProfileFragment;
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
    public int getOptionSelected() {
      // Unboxes the stored Integer; the only constructor sets this key and nothing removes it, so
      // it is always present.
      return (int) arguments.get("optionSelected");
    }

    @SuppressWarnings("unchecked")
    public int getResultKey() {
      return (int) arguments.get("resultKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment that = (ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment) object;
      // Key presence is compared before each value, so a key held by one side only fails at once.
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
      if (arguments.containsKey("optionSelected") != that.arguments.containsKey("optionSelected")) {
        return false;
      }
      if (getOptionSelected() != that.getOptionSelected()) {
        return false;
      }
      if (arguments.containsKey("resultKey") != that.arguments.containsKey("resultKey")) {
        return false;
      }
      if (getResultKey() != that.getResultKey()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines each argument and the action id with the usual multiply-by-31 scheme; options are
      // hashed by content through Arrays.hashCode.
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getOptions());
      result = 31 * result + getOptionSelected();
      result = 31 * result + getResultKey();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // options prints through the array's default toString, not its elements.
      return "ActionNavigationEditPageToRadioBtnsWithSearchProfileFragment(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + ", options=" + getOptions()
          + ", optionSelected=" + getOptionSelected()
          + ", resultKey=" + getResultKey()
          + "}";
    }
  }
}
