/*
 * Holds typed references to every view in the product_info layout, so callers can fill in a
 * product's details without looking views up again. Either inflate overload builds the layout and
 * hands its root to bind. bind finds each required child by id, checks that it is present, and
 * passes all of them to the private constructor in one call. Each reference is final and set once,
 * so a binding never changes after creation. If a required view is missing, or the root is not a
 * ConstraintLayout, bind throws instead of returning a partly filled binding.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smarteist.autoimageslider.SliderView;

import edu.garvenex.android.meeplesell.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot. The
 * constructor is private, so instances come only from bind, through either inflate overload or a
 * direct call.
 */
public final class ProductInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View ageDivider;

  /**
   * Age has a layout, title, value and divider field. Duration, genre, language, mechanics,
   * players and theme have the same four, while languageDep has a layout, title and value but no
   * divider field.
   */
  @NonNull
  public final ConstraintLayout ageLayout;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final TextView ageValue;

  @NonNull
  public final TextView condition;

  @NonNull
  public final View dateTopDivider;

  @NonNull
  public final View descriptionBottomDivider;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final View descriptionTopDivider;

  @NonNull
  public final TextView descriptionValue;

  /**
   * The only LinearLayout in the binding, so ViewGroup methods such as getChildCount work on it
   * directly.
   */
  @NonNull
  public final LinearLayout detailsTable;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final View durationDivider;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final View genreDivider;

  @NonNull
  public final ConstraintLayout genreLayout;

  @NonNull
  public final TextView genreTitle;

  @NonNull
  public final TextView genreValue;

  @NonNull
  public final ImageView heartIc;

  @NonNull
  public final ConstraintLayout languageDepLayout;

  @NonNull
  public final TextView languageDepTitle;

  @NonNull
  public final TextView languageDepValue;

  @NonNull
  public final View languageDivider;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView location;

  @NonNull
  public final View locationDivider;

  @NonNull
  public final ImageView locationIc;

  @NonNull
  public final TextView locked;

  @NonNull
  public final View mechanicsDivider;

  @NonNull
  public final ConstraintLayout mechanicsLayout;

  @NonNull
  public final TextView mechanicsTitle;

  @NonNull
  public final TextView mechanicsValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final View playersDivider;

  @NonNull
  public final ConstraintLayout playersLayout;

  @NonNull
  public final TextView playersTitle;

  @NonNull
  public final TextView playersValue;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView publishTime;

  /**
   * Its type comes from the autoimageslider library, so that library must be on the classpath for
   * this class to load.
   */
  @NonNull
  public final SliderView slider;

  @NonNull
  public final TextView sold;

  @NonNull
  public final View themeDivider;

  @NonNull
  public final ConstraintLayout themeLayout;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final TextView themeValue;

  @NonNull
  public final TextView views;

  @NonNull
  public final ImageView viewsIc;

  /**
   * Takes one argument per field, in field order, with the root first. bind is the only caller, so
   * adding a view means adding a field, a parameter, an assignment and a matching lookup in bind.
   */
  private ProductInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View ageDivider,
      @NonNull ConstraintLayout ageLayout, @NonNull TextView ageTitle, @NonNull TextView ageValue,
      @NonNull TextView condition, @NonNull View dateTopDivider,
      @NonNull View descriptionBottomDivider, @NonNull TextView descriptionTitle,
      @NonNull View descriptionTopDivider, @NonNull TextView descriptionValue,
      @NonNull LinearLayout detailsTable, @NonNull TextView detailsTitle,
      @NonNull View durationDivider, @NonNull ConstraintLayout durationLayout,
      @NonNull TextView durationTitle, @NonNull TextView durationValue,
      @NonNull View genreDivider, @NonNull ConstraintLayout genreLayout,
      @NonNull TextView genreTitle, @NonNull TextView genreValue, @NonNull ImageView heartIc,
      @NonNull ConstraintLayout languageDepLayout, @NonNull TextView languageDepTitle,
      @NonNull TextView languageDepValue, @NonNull View languageDivider,
      @NonNull ConstraintLayout languageLayout, @NonNull TextView languageTitle,
      @NonNull TextView languageValue, @NonNull TextView likes, @NonNull TextView location,
      @NonNull View locationDivider, @NonNull ImageView locationIc, @NonNull TextView locked,
      @NonNull View mechanicsDivider, @NonNull ConstraintLayout mechanicsLayout,
      @NonNull TextView mechanicsTitle, @NonNull TextView mechanicsValue, @NonNull TextView name,
      @NonNull View playersDivider, @NonNull ConstraintLayout playersLayout,
      @NonNull TextView playersTitle, @NonNull TextView playersValue, @NonNull TextView price,
      @NonNull TextView publishTime, @NonNull SliderView slider, @NonNull TextView sold,
      @NonNull View themeDivider, @NonNull ConstraintLayout themeLayout,
      @NonNull TextView themeTitle, @NonNull TextView themeValue, @NonNull TextView views,
      @NonNull ImageView viewsIc) {
    this.rootView = rootView;
    this.ageDivider = ageDivider;
    this.ageLayout = ageLayout;
    this.ageTitle = ageTitle;
    this.ageValue = ageValue;
    this.condition = condition;
    this.dateTopDivider = dateTopDivider;
    this.descriptionBottomDivider = descriptionBottomDivider;
    this.descriptionTitle = descriptionTitle;
    this.descriptionTopDivider = descriptionTopDivider;
    this.descriptionValue = descriptionValue;
    this.detailsTable = detailsTable;
    this.detailsTitle = detailsTitle;
    this.durationDivider = durationDivider;
    this.durationLayout = durationLayout;
    this.durationTitle = durationTitle;
    this.durationValue = durationValue;
    this.genreDivider = genreDivider;
    this.genreLayout = genreLayout;
    this.genreTitle = genreTitle;
    this.genreValue = genreValue;
    this.heartIc = heartIc;
    this.languageDepLayout = languageDepLayout;
    this.languageDepTitle = languageDepTitle;
    this.languageDepValue = languageDepValue;
    this.languageDivider = languageDivider;
    this.languageLayout = languageLayout;
    this.languageTitle = languageTitle;
    this.languageValue = languageValue;
    this.likes = likes;
    this.location = location;
    this.locationDivider = locationDivider;
    this.locationIc = locationIc;
    this.locked = locked;
    this.mechanicsDivider = mechanicsDivider;
    this.mechanicsLayout = mechanicsLayout;
    this.mechanicsTitle = mechanicsTitle;
    this.mechanicsValue = mechanicsValue;
    this.name = name;
    this.playersDivider = playersDivider;
    this.playersLayout = playersLayout;
    this.playersTitle = playersTitle;
    this.playersValue = playersValue;
    this.price = price;
    this.publishTime = publishTime;
    this.slider = slider;
    this.sold = sold;
    this.themeDivider = themeDivider;
    this.themeLayout = themeLayout;
    this.themeTitle = themeTitle;
    this.themeValue = themeValue;
    this.views = views;
    this.viewsIc = viewsIc;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The root then gets no layout params from a container, and the
   * caller must add getRoot to one itself.
   */
  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. Passing parent still lets LayoutInflater build layout
    // params that fit it before the separate addView.
    View root = inflater.inflate(R.layout.product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views under rootView in alphabetical order of field name and builds the
   * binding only after all are found. rootView must be a ConstraintLayout, or the cast in the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the error path, so the code after this block runs only when
    // a lookup fails.
    missingId: {
      // Example: if both age_title and views are absent, age_title is checked first. id holds
      // R.id.age_title when the block is left, so the message names only that view.
      id = R.id.age_divider;
      // findViewById searches rootView and its descendants and returns null for an unknown id. Its
      // generic result is cast to the local's type, so a view with this id but another class
      // throws ClassCastException, not the missing-view error.
      View ageDivider = rootView.findViewById(id);
      if (ageDivider == null) {
        break missingId;
      }

      id = R.id.age_layout;
      ConstraintLayout ageLayout = rootView.findViewById(id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.age_title;
      TextView ageTitle = rootView.findViewById(id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.age_value;
      TextView ageValue = rootView.findViewById(id);
      if (ageValue == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = rootView.findViewById(id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.date_top_divider;
      View dateTopDivider = rootView.findViewById(id);
      if (dateTopDivider == null) {
        break missingId;
      }

      id = R.id.description_bottom_divider;
      View descriptionBottomDivider = rootView.findViewById(id);
      if (descriptionBottomDivider == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = rootView.findViewById(id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.description_top_divider;
      View descriptionTopDivider = rootView.findViewById(id);
      if (descriptionTopDivider == null) {
        break missingId;
      }

      id = R.id.description_value;
      TextView descriptionValue = rootView.findViewById(id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.details_table;
      LinearLayout detailsTable = rootView.findViewById(id);
      if (detailsTable == null) {
        break missingId;
      }

      id = R.id.details_title;
      TextView detailsTitle = rootView.findViewById(id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.duration_divider;
      View durationDivider = rootView.findViewById(id);
      if (durationDivider == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      ConstraintLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextView durationTitle = rootView.findViewById(id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.duration_value;
      TextView durationValue = rootView.findViewById(id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.genre_divider;
      View genreDivider = rootView.findViewById(id);
      if (genreDivider == null) {
        break missingId;
      }

      id = R.id.genre_layout;
      ConstraintLayout genreLayout = rootView.findViewById(id);
      if (genreLayout == null) {
        break missingId;
      }

      id = R.id.genre_title;
      TextView genreTitle = rootView.findViewById(id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.genre_value;
      TextView genreValue = rootView.findViewById(id);
      if (genreValue == null) {
        break missingId;
      }

      // The slider lookup further down works the same way as this one: a null result alone sends
      // control to the error path.
      id = R.id.heart_ic;
      ImageView heartIc = rootView.findViewById(id);
      if (heartIc == null) {
        break missingId;
      }

      id = R.id.language_dep_layout;
      ConstraintLayout languageDepLayout = rootView.findViewById(id);
      if (languageDepLayout == null) {
        break missingId;
      }

      id = R.id.language_dep_title;
      TextView languageDepTitle = rootView.findViewById(id);
      if (languageDepTitle == null) {
        break missingId;
      }

      id = R.id.language_dep_value;
      TextView languageDepValue = rootView.findViewById(id);
      if (languageDepValue == null) {
        break missingId;
      }

      id = R.id.language_divider;
      View languageDivider = rootView.findViewById(id);
      if (languageDivider == null) {
        break missingId;
      }

      id = R.id.language_layout;
      ConstraintLayout languageLayout = rootView.findViewById(id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = rootView.findViewById(id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.language_value;
      TextView languageValue = rootView.findViewById(id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = rootView.findViewById(id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_divider;
      View locationDivider = rootView.findViewById(id);
      if (locationDivider == null) {
        break missingId;
      }

      id = R.id.location_ic;
      ImageView locationIc = rootView.findViewById(id);
      if (locationIc == null) {
        break missingId;
      }

      id = R.id.locked;
      TextView locked = rootView.findViewById(id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.mechanics_divider;
      View mechanicsDivider = rootView.findViewById(id);
      if (mechanicsDivider == null) {
        break missingId;
      }

      id = R.id.mechanics_layout;
      ConstraintLayout mechanicsLayout = rootView.findViewById(id);
      if (mechanicsLayout == null) {
        break missingId;
      }

      id = R.id.mechanics_title;
      TextView mechanicsTitle = rootView.findViewById(id);
      if (mechanicsTitle == null) {
        break missingId;
      }

      id = R.id.mechanics_value;
      TextView mechanicsValue = rootView.findViewById(id);
      if (mechanicsValue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.players_divider;
      View playersDivider = rootView.findViewById(id);
      if (playersDivider == null) {
        break missingId;
      }

      id = R.id.players_layout;
      ConstraintLayout playersLayout = rootView.findViewById(id);
      if (playersLayout == null) {
        break missingId;
      }

      id = R.id.players_title;
      TextView playersTitle = rootView.findViewById(id);
      if (playersTitle == null) {
        break missingId;
      }

      id = R.id.players_value;
      TextView playersValue = rootView.findViewById(id);
      if (playersValue == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderView slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sold;
      TextView sold = rootView.findViewById(id);
      if (sold == null) {
        break missingId;
      }

      id = R.id.theme_divider;
      View themeDivider = rootView.findViewById(id);
      if (themeDivider == null) {
        break missingId;
      }

      id = R.id.theme_layout;
      ConstraintLayout themeLayout = rootView.findViewById(id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = rootView.findViewById(id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.theme_value;
      TextView themeValue = rootView.findViewById(id);
      if (themeValue == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      id = R.id.views_ic;
      ImageView viewsIc = rootView.findViewById(id);
      if (viewsIc == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order exactly: many share a type such as View or TextView, so swapping two would
      // still compile but bind the wrong views.
      return new ProductInfoBinding((ConstraintLayout) rootView, ageDivider, ageLayout, ageTitle,
          ageValue, condition, dateTopDivider, descriptionBottomDivider, descriptionTitle,
          descriptionTopDivider, descriptionValue, detailsTable, detailsTitle, durationDivider,
          durationLayout, durationTitle, durationValue, genreDivider, genreLayout, genreTitle,
          genreValue, heartIc, languageDepLayout, languageDepTitle, languageDepValue, languageDivider,
          languageLayout, languageTitle, languageValue, likes, location, locationDivider, locationIc,
          locked, mechanicsDivider, mechanicsLayout, mechanicsTitle, mechanicsValue, name,
          playersDivider, playersLayout, playersTitle, playersValue, price, publishTime, slider,
          sold, themeDivider, themeLayout, themeTitle, themeValue, views, viewsIc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
