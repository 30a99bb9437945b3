/*
 * Binds the conversation item layout: ImageViews check1, check2 and product_photo, a CardView, and
 * TextViews for last_msg, product_name, time and username. inflate creates the tree from the
 * layout and hands the root to bind. bind looks up the eight children in a fixed order and throws
 * for the first missing one; otherwise the private constructor stores them in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.garvenex.android.meeplesell.R;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * check1 and check2 are looked up separately, so the layout must contain both ids for bind to
   * succeed.
   */
  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final TextView lastMsg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  /**
   * Held separately from productPhoto, so callers can reach both the CardView and the ImageView.
   */
  @NonNull
  public final CardView productPhotoCardview;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView username;

  /**
   * Private and only stores what bind found, so bind is the only way to obtain an instance.
   */
  private ItemConversationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check1,
      @NonNull ImageView check2, @NonNull TextView lastMsg, @NonNull TextView productName,
      @NonNull ImageView productPhoto, @NonNull CardView productPhotoCardview,
      @NonNull TextView time, @NonNull TextView username) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.lastMsg = lastMsg;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.productPhotoCardview = productPhotoCardview;
    this.time = time;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in the inflate call and done by addView below, so a true attachToParent
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view not found. The
    // order is check1, check2, last_msg, product_name, product_photo, product_photo_cardview,
    // time, username.
    missingId: {
      id = R.id.check1;
      ImageView check1 = rootView.findViewById(id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = rootView.findViewById(id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.last_msg;
      TextView lastMsg = rootView.findViewById(id);
      if (lastMsg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_photo;
      ImageView productPhoto = rootView.findViewById(id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.product_photo_cardview;
      CardView productPhotoCardview = rootView.findViewById(id);
      if (productPhotoCardview == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Execution gets here only when all eight views were found.
      return new ItemConversationBinding((ConstraintLayout) rootView, check1, check2, lastMsg,
          productName, productPhoto, productPhotoCardview, time, username);
    }
    // For example, without the time view the message ends in "edu.garvenex.android.meeplesell:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
