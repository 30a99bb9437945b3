/*
 * Turns the view tree of R.layout.fragment_upload_product into one object with a typed field for
 * each view that code needs, so callers use fields instead of repeated id lookups. The two inflate
 * methods build the tree and hand its root to bind. bind searches for every required id in a fixed
 * order, stops at the first id it cannot find and throws an exception naming it, and otherwise
 * passes all the views to the private constructor. The result never changes after construction:
 * every field is final and set once, and getRoot returns the ConstraintLayout the lookups ran
 * against. The progress bar is stored as a nested binding built from its view, not as a plain
 * view.
 */
package edu.garvenex.android.meeplesell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.garvenex.android.meeplesell.R;

public final class FragmentUploadProductBinding implements ViewBinding {
  /**
   * The view that bind received, kept as a ConstraintLayout. It is the object getRoot returns and
   * the ancestor under which every other field was found. It is the only private field, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of the six genre buttons, with familiarGenre, partyGenre, strategyGenre, thematicGenre
   * and wargameGenre. Each is declared as MaterialButton, and findViewById casts its result to the
   * variable's type at the call site. So if the layout puts a different widget class under one of
   * these ids, bind fails with ClassCastException rather than with the missing-view
   * NullPointerException.
   */
  @NonNull
  public final MaterialButton abstractGenre;

  /**
   * Declared only as View, so the layout may use any widget class under age_divider and the lookup
   * checks only that the view exists. Every divider field works the same way: changing a divider's
   * class in the layout needs no change here.
   */
  @NonNull
  public final View ageDivider;

  /**
   * Option rows do not all use the same container type. ageOption, communityOption,
   * conditionOption, durationOption, genreOption, languageDependencyOption, provinciaOption and
   * subcategoryOption are ConstraintLayout. areaOption, languageOption, mechanicsOption,
   * numPlayersOption and themeOption, together with categoryLayout, are RelativeLayout. Changing a
   * row's container class in the layout means changing the matching field type, or bind's cast
   * fails.
   */
  @NonNull
  public final ConstraintLayout ageOption;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final View areaDivider;

  @NonNull
  public final TextView areaExplanation;

  @NonNull
  public final RelativeLayout areaOption;

  /**
   * Declared as SwitchMaterial, so the layout must supply that class, or a subclass, under
   * area_switch. In return, code using the field gets the switch's checked-state methods without a
   * cast. areaText, areaTitle and areaExplanation are separate TextView references, so updating
   * them leaves the switch unchanged.
   */
  @NonNull
  public final SwitchMaterial areaSwitch;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView areaTitle;

  /**
   * First of eight arrow ImageViews, one each for community, condition, language, language
   * dependency, mechanics, number of players, provincia and theme. These are the same eight names
   * that have a _Selected TextView. An arrow is required like any input field: if one is missing
   * from the layout, bind stops there.
   */
  @NonNull
  public final ImageView arrowBtnCommunity;

  @NonNull
  public final ImageView arrowBtnCondition;

  @NonNull
  public final ImageView arrowBtnLanguage;

  @NonNull
  public final ImageView arrowBtnLanguageDependency;

  @NonNull
  public final ImageView arrowBtnMechanics;

  @NonNull
  public final ImageView arrowBtnNumPlayers;

  @NonNull
  public final ImageView arrowBtnProvincia;

  @NonNull
  public final ImageView arrowBtnTheme;

  /**
   * The four subcategory buttons: board, cards, dice and minis. They are independent fields, and
   * this class expresses no grouping or single-choice rule between them or between the genre
   * buttons.
   */
  @NonNull
  public final MaterialButton boardSubcategory;

  @NonNull
  public final MaterialButton cardsSubcategory;

  /**
   * The _Error and _Required labels are plain TextViews, bound the same way as the titles. This
   * class never sets their text or visibility, so callers start with whatever state the layout
   * gives them.
   */
  @NonNull
  public final TextView categoryError;

  @NonNull
  public final RelativeLayout categoryLayout;

  /**
   * The RadioGroup is held separately from the three RadioButton fields, radioAccessories,
   * radioBoardGames and radioRolGames. Each is found by its own id, so this class creates no link
   * between the group and the buttons beyond what the layout itself defines.
   */
  @NonNull
  public final RadioGroup categoryRadiogroup;

  @NonNull
  public final TextView categoryRequired;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView communityError;

  @NonNull
  public final ConstraintLayout communityOption;

  @NonNull
  public final TextView communityRequired;

  /**
   * Each of the eight rows that has an arrow also has a _Selected TextView that is separate from
   * its _Title TextView. A row's title and its selected-value text are distinct objects, so
   * setting the text of one leaves the other unchanged.
   */
  @NonNull
  public final TextView communitySelected;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final View conditionDivider;

  @NonNull
  public final TextView conditionError;

  @NonNull
  public final ConstraintLayout conditionOption;

  @NonNull
  public final TextView conditionRequired;

  @NonNull
  public final TextView conditionSelected;

  @NonNull
  public final TextView conditionTitle;

  /**
   * Declared as LinearLayout, so LinearLayout methods such as those for orientation are available
   * without a cast. The layout must use LinearLayout or a subclass under content_layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final MaterialButton diceSubcategory;

  @NonNull
  public final View durationDivider;

  @NonNull
  public final ConstraintLayout durationOption;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final MaterialButton familiarGenre;

  @NonNull
  public final View genreDivider;

  @NonNull
  public final ConstraintLayout genreOption;

  @NonNull
  public final TextView genreTitle;

  @NonNull
  public final View languageDepDivider;

  @NonNull
  public final ConstraintLayout languageDependencyOption;

  @NonNull
  public final TextView languageDependencySelected;

  @NonNull
  public final TextView languageDependencyTitle;

  @NonNull
  public final View languageDivider;

  @NonNull
  public final RelativeLayout languageOption;

  @NonNull
  public final TextView languageSelected;

  @NonNull
  public final TextView languageTitle;

  /**
   * Each text input is a pair: the TextInputEditText that holds the typed text and the
   * TextInputLayout found under the matching _layout id. Age and duration each have a min pair and
   * a max pair. Price, product name and description follow the same edittext-plus-layout pattern.
   * Text is read from the edittext, while Material's error and hint methods belong to the layout
   * object.
   */
  @NonNull
  public final TextInputEditText maxAgeEdittext;

  @NonNull
  public final TextInputLayout maxAgeLayout;

  @NonNull
  public final TextInputEditText maxDurationEdittext;

  @NonNull
  public final TextInputLayout maxDurationLayout;

  @NonNull
  public final View mechanicsDivider;

  @NonNull
  public final RelativeLayout mechanicsOption;

  @NonNull
  public final TextView mechanicsSelected;

  @NonNull
  public final TextView mechanicsTitle;

  @NonNull
  public final TextInputEditText minAgeEdittext;

  @NonNull
  public final TextInputLayout minAgeLayout;

  @NonNull
  public final TextInputEditText minDurationEdittext;

  @NonNull
  public final TextInputLayout minDurationLayout;

  @NonNull
  public final MaterialButton minisSubcategory;

  @NonNull
  public final View numPlayersDivider;

  @NonNull
  public final RelativeLayout numPlayersOption;

  @NonNull
  public final TextView numPlayersSelected;

  @NonNull
  public final TextView numPlayersTitle;

  @NonNull
  public final MaterialButton partyGenre;

  /**
   * Five photo slots, photo1 to photo5. Each ImageView is paired with the CardView found under the
   * matching _card id. The shared number in the names is the only thing that ties an image to its
   * card; this class keeps no array or list of them.
   */
  @NonNull
  public final ImageView photo1;

  @NonNull
  public final CardView photo1Card;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final CardView photo2Card;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final CardView photo3Card;

  @NonNull
  public final ImageView photo4;

  @NonNull
  public final CardView photo4Card;

  @NonNull
  public final ImageView photo5;

  @NonNull
  public final CardView photo5Card;

  @NonNull
  public final TextView photosRequired;

  @NonNull
  public final TextView photosTitle;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final TextInputEditText priceEdittext;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final TextView priceRequired;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextInputEditText productDescriptionEdittext;

  @NonNull
  public final TextInputLayout productDescriptionLayout;

  @NonNull
  public final TextView productDescriptionRequired;

  @NonNull
  public final TextView productDescriptionTitle;

  @NonNull
  public final TextInputEditText productNameEdittext;

  @NonNull
  public final TextInputLayout productNameLayout;

  @NonNull
  public final TextView productNameRequired;

  @NonNull
  public final TextView productNameTitle;

  /**
   * This field is not a View but the binding object built from the view found under
   * R.id.progressBar. The nested layout's views are reached through it, and its own root is not
   * stored separately here.
   */
  @NonNull
  public final ProgressbarUploadFullscreenBinding progressBar;

  @NonNull
  public final View provinciaDivider;

  @NonNull
  public final ConstraintLayout provinciaOption;

  @NonNull
  public final TextView provinciaSelected;

  @NonNull
  public final TextView provinciaTitle;

  @NonNull
  public final RadioButton radioAccessories;

  @NonNull
  public final RadioButton radioBoardGames;

  @NonNull
  public final RadioButton radioRolGames;

  /**
   * A descendant of rootView found by id like every other field; it is not the root itself, which
   * is the ConstraintLayout in rootView.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialButton strategyGenre;

  @NonNull
  public final View subcategoryDivider;

  @NonNull
  public final ConstraintLayout subcategoryOption;

  @NonNull
  public final TextView subcategoryTitle;

  @NonNull
  public final MaterialButton thematicGenre;

  @NonNull
  public final View themeDivider;

  @NonNull
  public final RelativeLayout themeOption;

  @NonNull
  public final TextView themeSelected;

  @NonNull
  public final TextView themeTitle;

  /**
   * Declared as the AndroidX AppCompat Toolbar imported above, not android.widget.Toolbar. A
   * layout that uses the platform Toolbar under this id would fail bind's cast.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The only field typed as plain android.widget.Button; the other buttons are MaterialButton.
   * MaterialButton extends Button, so the layout may use either class under upload_product_btn
   * without changing this field.
   */
  @NonNull
  public final Button uploadProductBtn;

  @NonNull
  public final MaterialButton wargameGenre;

  /**
   * Private, so bind is the only way to get an instance. It receives every view already found and
   * checked for null, in the same order bind looks them up, and only stores them. Adding a view
   * takes five matching edits: a field, a parameter here, an assignment below, a lookup in bind,
   * and an argument in bind's constructor call.
   */
  private FragmentUploadProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton abstractGenre, @NonNull View ageDivider,
      @NonNull ConstraintLayout ageOption, @NonNull TextView ageTitle, @NonNull View areaDivider,
      @NonNull TextView areaExplanation, @NonNull RelativeLayout areaOption,
      @NonNull SwitchMaterial areaSwitch, @NonNull TextView areaText, @NonNull TextView areaTitle,
      @NonNull ImageView arrowBtnCommunity, @NonNull ImageView arrowBtnCondition,
      @NonNull ImageView arrowBtnLanguage, @NonNull ImageView arrowBtnLanguageDependency,
      @NonNull ImageView arrowBtnMechanics, @NonNull ImageView arrowBtnNumPlayers,
      @NonNull ImageView arrowBtnProvincia, @NonNull ImageView arrowBtnTheme,
      @NonNull MaterialButton boardSubcategory, @NonNull MaterialButton cardsSubcategory,
      @NonNull TextView categoryError, @NonNull RelativeLayout categoryLayout,
      @NonNull RadioGroup categoryRadiogroup, @NonNull TextView categoryRequired,
      @NonNull TextView categoryTitle, @NonNull TextView communityError,
      @NonNull ConstraintLayout communityOption, @NonNull TextView communityRequired,
      @NonNull TextView communitySelected, @NonNull TextView communityTitle,
      @NonNull View conditionDivider, @NonNull TextView conditionError,
      @NonNull ConstraintLayout conditionOption, @NonNull TextView conditionRequired,
      @NonNull TextView conditionSelected, @NonNull TextView conditionTitle,
      @NonNull LinearLayout contentLayout, @NonNull View descriptionDivider,
      @NonNull MaterialButton diceSubcategory, @NonNull View durationDivider,
      @NonNull ConstraintLayout durationOption, @NonNull TextView durationTitle,
      @NonNull MaterialButton familiarGenre, @NonNull View genreDivider,
      @NonNull ConstraintLayout genreOption, @NonNull TextView genreTitle,
      @NonNull View languageDepDivider, @NonNull ConstraintLayout languageDependencyOption,
      @NonNull TextView languageDependencySelected, @NonNull TextView languageDependencyTitle,
      @NonNull View languageDivider, @NonNull RelativeLayout languageOption,
      @NonNull TextView languageSelected, @NonNull TextView languageTitle,
      @NonNull TextInputEditText maxAgeEdittext, @NonNull TextInputLayout maxAgeLayout,
      @NonNull TextInputEditText maxDurationEdittext, @NonNull TextInputLayout maxDurationLayout,
      @NonNull View mechanicsDivider, @NonNull RelativeLayout mechanicsOption,
      @NonNull TextView mechanicsSelected, @NonNull TextView mechanicsTitle,
      @NonNull TextInputEditText minAgeEdittext, @NonNull TextInputLayout minAgeLayout,
      @NonNull TextInputEditText minDurationEdittext, @NonNull TextInputLayout minDurationLayout,
      @NonNull MaterialButton minisSubcategory, @NonNull View numPlayersDivider,
      @NonNull RelativeLayout numPlayersOption, @NonNull TextView numPlayersSelected,
      @NonNull TextView numPlayersTitle, @NonNull MaterialButton partyGenre,
      @NonNull ImageView photo1, @NonNull CardView photo1Card, @NonNull ImageView photo2,
      @NonNull CardView photo2Card, @NonNull ImageView photo3, @NonNull CardView photo3Card,
      @NonNull ImageView photo4, @NonNull CardView photo4Card, @NonNull ImageView photo5,
      @NonNull CardView photo5Card, @NonNull TextView photosRequired,
      @NonNull TextView photosTitle, @NonNull View priceDivider,
      @NonNull TextInputEditText priceEdittext, @NonNull TextInputLayout priceLayout,
      @NonNull TextView priceRequired, @NonNull TextView priceTitle,
      @NonNull TextInputEditText productDescriptionEdittext,
      @NonNull TextInputLayout productDescriptionLayout,
      @NonNull TextView productDescriptionRequired, @NonNull TextView productDescriptionTitle,
      @NonNull TextInputEditText productNameEdittext, @NonNull TextInputLayout productNameLayout,
      @NonNull TextView productNameRequired, @NonNull TextView productNameTitle,
      @NonNull ProgressbarUploadFullscreenBinding progressBar,
      @NonNull View provinciaDivider, @NonNull ConstraintLayout provinciaOption,
      @NonNull TextView provinciaSelected, @NonNull TextView provinciaTitle,
      @NonNull RadioButton radioAccessories, @NonNull RadioButton radioBoardGames,
      @NonNull RadioButton radioRolGames, @NonNull ScrollView scroll,
      @NonNull MaterialButton strategyGenre, @NonNull View subcategoryDivider,
      @NonNull ConstraintLayout subcategoryOption, @NonNull TextView subcategoryTitle,
      @NonNull MaterialButton thematicGenre, @NonNull View themeDivider,
      @NonNull RelativeLayout themeOption, @NonNull TextView themeSelected,
      @NonNull TextView themeTitle, @NonNull Toolbar toolbar, @NonNull Button uploadProductBtn,
      @NonNull MaterialButton wargameGenre) {
    // Only assignments follow. No view is configured or changed here, so building the binding has
    // no visible effect on the layout.
    this.rootView = rootView;
    this.abstractGenre = abstractGenre;
    this.ageDivider = ageDivider;
    this.ageOption = ageOption;
    this.ageTitle = ageTitle;
    this.areaDivider = areaDivider;
    this.areaExplanation = areaExplanation;
    this.areaOption = areaOption;
    this.areaSwitch = areaSwitch;
    this.areaText = areaText;
    this.areaTitle = areaTitle;
    this.arrowBtnCommunity = arrowBtnCommunity;
    this.arrowBtnCondition = arrowBtnCondition;
    this.arrowBtnLanguage = arrowBtnLanguage;
    this.arrowBtnLanguageDependency = arrowBtnLanguageDependency;
    this.arrowBtnMechanics = arrowBtnMechanics;
    this.arrowBtnNumPlayers = arrowBtnNumPlayers;
    this.arrowBtnProvincia = arrowBtnProvincia;
    this.arrowBtnTheme = arrowBtnTheme;
    this.boardSubcategory = boardSubcategory;
    this.cardsSubcategory = cardsSubcategory;
    this.categoryError = categoryError;
    this.categoryLayout = categoryLayout;
    this.categoryRadiogroup = categoryRadiogroup;
    this.categoryRequired = categoryRequired;
    this.categoryTitle = categoryTitle;
    this.communityError = communityError;
    this.communityOption = communityOption;
    this.communityRequired = communityRequired;
    this.communitySelected = communitySelected;
    this.communityTitle = communityTitle;
    this.conditionDivider = conditionDivider;
    this.conditionError = conditionError;
    this.conditionOption = conditionOption;
    this.conditionRequired = conditionRequired;
    this.conditionSelected = conditionSelected;
    this.conditionTitle = conditionTitle;
    this.contentLayout = contentLayout;
    this.descriptionDivider = descriptionDivider;
    this.diceSubcategory = diceSubcategory;
    this.durationDivider = durationDivider;
    this.durationOption = durationOption;
    this.durationTitle = durationTitle;
    this.familiarGenre = familiarGenre;
    this.genreDivider = genreDivider;
    this.genreOption = genreOption;
    this.genreTitle = genreTitle;
    this.languageDepDivider = languageDepDivider;
    this.languageDependencyOption = languageDependencyOption;
    this.languageDependencySelected = languageDependencySelected;
    this.languageDependencyTitle = languageDependencyTitle;
    this.languageDivider = languageDivider;
    this.languageOption = languageOption;
    this.languageSelected = languageSelected;
    this.languageTitle = languageTitle;
    this.maxAgeEdittext = maxAgeEdittext;
    this.maxAgeLayout = maxAgeLayout;
    this.maxDurationEdittext = maxDurationEdittext;
    this.maxDurationLayout = maxDurationLayout;
    this.mechanicsDivider = mechanicsDivider;
    this.mechanicsOption = mechanicsOption;
    this.mechanicsSelected = mechanicsSelected;
    this.mechanicsTitle = mechanicsTitle;
    this.minAgeEdittext = minAgeEdittext;
    this.minAgeLayout = minAgeLayout;
    this.minDurationEdittext = minDurationEdittext;
    this.minDurationLayout = minDurationLayout;
    this.minisSubcategory = minisSubcategory;
    this.numPlayersDivider = numPlayersDivider;
    this.numPlayersOption = numPlayersOption;
    this.numPlayersSelected = numPlayersSelected;
    this.numPlayersTitle = numPlayersTitle;
    this.partyGenre = partyGenre;
    this.photo1 = photo1;
    this.photo1Card = photo1Card;
    this.photo2 = photo2;
    this.photo2Card = photo2Card;
    this.photo3 = photo3;
    this.photo3Card = photo3Card;
    this.photo4 = photo4;
    this.photo4Card = photo4Card;
    this.photo5 = photo5;
    this.photo5Card = photo5Card;
    this.photosRequired = photosRequired;
    this.photosTitle = photosTitle;
    this.priceDivider = priceDivider;
    this.priceEdittext = priceEdittext;
    this.priceLayout = priceLayout;
    this.priceRequired = priceRequired;
    this.priceTitle = priceTitle;
    this.productDescriptionEdittext = productDescriptionEdittext;
    this.productDescriptionLayout = productDescriptionLayout;
    this.productDescriptionRequired = productDescriptionRequired;
    this.productDescriptionTitle = productDescriptionTitle;
    this.productNameEdittext = productNameEdittext;
    this.productNameLayout = productNameLayout;
    this.productNameRequired = productNameRequired;
    this.productNameTitle = productNameTitle;
    this.progressBar = progressBar;
    this.provinciaDivider = provinciaDivider;
    this.provinciaOption = provinciaOption;
    this.provinciaSelected = provinciaSelected;
    this.provinciaTitle = provinciaTitle;
    this.radioAccessories = radioAccessories;
    this.radioBoardGames = radioBoardGames;
    this.radioRolGames = radioRolGames;
    this.scroll = scroll;
    this.strategyGenre = strategyGenre;
    this.subcategoryDivider = subcategoryDivider;
    this.subcategoryOption = subcategoryOption;
    this.subcategoryTitle = subcategoryTitle;
    this.thematicGenre = thematicGenre;
    this.themeDivider = themeDivider;
    this.themeOption = themeOption;
    this.themeSelected = themeSelected;
    this.themeTitle = themeTitle;
    this.toolbar = toolbar;
    this.uploadProductBtn = uploadProductBtn;
    this.wargameGenre = wargameGenre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to make the root's layout
    // parameters, so the root's layout_ attributes do not become layout parameters. Trace:
    // inflate(inflater) becomes inflate(inflater, null, false), which inflates, skips the attach
    // branch and goes straight to bind.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree, optionally attaches it to parent, then binds. parent may be null only when
   * attachToParent is false. With attachToParent true and a null parent, the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentUploadProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. parent is used
    // only to make the root's layout parameters, and attaching happens separately below. Because
    // of this, the inflater returns the new root itself rather than parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_upload_product, parent, false);
    // Attaching happens before bind. bind still searches only from root downward, so views that
    // belong to parent outside this layout are never matched.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw. If attachToParent was true, root was already added to parent by then, and it
    // stays there when the exception propagates.
    return bind(root);
  }

  /**
   * Finds every required view under rootView and returns a binding that holds them, or throws if
   * any is absent. rootView must be a ConstraintLayout. If it is not, the failure is a
   * ClassCastException at the final constructor call, which happens only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentUploadProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // A labelled block, not a loop. break missingId jumps to the first statement after the block,
    // and the return at the end of the block means that statement is reached only through a break.
    // The locals declared inside go out of scope at the break, which is why id alone is declared
    // outside: it is the only value the error path needs.
    missingId: {
      // Every step follows the same three-part pattern: store the id, look the view up, break if
      // the result is null. Storing id before the lookup keeps it matched to the view being
      // searched for.
      id = R.id.abstract_genre;
      // findViewById checks rootView and then its descendants and returns the first match. If the
      // layout gives two views the same id, the first one the search reaches is bound and no
      // duplicate is reported.
      MaterialButton abstractGenre = rootView.findViewById(id);
      if (abstractGenre == null) {
        break missingId;
      }

      id = R.id.age_divider;
      View ageDivider = rootView.findViewById(id);
      if (ageDivider == null) {
        break missingId;
      }

      // Trace of a failing run: in a layout without age_option, abstract_genre and age_divider are
      // found, then id becomes R.id.age_option. The lookup returns null, and the break skips every
      // later lookup, so the error names age_option even if other views are missing too.
      id = R.id.age_option;
      ConstraintLayout ageOption = rootView.findViewById(id);
      if (ageOption == null) {
        break missingId;
      }

      id = R.id.age_title;
      TextView ageTitle = rootView.findViewById(id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.area_divider;
      View areaDivider = rootView.findViewById(id);
      if (areaDivider == null) {
        break missingId;
      }

      id = R.id.area_explanation;
      TextView areaExplanation = rootView.findViewById(id);
      if (areaExplanation == null) {
        break missingId;
      }

      id = R.id.area_option;
      RelativeLayout areaOption = rootView.findViewById(id);
      if (areaOption == null) {
        break missingId;
      }

      // Only the first absent id in lookup order is reported. If both area_switch and toolbar were
      // missing, only area_switch would be named because it is looked up earlier; the toolbar
      // would be reported on the next run, after area_switch is added.
      id = R.id.area_switch;
      SwitchMaterial areaSwitch = rootView.findViewById(id);
      if (areaSwitch == null) {
        break missingId;
      }

      id = R.id.area_text;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.area_title;
      TextView areaTitle = rootView.findViewById(id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.arrow_btn_community;
      ImageView arrowBtnCommunity = rootView.findViewById(id);
      if (arrowBtnCommunity == null) {
        break missingId;
      }

      id = R.id.arrow_btn_condition;
      ImageView arrowBtnCondition = rootView.findViewById(id);
      if (arrowBtnCondition == null) {
        break missingId;
      }

      id = R.id.arrow_btn_language;
      ImageView arrowBtnLanguage = rootView.findViewById(id);
      if (arrowBtnLanguage == null) {
        break missingId;
      }

      id = R.id.arrow_btn_language_dependency;
      ImageView arrowBtnLanguageDependency = rootView.findViewById(id);
      if (arrowBtnLanguageDependency == null) {
        break missingId;
      }

      id = R.id.arrow_btn_mechanics;
      ImageView arrowBtnMechanics = rootView.findViewById(id);
      if (arrowBtnMechanics == null) {
        break missingId;
      }

      id = R.id.arrow_btn_num_players;
      ImageView arrowBtnNumPlayers = rootView.findViewById(id);
      if (arrowBtnNumPlayers == null) {
        break missingId;
      }

      id = R.id.arrow_btn_provincia;
      ImageView arrowBtnProvincia = rootView.findViewById(id);
      if (arrowBtnProvincia == null) {
        break missingId;
      }

      id = R.id.arrow_btn_theme;
      ImageView arrowBtnTheme = rootView.findViewById(id);
      if (arrowBtnTheme == null) {
        break missingId;
      }

      id = R.id.board_subcategory;
      MaterialButton boardSubcategory = rootView.findViewById(id);
      if (boardSubcategory == null) {
        break missingId;
      }

      id = R.id.cards_subcategory;
      MaterialButton cardsSubcategory = rootView.findViewById(id);
      if (cardsSubcategory == null) {
        break missingId;
      }

      id = R.id.category_error;
      TextView categoryError = rootView.findViewById(id);
      if (categoryError == null) {
        break missingId;
      }

      id = R.id.category_layout;
      RelativeLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_radiogroup;
      RadioGroup categoryRadiogroup = rootView.findViewById(id);
      if (categoryRadiogroup == null) {
        break missingId;
      }

      id = R.id.category_required;
      TextView categoryRequired = rootView.findViewById(id);
      if (categoryRequired == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.community_error;
      TextView communityError = rootView.findViewById(id);
      if (communityError == null) {
        break missingId;
      }

      id = R.id.community_option;
      ConstraintLayout communityOption = rootView.findViewById(id);
      if (communityOption == null) {
        break missingId;
      }

      id = R.id.community_required;
      TextView communityRequired = rootView.findViewById(id);
      if (communityRequired == null) {
        break missingId;
      }

      id = R.id.community_selected;
      TextView communitySelected = rootView.findViewById(id);
      if (communitySelected == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextView communityTitle = rootView.findViewById(id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.condition_divider;
      View conditionDivider = rootView.findViewById(id);
      if (conditionDivider == null) {
        break missingId;
      }

      id = R.id.condition_error;
      TextView conditionError = rootView.findViewById(id);
      if (conditionError == null) {
        break missingId;
      }

      id = R.id.condition_option;
      ConstraintLayout conditionOption = rootView.findViewById(id);
      if (conditionOption == null) {
        break missingId;
      }

      id = R.id.condition_required;
      TextView conditionRequired = rootView.findViewById(id);
      if (conditionRequired == null) {
        break missingId;
      }

      id = R.id.condition_selected;
      TextView conditionSelected = rootView.findViewById(id);
      if (conditionSelected == null) {
        break missingId;
      }

      id = R.id.condition_title;
      TextView conditionTitle = rootView.findViewById(id);
      if (conditionTitle == null) {
        break missingId;
      }

      // The LinearLayout type is checked by the cast at this assignment, not by the presence test,
      // so a content_layout of another class throws ClassCastException here.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = rootView.findViewById(id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.dice_subcategory;
      MaterialButton diceSubcategory = rootView.findViewById(id);
      if (diceSubcategory == null) {
        break missingId;
      }

      id = R.id.duration_divider;
      View durationDivider = rootView.findViewById(id);
      if (durationDivider == null) {
        break missingId;
      }

      id = R.id.duration_option;
      ConstraintLayout durationOption = rootView.findViewById(id);
      if (durationOption == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextView durationTitle = rootView.findViewById(id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.familiar_genre;
      MaterialButton familiarGenre = rootView.findViewById(id);
      if (familiarGenre == null) {
        break missingId;
      }

      id = R.id.genre_divider;
      View genreDivider = rootView.findViewById(id);
      if (genreDivider == null) {
        break missingId;
      }

      id = R.id.genre_option;
      ConstraintLayout genreOption = rootView.findViewById(id);
      if (genreOption == null) {
        break missingId;
      }

      id = R.id.genre_title;
      TextView genreTitle = rootView.findViewById(id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.language_dep_divider;
      View languageDepDivider = rootView.findViewById(id);
      if (languageDepDivider == null) {
        break missingId;
      }

      id = R.id.language_dependency_option;
      ConstraintLayout languageDependencyOption = rootView.findViewById(id);
      if (languageDependencyOption == null) {
        break missingId;
      }

      id = R.id.language_dependency_selected;
      TextView languageDependencySelected = rootView.findViewById(id);
      if (languageDependencySelected == null) {
        break missingId;
      }

      id = R.id.language_dependency_title;
      TextView languageDependencyTitle = rootView.findViewById(id);
      if (languageDependencyTitle == null) {
        break missingId;
      }

      id = R.id.language_divider;
      View languageDivider = rootView.findViewById(id);
      if (languageDivider == null) {
        break missingId;
      }

      id = R.id.language_option;
      RelativeLayout languageOption = rootView.findViewById(id);
      if (languageOption == null) {
        break missingId;
      }

      id = R.id.language_selected;
      TextView languageSelected = rootView.findViewById(id);
      if (languageSelected == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = rootView.findViewById(id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.max_age_edittext;
      TextInputEditText maxAgeEdittext = rootView.findViewById(id);
      if (maxAgeEdittext == null) {
        break missingId;
      }

      id = R.id.max_age_layout;
      TextInputLayout maxAgeLayout = rootView.findViewById(id);
      if (maxAgeLayout == null) {
        break missingId;
      }

      id = R.id.max_duration_edittext;
      TextInputEditText maxDurationEdittext = rootView.findViewById(id);
      if (maxDurationEdittext == null) {
        break missingId;
      }

      id = R.id.max_duration_layout;
      TextInputLayout maxDurationLayout = rootView.findViewById(id);
      if (maxDurationLayout == null) {
        break missingId;
      }

      id = R.id.mechanics_divider;
      View mechanicsDivider = rootView.findViewById(id);
      if (mechanicsDivider == null) {
        break missingId;
      }

      id = R.id.mechanics_option;
      RelativeLayout mechanicsOption = rootView.findViewById(id);
      if (mechanicsOption == null) {
        break missingId;
      }

      id = R.id.mechanics_selected;
      TextView mechanicsSelected = rootView.findViewById(id);
      if (mechanicsSelected == null) {
        break missingId;
      }

      id = R.id.mechanics_title;
      TextView mechanicsTitle = rootView.findViewById(id);
      if (mechanicsTitle == null) {
        break missingId;
      }

      id = R.id.min_age_edittext;
      TextInputEditText minAgeEdittext = rootView.findViewById(id);
      if (minAgeEdittext == null) {
        break missingId;
      }

      id = R.id.min_age_layout;
      TextInputLayout minAgeLayout = rootView.findViewById(id);
      if (minAgeLayout == null) {
        break missingId;
      }

      id = R.id.min_duration_edittext;
      TextInputEditText minDurationEdittext = rootView.findViewById(id);
      if (minDurationEdittext == null) {
        break missingId;
      }

      id = R.id.min_duration_layout;
      TextInputLayout minDurationLayout = rootView.findViewById(id);
      if (minDurationLayout == null) {
        break missingId;
      }

      id = R.id.minis_subcategory;
      MaterialButton minisSubcategory = rootView.findViewById(id);
      if (minisSubcategory == null) {
        break missingId;
      }

      id = R.id.num_players_divider;
      View numPlayersDivider = rootView.findViewById(id);
      if (numPlayersDivider == null) {
        break missingId;
      }

      id = R.id.num_players_option;
      RelativeLayout numPlayersOption = rootView.findViewById(id);
      if (numPlayersOption == null) {
        break missingId;
      }

      id = R.id.num_players_selected;
      TextView numPlayersSelected = rootView.findViewById(id);
      if (numPlayersSelected == null) {
        break missingId;
      }

      id = R.id.num_players_title;
      TextView numPlayersTitle = rootView.findViewById(id);
      if (numPlayersTitle == null) {
        break missingId;
      }

      id = R.id.party_genre;
      MaterialButton partyGenre = rootView.findViewById(id);
      if (partyGenre == null) {
        break missingId;
      }

      id = R.id.photo1;
      ImageView photo1 = rootView.findViewById(id);
      if (photo1 == null) {
        break missingId;
      }

      // The image and its card are checked independently. A layout that has photo1 but no
      // photo1_card still fails at this step.
      id = R.id.photo1_card;
      CardView photo1Card = rootView.findViewById(id);
      if (photo1Card == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = rootView.findViewById(id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo2_card;
      CardView photo2Card = rootView.findViewById(id);
      if (photo2Card == null) {
        break missingId;
      }

      id = R.id.photo3;
      ImageView photo3 = rootView.findViewById(id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo3_card;
      CardView photo3Card = rootView.findViewById(id);
      if (photo3Card == null) {
        break missingId;
      }

      id = R.id.photo4;
      ImageView photo4 = rootView.findViewById(id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.photo4_card;
      CardView photo4Card = rootView.findViewById(id);
      if (photo4Card == null) {
        break missingId;
      }

      id = R.id.photo5;
      ImageView photo5 = rootView.findViewById(id);
      if (photo5 == null) {
        break missingId;
      }

      id = R.id.photo5_card;
      CardView photo5Card = rootView.findViewById(id);
      if (photo5Card == null) {
        break missingId;
      }

      id = R.id.photos_required;
      TextView photosRequired = rootView.findViewById(id);
      if (photosRequired == null) {
        break missingId;
      }

      id = R.id.photos_title;
      TextView photosTitle = rootView.findViewById(id);
      if (photosTitle == null) {
        break missingId;
      }

      id = R.id.price_divider;
      View priceDivider = rootView.findViewById(id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.price_edittext;
      TextInputEditText priceEdittext = rootView.findViewById(id);
      if (priceEdittext == null) {
        break missingId;
      }

      id = R.id.price_layout;
      TextInputLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_required;
      TextView priceRequired = rootView.findViewById(id);
      if (priceRequired == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.product_description_edittext;
      TextInputEditText productDescriptionEdittext = rootView.findViewById(id);
      if (productDescriptionEdittext == null) {
        break missingId;
      }

      id = R.id.product_description_layout;
      TextInputLayout productDescriptionLayout = rootView.findViewById(id);
      if (productDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.product_description_required;
      TextView productDescriptionRequired = rootView.findViewById(id);
      if (productDescriptionRequired == null) {
        break missingId;
      }

      id = R.id.product_description_title;
      TextView productDescriptionTitle = rootView.findViewById(id);
      if (productDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.product_name_edittext;
      TextInputEditText productNameEdittext = rootView.findViewById(id);
      if (productNameEdittext == null) {
        break missingId;
      }

      id = R.id.product_name_layout;
      TextInputLayout productNameLayout = rootView.findViewById(id);
      if (productNameLayout == null) {
        break missingId;
      }

      id = R.id.product_name_required;
      TextView productNameRequired = rootView.findViewById(id);
      if (productNameRequired == null) {
        break missingId;
      }

      id = R.id.product_name_title;
      TextView productNameTitle = rootView.findViewById(id);
      if (productNameTitle == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding made on the next line.
      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before provincia_divider and all later lookups. Any exception this nested bind throws
      // therefore propagates at this point, and the missing-id path below is not taken for it. The
      // local is called binding_progressBar because progressBar already names the raw View.
      ProgressbarUploadFullscreenBinding binding_progressBar = ProgressbarUploadFullscreenBinding.bind(progressBar);

      id = R.id.provincia_divider;
      View provinciaDivider = rootView.findViewById(id);
      if (provinciaDivider == null) {
        break missingId;
      }

      id = R.id.provincia_option;
      ConstraintLayout provinciaOption = rootView.findViewById(id);
      if (provinciaOption == null) {
        break missingId;
      }

      id = R.id.provincia_selected;
      TextView provinciaSelected = rootView.findViewById(id);
      if (provinciaSelected == null) {
        break missingId;
      }

      id = R.id.provincia_title;
      TextView provinciaTitle = rootView.findViewById(id);
      if (provinciaTitle == null) {
        break missingId;
      }

      // The three radio buttons are looked up one after another by their own ids; finding the
      // RadioGroup earlier does not guarantee these succeed.
      id = R.id.radio_accessories;
      RadioButton radioAccessories = rootView.findViewById(id);
      if (radioAccessories == null) {
        break missingId;
      }

      id = R.id.radio_board_games;
      RadioButton radioBoardGames = rootView.findViewById(id);
      if (radioBoardGames == null) {
        break missingId;
      }

      id = R.id.radio_rol_games;
      RadioButton radioRolGames = rootView.findViewById(id);
      if (radioRolGames == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.strategy_genre;
      MaterialButton strategyGenre = rootView.findViewById(id);
      if (strategyGenre == null) {
        break missingId;
      }

      id = R.id.subcategory_divider;
      View subcategoryDivider = rootView.findViewById(id);
      if (subcategoryDivider == null) {
        break missingId;
      }

      id = R.id.subcategory_option;
      ConstraintLayout subcategoryOption = rootView.findViewById(id);
      if (subcategoryOption == null) {
        break missingId;
      }

      id = R.id.subcategory_title;
      TextView subcategoryTitle = rootView.findViewById(id);
      if (subcategoryTitle == null) {
        break missingId;
      }

      id = R.id.thematic_genre;
      MaterialButton thematicGenre = rootView.findViewById(id);
      if (thematicGenre == null) {
        break missingId;
      }

      id = R.id.theme_divider;
      View themeDivider = rootView.findViewById(id);
      if (themeDivider == null) {
        break missingId;
      }

      id = R.id.theme_option;
      RelativeLayout themeOption = rootView.findViewById(id);
      if (themeOption == null) {
        break missingId;
      }

      id = R.id.theme_selected;
      TextView themeSelected = rootView.findViewById(id);
      if (themeSelected == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = rootView.findViewById(id);
      if (themeTitle == null) {
        break missingId;
      }

      // The cast to the AndroidX Toolbar happens at this assignment, so a platform Toolbar under
      // this id fails here with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_product_btn;
      Button uploadProductBtn = rootView.findViewById(id);
      if (uploadProductBtn == null) {
        break missingId;
      }

      // The last lookup. Passing it means every id resolved, so the constructor below receives
      // only non-null views, which matches the @NonNull annotations on the fields.
      id = R.id.wargame_genre;
      MaterialButton wargameGenre = rootView.findViewById(id);
      if (wargameGenre == null) {
        break missingId;
      }

      // The cast here is the only check on rootView's own type. The arguments must follow the
      // constructor's parameter order exactly. Many neighbours share a type, such as TextView,
      // View and MaterialButton, so swapping two of the same type would still compile and store
      // the wrong views in those fields. binding_progressBar takes the progressBar position.
      return new FragmentUploadProductBinding((ConstraintLayout) rootView, abstractGenre,
          ageDivider, ageOption, ageTitle, areaDivider, areaExplanation, areaOption, areaSwitch,
          areaText, areaTitle, arrowBtnCommunity, arrowBtnCondition, arrowBtnLanguage,
          arrowBtnLanguageDependency, arrowBtnMechanics, arrowBtnNumPlayers, arrowBtnProvincia,
          arrowBtnTheme, boardSubcategory, cardsSubcategory, categoryError, categoryLayout,
          categoryRadiogroup, categoryRequired, categoryTitle, communityError, communityOption,
          communityRequired, communitySelected, communityTitle, conditionDivider, conditionError,
          conditionOption, conditionRequired, conditionSelected, conditionTitle, contentLayout,
          descriptionDivider, diceSubcategory, durationDivider, durationOption, durationTitle,
          familiarGenre, genreDivider, genreOption, genreTitle, languageDepDivider,
          languageDependencyOption, languageDependencySelected, languageDependencyTitle,
          languageDivider, languageOption, languageSelected, languageTitle, maxAgeEdittext,
          maxAgeLayout, maxDurationEdittext, maxDurationLayout, mechanicsDivider, mechanicsOption,
          mechanicsSelected, mechanicsTitle, minAgeEdittext, minAgeLayout, minDurationEdittext,
          minDurationLayout, minisSubcategory, numPlayersDivider, numPlayersOption,
          numPlayersSelected, numPlayersTitle, partyGenre, photo1, photo1Card, photo2, photo2Card,
          photo3, photo3Card, photo4, photo4Card, photo5, photo5Card, photosRequired, photosTitle,
          priceDivider, priceEdittext, priceLayout, priceRequired, priceTitle,
          productDescriptionEdittext, productDescriptionLayout, productDescriptionRequired,
          productDescriptionTitle, productNameEdittext, productNameLayout, productNameRequired,
          productNameTitle, binding_progressBar, provinciaDivider, provinciaOption,
          provinciaSelected, provinciaTitle, radioAccessories, radioBoardGames, radioRolGames,
          scroll, strategyGenre, subcategoryDivider, subcategoryOption, subcategoryTitle,
          thematicGenre, themeDivider, themeOption, themeSelected, themeTitle, toolbar,
          uploadProductBtn, wargameGenre);
    }
    // id still holds the id whose lookup returned null, because every step assigns id before
    // searching. getResourceName returns the full package:type/entry form; a missing price_layout,
    // for example, is reported as edu.garvenex.android.meeplesell:id/price_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a partly filled binding.
    // NullPointerException is unchecked, so inflate passes it on to its own caller without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
