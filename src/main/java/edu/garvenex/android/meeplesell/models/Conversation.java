/*
 * Holds a chat between a product owner and an interested user about one listing, with a copy of
 * both users' names and photos, the product's name, photo, condition and price, and the last
 * message with its date. toMap gives the field map for storage, while writeToParcel and
 * readFromParcel pass the same data between Android components, and the getOtherUser methods pick
 * the counterpart of whoever is signed in. The id is not set by the field constructor; it is
 * assigned afterwards through setId.
 */
package edu.garvenex.android.meeplesell.models;

import android.os.Parcel;
import android.os.Parcelable;

import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Conversation implements Parcelable {

    private String id;
    private String productOwnerUid;
    private String productOwnerName;
    private String productOwnerPhoto;
    private String interestedUserUid;
    private String interestedUserName;
    private String interestedUserPhoto;
    private String productUid;
    private String productName;
    private String productPhoto;
    private int productCondition;
    private int productPrice;
    private String lastMessage;
    /**
     * Defaults to construction time so writeToParcel, which calls getTime on it, has a value for a
     * conversation that has no message yet.
     */
    private Date lastMessageDate = new Date();

    // Constructors
    public Conversation() {}

    /**
     * Used by CREATOR to rebuild an instance from a Parcel written by writeToParcel.
     */
    public Conversation(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Leaves id and lastMessage null, so toMap writes null for both until they are set;
     * lastMessage has no setter in this class.
     */
    public Conversation(
            String productOwnerUid,
            String productOwnerName,
            String productOwnerPhoto,
            String interestedUserUid,
            String interestedUserName,
            String interestedUserPhoto,
            String productUid,
            String productName,
            String productPhoto,
            int condition,
            int price) {

        this.productOwnerUid = productOwnerUid;
        this.productOwnerName = productOwnerName;
        this.productOwnerPhoto = productOwnerPhoto;
        this.interestedUserUid = interestedUserUid;
        this.interestedUserName = interestedUserName;
        this.interestedUserPhoto = interestedUserPhoto;
        this.productUid = productUid;
        this.productName = productName;
        this.productPhoto = productPhoto;
        this.productCondition = condition;
        this.productPrice = price;
    }

    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", id);
        result.put("productOwnerUid", productOwnerUid);
        result.put("productOwnerName", productOwnerName);
        result.put("productOwnerPhoto", productOwnerPhoto);
        result.put("interestedUserUid", interestedUserUid);
        result.put("interestedUserName", interestedUserName);
        result.put("interestedUserPhoto", interestedUserPhoto);
        result.put("productUid", productUid);
        result.put("productName", productName);
        result.put("productCondition", productCondition);
        result.put("productPhoto", productPhoto);
        result.put("productPrice", productPrice);
        result.put("lastMessage", lastMessage);
        result.put("lastMessageDate", lastMessageDate);

        return result;
    }

    // Getters
    public String getId() {
        return id;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public Date getLastMessageDate() {
        return lastMessageDate;
    }

    public String getProductOwnerUid() {
        return productOwnerUid;
    }

    public String getProductOwnerName() {
        return productOwnerName;
    }

    public String getProductOwnerPhoto() {
        return productOwnerPhoto;
    }

    public String getInterestedUserUid() {
        return interestedUserUid;
    }

    public String getInterestedUserName() {
        return interestedUserName;
    }

    public String getInterestedUserPhoto() {
        return interestedUserPhoto;
    }

    public String getProductUid() {
        return productUid;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPhoto() {
        return productPhoto;
    }

    public int getProductCondition() {
        return productCondition;
    }

    public int getProductPrice() {
        return productPrice;
    }

    /**
     * Get the uid of the user to establish contact
     * with, between the product owner and the
     * interested user.
     * @return User uid.
     */
    public String getOtherUserUid() {

        // The choice depends on who is signed in: if the current uid equals productOwnerUid the
        // interested user is returned, otherwise the owner, so a user who is neither party is
        // handed the owner.
        if(currentUserIsOwner()) {
            return interestedUserUid;
        } else {
            return productOwnerUid;
        }
    }

    /**
     * Get the name of the user to establish contact
     * with, between the product owner and the
     * interested user.
     * @return Username.
     */
    public String getOtherUserName() {

        if(currentUserIsOwner()) {
            return interestedUserName;
        } else {
            return productOwnerName;
        }
    }

    /**
     * Get the profile image of the user to establish contact
     * with, between the product owner and the
     * interested user.
     * @return Profile image.
     */
    public String getOtherUserPhoto() {

        if(currentUserIsOwner()) {
            return interestedUserPhoto;
        } else {
            return productOwnerPhoto;
        }
    }

    /**
     * Check if the current user is the owner
     * of the product involved in the conversation.
     * @return True if they are the owner, false otherwise.
     */
    private boolean currentUserIsOwner() {
        // Calls equals on the uid returned from Utils, so ownership is decided by an exact string
        // match against productOwnerUid.
        String currentUserUid = Utils.getCurrentUserUid();
        return currentUserUid.equals(this.productOwnerUid);
    }

    // Setters
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Implemented methods to parcel the class
     */
    @Override
    public int describeContents() {
        // Only strings, ints and a long are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order here must match readFromParcel field for field, since a Parcel holds
        // values without names; inserting a field in one method only shifts every later value.
        dest.writeString(id);
        dest.writeString(lastMessage);
        // The date travels as epoch milliseconds and is rebuilt with new Date(long) on read.
        dest.writeLong(lastMessageDate.getTime());
        dest.writeString(interestedUserUid);
        dest.writeString(interestedUserName);
        dest.writeString(interestedUserPhoto);
        dest.writeString(productOwnerUid);
        dest.writeString(productOwnerName);
        dest.writeString(productOwnerPhoto);
        dest.writeString(productUid);
        dest.writeString(productName);
        dest.writeString(productPhoto);
        dest.writeInt(productCondition);
        dest.writeInt(productPrice);
    }

    private void readFromParcel(Parcel in) {

        // Reads in the same order writeToParcel wrote: id, lastMessage, date, the three interested
        // user fields, the three owner fields, the three product strings, then condition and
        // price.
        id = in.readString();
        lastMessage = in.readString();
        lastMessageDate = new Date(in.readLong());
        interestedUserUid = in.readString();
        interestedUserName = in.readString();
        interestedUserPhoto = in.readString();
        productOwnerUid = in.readString();
        productOwnerName = in.readString();
        productOwnerPhoto = in.readString();
        productUid = in.readString();
        productName = in.readString();
        productPhoto = in.readString();
        productCondition = in.readInt();
        productPrice = in.readInt();
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to recreate Conversation
     * objects and arrays of them.
     */
    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
