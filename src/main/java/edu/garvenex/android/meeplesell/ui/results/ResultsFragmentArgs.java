/*
 * Holds the single required "filters" argument, a FilterQuery, and converts it between a
 * navigation Bundle and a typed object. fromBundle checks and copies the value into the arguments
 * map, and toBundle writes it back as a Parcelable or Serializable. Builder creates or changes a
 * set of arguments. equals and hashCode depend only on the filters value.
 */
package edu.garvenex.android.meeplesell.ui.results;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import edu.garvenex.android.meeplesell.models.FilterQuery;

import java.io.Serializable;
import java.util.HashMap;

public class ResultsFragmentArgs implements NavArgs {
  /**
   * Maps the argument name to its value; the only key used is "filters".
   */
  private final HashMap arguments = new HashMap();

  private ResultsFragmentArgs() {
  }

  private ResultsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ResultsFragmentArgs fromBundle(Bundle bundle) {
    ResultsFragmentArgs __result = new ResultsFragmentArgs();
    // The class loader is set so the FilterQuery class can be restored from the bundle.
    bundle.setClassLoader(ResultsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("filters")) {
      // The value can be stored in a Bundle only if FilterQuery is Parcelable or Serializable;
      // otherwise an exception is thrown.
      if (Parcelable.class.isAssignableFrom(FilterQuery.class) || Serializable.class.isAssignableFrom(FilterQuery.class)) {
        FilterQuery filters = (FilterQuery) bundle.get("filters");
        if (filters == null) {
          throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("filters", filters);
      } else {
        throw new UnsupportedOperationException(FilterQuery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public FilterQuery getFilters() {
    return (FilterQuery) arguments.get("filters");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("filters")) {
      FilterQuery filters = (FilterQuery) arguments.get("filters");
      // Parcelable is tried first. A null value also takes this branch and is stored as a null
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(FilterQuery.class) || filters == null) {
        __result.putParcelable("filters", Parcelable.class.cast(filters));
      } else if (Serializable.class.isAssignableFrom(FilterQuery.class)) {
        __result.putSerializable("filters", Serializable.class.cast(filters));
      } else {
        throw new UnsupportedOperationException(FilterQuery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ResultsFragmentArgs that = (ResultsFragmentArgs) object;
    // Two instances differ if only one of them holds the key, even when both getFilters calls
    // return null.
    if (arguments.containsKey("filters") != that.arguments.containsKey("filters")) {
      return false;
    }
    if (getFilters() != null ? !getFilters().equals(that.getFilters()) : that.getFilters() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With null filters the result is 31 × 1 + 0 = 31; otherwise it is 31 plus the filters'
    // hashCode.
    result = 31 * result + (getFilters() != null ? getFilters().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResultsFragmentArgs{"
        + "filters=" + getFilters()
        + "}";
  }

  /**
   * Collects the arguments before building; every setter rejects null filters.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FilterQuery filters) {
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filters", filters);
    }

    @SuppressWarnings("unchecked")
    public Builder(ResultsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public ResultsFragmentArgs build() {
      // The new instance copies the map, so later calls on this builder do not change an instance
      // that has already been built.
      ResultsFragmentArgs result = new ResultsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setFilters(FilterQuery filters) {
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filters", filters);
      return this;
    }

    @SuppressWarnings("unchecked")
    public FilterQuery getFilters() {
      return (FilterQuery) arguments.get("filters");
    }
  }
}
