/*
 * Shows one product's details, choosing between an owner layout and a viewer layout by comparing
 * the owner id argument with the current user's uid. Data comes from a ProductViewModel scoped to
 * the product back-stack entry. Its product observer calls showProductInfo, which hides rows by
 * product type, fills the shared fields, fills type-specific rows from the view model's board or
 * role game, and counts filled rows in details to decide whether the details table shows. Viewers
 * get contact, favorite and owner-profile actions, while owners get lock, sell and edit actions.
 * onViewCreated must set up the option arrays and views before registering observers that read
 * them.
 */
package edu.garvenex.android.meeplesell.ui.product;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderView;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.SliderAdapter;
import edu.garvenex.android.meeplesell.models.BoardGame;
import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.models.RolGame;
import edu.garvenex.android.meeplesell.models.User;
import edu.garvenex.android.meeplesell.utils.LocationUtils;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ProductFragment extends Fragment {

    /**
     * Latest non-null product from the view model; every show method reads it, so they run only
     * after the product observer has set it.
     */
    private Product product;
    private User owner;
    private NavController navController;
    private ProductViewModel viewModel;

    private FrameLayout progressBarLayout;
    private ConstraintLayout productInfoLayout;
    private TextView genreValue, durationValue, playersValue, ageValue, languageValue,
            langDepValue, mechanicsValue, themesValue, lockMark, soldMark;
    private ConstraintLayout genreLayout, durationLayout, playersLayout, ageLayout, languageLayout,
            languageDepLayout, mechanicsLayout, themesLayout;
    private ScrollView scrollView;
    private Button writeToUserBtn, lockBtn, soldBtn;
    private ImageView heartImage, editBtn;
    /**
     * Both ids come from the navigation arguments in onCreateView and are handed to the view model
     * in onViewCreated.
     */
    private String ownerId;
    private String productId;
    private String currentUserId;
    private SliderView sliderView;
    private String[] conditions, languages, langDependencies, mechanics, themes, genres;
    /**
     * Decides which layout was inflated and so which button fields initViews fills; the fields of
     * the other role stay null, and every use of them is guarded by this flag.
     */
    private boolean isCurrentUserOwner;
    /**
     * Number of detail rows given a value during rendering; showProductInfo hides the whole
     * details table when it is zero or less.
     */
    private int details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Both ids come from the Safe Args bundle for this destination.
        ProductFragmentArgs arguments = ProductFragmentArgs.fromBundle(getArguments());
        productId = arguments.getProductId();
        ownerId = arguments.getOwnerId();

        currentUserId = Utils.getCurrentUserUid();
        View root;
        // Assigning the flag inside the condition stores the role for the fragment's lifetime
        // while choosing the layout; later code relies on it matching the inflated layout.
        if (isCurrentUserOwner = ownerId.equals(currentUserId)) {
            root = inflater.inflate(R.layout.fragment_product, container, false);
        } else {
            root = inflater.inflate(R.layout.fragment_product_other, container, false);
        }
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setToolbar also stores navController, which the next lines need to find the back-stack
        // entry.
        setToolbar(view);
        Utils.setStatusBarColor(requireActivity(), R.color.white);

        NavBackStackEntry backStackEntry = navController.getBackStackEntry(R.id.navigation_product);
        // Scoping the view model to the product destination's back-stack entry ties its lifetime
        // to that entry rather than to this fragment's view.
        viewModel = new ViewModelProvider(backStackEntry).get(ProductViewModel.class);
        viewModel.setProductId(productId);
        viewModel.setOwnerId(ownerId);

        // Option arrays and view references must exist before the product observer below can
        // render.
        initOptionsArrays();
        initViews(view);
        if (!isCurrentUserOwner) {
            writeToUserBtn.setOnClickListener(v -> {
                // Taps do nothing while currentUserId is null.
                if (currentUserId != null) {
                    // Navigation waits until the ViewModel delivers a non-null conversation. An
                    // observer left by an earlier tap is removed, so delivery navigates once.
                    viewModel.getConversation().removeObservers(getViewLifecycleOwner());
                    viewModel.getConversation().observe(getViewLifecycleOwner(), conversation -> {
                        if (conversation != null) {
                            openConversation(conversation);
                        }
                    });
                }
            });
            heartImage.setOnClickListener(v -> {
                if (currentUserId != null) {
                    // The view model flips the favorite state; the heart image changes only when a
                    // new product value reaches the observer and showSold calls setFavoriteImage.
                    viewModel.toogleFav();
                }
            });

            // The owner arrives separately from the product; null values are ignored and leave the
            // owner block as inflated.
            viewModel.getOwner().observe(getViewLifecycleOwner(), owner -> {
                if(owner != null) {
                    this.owner = owner;
                    showOwnerInfo(view);
                }
            });
            View userView = view.findViewById(R.id.user_layout);
            // Opens the owner's profile through a global action carrying ownerId.
            userView.setOnClickListener(v -> Navigation.findNavController(getView()).
                    navigate(ProductFragmentDirections.actionGlobalOtherProfileFragment(ownerId)));

        } else {
            // Lock, sell and edit buttons exist only in the owner layout, which is why they are
            // wired only in this branch.
            lockBtn.setOnClickListener(v -> viewModel.toggleLockProduct());
            soldBtn.setOnClickListener(v -> viewModel.sellProduct());
            editBtn.setOnClickListener(v -> Navigation.findNavController(requireView())
                    .navigate(R.id.navigation_edit_product));
            // bottom padding
            productInfoLayout.setPadding(0, 0, 0, 100);
        }


        // Registered after every view reference is set, since showProductInfo touches most of
        // them.
        viewModel.getProduct().observe(getViewLifecycleOwner(), product -> {
            if (product != null) {
                this.product = product;
                showProductInfo();
            } else {
                // A null product leaves the info fields unfilled; viewers lose the contact button
                // and the progress overlay is removed so the empty layout shows.
                if (!isCurrentUserOwner) {
                    writeToUserBtn.setVisibility(View.GONE);
                }
                progressBarLayout.setVisibility(View.GONE);
            }
        });
    }

    private void openConversation(Conversation conversation) {
        // Passes the conversation as a navigation argument to the conversation room.
        Navigation.findNavController(getView()).
                navigate(ProductFragmentDirections.actionGlobalNavigationConversationRoom(conversation));
    }


    /**
     * Shows the product info
     */
    private void showProductInfo() {
        // Rows that do not apply to the type are hidden before any row is filled, so
        // hideLastDivider later sees the final visibility.
        hideViewsByType(product.getType());
        // Product info
        ((TextView) productInfoLayout.findViewById(R.id.name)).setText(product.getName());
        ((TextView) productInfoLayout.findViewById(R.id.price)).setText(getString(R.string.price_value, product.getPrice()));
        ((TextView) productInfoLayout.findViewById(R.id.description_value)).setText(product.getDescription());
        ((TextView) productInfoLayout.findViewById(R.id.views)).setText(String.valueOf(product.getViews()));
        ((TextView) productInfoLayout.findViewById(R.id.likes)).setText(String.valueOf(product.getLikes()));
        ((TextView) productInfoLayout.findViewById(R.id.condition)).setText(conditions[product.getCondition()]);
        // Order matters: showSold can hide buttons whose text showLocked just set, and it
        // overrides button visibility for sold products.
        showLocked();
        showSold();
        showPublishTime();
        showLocation();
        showPhotos();
        // specific info
        if (product.getType() == Utils.BOARDGAME) {
            // Type-specific attributes come from the view model, not from the product object.
            BoardGame boardGame = viewModel.getBoardGame();
            showDurationInfo(boardGame.getDurationMin(), boardGame.getDurationMax());
            showAgeInfo(boardGame.getAgeMin(), boardGame.getAgeMax());
            showLanguages(boardGame.getLanguages());
            showLanguageDependency(boardGame.getLangDependency());
            showMechanics(boardGame.getMechanics());
            showThemes(boardGame.getThemes());
            showGenre(boardGame.getGenres());
            showNumPlayers(boardGame.getPlayersNum());
        } else if (product.getType() == Utils.ROL) {
            RolGame rolGame = viewModel.getRolGame();
            showAgeInfo(rolGame.getAgeMin(), rolGame.getAgeMax());
            showLanguages(rolGame.getLanguages());
            showThemes(rolGame.getThemes());
            showNumPlayers(rolGame.getPlayersNum());
        }
        // details
        if (details <= 0) {
            hideViews(new View[]{productInfoLayout.findViewById(R.id.details_table),
                    productInfoLayout.findViewById(R.id.details_title),
                    productInfoLayout.findViewById(R.id.description_bottom_divider)});
        }

        // Runs after every row's visibility is final, since it looks for the last visible row.
        hideLastDivider();

        // Finally, hide progress bar -> show layout
        Handler handler = new Handler();
        // A Handler built without a looper posts to the current thread's looper; the overlay is
        // removed 200 ms after the content is filled.
        handler.postDelayed(() -> progressBarLayout.setVisibility(View.GONE), 200);
    }

    private void setFavoriteImage() {
        // Only called for viewers, whose layout contains the heart image.
        if (product.getIsFav()) {
            heartImage.setImageResource(R.drawable.ic_heart_filled);
        } else {
            heartImage.setImageResource(R.drawable.ic_menu_favorites_unselected);
        }
    }

    /**
     * Show information about whether the product is locked
     */
    private void showLocked() {
        // The lock mark shows for everyone; only owners have the button whose label flips between
        // lock and unlock.
        if (product.getIsLocked()) {
            lockMark.setVisibility(View.VISIBLE);
            if (isCurrentUserOwner) {
                lockBtn.setText(getString(R.string.unlock));
            }
        } else {
            lockMark.setVisibility(View.GONE);
            if (isCurrentUserOwner) {
                lockBtn.setText(getString(R.string.lock));
            }
        }
    }

    /**
     * Show information about whether the product is sold
     */
    private void showSold() {
        // A sold product hides every action for both roles and drops the scroll view's padding.
        if (product.getIsSold()) {
            soldMark.setVisibility(View.VISIBLE);
            if (isCurrentUserOwner) {
                lockBtn.setVisibility(View.GONE);
                soldBtn.setVisibility(View.GONE);
                editBtn.setVisibility(View.GONE);
            } else {
                writeToUserBtn.setVisibility(View.GONE);
                heartImage.setVisibility(View.GONE);
            }
            scrollView.setPadding(0, 0, 0, 0);
        } else {
            soldMark.setVisibility(View.GONE);
            // Unsold products re-show the contact button for viewers and refresh their heart
            // image.
            if (!isCurrentUserOwner) {
                writeToUserBtn.setVisibility(View.VISIBLE);
                setFavoriteImage();
            }
        }
    }

    /**
     * Show information about the time that has passed since the publication
     */
    private void showPublishTime() {
        // The day difference is truncated to int; zero picks the "today" string, any other count
        // picks a plural form with the count as both quantity and format argument.
        int days = (int) Utils.calculateDaysDifference(product.getPublishDate(), new Date());
        String publishTimeString;
        if (days == 0) {
            publishTimeString = getString(R.string.published_today);
        } else {
            publishTimeString = getResources().
                    getQuantityString(R.plurals.plurals_publish_time, days, days);
        }
        ((TextView) productInfoLayout.findViewById(R.id.publish_time)).setText(publishTimeString);
    }

    private void showLocation() {
        TextView locationTextView = productInfoLayout.findViewById(R.id.location);
        String locationText;
        // Without stored coordinates the text is built from community and province; otherwise it
        // is built from the location's postal code and locality.
        if (product.getLocation() == null) {
            locationText = LocationUtils.getComunidadAndProvinciaString(product.getCommunity(), product.getProvincia());
        } else {
            locationText = LocationUtils.getPostalCodeAndLocality(getActivity(), product.getLocation());
        }
        locationTextView.setText(locationText);
    }

    private void showLanguages(List<Integer> selected) {
        // Each filled row increments details; an empty selection hides the row instead.
        if (selected.isEmpty()) {
            languageLayout.setVisibility(View.GONE);
        } else {
            String str = getSelectedStrings(selected, languages);
            languageValue.setText(str);
            details++;
        }
    }

    private void showLanguageDependency(int selected) {
        // A value of -1 means no dependency was chosen; any other value indexes langDependencies.
        if (selected != -1) {
            langDepValue.setText(langDependencies[selected]);
            details++;
        } else {
            languageDepLayout.setVisibility(View.GONE);
        }
    }

    private void showMechanics(List<Integer> selected) {
        if (selected.isEmpty()) {
            mechanicsLayout.setVisibility(View.GONE);
        } else {
            String str = getSelectedStrings(selected, mechanics);
            mechanicsValue.setText(str);
            details++;
        }
    }

    private void showThemes(List<Integer> selected) {
        if (selected.isEmpty()) {
            themesLayout.setVisibility(View.GONE);
        } else {
            String str = getSelectedStrings(selected, themes);
            themesValue.setText(str);
            details++;
        }
    }

    private void showGenre(List<Integer> selected) {
        if (selected.isEmpty()) {
            genreLayout.setVisibility(View.GONE);
        } else {
            String str = getSelectedStrings(selected, genres);
            genreValue.setText(str);
            details++;
        }
    }

    /**
     * Player entries are indexes: values below 8 show as index plus one, anything else shows the
     * undefined label. Example: [8, 2, 0] sorts to [0, 2, 8] and renders as "1, 3, " plus the
     * undefined label.
     */
    private void showNumPlayers(List<Integer> selected) {
        if (selected.isEmpty()) {
            playersLayout.setVisibility(View.GONE);
        } else {
            // Sorts the caller's list in place.
            Collections.sort(selected);
            StringBuilder strBuilder = new StringBuilder();
            String SEPARATOR = ", ";
            for (int num : selected) {
                if (num < 8) {
                    strBuilder.append(num + 1);
                } else {
                    strBuilder.append(getString(R.string.players_number_undefined));
                }
                strBuilder.append(SEPARATOR);
            }

            String str = strBuilder.toString();
            // Strips the trailing separator added after the last entry.
            str = str.substring(0, str.length() - SEPARATOR.length());
            playersValue.setText(str);
            details++;
        }
    }

    /**
     * A -1 bound means unset; the format is chosen by which bounds are set. Example: min 30 and
     * max -1 uses the only-min string with 30, and both -1 leaves the string empty so the row is
     * hidden.
     */
    private void showDurationInfo(int durationMin, int durationMax) {
        String durationStr = "";
        if (durationMin != -1 &&
                durationMax != -1) {
            durationStr = getResources().getString(R.string.duration_min_max, durationMin, durationMax);
        } else if (durationMax != -1) {
            durationStr = getResources().getString(R.string.duration_only_max, durationMax);
        } else if (durationMin != -1) {
            durationStr = getResources().getString(R.string.duration_only_min, durationMin);
        }

        if (durationStr.isEmpty()) {
            durationLayout.setVisibility(View.GONE);
        } else {
            details++;
            durationValue.setText(durationStr);
        }
    }

    /**
     * Same selection as showDurationInfo, using the age format strings.
     */
    private void showAgeInfo(int ageMin, int ageMax) {
        String ageStr = "";
        if (ageMin != -1 &&
                ageMax != -1) {
            ageStr = getResources().getString(R.string.age_min_max, ageMin, ageMax);
        } else if (ageMax != -1) {
            ageStr = getResources().getString(R.string.age_only_max, ageMax);
        } else if (ageMin != -1) {
            ageStr = getResources().getString(R.string.age_only_min, ageMin);
        }
        if (ageStr.isEmpty()) {
            ageLayout.setVisibility(View.GONE);
        } else {
            details++;
            ageValue.setText(ageStr);
        }
    }

    private void showOwnerInfo(View view) {
        ((TextView) view.findViewById(R.id.username)).setText(owner.getUsername());
        // The response-time line is written only when the owner reports a valid value; otherwise
        // the inflated text stays.
        if (owner.checkValidResponseTime(owner.getResponseTime())) {
            String responseTimeString = getString(R.string.product_response,
                    Utils.getResponseTimeString(getActivity(), owner.getResponseTime()));
            ((TextView) view.findViewById(R.id.user_response_time)).setText(responseTimeString);
        }
        // Glide loads the image circle-cropped and shows the placeholder if loading fails; a null
        // image leaves the inflated picture as is.
        if (owner.getProfileImage() != null) {
            Glide.with(getActivity()).load(owner.getProfileImage()).circleCrop()
                    .error(R.drawable.ic_user_placeholder)
                    .into((ImageView) view.findViewById(R.id.user_image));
        }
    }

    private void showPhotos() {
        List<String> photos = product.getPhotos();
        // Null and empty photo entries are dropped so the slider only gets usable sources.
        List<String> correctPhotos = new ArrayList<>();
        for (String photo : photos) {
            if (photo != null && !photo.isEmpty()) {
                correctPhotos.add(photo);
            }
        }
        SliderAdapter sliderAdapter = new SliderAdapter(correctPhotos);
        sliderView.setSliderAdapter(sliderAdapter);
    }

    /**
     * Joins the labels for the selected indexes with newlines and removes the final newline. It
     * requires a non-empty list, which every caller checks first; each index must lie inside
     * options.
     */
    private String getSelectedStrings(List<Integer> selectedList, String[] options) {
        StringBuilder strBuilder = new StringBuilder();
        String SEPARATOR = "\n";
        for (int selected : selectedList) {
            strBuilder.append(options[selected]);
            strBuilder.append(SEPARATOR);
        }
        String str = strBuilder.toString();
        return str.substring(0, str.length() - SEPARATOR.length());
    }

    /**
     * Role games hide four rows and accessories hide six; board games keep all rows.
     */
    private void hideViewsByType(int type) {
        if (type == Utils.ROL) {
            hideViews(new View[]{mechanicsLayout, genreLayout, durationLayout, languageDepLayout});
        } else if (type == Utils.ACCESSORIES) {
            hideViews(new View[]{genreLayout, mechanicsLayout, ageLayout, durationLayout, playersLayout, languageDepLayout});
        }
    }

    private void hideViews(View[] views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the rows in layout order, so after the loop lastDivider belongs to the last visible
     * row. Example: if only genre and players are visible, the players divider is hidden; if
     * language dependency is visible, the loop ends with null and nothing is hidden.
     */
    private void hideLastDivider() {
        ConstraintLayout[] tableRows = {genreLayout, mechanicsLayout, themesLayout, durationLayout,
                playersLayout, languageLayout, languageDepLayout};

        View lastDivider = null;

        for (ConstraintLayout layout : tableRows) {
            if (layout.getVisibility() == View.VISIBLE) {
                // the divider is the third child of each row; the last row has none to hide
                if (layout == tableRows[tableRows.length - 1]) {
                    lastDivider = null;
                } else {
                    lastDivider = layout.getChildAt(2);
                }
            }
        }
        // hides the divider of the last visible row
        if (lastDivider != null) {
            lastDivider.setVisibility(View.GONE);
        }
    }

    /**
     * These arrays translate stored integer indexes into display labels for the show methods.
     */
    private void initOptionsArrays() {
        conditions = getResources().getStringArray(R.array.product_condition_options);
        languages = getResources().getStringArray(R.array.language_options);
        langDependencies = getResources().getStringArray(R.array.language_dependency_options);
        mechanics = getResources().getStringArray(R.array.product_mechanics_options);
        themes = getResources().getStringArray(R.array.product_theme_options);
        genres = getResources().getStringArray(R.array.genre_options);
    }

    private void setToolbar(View view) {
        navController = Navigation.findNavController(view);
        // Building the configuration from the graph makes the graph's start destination the only
        // top-level one, so the toolbar shows an up button here.
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(navController.getGraph()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    private void initViews(View view) {
        productInfoLayout = view.findViewById(R.id.product_info_layout);
        sliderView = productInfoLayout.findViewById(R.id.slider);
        genreValue = productInfoLayout.findViewById(R.id.genre_value);
        genreLayout = productInfoLayout.findViewById(R.id.genre_layout);
        durationValue = productInfoLayout.findViewById(R.id.duration_value);
        durationLayout = productInfoLayout.findViewById(R.id.duration_layout);
        ageValue = productInfoLayout.findViewById(R.id.age_value);
        ageLayout = productInfoLayout.findViewById(R.id.age_layout);
        playersValue = productInfoLayout.findViewById(R.id.players_value);
        playersLayout = productInfoLayout.findViewById(R.id.players_layout);
        languageValue = productInfoLayout.findViewById(R.id.language_value);
        languageLayout = productInfoLayout.findViewById(R.id.language_layout);
        langDepValue = productInfoLayout.findViewById(R.id.language_dep_value);
        languageDepLayout = productInfoLayout.findViewById(R.id.language_dep_layout);
        mechanicsValue = productInfoLayout.findViewById(R.id.mechanics_value);
        mechanicsLayout = productInfoLayout.findViewById(R.id.mechanics_layout);
        themesValue = productInfoLayout.findViewById(R.id.theme_value);
        themesLayout = productInfoLayout.findViewById(R.id.theme_layout);
        lockMark = productInfoLayout.findViewById(R.id.locked);
        soldMark = productInfoLayout.findViewById(R.id.sold);
        // The scroll view is looked up on the root view, not inside productInfoLayout.
        scrollView = view.findViewById(R.id.scrollView);
        progressBarLayout = view.findViewById(R.id.progressbar_layout).
                findViewById(R.id.progressbar_layout);
        // owner only or other info
        if (!isCurrentUserOwner) {
            writeToUserBtn = view.findViewById(R.id.write_user_btn);
            heartImage = view.findViewById(R.id.ic_favorite);
        } else {
            lockBtn = view.findViewById(R.id.locked_btn);
            soldBtn = view.findViewById(R.id.sold_btn);
            editBtn = view.findViewById(R.id.ic_edit_product);
        }
    }
}
