/*
 * Models an accessory listing as a Product with one extra integer subcategory, and flattens it
 * through toMap into the field map written to Firestore; the keys match Product.toMap with
 * "subcategory" added.
 */
package edu.garvenex.android.meeplesell.models;

import com.google.firebase.firestore.FieldValue;

import java.util.HashMap;
import java.util.Map;

public class Accessory extends Product {

    // Fields
    private int subcategory = -1;

    // Constructors
    public Accessory() {
    }

    /**
     * Shared listing fields come from Product's copy constructor, which leaves likes, views and
     * the lock, sold and favourite flags at their defaults.
     */
    public Accessory(Product p, int subcategory) {
        super(p);
        this.subcategory = subcategory;
    }

    @Override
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
        result.put("publishDate", FieldValue.serverTimestamp());
        result.put("isLocked", isLocked);
        result.put("isSold", isSold);
        result.put("photos", photos);
        // Stays -1 on objects built with the no-arg constructor.
        result.put("subcategory", subcategory);

        return result;
    }

    // Getters
    public int getSubcategory() {
        return subcategory;
    }
}
