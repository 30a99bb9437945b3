/*
 * Binds the views of the fragment_login layout to final typed fields. inflate creates the tree
 * from R.layout.fragment_login and may add it to a parent before handing the root to bind. bind
 * looks up eighteen child ids in a fixed order and calls the private constructor with them and the
 * root only once all are found. getRoot then returns the root as a ConstraintLayout. The first
 * absent id aborts binding with a NullPointerException carrying its resource name, so a binding
 * never exists with a null field.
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

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The view bind received, held privately and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps referring to the view
   * that bind found under its id.
   */
  @NonNull
  public final TextView accessWithoutAccountLink;

  @NonNull
  public final TextView createAccountLink;

  /**
   * Bound as LinearLayout, so the view under this id must be a LinearLayout or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout enterWithoutLogOption;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final FrameLayout firstSeparation;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView googleButton;

  @NonNull
  public final CardView identificationCard;

  /**
   * Bound from R.id.indeterminateBar, the only id in this class not in snake case; the layout must
   * declare exactly that spelling or the lookup returns null.
   */
  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final Button logButton;

  /**
   * The editable field and its TextInputLayout are bound as two separate fields, for email here
   * and for password below, so each can be reached without walking the hierarchy.
   */
  @NonNull
  public final TextInputEditText loginEmailEdittext;

  @NonNull
  public final TextInputLayout loginEmailTextinputlayout;

  @NonNull
  public final TextInputEditText loginPasswordEdittext;

  @NonNull
  public final TextInputLayout loginPasswordTextinputlayout;

  @NonNull
  public final LinearLayout newUserOption;

  @NonNull
  public final TextView newUserQuestion;

  @NonNull
  public final FrameLayout secondSeparation;

  @NonNull
  public final ImageView twitterButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaching it is null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessWithoutAccountLink, @NonNull TextView createAccountLink,
      @NonNull LinearLayout enterWithoutLogOption, @NonNull ImageView facebookButton,
      @NonNull FrameLayout firstSeparation, @NonNull TextView forgotPassword,
      @NonNull ImageView googleButton, @NonNull CardView identificationCard,
      @NonNull ProgressBar indeterminateBar, @NonNull Button logButton,
      @NonNull TextInputEditText loginEmailEdittext,
      @NonNull TextInputLayout loginEmailTextinputlayout,
      @NonNull TextInputEditText loginPasswordEdittext,
      @NonNull TextInputLayout loginPasswordTextinputlayout, @NonNull LinearLayout newUserOption,
      @NonNull TextView newUserQuestion, @NonNull FrameLayout secondSeparation,
      @NonNull ImageView twitterButton) {
    this.rootView = rootView;
    this.accessWithoutAccountLink = accessWithoutAccountLink;
    this.createAccountLink = createAccountLink;
    this.enterWithoutLogOption = enterWithoutLogOption;
    this.facebookButton = facebookButton;
    this.firstSeparation = firstSeparation;
    this.forgotPassword = forgotPassword;
    this.googleButton = googleButton;
    this.identificationCard = identificationCard;
    this.indeterminateBar = indeterminateBar;
    this.logButton = logButton;
    this.loginEmailEdittext = loginEmailEdittext;
    this.loginEmailTextinputlayout = loginEmailTextinputlayout;
    this.loginPasswordEdittext = loginPasswordEdittext;
    this.loginPasswordTextinputlayout = loginPasswordTextinputlayout;
    this.newUserOption = newUserOption;
    this.newUserQuestion = newUserQuestion;
    this.secondSeparation = secondSeparation;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's layout params are not resolved against any container and
   * the view is left detached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root rather than the parent; a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when several views are missing only the first is
   * reported; once it is added back, the next one fails on a later run.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Any break jumps past the return below, which makes the lines after this block the failure
    // path.
    missingId: {
      id = R.id.access_without_account_link;
      // A null result casts without error; a found view of the wrong class throws
      // ClassCastException here instead of reaching the null check.
      TextView accessWithoutAccountLink = (TextView) rootView.findViewById(id);
      if (accessWithoutAccountLink == null) {
        break missingId;
      }

      id = R.id.create_account_link;
      TextView createAccountLink = (TextView) rootView.findViewById(id);
      if (createAccountLink == null) {
        break missingId;
      }

      id = R.id.enter_without_log_option;
      LinearLayout enterWithoutLogOption = (LinearLayout) rootView.findViewById(id);
      if (enterWithoutLogOption == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      ImageView facebookButton = (ImageView) rootView.findViewById(id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.first_separation;
      FrameLayout firstSeparation = (FrameLayout) rootView.findViewById(id);
      if (firstSeparation == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = (TextView) rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.google_button;
      ImageView googleButton = (ImageView) rootView.findViewById(id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.identification_card;
      CardView identificationCard = (CardView) rootView.findViewById(id);
      if (identificationCard == null) {
        break missingId;
      }

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = (ProgressBar) rootView.findViewById(id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.log_button;
      Button logButton = (Button) rootView.findViewById(id);
      if (logButton == null) {
        break missingId;
      }

      id = R.id.login_email_edittext;
      TextInputEditText loginEmailEdittext = (TextInputEditText) rootView.findViewById(id);
      if (loginEmailEdittext == null) {
        break missingId;
      }

      id = R.id.login_email_textinputlayout;
      TextInputLayout loginEmailTextinputlayout = (TextInputLayout) rootView.findViewById(id);
      if (loginEmailTextinputlayout == null) {
        break missingId;
      }

      id = R.id.login_password_edittext;
      TextInputEditText loginPasswordEdittext = (TextInputEditText) rootView.findViewById(id);
      if (loginPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.login_password_textinputlayout;
      TextInputLayout loginPasswordTextinputlayout = (TextInputLayout) rootView.findViewById(id);
      if (loginPasswordTextinputlayout == null) {
        break missingId;
      }

      id = R.id.new_user_option;
      LinearLayout newUserOption = (LinearLayout) rootView.findViewById(id);
      if (newUserOption == null) {
        break missingId;
      }

      id = R.id.new_user_question;
      TextView newUserQuestion = (TextView) rootView.findViewById(id);
      if (newUserQuestion == null) {
        break missingId;
      }

      id = R.id.second_separation;
      FrameLayout secondSeparation = (FrameLayout) rootView.findViewById(id);
      if (secondSeparation == null) {
        break missingId;
      }

      // Example: if only twitter_button is absent, the seventeen earlier lookups succeed, id ends
      // as R.id.twitter_button, and the exception message names that id.
      id = R.id.twitter_button;
      ImageView twitterButton = (ImageView) rootView.findViewById(id);
      if (twitterButton == null) {
        break missingId;
      }

      // rootView is cast only after all eighteen lookups pass, so a root of another class surfaces
      // as ClassCastException at this point.
      return new FragmentLoginBinding((ConstraintLayout) rootView, accessWithoutAccountLink,
          createAccountLink, enterWithoutLogOption, facebookButton, firstSeparation, forgotPassword,
          googleButton, identificationCard, indeterminateBar, logButton, loginEmailEdittext,
          loginEmailTextinputlayout, loginPasswordEdittext, loginPasswordTextinputlayout,
          newUserOption, newUserQuestion, secondSeparation, twitterButton);
    }
    // The numeric id left by the failing step is converted to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
