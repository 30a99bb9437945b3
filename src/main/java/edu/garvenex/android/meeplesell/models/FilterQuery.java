package edu.garvenex.android.meeplesell.models;

import android.os.Parcel;
import android.os.Parcelable;

import edu.garvenex.android.meeplesell.utils.Utils;

/**
 * Class representing a search made by a user.
 */
public class FilterQuery implements Parcelable {

    // INSTANCE VARIABLES
    // Name of the product to be searched
    private String name = "";
    // Type of product to be searched
    private int type = -1;

    // CONSTRUCTORS
    public FilterQuery() {}

    // Constructor that builds the object using a Parcel
    public FilterQuery(Parcel in) {
        // Fills the fields in the order writeToParcel wrote them.
        readFromParcel(in);
    }

    // GETTERS
    public String getName() {
        return name;
    }
    public int getType() {
        return type;
    }

    // SETTERS
    public void setName(String name) {
        this.name = name;
    }
    /**
     * An invalid type leaves the previous value in place and returns false. That value starts at
     * -1, meaning no type chosen.
     */
    public boolean setType(int type) {

        // Checking valid type
        if(isCorrectType(type)) {
            this.type = type;
            return true;
        }
        return false;
    }

    // Validation methods
    public boolean isCorrectType(int type) {
        // Only 1, 2 and 3 are accepted, the same set as Product.isCorrectType.
        return(type == Utils.BOARDGAME || type == Utils.ROL || type == Utils.ACCESSORIES);
    }

    // Parcelable support
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {

        // Writing in the Parcel
        dest.writeString(name);
        // The order of name then type must match readFromParcel.
        dest.writeInt(type);
    }

    private void readFromParcel(Parcel in) {

        name = in.readString();
        type = in.readInt();
    }

    public static final Parcelable.Creator<FilterQuery> CREATOR = new Parcelable.Creator<FilterQuery>() {
        public FilterQuery createFromParcel(Parcel in) {
            return new FilterQuery(in);
        }
        public FilterQuery[] newArray(int size) {
            return new FilterQuery[size];
        }
    };
}
