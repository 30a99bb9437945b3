/*
 * Binds a layout holding a RecyclerView, a done button, search bar views and a toolbar under a
 * ConstraintLayout root. inflate creates the views and forwards the root to bind. bind looks up
 * the six required children in turn and throws an exception naming the first missing one.
 * Otherwise it stores them in the final fields that callers read.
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

public final class FragmentSearchRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so bind accepts a Button or any subclass of it for this id.
   */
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

  /**
   * Receives only views that bind has already found, so the constructor itself does no checking.
   */
  private FragmentSearchRadioButtonBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSearchRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment off lets layout parameters be computed. The
    // addView call below then attaches the root only when asked, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRadioButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id of the view whose
    // lookup returned null.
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
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view.
      return new FragmentSearchRadioButtonBinding((ConstraintLayout) rootView, doneBtn, recycler,
          searchbarCard, searchbarEdittext, searchbarLayout, toolbar);
    }
    // done_btn is checked first, so if it is missing the message ends in
    // "edu.garvenex.android.meeplesell:id/done_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException ends binding outright; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
