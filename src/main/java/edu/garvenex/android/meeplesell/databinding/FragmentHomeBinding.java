/*
 * Gives typed references to the views of the fragment_home layout. Either inflate method builds
 * the tree from R.layout.fragment_home, may add it to a parent, and passes the root to bind. bind
 * finds each of the fifteen required child views by id and hands them, with the root, to the
 * private constructor. Every field is final, so each keeps the view bind found for it, and getRoot
 * returns that same root. A missing id ends binding with a NullPointerException that names the id.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.garvenex.android.meeplesell.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessoriesCategoryText;

  @NonNull
  public final ImageView accessoriesIc;

  @NonNull
  public final TextView boardgameCategoryText;

  @NonNull
  public final ImageView boardgameIc;

  /**
   * Typed as plain View, so bind takes whatever view carries this id without a cast.
   */
  @NonNull
  public final View categoriesDivider;

  @NonNull
  public final TextView categoriesSectionTitle;

  @NonNull
  public final TextView newsSectionTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView rolCategoryText;

  @NonNull
  public final ImageView rolIc;

  @NonNull
  public final CardView searchbarCard;

  @NonNull
  public final View searchbarDivider;

  @NonNull
  public final TextInputEditText searchbarEdittext;

  @NonNull
  public final TextInputLayout searchbarLayout;

  /**
   * Private, so outside this class an instance comes only from bind, which has already checked
   * every argument for null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessoriesCategoryText, @NonNull ImageView accessoriesIc,
      @NonNull TextView boardgameCategoryText, @NonNull ImageView boardgameIc,
      @NonNull View categoriesDivider, @NonNull TextView categoriesSectionTitle,
      @NonNull TextView newsSectionTitle, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView rolCategoryText,
      @NonNull ImageView rolIc, @NonNull CardView searchbarCard, @NonNull View searchbarDivider,
      @NonNull TextInputEditText searchbarEdittext, @NonNull TextInputLayout searchbarLayout) {
    this.rootView = rootView;
    this.accessoriesCategoryText = accessoriesCategoryText;
    this.accessoriesIc = accessoriesIc;
    this.boardgameCategoryText = boardgameCategoryText;
    this.boardgameIc = boardgameIc;
    this.categoriesDivider = categoriesDivider;
    this.categoriesSectionTitle = categoriesSectionTitle;
    this.newsSectionTitle = newsSectionTitle;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rolCategoryText = rolCategoryText;
    this.rolIc = rolIc;
    this.searchbarCard = searchbarCard;
    this.searchbarDivider = searchbarDivider;
    this.searchbarEdittext = searchbarEdittext;
    this.searchbarLayout = searchbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to resolve the root element's layout
   * params against, and nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, and bind needs
    // that root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout; findViewById searches the whole
   * subtree, so only each view's id and type matter, not how deep it sits.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A normal fall-through reaches the return at the end of the block, and any break skips it, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.accessories_category_text;
      // Casting null is legal, so the cast comes before the check; a view that exists under this
      // id but is not a TextView fails here with ClassCastException, not the missing-view error.
      TextView accessoriesCategoryText = (TextView) rootView.findViewById(id);
      if (accessoriesCategoryText == null) {
        break missingId;
      }

      id = R.id.accessories_ic;
      ImageView accessoriesIc = (ImageView) rootView.findViewById(id);
      if (accessoriesIc == null) {
        break missingId;
      }

      id = R.id.boardgame_category_text;
      TextView boardgameCategoryText = (TextView) rootView.findViewById(id);
      if (boardgameCategoryText == null) {
        break missingId;
      }

      id = R.id.boardgame_ic;
      ImageView boardgameIc = (ImageView) rootView.findViewById(id);
      if (boardgameIc == null) {
        break missingId;
      }

      id = R.id.categories_divider;
      View categoriesDivider = rootView.findViewById(id);
      if (categoriesDivider == null) {
        break missingId;
      }

      id = R.id.categories_section_title;
      TextView categoriesSectionTitle = (TextView) rootView.findViewById(id);
      if (categoriesSectionTitle == null) {
        break missingId;
      }

      id = R.id.news_section_title;
      TextView newsSectionTitle = (TextView) rootView.findViewById(id);
      if (newsSectionTitle == null) {
        break missingId;
      }

      // Example: if the first seven views are found but this one is not, id stays R.id.recycler
      // and the message ends in id/recycler; the later ids are never checked.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rol_category_text;
      TextView rolCategoryText = (TextView) rootView.findViewById(id);
      if (rolCategoryText == null) {
        break missingId;
      }

      id = R.id.rol_ic;
      ImageView rolIc = (ImageView) rootView.findViewById(id);
      if (rolIc == null) {
        break missingId;
      }

      id = R.id.searchbar_card;
      CardView searchbarCard = (CardView) rootView.findViewById(id);
      if (searchbarCard == null) {
        break missingId;
      }

      id = R.id.searchbar_divider;
      View searchbarDivider = rootView.findViewById(id);
      if (searchbarDivider == null) {
        break missingId;
      }

      id = R.id.searchbar_edittext;
      TextInputEditText searchbarEdittext = (TextInputEditText) rootView.findViewById(id);
      if (searchbarEdittext == null) {
        break missingId;
      }

      id = R.id.searchbar_layout;
      TextInputLayout searchbarLayout = (TextInputLayout) rootView.findViewById(id);
      if (searchbarLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout shows up as ClassCastException only when every child id was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, accessoriesCategoryText,
          accessoriesIc, boardgameCategoryText, boardgameIc, categoriesDivider,
          categoriesSectionTitle, newsSectionTitle, recycler, refreshLayout, rolCategoryText, rolIc,
          searchbarCard, searchbarDivider, searchbarEdittext, searchbarLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
