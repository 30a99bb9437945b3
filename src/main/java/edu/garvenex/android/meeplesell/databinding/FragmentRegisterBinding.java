/*
 * Gives typed, checked access to the views of the fragment_register layout, a ConstraintLayout
 * root containing a card with username, email and password inputs, a register button, a progress
 * bar, separators, three image buttons and links. inflate creates the view tree and hands its root
 * to bind. bind resolves the eighteen required ids in a fixed order and throws at the first one it
 * cannot find, naming that id. Only when every lookup succeeds does it call the private
 * constructor, so a returned binding never has a null field.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.garvenex.android.meeplesell.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which fixes the root's type as ConstraintLayout for
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessWithoutAccountLink;

  /**
   * enterWithoutLogOption and logOption are LinearLayout containers, each held separately from the
   * TextView link (accessWithoutAccountLink, logLink) that also has its own id.
   */
  @NonNull
  public final LinearLayout enterWithoutLogOption;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final FrameLayout firstSeparation;

  @NonNull
  public final ImageView googleButton;

  /**
   * A ProgressBar held as a field; this class only exposes it and never changes its visibility.
   */
  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final TextView logLink;

  @NonNull
  public final LinearLayout logOption;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final CardView registerCard;

  /**
   * Each input is bound twice, once as its TextInputEditText and once as a TextInputLayout with
   * its own id, so text and the layout around it can be used separately.
   */
  @NonNull
  public final TextInputEditText registerEmailEdittext;

  @NonNull
  public final TextInputLayout registerEmailTextinputlayout;

  @NonNull
  public final TextInputEditText registerPasswordEdittext;

  @NonNull
  public final TextInputLayout registerPasswordTextinputlayout;

  @NonNull
  public final TextInputEditText registerUsernameEdittext;

  @NonNull
  public final TextInputLayout registerUsernameTextinputlayout;

  @NonNull
  public final FrameLayout secondSeparation;

  @NonNull
  public final ImageView twitterButton;

  /**
   * Private; bind is the only caller and passes views only after all eighteen lookups have
   * returned non-null.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessWithoutAccountLink, @NonNull LinearLayout enterWithoutLogOption,
      @NonNull ImageView facebookButton, @NonNull FrameLayout firstSeparation,
      @NonNull ImageView googleButton, @NonNull ProgressBar indeterminateBar,
      @NonNull TextView logLink, @NonNull LinearLayout logOption, @NonNull Button registerButton,
      @NonNull CardView registerCard, @NonNull TextInputEditText registerEmailEdittext,
      @NonNull TextInputLayout registerEmailTextinputlayout,
      @NonNull TextInputEditText registerPasswordEdittext,
      @NonNull TextInputLayout registerPasswordTextinputlayout,
      @NonNull TextInputEditText registerUsernameEdittext,
      @NonNull TextInputLayout registerUsernameTextinputlayout,
      @NonNull FrameLayout secondSeparation, @NonNull ImageView twitterButton) {
    this.rootView = rootView;
    this.accessWithoutAccountLink = accessWithoutAccountLink;
    this.enterWithoutLogOption = enterWithoutLogOption;
    this.facebookButton = facebookButton;
    this.firstSeparation = firstSeparation;
    this.googleButton = googleButton;
    this.indeterminateBar = indeterminateBar;
    this.logLink = logLink;
    this.logOption = logOption;
    this.registerButton = registerButton;
    this.registerCard = registerCard;
    this.registerEmailEdittext = registerEmailEdittext;
    this.registerEmailTextinputlayout = registerEmailTextinputlayout;
    this.registerPasswordEdittext = registerPasswordEdittext;
    this.registerPasswordTextinputlayout = registerPasswordTextinputlayout;
    this.registerUsernameEdittext = registerUsernameEdittext;
    this.registerUsernameTextinputlayout = registerUsernameTextinputlayout;
    this.secondSeparation = secondSeparation;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means root is the layout's own ConstraintLayout, not the parent, so bind searches
    // from the right view. The parent is still used to build layout params. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first miss. If, for instance, log_link and
      // register_button were both absent, the search would end at log_link and the error would
      // name it.
      id = R.id.access_without_account_link;
      TextView accessWithoutAccountLink = rootView.findViewById(id);
      if (accessWithoutAccountLink == null) {
        break missingId;
      }

      id = R.id.enter_without_log_option;
      LinearLayout enterWithoutLogOption = rootView.findViewById(id);
      if (enterWithoutLogOption == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      ImageView facebookButton = rootView.findViewById(id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.first_separation;
      FrameLayout firstSeparation = rootView.findViewById(id);
      if (firstSeparation == null) {
        break missingId;
      }

      id = R.id.google_button;
      ImageView googleButton = rootView.findViewById(id);
      if (googleButton == null) {
        break missingId;
      }

      // This id is camelCase while the others are snake_case, so R.id.indeterminateBar matches the
      // field name unchanged.
      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = rootView.findViewById(id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.log_link;
      TextView logLink = rootView.findViewById(id);
      if (logLink == null) {
        break missingId;
      }

      id = R.id.log_option;
      LinearLayout logOption = rootView.findViewById(id);
      if (logOption == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_card;
      CardView registerCard = rootView.findViewById(id);
      if (registerCard == null) {
        break missingId;
      }

      // Each edit text is looked up before the TextInputLayout paired with it, so if both of a
      // pair are missing the edit text's id is reported.
      id = R.id.register_email_edittext;
      TextInputEditText registerEmailEdittext = rootView.findViewById(id);
      if (registerEmailEdittext == null) {
        break missingId;
      }

      id = R.id.register_email_textinputlayout;
      TextInputLayout registerEmailTextinputlayout = rootView.findViewById(id);
      if (registerEmailTextinputlayout == null) {
        break missingId;
      }

      id = R.id.register_password_edittext;
      TextInputEditText registerPasswordEdittext = rootView.findViewById(id);
      if (registerPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.register_password_textinputlayout;
      TextInputLayout registerPasswordTextinputlayout = rootView.findViewById(id);
      if (registerPasswordTextinputlayout == null) {
        break missingId;
      }

      id = R.id.register_username_edittext;
      TextInputEditText registerUsernameEdittext = rootView.findViewById(id);
      if (registerUsernameEdittext == null) {
        break missingId;
      }

      id = R.id.register_username_textinputlayout;
      TextInputLayout registerUsernameTextinputlayout = rootView.findViewById(id);
      if (registerUsernameTextinputlayout == null) {
        break missingId;
      }

      id = R.id.second_separation;
      FrameLayout secondSeparation = rootView.findViewById(id);
      if (secondSeparation == null) {
        break missingId;
      }

      id = R.id.twitter_button;
      ImageView twitterButton = rootView.findViewById(id);
      if (twitterButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast requires a ConstraintLayout
      // root; any other root type throws ClassCastException here, not the missing-view error.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, accessWithoutAccountLink,
          enterWithoutLogOption, facebookButton, firstSeparation, googleButton, indeterminateBar,
          logLink, logOption, registerButton, registerCard, registerEmailEdittext,
          registerEmailTextinputlayout, registerPasswordEdittext, registerPasswordTextinputlayout,
          registerUsernameEdittext, registerUsernameTextinputlayout, secondSeparation,
          twitterButton);
    }
    // Reached only after a break. id holds exactly the lookup that failed, and getResourceName
    // expands it to a name like <package>:id/register_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
