/*
 * Gives typed access to a screen whose root is a ConstraintLayout holding a toolbar, a search
 * field wrapped in a card and a TextInputLayout, a RecyclerView, and a done Button. inflate builds
 * the tree from R.layout.fragment_checkbox_with_search and hands the root to bind. bind resolves
 * the six IDs in order and either returns a binding with all of them or throws, naming the first
 * missing one. Callers then wire the list, search text and button through the public fields.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.garvenex.android.meeplesell.R;

public final class FragmentCheckboxWithSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CardView searchbarCard;

  @NonNull
  public final TextInputEditText searchbarEdittext;

  @NonNull
  public final TextInputLayout searchbarLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCheckboxWithSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneBtn, @NonNull RecyclerView recycler, @NonNull CardView searchbarCard,
      @NonNull TextInputEditText searchbarEdittext, @NonNull TextInputLayout searchbarLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.recycler = recycler;
    this.searchbarCard = searchbarCard;
    this.searchbarEdittext = searchbarEdittext;
    this.searchbarLayout = searchbarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckboxWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckboxWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; the parent, if given, only shapes the root's layout
    // parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_checkbox_with_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckboxWithSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving the block early keeps the ID of the view that
    // was not found. For example, if done_btn and recycler resolve but searchbar_card does not, id
    // ends as R.id.searchbar_card.
    missingId: {
      id = R.id.done_btn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchbar_card;
      CardView searchbarCard = rootView.findViewById(id);
      if (searchbarCard == null) {
        break missingId;
      }

      id = R.id.searchbar_edittext;
      // The edit text and the layout around it are looked up separately by their own IDs, so both
      // must carry IDs in the layout.
      TextInputEditText searchbarEdittext = rootView.findViewById(id);
      if (searchbarEdittext == null) {
        break missingId;
      }

      id = R.id.searchbar_layout;
      TextInputLayout searchbarLayout = rootView.findViewById(id);
      if (searchbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the AppCompat Toolbar, so the layout must use that class, or a subclass of it,
      // for this ID; a view of another class fails at the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all six views are found. The root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentCheckboxWithSearchBinding((ConstraintLayout) rootView, doneBtn, recycler,
          searchbarCard, searchbarEdittext, searchbarLayout, toolbar);
    }
    // getResourceName turns the numeric id into the full resource name, so the exception names the
    // absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
