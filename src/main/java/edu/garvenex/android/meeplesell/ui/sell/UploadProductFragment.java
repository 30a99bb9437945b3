/*
 * Collects a new product listing from the signed-in user and hands it to UploadProductViewModel
 * for upload. onViewCreated either shows a login prompt, when no user id was found, or wires the
 * whole form. Every entry is written straight into a ViewModel tied to the sell destination's back
 * stack entry. Option rows store a section key and then open a picker screen, and LiveData
 * observers and onResume repaint the labels from the stored indexes. The location switch runs a
 * permission check, then a settings check, then reads the last known location, and the upload
 * button validates the form before uploading the pictures and then the product.
 */
package edu.garvenex.android.meeplesell.ui.sell;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.GeoPoint;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.databinding.FragmentUploadProductBinding;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.utils.LocationUtils;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.Arrays;
import java.util.List;

//Fragment para subir un producto
public class UploadProductFragment extends Fragment {

    /**
     * Assigned in setToolbar, which runs first in onViewCreated; the login link, the back stack
     * lookup and later navigation all depend on it.
     */
    private NavController navController;
    /**
     * Created in onCreateView; every view field below is copied out of it by findViews.
     */
    private FragmentUploadProductBinding binding;
    private Button uploadButton;

    /**
     * Shown while an upload runs, in place of the upload button.
     */
    private LinearLayout progressBarLayout;

    private RelativeLayout categoryLayout;
    private TextView categoryErrorTextView;
    private RelativeLayout langLayout;
    private TextInputEditText minDurationEditText;
    private TextInputEditText maxDurationEditText;
    private TextInputEditText minAgeEditText;
    private TextInputEditText maxAgeEditText;
    private TextInputEditText priceEditText;

    private ScrollView scrollView;

    private TextInputEditText nameEditText;
    private TextInputEditText descriptionEditText;
    private SwitchMaterial locationToggle;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Province or island names for the community being shown, refilled by showCommunity; it stays
     * null until a community that has provinces is chosen, and then the province row stays hidden
     * and its click does nothing.
     */
    private String[] provincias;
    /**
     * Option lists loaded in initOptionsArrays; the ViewModel keeps positions into them, so label
     * rendering indexes these arrays directly.
     */
    private String[] conditions;
    private String[] languages;
    private String[] langDependencies;
    private String[] numPlayers;
    private String[] mechanics;
    private String[] themes;

    private TextView conditionErrorTextView;
    private TextInputLayout priceLayout;
    private TextInputLayout nameLayout;
    private TextInputLayout descriptionLayout;

    /**
     * Position in this array is the subcategory number sent to the ViewModel, so the order set in
     * findViews fixes the meaning of each stored index (0 to 3).
     */
    private final MaterialButton[] subcategoryButtons = new MaterialButton[4];
    /**
     * Same scheme as the subcategory buttons: array position 0 to 5 is the genre number stored in
     * the ViewModel.
     */
    private final MaterialButton[] genreButtons = new MaterialButton[6];
    private RelativeLayout mechLayout;
    private RelativeLayout themeLayout;
    private RelativeLayout numPlayersLayout;

    private ConstraintLayout subcategoryLayout;
    private ConstraintLayout genreLayout;
    private ConstraintLayout durationLayout;
    private ConstraintLayout ageLayout;
    private ConstraintLayout langDepLayout;

    private TextView communityErrorTextView;

    private UploadProductViewModel viewModel;

    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult.
     */
    private final int LOCATION_PERMISSION_CODE = 50;
    /**
     * Request code for the gallery intent, matched in onActivityResult.
     */
    private final int PICK_IMAGE = 51;

    /**
     * Five photo slots; a slot counts as free while its tag reads "empty", and showPhoto changes
     * the tag to "image" once a picture is placed there.
     */
    private ImageView[] photos = new ImageView[5];

    /**
     * Messages indexed by the code checkName returns: 0 and 1 are filled in initErrorTexts, and -1
     * means the field passed; the description and price arrays follow the same pattern.
     */
    private final String[] nameErrors = new String[2];
    private final String[] descriptionErrors = new String[2];
    private final String[] priceErrors = new String[2];

    /**
     * Set once the location settings dialog returns OK, so onResume restarts updates that onPause
     * stopped; getLocation clears it after the first result.
     */
    private boolean requestingLocationUpdates = false;
    /**
     * User id read when the view is inflated; when it is null the form is never wired, so onResume
     * and onPause check it before touching viewModel or the location client, which stay unset.
     */
    private String currentUser;

    //Método que infla el layout del fragment
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        this.currentUser = Utils.getCurrentUserUid();
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root view itself.
        binding = FragmentUploadProductBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    //Método para realizar acciones tras crear la vista
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // Runs before the branch because both branches use navController, which this call assigns.
        setToolbar(view);

        if (this.currentUser == null) {//Si el usuario no está logado, se muestra el mensaje de que debe iniciar sesión

            LinearLayout layout = view.findViewById(R.id.not_auth_layout);
            layout.setVisibility(View.VISIBLE);

            View cta = layout.findViewById(R.id.login);
            // The only listener set for a signed-out user; none of the form wiring below runs in
            // this case.
            cta.setOnClickListener(v -> navController.navigate(R.id.navigation_login));

        } else {//El usuario está logado

            // Order matters: the fields must be found before anything reads them, and the option
            // arrays and error texts must exist before labels or errors are rendered.
            findViews();
            initOptionsArrays();
            initErrorTexts();

            //Se crea o se obtiene el ViewModel asociado al fragment
            NavBackStackEntry navBackStackEntry = navController.getBackStackEntry(R.id.navigation_sell);
            ViewModelProvider provider = new ViewModelProvider(navBackStackEntry);
            this.viewModel = provider.get(UploadProductViewModel.class);
            viewModel.initProduct();

            // Listener setup comes after viewModel is assigned, because every listener writes into
            // it.
            addTextChangersListeners();
            setPhotosClickListeners();
            setCategoryClickListeners();
            setSubcategoryClickListeners();
            setGenreClickListeners();

            //Se añaden los click listeners para las opciones de provincia, comunidad, condición del producto...

            binding.communityOption.setOnClickListener(v -> {
                // The keyboard is hidden before each picker opens; the section key stored next
                // tells which option the upcoming picker belongs to.
                Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                viewModel.setCurrentSection(viewModel.COMUNIDAD_KEY);
                String title = (String) binding.communityTitle.getText();
                UploadProductFragmentDirections.ActionNavigationUploadProductToNavigationSearchRadiobuttons action =
                        UploadProductFragmentDirections.actionNavigationUploadProductToNavigationSearchRadiobuttons(title, LocationUtils.getComunidades());
                Navigation.findNavController(v).navigate(action);
            });

            binding.provinciaOption.setOnClickListener(v -> {
                Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                String title = (String) binding.provinciaTitle.getText();
                // Without provinces for the chosen community the tap is ignored, so no picker
                // opens with a null list.
                if (provincias != null) {
                    // For island communities the picker title reads as islands instead of the
                    // row's current title.
                    if (LocationUtils.isIsle(viewModel.getProduct().getCommunity())) {
                        title = getString(R.string.island);
                    }
                    viewModel.setCurrentSection(viewModel.PROVINCIA_KEY);
                    UploadProductFragmentDirections.ActionNavigationUploadProductToNavigationSearchRadiobuttons action =
                            UploadProductFragmentDirections.actionNavigationUploadProductToNavigationSearchRadiobuttons(title, provincias);
                    Navigation.findNavController(v).navigate(action);
                }
            });

            binding.conditionOption.setOnClickListener(v -> {
                Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                // Descriptions are read fresh on each tap and line up by index with the conditions
                // array.
                String[] descriptions = getResources().getStringArray(R.array.product_condition_descriptions);
                viewModel.setCurrentSection(viewModel.CONDITION_KEY);
                String title = (String) binding.conditionTitle.getText();
                UploadProductFragmentDirections.ActionNavigationUploadProductToNavigationRadiobtnsWithDescriptions action =
                        UploadProductFragmentDirections.actionNavigationUploadProductToNavigationRadiobtnsWithDescriptions(title,
                                conditions, descriptions);
                Navigation.findNavController(v).navigate(action);
            });

            mechLayout.setOnClickListener(v -> {
                Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                viewModel.setCurrentSection(viewModel.MECHANICS_KEY);
                String title = (String) binding.mechanicsTitle.getText();
                UploadProductFragmentDirections.ActionNavigationUploadProductToCheckTextWithSearchUploadFragment action =
                        UploadProductFragmentDirections.actionNavigationUploadProductToCheckTextWithSearchUploadFragment(title, mechanics);
                Navigation.findNavController(v).navigate(action);
            });

            themeLayout.setOnClickListener(v -> {
                Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                viewModel.setCurrentSection(viewModel.THEME_KEY);
                String title = (String) binding.themeTitle.getText();
                UploadProductFragmentDirections.ActionNavigationUploadProductToCheckTextWithSearchUploadFragment action =
                        UploadProductFragmentDirections.actionNavigationUploadProductToCheckTextWithSearchUploadFragment(title, themes);
                Navigation.findNavController(v).navigate(action);
            });

            numPlayersLayout.setOnClickListener(v -> {
                Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                viewModel.setCurrentSection(viewModel.NUM_PLAYERS_KEY);
                String title = (String) binding.numPlayersTitle.getText();
                UploadProductFragmentDirections.ActionNavigationUploadProductToCheckTextWithSearchUploadFragment action =
                        UploadProductFragmentDirections.actionNavigationUploadProductToCheckTextWithSearchUploadFragment(title, numPlayers);
                Navigation.findNavController(v).navigate(action);
            });

            langLayout.setOnClickListener(v -> {
                Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                viewModel.setCurrentSection(viewModel.LANG_KEY);
                String title = (String) binding.languageTitle.getText();
                UploadProductFragmentDirections.ActionNavigationUploadProductToCheckTextWithSearchUploadFragment action =
                        UploadProductFragmentDirections.actionNavigationUploadProductToCheckTextWithSearchUploadFragment(title, languages);
                Navigation.findNavController(v).navigate(action);
            });

            langDepLayout.setOnClickListener(v -> {
                Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                viewModel.setCurrentSection(viewModel.LANG_DEP_KEY);
                String title = (String) binding.languageDependencyTitle.getText();
                UploadProductFragmentDirections.ActionNavigationUploadProductToNavigationRadiobtnsWithDescriptions action =
                        UploadProductFragmentDirections.actionNavigationUploadProductToNavigationRadiobtnsWithDescriptions(title,
                                langDependencies, new String[0]);
                Navigation.findNavController(v).navigate(action);
            });

            // The callback ignores the delivered result and instead calls getLocation, which reads
            // the last known location and then stops updates.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    getLocation();
                }
            };
            // Switching on reads the location. With permission already granted, the settings check
            // runs straight away; otherwise the result arrives in onRequestPermissionsResult.
            // Switching off drops the stored location.
            locationToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        requestLocationSettings();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
                    }
                } else {
                    viewModel.setLocation(null);
                }
            });

            // Tapping empty space in the form hides the keyboard.
            binding.contentLayout.setOnClickListener(v ->
                    Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext()));

            uploadButton.setOnClickListener(v -> {
                Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                // All validation and the upload start happen in checkFields.
                checkFields();
            });

            // Observers are added last, once views and option arrays exist; LiveData delivers the
            // current value once the view lifecycle starts, so labels show stored choices right
            // away.
            setObservers();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the location request is handled; a grant continues exactly as when the permission
        // was already held, and any other result does nothing here.
        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationSettings();
            }
        }
    }

    /*Método para obtener el resultado de la petición de acceso a la ubicación del usuario y del
    intent de selección de imagen*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code passed to startIntentSenderForResult for the location settings
        // dialog in requestLocationSettings.
        if (requestCode == 100) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The flag lets onResume restart updates after a pause; the callback then
                    // calls getLocation.
                    requestingLocationUpdates = true;
                    startLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    // Unchecking fires the switch listener, which also clears the stored location.
                    locationToggle.setChecked(false);
                    break;
            }
        }
        // Gallery result: data carries the picked image's Uri.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == PICK_IMAGE) {
            Uri imageUri = data.getData();
            //Se busca un hueco libre en una de las 5 fotos del formulario
            for (int i = 0; i < photos.length; i++) {
                ImageView img = photos[i];
                if (img.getTag().toString().equals("empty")) {
                    viewModel.setImage(i, imageUri);
                    showPhoto(img, imageUri);
                    break;
                }
            }
        }
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public UploadProductFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.currentUser != null) {
            // The form is repainted from the ViewModel on every resume, including returns from
            // picker screens. Setting the text fires the TextWatchers, which write the same values
            // back.
            showProductInfo(viewModel.getProduct());
            // Resumes location updates that onPause stopped while a location request is still
            // pending.
            if (requestingLocationUpdates) {
                startLocationUpdates();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.currentUser != null) {
            // Guarded because fusedLocationClient is only created for a signed-in user.
            stopLocationUpdates();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //Se oculta el SoftKeyboard
        Utils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
    }

    //Se selecciona una imagen mediante un intent a la galería del usuario
    private void choosePicture() {
        // Opens the system picker on external image storage; the choice comes back to
        // onActivityResult under PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_IMAGE);
    }

    //Se establecen los observers para la cominicación del Fragment con el viewModel
    private void setObservers() {
        // Each observer repaints one row from the index or index list the ViewModel holds; the
        // show methods are the same ones showProductInfo uses.
        viewModel.getMutableComunidad().observe(getViewLifecycleOwner(), this::showCommunity);
        viewModel.getMutableProvincia().observe(getViewLifecycleOwner(), this::showProvincia);
        viewModel.getMutableCondition().observe(getViewLifecycleOwner(), this::showCondition);
        viewModel.getMutableLanguages().observe(getViewLifecycleOwner(), this::showLanguages);
        viewModel.getMutableLangDependency().observe(getViewLifecycleOwner(), this::showLangDependencies);
        viewModel.getMutableMechanics().observe(getViewLifecycleOwner(), this::showMechanics);
        viewModel.getMutableThemes().observe(getViewLifecycleOwner(), this::showThemes);
        viewModel.getMutableNumPlayers().observe(getViewLifecycleOwner(), this::showNumPlayers);

        viewModel.getIsUploading().observe(getViewLifecycleOwner(), isUploading -> {
            // While uploading the button is invisible, so it cannot be pressed again until the
            // upload ends.
            if (isUploading) {
                progressBarLayout.setVisibility(View.VISIBLE);
                uploadButton.setVisibility(View.INVISIBLE);
            } else if (progressBarLayout.getVisibility() == View.VISIBLE) {
                // Only the end of an upload shown on this view is reported, not a value replayed
                // when the view is created again.
                progressBarLayout.setVisibility(View.GONE);
                // Success leaves the form for the home destination; failure shows a message and
                // brings the button back for another try.
                if (viewModel.getUploadSuccess()) {
                    Toast toast = Toast.makeText(getActivity(), R.string.upload_succeed, Toast.LENGTH_LONG);
                    toast.show();
                    Navigation.findNavController(requireView()).navigate(R.id.navigation_home);
                } else {
                    Toast toast = Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_LONG);
                    toast.show();
                    uploadButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //Se validan los campos del formulario
    private void checkFields() {
        // Checks run from the bottom of the form upward, and each failing check overwrites
        // firstWrongView, so the top-most failing field wins. Example: if price and name both
        // fail, firstWrongView ends as nameLayout and the form scrolls there.
        boolean isCorrect = true;
        View firstWrongView = null;

        // Limits come from each layout's counter maximum, so the length rule follows the layout;
        // the codes are -1 for no error or an index into the matching error array.
        int nameError = viewModel.checkName(nameLayout.getCounterMaxLength());
        int descriptionError = viewModel.checkDescription(descriptionLayout.getCounterMaxLength());
        int priceError = viewModel.checkPrice();

        // A missing community shows its error text but does not set firstWrongView, so when only
        // the community fails no scrolling happens.
        if (!viewModel.checkCommunity()) {
            communityErrorTextView.setVisibility(View.VISIBLE);
            isCorrect = false;
        }
        if (priceError != -1) {
            priceLayout.setError(priceErrors[priceError]);
            firstWrongView = priceLayout;
            isCorrect = false;
        }
        if (!viewModel.checkCondition()) {
            conditionErrorTextView.setVisibility(View.VISIBLE);
            firstWrongView = binding.conditionOption;
            isCorrect = false;
        }
        if (descriptionError != -1) {
            descriptionLayout.setError(descriptionErrors[descriptionError]);
            firstWrongView = descriptionLayout;
            isCorrect = false;
        }
        if (nameError != -1) {
            nameLayout.setError(nameErrors[nameError]);
            firstWrongView = nameLayout;
            isCorrect = false;
        }
        if (!viewModel.checkType()) {
            categoryLayout.setBackgroundResource(R.drawable.shape_three_round_corners_error);
            categoryErrorTextView.setVisibility(View.VISIBLE);
            firstWrongView = binding.categoryLayout;
            isCorrect = false;
        }

        if (isCorrect) {
            //Se suben las imágenes y, cuando están listas, se sube el producto
            viewModel.getMutableImagesReady().observe(getViewLifecycleOwner(), imagesReady -> {
                if (imagesReady) {
                    viewModel.uploadProduct();
                }
            });
            viewModel.uploadPictures();
        } else {
            if (firstWrongView != null) {
                // The category block is scrolled to position 0; any other field goes through
                // scrollToView.
                if (firstWrongView == binding.categoryLayout) {
                    scrollToTop();
                } else {
                    scrollToView(firstWrongView);
                }
                // Only text fields get the keyboard; the condition and category targets are not
                // text inputs.
                if (firstWrongView instanceof TextInputLayout) {
                    Utils.showSoftKeyboard(firstWrongView, getContext());
                }
            }
        }
    }

    //Se establecen los listeners para la elección de categoria
    private void setCategoryClickListeners() {
        // The category error is cleared on every tap; the type is stored only when the tapped
        // button ends up checked.
        binding.radioBoardGames.setOnClickListener(view -> {
            clearCategoryError();
            if (((RadioButton) view).isChecked()) {
                // The type is saved first and then the type-specific rows are shown or hidden to
                // match.
                viewModel.setType(Utils.BOARDGAME);
                showAndHideByCategory(Utils.BOARDGAME);
            }
        });

        binding.radioRolGames.setOnClickListener(view -> {
            clearCategoryError();
            if (((RadioButton) view).isChecked()) {
                viewModel.setType(Utils.ROL);
                showAndHideByCategory(Utils.ROL);
            }
        });

        binding.radioAccessories.setOnClickListener(view -> {
            clearCategoryError();
            if (((RadioButton) view).isChecked()) {
                viewModel.setType(Utils.ACCESSORIES);
                showAndHideByCategory(Utils.ACCESSORIES);
            }
        });

    }

    //Para cada foto se establece su listener para la elección de imagen
    private void setPhotosClickListeners() {
        for (ImageView img : photos) {
            // Every slot opens the same picker; where the image lands is decided in
            // onActivityResult.
            img.setOnClickListener(v -> choosePicture());
        }
    }

    //Para cada botón de subcategoría de juego de mesa se establece su listener
    private void setSubcategoryClickListeners() {
        for (MaterialButton button : subcategoryButtons) {
            button.setOnClickListener(view -> {
                // isChecked already holds the toggled state when the click listener runs, so it
                // decides between adding and removing; the index is the button's position in
                // subcategoryButtons.
                if (button.isChecked()) {
                    viewModel.addSubcategory(Arrays.asList(subcategoryButtons).indexOf(button));
                } else {
                    viewModel.deleteSubcategory(Arrays.asList(subcategoryButtons).indexOf(button));
                }
            });
        }
    }

    //Para cada género se establece su listener
    private void setGenreClickListeners() {
        for (MaterialButton button : genreButtons) {
            button.setOnClickListener(view -> {
                if (button.isChecked()) {
                    // Same as subcategories: the genre index is the button's position in
                    // genreButtons, added or removed by its new checked state.
                    viewModel.addGenre(Arrays.asList(genreButtons).indexOf(button));
                } else {
                    viewModel.deleteGenre(Arrays.asList(genreButtons).indexOf(button));
                }
            });
        }
    }

    //Se borra el estilo defecuoso para el layout de categoría y su texto de error
    private void clearCategoryError() {
        // Restores the normal background that checkFields swapped for the error shape.
        categoryLayout.setBackgroundResource(R.drawable.shape_three_round_corners);
        categoryErrorTextView.setVisibility(View.GONE);
    }

    //Se establecen los mensajes de error en los campos del formulario
    private void initErrorTexts() {
        // Slot 0 is shown for a missing value and slot 1 for a length or validity failure,
        // matching the codes returned by the ViewModel checks.
        nameErrors[0] = getString(R.string.product_name_required_error);
        nameErrors[1] = getString(R.string.product_name_length_error);

        descriptionErrors[0] = getString(R.string.product_description_required_error);
        descriptionErrors[1] = getString(R.string.product_description_length_error);

        priceErrors[0] = getString(R.string.price_required_error);
        priceErrors[1] = getString(R.string.price_invalid_error);
    }

    //Se establecen los datos para las listas de opciones del formulario (Idioma, Condición...)
    private void initOptionsArrays() {

        // These arrays are resolved once per view creation and indexed by the stored selections.
        conditions = getResources().getStringArray(R.array.product_condition_options);
        languages = getResources().getStringArray(R.array.language_options);
        langDependencies = getResources().getStringArray(R.array.language_dependency_options);
        mechanics = getResources().getStringArray(R.array.product_mechanics_options);
        themes = getResources().getStringArray(R.array.product_theme_options);

        //Para el número de jugadores se utilizan dígitos del 1 al 8 y una opción de número indefinido
        numPlayers = new String[9];
        // Slots 0 to 7 get "1" to "8", so numPlayers[0] is "1" and numPlayers[7] is "8"; the last
        // slot, index 8, holds the undefined option.
        for (int i = 0; i < numPlayers.length - 1; i++) {
            numPlayers[i] = String.valueOf(i + 1);
        }
        numPlayers[numPlayers.length - 1] = getResources().getString(R.string.players_number_undefined);
    }

    //Se muestra el producto a subir en la interfaz de usuario
    private void showProductInfo(Product product) {
        // Each setText fires the field's TextWatcher, which writes the same value back into the
        // ViewModel.
        nameEditText.setText(product.getName());
        descriptionEditText.setText(product.getDescription());
        minDurationEditText.setText(viewModel.getMinDuration());
        maxDurationEditText.setText(viewModel.getMaxDuration());
        minAgeEditText.setText(viewModel.getMinAge());
        maxAgeEditText.setText(viewModel.getMaxAge());
        // The price is only written when the product accepts it, so a stored -1 or other rejected
        // value leaves the field as it is.
        if (product.isCorrectPrice(product.getPrice())) {
            priceEditText.setText(String.valueOf(product.getPrice()));
        }

        // Visibility is set first so the category-specific rows match the stored type before their
        // labels are filled.
        showAndHideByCategory(product.getType());
        // showCommunity must run before showProvincia, because it fills the provincias array that
        // showProvincia indexes.
        showCommunity(product.getCommunity());
        showProvincia(product.getProvincia());
        showCondition(product.getCondition());
        showLanguages(viewModel.getLanguages());
        showLangDependencies(viewModel.getLangDependency());
        showMechanics(viewModel.getMechanics());
        showThemes(viewModel.getThemes());
        showNumPlayers(viewModel.getNumPlayers());

        // Each toggle button is checked when its array position appears in the stored index list.
        for (MaterialButton button : subcategoryButtons) {
            button.setChecked(viewModel.getSubcategories().contains(Arrays.asList(subcategoryButtons).indexOf(button)));
        }
        for (MaterialButton button : genreButtons) {
            button.setChecked(viewModel.getGenres().contains(Arrays.asList(genreButtons).indexOf(button)));
        }
        // Photos already picked fill their slots again, so a later pick takes a free slot.
        for (int i = 0; i < photos.length; i++) {
            if (viewModel.getImage(i) != null) {
                showPhoto(photos[i], viewModel.getImage(i));
            }
        }
    }

    private void showPhoto(ImageView img, Uri imageUri) {
        // The tag change marks the slot as taken for the free-slot search in onActivityResult.
        img.setTag("image");
        // Padding is removed and center crop set so the photo fills the slot.
        img.setPadding(0, 0, 0, 0);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //Se pone la imagen dentro de la foto corespondiente de la interfaz de usuario
        Glide.with(this)
                .load(imageUri)
                .error(R.drawable.ic_user_placeholder)
                .into(img);
    }

    //Se muestra la comunidad escogida a partir de la posición del listado de comunidades
    private void showCommunity(int community) {
        TextView communitySelectedTextView = binding.communitySelected;
        // -1 means no community chosen: the default text shows and the province row hides.
        if (community != -1) {
            communitySelectedTextView.setText(LocationUtils.getComunidades()[community]);
            // The province list follows the community; the row only becomes visible when a list
            // exists.
            provincias = LocationUtils.getProvincias(community);
            if (provincias != null) {
                binding.provinciaOption.setVisibility(View.VISIBLE);
            }
        } else {
            communitySelectedTextView.setText(R.string.community_default);
            binding.provinciaOption.setVisibility(View.GONE);
        }
    }

    //Se muestra la provincia escogida a partir de su posición en el array de provincias
    private void showProvincia(int provincia) {
        TextView provinciaSelectedTextView = binding.provinciaSelected;
        if (provincia != -1) {
            // Indexes the province list loaded by the last showCommunity call.
            provinciaSelectedTextView.setText(provincias[provincia]);
        } else {
            // With no province chosen, island communities get the island title and default text.
            if (LocationUtils.isIsle(viewModel.getProduct().getCommunity())) {
                binding.provinciaTitle.setText(R.string.island);
                provinciaSelectedTextView.setText(R.string.island_default);
            } else {
                provinciaSelectedTextView.setText(R.string.provincia_default);
            }
        }
    }

    //Se muestra la condición escogida a partir de la posición del listado de condiciones posibles
    private void showCondition(int condition) {
        TextView conditionTextView = binding.conditionSelected;
        if (condition != -1) {
            // The stored index points into the conditions resource array; -1 shows the default
            // text.
            conditionTextView.setText(conditions[condition]);
        } else {
            conditionTextView.setText(R.string.condition_default);
        }
    }

    //Se muestra la opción sobre dependencia con el idioma escogida
    private void showLangDependencies(int dependency) {
        TextView langDependecyTextView = binding.languageDependencySelected;
        if (dependency != -1) {
            // The stored index points into langDependencies; -1 shows the default text.
            langDependecyTextView.setText(langDependencies[dependency]);
        } else {
            langDependecyTextView.setText(R.string.language_dependency_default);
        }
    }

    //Se muestran los idiomas escogidos
    private void showLanguages(List<Integer> langSelected) {
        TextView langSelectedTextView = binding.languageSelected;
        // An empty list shows the default text; otherwise the chosen languages are joined by
        // getSelectedStrings.
        if (!langSelected.isEmpty()) {
            String str = getSelectedStrings(langSelected, languages);
            langSelectedTextView.setText(str);
        } else {
            langSelectedTextView.setText(R.string.language_default);
        }
    }

    //Se muestran las mecánicas de juego escogidas
    private void showMechanics(List<Integer> mechsSelected) {
        TextView mechsSelectedTextView = binding.mechanicsSelected;
        // Empty means nothing chosen; otherwise the names are joined from the mechanics array.
        if (!mechsSelected.isEmpty()) {
            String str = getSelectedStrings(mechsSelected, mechanics);
            mechsSelectedTextView.setText(str);
        } else {
            mechsSelectedTextView.setText(R.string.mechanics_default);
        }
    }

    //Se muestran los temas de juego escogidos
    private void showThemes(List<Integer> themesSelected) {
        TextView themesSelectedTextView = binding.themeSelected;
        // Same pattern, with names taken from the themes array.
        if (!themesSelected.isEmpty()) {
            String str = getSelectedStrings(themesSelected, themes);
            themesSelectedTextView.setText(str);
        } else {
            themesSelectedTextView.setText(R.string.theme_default);
        }
    }

    //Se muestra el número de jugadores escogidos
    private void showNumPlayers(List<Integer> playersSelected) {
        TextView playersSelectedTextView = binding.numPlayersSelected;
        // Indexes point into numPlayers, so 8 renders the undefined option.
        if (!playersSelected.isEmpty()) {
            String str = getSelectedStrings(playersSelected, numPlayers);
            playersSelectedTextView.setText(str);
        } else {
            playersSelectedTextView.setText(R.string.players_number_default);
        }
    }

    //Se obtiene un string con las opciones separadas por comas de una lista de posiciones y una de opciones
    private String getSelectedStrings(List<Integer> selectedList, String[] options) {
        // Every option is appended with a trailing ", " and the last separator is cut off.
        // Example: indexes [0, 2] over {"a", "b", "c"} build "a, c, " and return "a, c". Callers
        // pass only non-empty lists; an empty one would give a negative substring end.
        StringBuilder strBuilder = new StringBuilder();
        String SEPARATOR = ", ";
        for (int selected : selectedList) {
            strBuilder.append(options[selected]);strBuilder.append(SEPARATOR);
        }
        String str = strBuilder.toString();
        return str.substring(0, str.length() - SEPARATOR.length());
    }

    //Se añaden TextChangedListeners para los campos que toman valores desde el teclado
    private void addTextChangersListeners() {

        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the field's error before the new text is stored.
                nameLayout.setError(null);
                nameLayout.setErrorEnabled(false);
                viewModel.setName(s.toString());
            }
        });

        descriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                descriptionLayout.setError(null);
                descriptionLayout.setErrorEnabled(false);
                viewModel.setDescription(s.toString());
            }
        });

        priceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears a shown price error on each edit, as for name and description.
                priceLayout.setError(null);
                priceLayout.setErrorEnabled(false);
                String str = s.toString();
                // Empty text stores -1; text that fails Integer.parseInt, such as a value past the
                // int range, stores 0; otherwise the number is stored. Example: "12" stores 12 and
                // "99999999999" stores 0.
                if (!str.isEmpty()) {
                    try {
                        int price = Integer.parseInt(str);//Nos aseguramos de que sea un numero
                        viewModel.setPrice(price);
                    } catch (Exception e) {
                        viewModel.setPrice(0);
                    }

                } else {
                    viewModel.setPrice(-1);//Se deja a -1 si el campo queda vacío para que sea detectado en el checkFields()
                }
            }
        });

        minDurationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparseable text stores -1, so "" and "abc" both give -1 while "45"
                // gives 45; the other duration and age fields follow the same rule.
                String str = s.toString();
                if (!str.isEmpty()) {
                    try {
                        int duration = Integer.parseInt(str);
                        viewModel.setMinDuration(duration);
                    } catch (Exception e) {
                        viewModel.setMinDuration(-1);
                    }

                } else {
                    viewModel.setMinDuration(-1);
                }
            }
        });

        maxDurationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!str.isEmpty()) {
                    try {
                        int duration = Integer.parseInt(str);
                        viewModel.setMaxDuration(duration);
                    } catch (Exception e) {
                        viewModel.setMaxDuration(-1);
                    }

                } else {
                    viewModel.setMaxDuration(-1);
                }
            }
        });

        minAgeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!str.isEmpty()) {
                    try {
                        int age = Integer.parseInt(str);
                        viewModel.setMinAge(age);
                    } catch (Exception e) {
                        viewModel.setMinAge(-1);
                    }

                } else {
                    viewModel.setMinAge(-1);
                }
            }
        });

        maxAgeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if(!str.isEmpty()){
                    try {
                        int age = Integer.parseInt(str);
                        viewModel.setMaxAge(age);
                    }catch(Exception e){
                        viewModel.setMaxAge(-1);
                    }

                }else{
                    viewModel.setMaxAge(-1);
                }
            }
        });
    }

    //Se muestran opciones en función de la categoría del producto
    private void showAndHideByCategory(int category) {

        // Board games show all nine optional rows; role games show four and hide five; accessories
        // hide all nine. Any other value, such as a type not yet chosen, leaves visibility as it
        // was.
        if (category == Utils.BOARDGAME) {//Juego de mesa
            showViews(new View[]{genreLayout, subcategoryLayout, durationLayout, mechLayout, themeLayout,
                    numPlayersLayout, ageLayout, langLayout, langDepLayout});
        } else if (category == Utils.ROL) {//Juego de rol
            showViews(new View[]{themeLayout, numPlayersLayout, ageLayout, langLayout});
            hideViews(new View[]{genreLayout, subcategoryLayout, durationLayout, mechLayout, langDepLayout});
        } else if (category == Utils.ACCESSORIES) {//Accesorio
            hideViews(new View[]{genreLayout, subcategoryLayout, durationLayout, mechLayout, langLayout,
                    langDepLayout, themeLayout, numPlayersLayout, ageLayout});
        }
    }

    //Se muestran las Views indicadas
    private void showViews(View[] v) {
        for (View view : v) {
            view.setVisibility(View.VISIBLE);
        }
    }

    //Se ocultan las Views indicadas
    private void hideViews(View[] v) {
        for (View view : v) {
            view.setVisibility(View.GONE);
        }
    }

    private void scrollToView(View view) {
        // The scroll target is the view's bottom minus two thirds of the scroll view's height, so
        // the view ends two thirds down the visible area. Example: bottom 1200 and height 900 give
        // 1200 - 600 = 600.
        scrollView.smoothScrollTo(0, (int) (view.getBottom() - scrollView.getHeight() / 1.5));
    }

    /**
     * Used for the category block, which is scrolled to position 0.
     */
    private void scrollToTop() {scrollView.smoothScrollTo(0, 0);}

    //Se configura la Toolbar
    private void setToolbar(View view) {
        Toolbar toolbar = binding.toolbar;
        navController = Navigation.findNavController(view);
        // Built from the whole graph, so only the graph's start destination counts as top level
        // for the toolbar's navigation button.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
        // Set after setupWithNavController so the close icon replaces the icon that setup applies.
        toolbar.setNavigationIcon(R.drawable.ic_close);
    }

    //Se asocian views a variables
    private void findViews() {
        uploadButton = binding.uploadProductBtn;
        genreLayout = binding.genreOption;
        categoryLayout = binding.categoryLayout;
        categoryErrorTextView = binding.categoryError;
        subcategoryLayout = binding.subcategoryOption;
        conditionErrorTextView = binding.conditionError;
        mechLayout = binding.mechanicsOption;
        themeLayout = binding.themeOption;
        durationLayout = binding.durationOption;
        minDurationEditText = binding.minDurationEdittext;
        maxDurationEditText = binding.maxDurationEdittext;
        numPlayersLayout = binding.numPlayersOption;
        ageLayout = binding.ageOption;
        maxAgeEditText = binding.maxAgeEdittext;
        minAgeEditText = binding.minAgeEdittext;
        langLayout = binding.languageOption;
        langDepLayout = binding.languageDependencyOption;
        priceLayout = binding.priceLayout;
        priceEditText = binding.priceEdittext;
        nameLayout = binding.productNameLayout;
        nameEditText = binding.productNameEdittext;
        descriptionLayout = binding.productDescriptionLayout;
        descriptionEditText = binding.productDescriptionEdittext;

        // The progress bar lives in an included layout, reached through its own binding.
        progressBarLayout = binding.progressBar.progressbarLayout;

        locationToggle = binding.areaSwitch;
        communityErrorTextView = binding.communityError;
        scrollView = binding.scroll;

        // This order fixes the index each button reports to the ViewModel.
        subcategoryButtons[0] = binding.boardSubcategory;
        subcategoryButtons[1] = binding.diceSubcategory;
        subcategoryButtons[2] = binding.cardsSubcategory;
        subcategoryButtons[3] = binding.minisSubcategory;

        genreButtons[0] = binding.strategyGenre;
        genreButtons[1] = binding.thematicGenre;
        genreButtons[2] = binding.familiarGenre;
        genreButtons[3] = binding.abstractGenre;
        genreButtons[4] = binding.partyGenre;
        genreButtons[5] = binding.wargameGenre;

        // Slot order here matches the image index used by setImage and getImage.
        photos[0] = binding.photo1;
        photos[1] = binding.photo2;
        photos[2] = binding.photo3;
        photos[3] = binding.photo4;
        photos[4] = binding.photo5;
    }

    //Obtiene la ubicación del usuario mediante el fusedLocationClient
    private void getLocation() {
        // Reads the last known location once; the result can be null even with permission granted.
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                viewModel.setLocation(new GeoPoint(location.getLatitude(), location.getLongitude()));
            } else {//Se ha dado permiso pero no se ha obtenido la ubicación
                //Se realiza un leve delay antes de desactivar el interruptor
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    locationToggle.setChecked(false);
                    Toast.makeText(getActivity(), R.string.area_error, Toast.LENGTH_LONG).show();
                }, 500);
            }
            // Updates are stopped and the flag cleared after any result, so each switch-on takes
            // at most one reading.
            stopLocationUpdates();
            requestingLocationUpdates = false;
        });
    }

    //Se chequea si el teléfono está capacitado para recibir actualizaciones de la localización
    private void requestLocationSettings() {
        // High accuracy with a 1000 ms interval and 500 ms fastest interval; startLocationUpdates
        // reuses this same request, so it must be built here first.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(getActivity());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(task1 -> {
            try {
                // getResult throws ApiException when the device settings do not meet the request.
                LocationSettingsResponse response = task1.getResult(ApiException.class);
                // Settings already fine: the last location is read at once, without starting
                // updates.
                getLocation();
            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    // Only RESOLUTION_REQUIRED can be resolved: the system dialog opens, and its
                    // result comes back to onActivityResult with code 100. Other status codes turn
                    // the switch off.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // 100 is the code onActivityResult checks for this dialog.
                            startIntentSenderForResult(resolvable.getResolution().getIntentSender(), 100, null, 0, 0, 0,
                                    null);
                        } catch (IntentSender.SendIntentException | ClassCastException e) {
                        }
                        break;
                    default:
                        // Status codes that cannot be resolved turn the switch off.
                        locationToggle.setChecked(false);
                }
            }
        });
    }

    //Comienza las actualizaciones de la ubicación
    private void startLocationUpdates() {
        // Without fine location permission no updates are requested and nothing is reported.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Results arrive on the main looper through locationCallback, which calls getLocation.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    //Para las actualizaciones de la ubicación
    private void stopLocationUpdates() {
        // Removes the callback registered in startLocationUpdates.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }
}
