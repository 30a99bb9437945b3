/*
 * Binds the progressbar_upload_fullscreen layout, a LinearLayout root with a ProgressBar and a
 * TextView beneath it. inflate creates the tree and passes its root to bind. bind finds both
 * children, reuses the root as progressbarLayout, and throws naming the first absent id.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class ProgressbarUploadFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final TextView indeterminateBarInfo;

  @NonNull
  public final LinearLayout progressbarLayout;

  private ProgressbarUploadFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar indeterminateBar, @NonNull TextView indeterminateBarInfo,
      @NonNull LinearLayout progressbarLayout) {
    this.rootView = rootView;
    this.indeterminateBar = indeterminateBar;
    this.indeterminateBarInfo = indeterminateBarInfo;
    this.progressbarLayout = progressbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarUploadFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarUploadFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterward through addView, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.progressbar_upload_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarUploadFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids in this layout are camelCase, indeterminateBar rather than the indeterminate_bar used
      // by progressbar_fullscreen, so renaming an id in one layout does not affect the other
      // binding.
      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = rootView.findViewById(id);
      if (indeterminateBar == null) {
        break missingId;
      }

      // Checked after the bar. If both are missing, the message names indeterminateBar.
      id = R.id.indeterminateBarInfo;
      TextView indeterminateBarInfo = rootView.findViewById(id);
      if (indeterminateBarInfo == null) {
        break missingId;
      }

      // The root doubles as progressbarLayout. This cast, like the one in the constructor call,
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout progressbarLayout = (LinearLayout) rootView;

      return new ProgressbarUploadFullscreenBinding((LinearLayout) rootView, indeterminateBar,
          indeterminateBarInfo, progressbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
