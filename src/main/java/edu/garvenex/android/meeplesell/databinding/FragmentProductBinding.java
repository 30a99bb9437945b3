/*
 * Binds the views of the fragment_product layout, two of which are nested layouts. inflate builds
 * the tree and passes its root to bind, which looks up each id in order. For product_info_layout
 * and progressbar_layout, bind passes the found view to ProductInfoBinding.bind or
 * ProgressbarFullscreenBinding.bind and keeps the returned binding instead of the raw view. Once
 * all lookups succeed, the root is cast to FrameLayout and stored; an absent id ends binding with
 * a NullPointerException naming it.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icEditProduct;

  @NonNull
  public final Button lockedBtn;

  /**
   * Holds a binding object rather than a view, so the nested layout's own views are reached
   * through this field.
   */
  @NonNull
  public final ProductInfoBinding productInfoLayout;

  @NonNull
  public final ProgressbarFullscreenBinding progressbarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button soldBtn;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView icEditProduct,
      @NonNull Button lockedBtn, @NonNull ProductInfoBinding productInfoLayout,
      @NonNull ProgressbarFullscreenBinding progressbarLayout, @NonNull ScrollView scrollView,
      @NonNull Button soldBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.icEditProduct = icEditProduct;
    this.lockedBtn = lockedBtn;
    this.productInfoLayout = productInfoLayout;
    this.progressbarLayout = progressbarLayout;
    this.scrollView = scrollView;
    this.soldBtn = soldBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent; if
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ic_edit_product;
      ImageView icEditProduct = (ImageView) rootView.findViewById(id);
      if (icEditProduct == null) {
        break missingId;
      }

      id = R.id.locked_btn;
      Button lockedBtn = (Button) rootView.findViewById(id);
      if (lockedBtn == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      // Looked up as plain View because it is only handed to the nested bind below and is not
      // stored itself.
      View productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so it runs before scrollView,
      // sold_btn and toolbar are checked; if this call throws, those later ids are never looked
      // up.
      ProductInfoBinding binding_productInfoLayout = ProductInfoBinding.bind(productInfoLayout);

      id = R.id.progressbar_layout;
      View progressbarLayout = rootView.findViewById(id);
      if (progressbarLayout == null) {
        break missingId;
      }
      ProgressbarFullscreenBinding binding_progressbarLayout = ProgressbarFullscreenBinding.bind(progressbarLayout);

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sold_btn;
      Button soldBtn = (Button) rootView.findViewById(id);
      if (soldBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast on the root happens only here, once every lookup and both nested
      // bindings have completed.
      return new FragmentProductBinding((FrameLayout) rootView, icEditProduct, lockedBtn,
          binding_productInfoLayout, binding_progressbarLayout, scrollView, soldBtn, toolbar);
    }
    // Converts the id held by the failing step into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
