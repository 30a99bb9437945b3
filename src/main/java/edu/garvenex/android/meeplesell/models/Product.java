package edu.garvenex.android.meeplesell.models;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;

import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base product. Subclasses copy its toMap keys rather than extending the map, so key changes here
 * must be repeated in each subclass.
 */
public class Product {

    // Fields
    protected String id;
    protected String userId;
    protected String name;
    protected String description;
    protected int type;

    // String list for search
    protected List<String> keywords;
    // First word of the name
    protected String firstNameWord;



    /**
     * -1 marks a value not chosen yet; hasCorrectCondition and hasCorrectCommunity test for it.
     * The default price of -1 also fails isCorrectPrice.
     */
    protected int price = -1;
    protected int likes = 0;
    protected int views = 0;
    protected int condition = -1;
    protected int community = -1;
    protected int provincia = -1;
    protected GeoPoint location;
    protected boolean isLocked = false;
    protected boolean isSold = false;
    protected boolean isFav = false;
    /**
     * Local creation time only. toMap writes a server timestamp under publishDate instead, so the
     * stored date is never this value.
     */
    final protected Date publishDate = new Date();
    // Photos of the product
    protected List<String> photos;

    // Constructors
    public Product() {
    }

    /**
     * Copies only the descriptive fields. likes, views, isLocked, isSold and isFav return to their
     * defaults, and keywords and photos are shared, not copied.
     */
    public Product(Product p) {
        this.id = p.id;
        this.userId = p.userId;
        this.name = p.name;
        this.description = p.description;
        this.type = p.type;
        this.keywords = p.keywords;
        this.firstNameWord = p.firstNameWord;
        this.condition = p.condition;
        this.community = p.community;
        this.provincia = p.provincia;
        this.price = p.price;
        this.photos = p.photos;
        this.location = p.location;
    }

    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", id);
        result.put("name", name);
        result.put("keywords", keywords);
        result.put("firstNameWord", firstNameWord);
        result.put("description", description);
        result.put("price", price);
        result.put("type", type);
        result.put("condition", condition);
        result.put("community", community);
        result.put("provincia", provincia);
        result.put("location", location);
        result.put("likes", likes);
        result.put("views", views);
        result.put("userId", userId);
        // The server replaces this with its own time on each write, so saving a product again with
        // this map moves its publish date.
        result.put("publishDate", FieldValue.serverTimestamp());
        result.put("isLocked", isLocked);
        result.put("isSold", isSold);
        result.put("photos", photos);

        return result;
    }

    // Getters
    public String getName() {
        return name;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getFirstNameWord() {
        return firstNameWord;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public int getCondition() {
        return condition;
    }

    public int getCommunity() {
        return community;
    }

    public int getProvincia() {
        return provincia;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public int getLikes() {
        return likes;
    }

    public int getViews() {
        return views;
    }

    public String getUserId() {
        return userId;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public boolean getIsFav() {
        return isFav;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public boolean getIsSold() {
        return isSold;
    }

    public String getFirstPhoto() {
        // Needs at least one photo; a null or empty list throws.
        return photos.get(0);
    }

    public List<String> getPhotos() {
        return this.photos;
    }

    // Setters
    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFav = isFavorite;
    }

    public void setCommunity(int community) {
        this.community = community;
    }

    public void setProvincia(int provincia) {
        this.provincia = provincia;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setIsSold(boolean isSold) {
        this.isSold = isSold;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setName(String productName) {
        this.name = productName;
        // Renaming also rebuilds keywords and firstNameWord, so they always follow the latest name
        // set here.
        this.keywords = generateKeywords(productName);
    }

    /**
     * set the type of the product.
     * @param type
     * @return True if set, false otherwise.
     */
    public boolean setType(int type) {
        if (isCorrectType(type)) {
            this.type = type;
            return true;
        }
        return false;
    }

    /**
     * Add the given amount to the number of likes.
     *
     */
    public void addLikes(int i) {
        // Negative values lower the count. Only the local field changes; nothing is written to
        // Firestore.
        this.likes += i;
    }

    public void toggleFavorite() {
        isFav = !isFav;
    }

    public void toggleLocked() {
        isLocked = !isLocked;
    }

    /**
     * Generate keywords when created or changed
     *
     * @param label
     * @return a list of keywords.
     */
    public List<String> generateKeywords(String label){
        // Lowercases and splits on single spaces. "Catan Big Box" gives ["catan big box", "catan",
        // "big", "box"] and sets firstNameWord to "catan". Two spaces in a row, or a space at either
        // end, add an empty word; a name of only spaces gives an empty firstNameWord.
        label = label.toLowerCase();
        String[] words = label.split(" ", -1);
        List<String> keywords = new ArrayList<>();
        keywords.add(label);

        // Side effect: this public method also overwrites firstNameWord, even when its result is
        // not used as keywords.
        firstNameWord = words[0];
        keywords.addAll(Arrays.asList(words));

        return keywords;
    }

    /*
     * Validation methods
     */

    /**
     * Check if type of product is correct.
     * @param type Product type (Board game, etc.)
     * @return True if correct type, false if not.
     */
    public boolean isCorrectType(int type) {
        return (type == Utils.BOARDGAME ||
                type == Utils.ROL ||
                type == Utils.ACCESSORIES);
    }

    /**
     * Check if given price is correct (a positive integer).
     * @param price Given price.
     * @return True if correct price, false if not.
     */
    public boolean isCorrectPrice(int price) {
        // Zero is rejected along with negatives.
        return price > 0;
    }

    /**
     * Check if condition was set (not equal to -1)
     * for the current product.
     * @return True if correct condition, false if not.
     */
    public boolean hasCorrectCondition() {
        return this.condition != -1;
    }

    /**
     * Check if community was set (not equal to -1)
     * for the current product.
     * @return True if correct community, false if not.
     */
    public boolean hasCorrectCommunity() {
        return this.community != -1;
    }

    /**
     * Check if given id is the author of the product.
     *
     * @param id User id.
     * @return True if the current user is the author, false otherwise.
     */
    public boolean createdByCurrentUser(String id) {
        // userId must be set, since equals is called on it. A null id gives false.
        return userId.equals(id);
    }

    /**
     * Call to firebase to increase the number of views
     * of a product
     */
    public void increaseViews() {

        // A signed-out user passes the author check because equals(null) is false, so the null
        // check below is what skips the update.
        String currentUser = Utils.getCurrentUserUid();

        // Checking that the current user is not the author
        if (!createdByCurrentUser(currentUser)) {

            // FieldValue.increment is applied on the server, so concurrent viewers do not
            // overwrite each other. The local views field is not changed, and id must be set.
            if(currentUser != null) {
                // get the reference
                DocumentReference productRef = FirebaseFirestore.getInstance().collection("products").document(id);

                // Increase number of views in document
                productRef.update("views", FieldValue.increment(1L));
            }
        }
    }
}
