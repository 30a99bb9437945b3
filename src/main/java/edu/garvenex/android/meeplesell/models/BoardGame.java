/*
 * Models a board game listing: a Product plus play time, age range, language dependency and
 * several lists of integer codes. toMap emits every Product key and then the board game keys, so a
 * document written from it carries both. Instances come either from the no-arg constructor, with
 * empty lists and langDependency -1, or from a base Product plus the extra values.
 */
package edu.garvenex.android.meeplesell.models;

import com.google.firebase.firestore.FieldValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardGame extends Product {

    private int durationMin;
    private int durationMax;
    private int ageMin;
    private int ageMax;
    /**
     * -1 marks language dependency as unset when the no-arg constructor is used.
     */
    private int langDependency = -1;
    /**
     * Lists start empty rather than null, so toMap on a default object writes empty arrays for
     * these keys.
     */
    private List<Integer> languages = new ArrayList<>();
    private List<Integer> mechanics = new ArrayList<>();
    private List<Integer> themes = new ArrayList<>();
    private List<Integer> playersNum = new ArrayList<>();
    private List<Integer> subcategories = new ArrayList<>();
    private List<Integer> genres = new ArrayList<>();

    // Constructors
    public BoardGame() {
    }

    /**
     * The lists are stored as passed, not copied, so later changes to a caller's list show up here
     * and in toMap; the genre argument fills the genres field.
     */
    public BoardGame(Product p, int durationMin, int durationMax, int ageMin, int ageMax, int langDependency, List<Integer> languages, List<Integer> mechanics, List<Integer> themes, List<Integer> playersNum, List<Integer> subcategories, List<Integer> genre) {
        super(p);
        this.durationMin = durationMin;
        this.durationMax = durationMax;
        this.ageMin = ageMin;
        this.ageMax = ageMax;
        this.langDependency = langDependency;
        this.languages = languages;
        this.mechanics = mechanics;
        this.themes = themes;
        this.playersNum = playersNum;
        this.subcategories = subcategories;
        this.genres = genre;
    }

    /**
     * Repeats Product's keys rather than calling super.toMap, so a key added to Product must be
     * added here too.
     */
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
        // A server timestamp sentinel is written instead of the local publishDate field, so
        // Firestore sets the time when the write is applied.
        result.put("publishDate", FieldValue.serverTimestamp());
        result.put("isLocked", isLocked);
        result.put("isSold", isSold);
        result.put("photos", photos);
        result.put("durationMin", durationMin);
        result.put("durationMax", durationMax);
        result.put("ageMin", ageMin);
        result.put("ageMax", ageMax);
        result.put("langDependency", langDependency);
        result.put("languages", languages);
        result.put("mechanics", mechanics);
        result.put("themes", themes);
        result.put("playersNum", playersNum);
        result.put("subcategories", subcategories);
        result.put("genres", genres);

        return result;
    }

    // Getters
    public int getDurationMin() {
        return durationMin;
    }

    public int getDurationMax() {
        return durationMax;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public int getLangDependency() {
        return langDependency;
    }

    public List<Integer> getLanguages() {
        return languages;
    }

    public List<Integer> getMechanics() {
        return mechanics;
    }

    public List<Integer> getThemes() {
        return themes;
    }

    public List<Integer> getGenres() {
        return genres;
    }

    public List<Integer> getPlayersNum() {
        return playersNum;
    }
}
