/*
 * Binds the search recommendations layout: three option views of type ConstraintLayout, three
 * ImageViews, five TextViews and a RecyclerView under a ConstraintLayout root. inflate builds the
 * tree and passes the root to bind. bind searches for the twelve children one by one and stops
 * with an exception at the first id it cannot find. When all are present, the private constructor
 * stores them in final fields, and getRoot returns the root.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class FragmentSearchRecommendationsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind takes it as given and finds the twelve child views beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the generic result of findViewById is cast at the assignment
   * in bind. A view of another class with this id throws a ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout accessoriesOption;

  @NonNull
  public final TextView accessoriesTitle;

  @NonNull
  public final ConstraintLayout boardgameOption;

  @NonNull
  public final TextView boardgameTitle;

  @NonNull
  public final ImageView icAccessories;

  @NonNull
  public final ImageView icBoardgame;

  @NonNull
  public final ImageView icRol;

  @NonNull
  public final TextView recentSearchesTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout rolOption;

  @NonNull
  public final TextView rolTitle;

  @NonNull
  public final TextView searchCategoryTitle;

  /**
   * Arguments arrive in the order bind passes them. Several share a type, so swapping two of them
   * would still compile but would bind the wrong views.
   */
  private FragmentSearchRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accessoriesOption, @NonNull TextView accessoriesTitle,
      @NonNull ConstraintLayout boardgameOption, @NonNull TextView boardgameTitle,
      @NonNull ImageView icAccessories, @NonNull ImageView icBoardgame, @NonNull ImageView icRol,
      @NonNull TextView recentSearchesTitle, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rolOption, @NonNull TextView rolTitle,
      @NonNull TextView searchCategoryTitle) {
    this.rootView = rootView;
    this.accessoriesOption = accessoriesOption;
    this.accessoriesTitle = accessoriesTitle;
    this.boardgameOption = boardgameOption;
    this.boardgameTitle = boardgameTitle;
    this.icAccessories = icAccessories;
    this.icBoardgame = icBoardgame;
    this.icRol = icRol;
    this.recentSearchesTitle = recentSearchesTitle;
    this.recycler = recycler;
    this.rolOption = rolOption;
    this.rolTitle = rolTitle;
    this.searchCategoryTitle = searchCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added explicitly when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecommendationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of the id names, and id is set before each one. A null
    // result breaks out with id still naming the absent view, so only that first gap is reported.
    missingId: {
      id = R.id.accessories_option;
      ConstraintLayout accessoriesOption = rootView.findViewById(id);
      if (accessoriesOption == null) {
        break missingId;
      }

      id = R.id.accessories_title;
      TextView accessoriesTitle = rootView.findViewById(id);
      if (accessoriesTitle == null) {
        break missingId;
      }

      id = R.id.boardgame_option;
      ConstraintLayout boardgameOption = rootView.findViewById(id);
      if (boardgameOption == null) {
        break missingId;
      }

      id = R.id.boardgame_title;
      TextView boardgameTitle = rootView.findViewById(id);
      if (boardgameTitle == null) {
        break missingId;
      }

      id = R.id.ic_accessories;
      ImageView icAccessories = rootView.findViewById(id);
      if (icAccessories == null) {
        break missingId;
      }

      id = R.id.ic_boardgame;
      ImageView icBoardgame = rootView.findViewById(id);
      if (icBoardgame == null) {
        break missingId;
      }

      id = R.id.ic_rol;
      ImageView icRol = rootView.findViewById(id);
      if (icRol == null) {
        break missingId;
      }

      id = R.id.recent_searches_title;
      TextView recentSearchesTitle = rootView.findViewById(id);
      if (recentSearchesTitle == null) {
        break missingId;
      }

      // The search is scoped to rootView's own tree, so only a view with the recycler id inside
      // this layout can match.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rol_option;
      ConstraintLayout rolOption = rootView.findViewById(id);
      if (rolOption == null) {
        break missingId;
      }

      id = R.id.rol_title;
      TextView rolTitle = rootView.findViewById(id);
      if (rolTitle == null) {
        break missingId;
      }

      id = R.id.search_category_title;
      TextView searchCategoryTitle = rootView.findViewById(id);
      if (searchCategoryTitle == null) {
        break missingId;
      }

      // All twelve lookups found a view, so every field of the new binding is set.
      return new FragmentSearchRecommendationsBinding((ConstraintLayout) rootView,
          accessoriesOption, accessoriesTitle, boardgameOption, boardgameTitle, icAccessories,
          icBoardgame, icRol, recentSearchesTitle, recycler, rolOption, rolTitle,
          searchCategoryTitle);
    }
    // The message carries the full resource name, for example
    // "edu.garvenex.android.meeplesell:id/ic_rol".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception halts binding entirely instead of producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
