/*
 * Models a role-playing game listing: a Product plus an age range and lists of integer codes for
 * languages, themes and player counts, flattened by toMap into the Product keys followed by these
 * extra keys.
 */
package edu.garvenex.android.meeplesell.models;

import com.google.firebase.firestore.FieldValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RolGame extends Product {

    // Fields
    private int ageMin = -1;
    /**
     * Both age bounds are -1 on objects from the no-arg constructor; the full constructor replaces
     * them.
     */
    private int ageMax = -1;
    /**
     * Empty lists, not null, so a default object still maps to empty arrays.
     */
    private List<Integer> languages = new ArrayList<>();
    private List<Integer> themes = new ArrayList<>();
    private List<Integer> playersNum = new ArrayList<>();

    // Constructors
    public RolGame() {
    }

    /**
     * Copies the shared fields through Product's copy constructor and keeps the given lists as
     * passed, without copying them.
     */
    public RolGame(Product p, int ageMin, int ageMax, List<Integer> languages, List<Integer> themes, List<Integer> playersNum) {
        super(p);
        this.ageMin = ageMin;
        this.ageMax = ageMax;
        this.languages = languages;
        this.themes = themes;
        this.playersNum = playersNum;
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
        // Sends Firestore's server timestamp sentinel rather than the local publishDate, so the
        // stored date is the server's write time.
        result.put("publishDate", FieldValue.serverTimestamp());
        result.put("isLocked", isLocked);
        result.put("isSold", isSold);
        result.put("photos", photos);

        result.put("ageMin", ageMin);
        result.put("ageMax", ageMax);
        result.put("languages", languages);
        result.put("themes", themes);
        result.put("playersNum", playersNum);

        return result;
    }

    // Getters
    public int getAgeMin() {
        return ageMin;
    }

    public int getAgeMax() {
        return ageMax;
    }


    public List<Integer> getLanguages() {
        return languages;
    }

    public List<Integer> getThemes() {
        return themes;
    }

    public List<Integer> getPlayersNum() {
        return playersNum;
    }

}
