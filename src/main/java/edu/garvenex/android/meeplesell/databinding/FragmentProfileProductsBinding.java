/*
 * Wraps the fragment_profile_products layout, a FrameLayout root with a single required
 * RecyclerView, behind a typed field. inflate builds the tree and passes its root to bind, which
 * throws with the id's resource name if recycler is absent and otherwise constructs the binding.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class FragmentProfileProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentProfileProductsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own FrameLayout; attaching, when asked for, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException here.
      return new FragmentProfileProductsBinding((FrameLayout) rootView, recycler);
    }
    // Only reachable when recycler was not found, so the message always names recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
