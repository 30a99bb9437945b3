/*
 * Models a user profile with counters, response time, region codes and a location, and builds the
 * map used to store it. toMap covers the username, image, counters, response time, region and
 * location, but not lastSearches or conversations, so those two lists never travel through it.
 */
package edu.garvenex.android.meeplesell.models;

import com.google.firebase.firestore.GeoPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User {

    // Fields
    private String username;
    private String profileImage;
    private List<String> lastSearches = new ArrayList<>();
    private int sells = 0;
    private int purchases = 0;
    /**
     * -1 marks the response time as unset; setResponseTime never stores a value below 1, so it
     * stays -1 until a positive one arrives.
     */
    private int responseTime = -1;
    private List<String> conversations = new ArrayList<>();
    private int community = -1;
    private int provincia = -1;
    private GeoPoint location;

    // Constructors
    public User() {
    }

    /**
     * Other fields keep their defaults: zero counters, -1 codes and response time, null image and
     * location.
     */
    public User(String username) {
        this.username = username;
    }

    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("username", username);
        result.put("profileImage", profileImage);
        result.put("sells", sells);
        result.put("purchases", purchases);
        result.put("responseTime", responseTime);
        result.put("community", community);
        result.put("provincia", provincia);
        result.put("location", location);

        return result;
    }

    // Getters
    public String getUsername() {
        return username;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public List<String> getLastSearches() {
        return lastSearches;
    }

    public int getSells() {
        return sells;
    }

    public int getPurchases() {
        return purchases;
    }

    public int getResponseTime() {
        return responseTime;
    }

    public List<String> getConversations() {
        return conversations;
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

    // Setters
    public void setUsername(String username) {
        this.username = username;
    }

    public void setProfileImage(String url) {
        this.profileImage = url;
    }

    public void setCommunity(int community) {
        this.community = community;
    }

    public void setProvincia(int provincia) {
        this.provincia = provincia;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    /**
     * Increments the local count only; toMap carries the new value the next time it is called.
     */
    public void increaseSells() {
        this.sells++;
    }

    public void increasePurchase() {
        this.purchases++;
    }

    /**
     * Invalid values are dropped silently with no return value, e.g. setResponseTime(0) or
     * setResponseTime(-5) leaves the previous value, so callers wanting feedback check
     * checkValidResponseTime first.
     */
    public void setResponseTime(int time) {
        if (checkValidResponseTime(time)) {
            responseTime = time;
        }
    }

    /**
     * Validation method to check that the response time
     * is a number greater than zero.
     * @param time Response time of the user.
     * @return True if correct value, false otherwise.
     */
    public boolean checkValidResponseTime(int time) {
        return time > 0;
    }
}
