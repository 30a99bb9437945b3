/*
 * Binds the progressbar_fullscreen layout, a FrameLayout root holding one ProgressBar, into typed
 * references. inflate builds the layout and passes its root to bind, which looks up the bar and
 * reuses the root as the layout reference.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class ProgressbarFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final FrameLayout progressbarLayout;

  private ProgressbarFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar indeterminateBar, @NonNull FrameLayout progressbarLayout) {
    this.rootView = rootView;
    this.indeterminateBar = indeterminateBar;
    this.progressbarLayout = progressbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.progressbar_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indeterminate_bar;
      ProgressBar indeterminateBar = rootView.findViewById(id);
      if (indeterminateBar == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself, so progressbarLayout and getRoot
      // return the same FrameLayout. A root of any other type fails this cast with
      // ClassCastException.
      FrameLayout progressbarLayout = (FrameLayout) rootView;

      return new ProgressbarFullscreenBinding((FrameLayout) rootView, indeterminateBar,
          progressbarLayout);
    }
    // Reached only when the bar is missing, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
