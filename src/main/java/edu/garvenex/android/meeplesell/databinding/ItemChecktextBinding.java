/*
 * Binds a one-child item layout: a FrameLayout root holding a single CheckedTextView. inflate
 * builds the tree and bind finds the one child. With only one lookup, bind checks it inline and
 * throws at once if it is missing, without a labeled block.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class ItemChecktextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView checktextOption;

  private ItemChecktextBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView checktextOption) {
    // getRoot returns this FrameLayout. bind casts the root to it, so a root of another class
    // throws a ClassCastException.
    this.rootView = rootView;
    this.checktextOption = checktextOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecktextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecktextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_checktext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecktextBinding bind(@NonNull View rootView) {
    int id = R.id.checktext_option;
    CheckedTextView checktextOption = rootView.findViewById(id);
    if (checktextOption == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name, for example
      // "edu.garvenex.android.meeplesell:id/checktext_option".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemChecktextBinding((FrameLayout) rootView, checktextOption);
  }
}
