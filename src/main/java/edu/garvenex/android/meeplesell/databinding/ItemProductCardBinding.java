/*
 * Gives typed access to the card views of the item_product_card layout: three icons, the product
 * image and three text fields. Either inflate overload builds the tree and passes its root to
 * bind, and bind can also wrap a root already inflated. The root must be a CardView, and all seven
 * ids must resolve, or bind throws before any binding exists.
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
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

/**
 * A view binding class for the item_product_card layout.
 */
public final class ItemProductCardBinding implements ViewBinding {
  /**
   * Root of the card, returned by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productState;

  @NonNull
  public final ImageView sold;

  private ItemProductCardBinding(@NonNull CardView rootView, @NonNull ImageView heart,
      @NonNull ImageView lock, @NonNull ImageView productImg, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productState, @NonNull ImageView sold) {
    this.rootView = rootView;
    this.heart = heart;
    this.lock = lock;
    this.productImg = productImg;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productState = productState;
    this.sold = sold;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the card itself; the optional
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Seven lookups run in order heart, lock, product_img, product_name, product_price,
      // product_state, sold; the first null one is the id named in the exception.
      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_state;
      TextView productState = rootView.findViewById(id);
      if (productState == null) {
        break missingId;
      }

      id = R.id.sold;
      ImageView sold = rootView.findViewById(id);
      if (sold == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException for a root that is not a CardView.
      return new ItemProductCardBinding((CardView) rootView, heart, lock, productImg, productName,
          productPrice, productState, sold);
    }
    // The int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
