/*
 * Holds the state of a multi-step "sell a product" form and publishes it to LiveData that the
 * screens observe. Core fields go into a shared Product, while game-specific extras stay in
 * separate fields until upload. The current section key routes the generic get and set methods to
 * the right property. Upload runs in two phases: uploadPictures makes a Firestore id and sends
 * each photo slot to Storage, then sets the images-ready flag once all slots are counted, after
 * which uploadProduct builds the matching product subtype and writes it under that id. initProduct
 * must run first, and each LiveData getter must run before the setter that posts to it.
 */
package edu.garvenex.android.meeplesell.ui.sell;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import edu.garvenex.android.meeplesell.models.Accessory;
import edu.garvenex.android.meeplesell.models.BoardGame;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.models.RolGame;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * It's responsible for storing and managing the data related to the steps of the new product
 * form. This class manages the state of a single step, which is a product's property. The views
 * observe the changes to these properties and builds the screen to represent the activity's
 * current state.
 */
public class UploadProductViewModel extends ViewModel {

    /**
     * Section keys passed to setCurrentSection. The keys 100–103 pick a single-value property and
     * 104–107 pick a list property; any other value falls to the default branches.
     */
    public final int COMUNIDAD_KEY = 100;
    public final int PROVINCIA_KEY = 101;
    public final int CONDITION_KEY = 102;
    public final int LANG_DEP_KEY = 103;
    public final int LANG_KEY = 104;
    public final int MECHANICS_KEY = 105;
    public final int THEME_KEY = 106;
    public final int NUM_PLAYERS_KEY = 107;
    /**
     * Number of photo slots finished in the current upload, empty slots included. uploadPictures
     * resets it, and reaching photos.length (five) fires the images-ready signal.
     */
    private int imagesUploaded = 0;

    /**
     * Five photo slots indexed by position; a null entry is an empty slot.
     */
    private Uri[] photos;
    private Product product;
    private MutableLiveData<Boolean> isUploading;

    private MutableLiveData<Integer> mutableComunidad;
    private MutableLiveData<Integer> mutableProvincia;
    private MutableLiveData<Integer> mutableCondition;
    private MutableLiveData<Integer> mutableLangDependencies;
    private MutableLiveData<List<Integer>> mutableLanguages;
    private MutableLiveData<List<Integer>> mutableMechs;
    private MutableLiveData<List<Integer>> mutableThemes;
    private MutableLiveData<List<Integer>> mutableNumPlayers;

    private MutableLiveData<Boolean> areImagesUploaded;
    /**
     * Download URLs by slot. Slots with no photo stay null, so the list saved with the product
     * still has five entries, with null at those positions.
     */
    private final String[] photosStrings = new String[5];

    /**
     * Holds one of the *_KEY values and chooses what the by-section getters and setters read or
     * write.
     */
    private int currentSection;

    /**
     * Extras that only some product subtypes take; uploadProduct passes them to the subtype
     * constructor. For the int fields, -1 means not set yet.
     */
    private int langDependency;
    private List<Integer> languages;
    private List<Integer> mechanics;
    private List<Integer> themes;
    private List<Integer> numPlayers;

    private int minDuration;
    private int maxDuration;
    private int minAge;
    private int maxAge;

    private List<Integer> subcategories;
    private List<Integer> genres;

    private boolean uploadSuccess = false;

    /**
     * Only the first call creates state; later calls keep the form as it is. Every other method
     * dereferences product or these lists, so this must run before them.
     */
    public void initProduct() {
        if (product == null) {
            product = new Product();

            langDependency = -1;
            minDuration = -1;
            maxDuration = -1;
            minAge = -1;
            maxAge = -1;

            languages = new ArrayList<>();
            mechanics = new ArrayList<>();
            themes = new ArrayList<>();
            numPlayers = new ArrayList<>();
            subcategories = new ArrayList<>();
            genres = new ArrayList<>();
            photos = new Uri[5];
        }
    }

    public Product getProduct() {
        return product;
    }

    public boolean getUploadSuccess() {
        return uploadSuccess;
    }

    public LiveData<Boolean> getIsUploading() {
        if (isUploading == null) {
            isUploading = new MutableLiveData<>();
        }
        return isUploading;
    }

    public LiveData<Integer> getMutableComunidad() {
        if (mutableComunidad == null) {
            mutableComunidad = new MutableLiveData<>();
        }
        return mutableComunidad;
    }

    public LiveData<Integer> getMutableProvincia() {
        if (mutableProvincia == null) {
            mutableProvincia = new MutableLiveData<>();
        }
        return mutableProvincia;
    }

    public LiveData<Integer> getMutableCondition() {
        if (mutableCondition == null) {
            mutableCondition = new MutableLiveData<>();
        }
        return mutableCondition;
    }

    /**
     * Unlike the other LiveData, this one starts seeded with the current value (-1 after
     * initProduct), so an observer gets a value straight away.
     */
    public LiveData<Integer> getMutableLangDependency() {
        if (mutableLangDependencies == null) {
            mutableLangDependencies = new MutableLiveData<>();
            mutableLangDependencies.setValue(langDependency);
        }
        return mutableLangDependencies;
    }

    public Integer getLangDependency() {
        return langDependency;
    }

    public LiveData<List<Integer>> getMutableLanguages() {
        if (mutableLanguages == null) {
            mutableLanguages = new MutableLiveData<>();
        }
        return mutableLanguages;
    }

    public List<Integer> getLanguages() {
        return languages;
    }

    public LiveData<List<Integer>> getMutableMechanics() {
        if (mutableMechs == null) {
            mutableMechs = new MutableLiveData<>();
        }
        return mutableMechs;
    }

    public List<Integer> getMechanics() {
        return mechanics;
    }

    public LiveData<List<Integer>> getMutableThemes() {
        if (mutableThemes == null) {
            mutableThemes = new MutableLiveData<>();
        }
        return mutableThemes;
    }

    public List<Integer> getThemes() {
        return themes;
    }

    public LiveData<List<Integer>> getMutableNumPlayers() {
        if (mutableNumPlayers == null) {
            mutableNumPlayers = new MutableLiveData<>();
        }
        return mutableNumPlayers;
    }

    public List<Integer> getNumPlayers() {
        return numPlayers;
    }

    public List<Integer> getSubcategories() {
        return subcategories;
    }

    /**
     * Duplicates are not checked, so adding the same value twice stores it twice.
     */
    public void addSubcategory(int subcategory) {
        subcategories.add(subcategory);
    }

    public void deleteSubcategory(int subcategory) {
        // The cast makes this remove by value, not by index: on [5, 2], deleteSubcategory(2)
        // removes the 2 and leaves [5].
        subcategories.remove((Integer) subcategory);
    }

    public List<Integer> getGenres() {
        return genres;
    }

    public void addGenre(int genre) {
        genres.add(genre);
    }

    public void deleteGenre(int genre) {
        genres.remove((Integer) genre);
    }

    /**
     * Any negative value, including the -1 set by initProduct, yields an empty string so the input
     * field shows blank.
     */
    public String getMinDuration() {
        if (minDuration >= 0) {
            return String.valueOf(minDuration);
        }
        return "";
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public String getMaxDuration() {
        if (maxDuration >= 0) {
            return String.valueOf(maxDuration);
        }
        return "";
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String getMinAge() {
        if (minAge >= 0) {
            return String.valueOf(minAge);
        }
        return "";
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        if (maxAge >= 0) {
            return String.valueOf(maxAge);
        }
        return "";
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Returns -1 for the list sections and for unknown keys.
     */
    public int getPropertyBySection() {
        switch (currentSection) {
            case COMUNIDAD_KEY:
                return product.getCommunity();
            case PROVINCIA_KEY:
                return product.getProvincia();
            case CONDITION_KEY:
                return product.getCondition();
            case LANG_DEP_KEY:
                return langDependency;
            default:
                return -1;
        }
    }

    /**
     * position must be 0–4, or the array access throws.
     */
    public void setImage(int position, Uri path) {
        photos[position] = path;
    }

    public Uri getImage(int position) {
        return photos[position];
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this ViewModel's
     * state. The default empty list cannot be modified.
     */
    public List<Integer> getPropertyListBySection() {
        switch (currentSection) {
            case LANG_KEY:
                return languages;
            case MECHANICS_KEY:
                return mechanics;
            case THEME_KEY:
                return themes;
            case NUM_PLAYERS_KEY:
                return numPlayers;
            default:
                return Collections.emptyList();
        }
    }

    public void setCurrentSection(int section) {
        currentSection = section;
    }

    /**
     * The LiveData for the chosen section must already exist, which means its getter was called
     * first; otherwise setValue is called on null. setValue also requires the main thread.
     */
    public void setPropertyBySection(int value) {
        switch (currentSection) {
            case COMUNIDAD_KEY:
                product.setCommunity(value);
                mutableComunidad.setValue(value);
                // a new community invalidates the selected provincia
                product.setProvincia(-1);
                mutableProvincia.setValue(-1);
                break;
            case PROVINCIA_KEY:
                product.setProvincia(value);
                mutableProvincia.setValue(value);
                break;
            case CONDITION_KEY:
                product.setCondition(value);
                mutableCondition.setValue(value);
                break;
            case LANG_DEP_KEY:
                langDependency = value;
                mutableLangDependencies.setValue(value);
                break;
            default:
        }
    }

    /**
     * Keeps the caller's list reference instead of copying it, and publishes that same list.
     */
    public void setPropertyListBySection(List<Integer> values) {
        switch (currentSection) {
            case LANG_KEY:
                languages = values;
                mutableLanguages.setValue(values);
                break;
            case MECHANICS_KEY:
                mechanics = values;
                mutableMechs.setValue(values);
                break;
            case THEME_KEY:
                themes = values;
                mutableThemes.setValue(values);
                break;
            case NUM_PLAYERS_KEY:
                numPlayers = values;
                mutableNumPlayers.setValue(values);
                break;
            default:
        }
    }

    public void setLocation(GeoPoint location) {
        product.setLocation(location);
    }

    public void setType(int type) {
        product.setType(type);
    }

    public boolean checkType() {
        return product.isCorrectType(product.getType());
    }

    public void setName(String name) {
        product.setName(name);
    }

    /**
     * Returns 0 when the name is null or only whitespace, 1 when it is too long, and -1 when it is
     * valid. Length is measured before trimming, so "abc " with maxChars 3 returns 1.
     */
    public int checkName(int maxChars) {
        String name = product.getName();

        if (name == null || TextUtils.isEmpty(name.trim())) {
            return 0;
        }
        if (name.length() > maxChars) {
            return 1;
        }
        return -1;
    }

    public void setDescription(String description) {
        product.setDescription(description);
    }

    /**
     * Same codes as checkName: 0 for blank, 1 for over maxChars on the untrimmed text, -1 for
     * valid.
     */
    public int checkDescription(int maxChars) {
        String description = product.getDescription();

        if (description == null || TextUtils.isEmpty(description.trim())) {
            return 0;
        }
        if (description.length() > maxChars) {
            return 1;
        }
        return -1;
    }

    public void setPrice(int price) {
        product.setPrice(price);
    }

    /**
     * -1 is read as "no price entered" and returns 0. Any other value Product rejects returns 1,
     * and an accepted price returns -1.
     */
    public int checkPrice() {
        int price = product.getPrice();
        if (price == -1) {
            return 0;
        }
        if (!product.isCorrectPrice(price)) {
            return 1;
        }
        return -1;
    }

    public boolean checkCondition() {
        return product.hasCorrectCondition();
    }

    public boolean checkCommunity() {
        return product.hasCorrectCommunity();
    }

    /**
     * Requires getIsUploading and getMutableImagesReady to have been called first. photosStrings
     * is read when the product is built, so only URLs already stored by then are saved.
     */
    public void uploadProduct() {
        // postValue queues the change, so observers see it on a later main-thread pass and not
        // within this call.
        isUploading.postValue(true);
        // The ready signal is handled here, so an observer added later does not get it again.
        areImagesUploaded.setValue(false);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // The id was made by uploadPictures, which stores the photos under it.
        DocumentReference newProductRef = firestore.collection("products").document(product.getId());

        Product newProduct;
        // The subtype is chosen by type: accessories get only the base data, role-playing games
        // get ages, languages, themes and player counts, and any other type becomes a BoardGame
        // with every extra.
        if (product.getType() == Utils.ACCESSORIES) {
            newProduct = new Accessory(product, -1);
        } else if (product.getType() == Utils.ROL) {
            newProduct = new RolGame(product, minAge, maxAge, languages, themes, numPlayers);
        } else {
            newProduct = new BoardGame(product, minDuration, maxDuration, minAge, maxAge, langDependency, languages, mechanics, themes, numPlayers, subcategories, genres);
        }

        // Stores null when no user is signed in.
        newProduct.setUserId(Utils.getCurrentUserUid());
        newProduct.setPhotos(Arrays.asList(photosStrings));

        // set replaces any document with this id. uploadSuccess is written before isUploading
        // turns false, so an observer reacting to false can read the result through
        // getUploadSuccess.
        newProductRef.set(newProduct.toMap()).addOnCompleteListener(task -> {
            uploadSuccess = task.isSuccessful();
            isUploading.postValue(false);
        });
    }

    private void uploadPicture(int position, Uri path) {
        // An empty slot counts as done at once and synchronously, so when every slot is empty the
        // ready flag is set during uploadPictures itself.
        if (path == null) {
            imagesUploaded++;

            if (imagesUploaded == photos.length) {
                areImagesUploaded.setValue(true);
            }
        } else {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef = storage.getReference();
            // Each photo is stored at "<product id>/<slot>", for example "abc123/2" for the third
            // slot.
            final StorageReference ref = storageRef.child(product.getId() + "/" + position);
            // A failed upload or URL request ends the upload as failed, as the count cannot reach
            // five any more.
            OnFailureListener onFailure = e -> {
                uploadSuccess = false;
                isUploading.postValue(false);
            };
            UploadTask uploadTask = ref.putFile(path);
            uploadTask.addOnFailureListener(onFailure);
            uploadTask.addOnSuccessListener(taskSnapshot ->
                    ref.getDownloadUrl().addOnFailureListener(onFailure).addOnSuccessListener(uri -> {
                // The URL is stored before the count goes up, so when the count reaches five every
                // uploaded slot already has its URL.
                photosStrings[position] = uri.toString();
                imagesUploaded++;

                if (imagesUploaded == photos.length) {
                    areImagesUploaded.postValue(true);
                }
            }));
        }
    }

    /**
     * Walks all five slots, counting from zero again. setValue here must run on the main thread.
     */
    public void uploadPictures() {
        isUploading.setValue(true);
        // The count restarts for each attempt. Without this reset, a second attempt would start
        // past zero and never equal five.
        imagesUploaded = 0;
        // document() with no argument creates a new id locally. Nothing is written until
        // uploadProduct sets it.
        product.setId(FirebaseFirestore.getInstance().collection("products").document().getId());

        for (int i = 0; i < photos.length; i++) {
            uploadPicture(i, photos[i]);
        }
    }

    /**
     * Must be called before uploadPictures, which sets this LiveData without creating it.
     */
    public LiveData<Boolean> getMutableImagesReady() {
        if (areImagesUploaded == null) {
            areImagesUploaded = new MutableLiveData<>();
        }
        return areImagesUploaded;
    }

}
