/*
 * Binds the fragment_radiobtns_with_description layout: a ConstraintLayout root holding a done
 * button, a RecyclerView and a toolbar. inflate creates the tree and hands its root to bind. bind
 * checks the three ids in turn and throws with the name of the first missing one; otherwise it
 * returns a binding whose fields are all set.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class FragmentRadiobtnsWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to obtain an instance, and it gets there only after all three
   * lookups have returned views.
   */
  private FragmentRadiobtnsWithDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneBtn, @NonNull RecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadiobtnsWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadiobtnsWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; returning the layout's root instead of the parent
    // lets bind search from the right view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radiobtns_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadiobtnsWithDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in the order done_btn, recycler, toolbar. If recycler and toolbar are both absent,
      // the error names recycler, because the search stops at the first failure.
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentRadiobtnsWithDescriptionBinding((ConstraintLayout) rootView, doneBtn,
          recycler, toolbar);
    }
    // id holds whichever of the three lookups failed, and getResourceName turns it into a readable
    // name such as <package>:id/done_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
