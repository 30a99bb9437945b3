/*
 * Wraps the edit-product layout, whose root is a FrameLayout with no child views bound, so the
 * object only carries the root that inflate or bind was given.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class FragmentEditProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEditProductBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProductBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here touches rootView, so without this check a null root
    // would be cast and stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view type other than FrameLayout.
    return new FragmentEditProductBinding((FrameLayout) rootView);
  }
}
