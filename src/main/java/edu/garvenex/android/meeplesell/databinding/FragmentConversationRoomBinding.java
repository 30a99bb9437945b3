/*
 * Wraps the conversation-room layout's root ConstraintLayout and eighteen of its child views in
 * one object whose public fields give typed, direct access to them. A caller either calls inflate,
 * which builds the view tree from R.layout.fragment_conversation_room and hands its root to bind,
 * or calls bind on a tree it already has. bind resolves each id in a fixed order and either
 * returns a fully populated instance or throws, so no instance ever holds a null view. The object
 * keeps no state beyond the references captured at construction.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.garvenex.android.meeplesell.R;

public final class FragmentConversationRoomBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view object passed to bind, cast to ConstraintLayout, and
   * what getRoot hands back to callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor from a lookup that
   * bind has already null-checked, so callers can use them without null checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView productCondition;

  @NonNull
  public final View productDivider;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final CardView productPhotoCardview;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView username;

  @NonNull
  public final CardView writeTextCard;

  @NonNull
  public final View writeTextDivider;

  @NonNull
  public final TextInputEditText writeTextEdittext;

  @NonNull
  public final TextInputLayout writeTextLayout;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on every field.
   */
  private FragmentConversationRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView productCondition,
      @NonNull View productDivider, @NonNull ConstraintLayout productLayout,
      @NonNull TextView productName, @NonNull ImageView productPhoto,
      @NonNull CardView productPhotoCardview, @NonNull TextView productPrice,
      @NonNull RecyclerView recycler, @NonNull ImageButton sendButton, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout userLayout, @NonNull ImageView userPhoto, @NonNull TextView username,
      @NonNull CardView writeTextCard, @NonNull View writeTextDivider,
      @NonNull TextInputEditText writeTextEdittext, @NonNull TextInputLayout writeTextLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.productCondition = productCondition;
    this.productDivider = productDivider;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.productPhotoCardview = productPhotoCardview;
    this.productPrice = productPrice;
    this.recycler = recycler;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.userLayout = userLayout;
    this.userPhoto = userPhoto;
    this.username = username;
    this.writeTextCard = writeTextCard;
    this.writeTextDivider = writeTextDivider;
    this.writeTextEdittext = writeTextEdittext;
    this.writeTextLayout = writeTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against and the view is attached nowhere; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build layout
    // params for the root from that parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_conversation_room, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentConversationRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and the first null one ends the block, so if both product_name
      // and toolbar are missing, only product_name is reported.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.product_condition;
      TextView productCondition = rootView.findViewById(id);
      if (productCondition == null) {
        break missingId;
      }

      id = R.id.product_divider;
      View productDivider = rootView.findViewById(id);
      if (productDivider == null) {
        break missingId;
      }

      id = R.id.product_layout;
      ConstraintLayout productLayout = rootView.findViewById(id);
      if (productLayout == null) {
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

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.write_text_card;
      CardView writeTextCard = rootView.findViewById(id);
      if (writeTextCard == null) {
        break missingId;
      }

      id = R.id.write_text_divider;
      View writeTextDivider = rootView.findViewById(id);
      if (writeTextDivider == null) {
        break missingId;
      }

      id = R.id.write_text_edittext;
      TextInputEditText writeTextEdittext = rootView.findViewById(id);
      if (writeTextEdittext == null) {
        break missingId;
      }

      id = R.id.write_text_layout;
      TextInputLayout writeTextLayout = rootView.findViewById(id);
      if (writeTextLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // every child id was found.
      return new FragmentConversationRoomBinding((ConstraintLayout) rootView, appbar,
          productCondition, productDivider, productLayout, productName, productPhoto,
          productPhotoCardview, productPrice, recycler, sendButton, toolbar, userLayout, userPhoto,
          username, writeTextCard, writeTextDivider, writeTextEdittext, writeTextLayout);
    }
    // getResourceName yields the full package:type/entry name, so a missing send button gives a
    // message ending in ":id/send_button" instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
