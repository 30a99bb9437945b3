package edu.garvenex.android.meeplesell.models;

import com.google.firebase.firestore.ServerTimestamp;

import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.Date;

public class Message {

    // Message to send
    private String text;
    // Uid of the sender
    private String senderUid;
    // Time of sending, stored in the device
    private Date time;
    // Time of sending, stored in the server
    @ServerTimestamp
    private Date sendTime;

    // Constructors
    public Message() {}

    public Message(String text, String user) {
        this.text = text;
        this.senderUid = user;
        // Taken from the device clock, so it can differ from sendTime.
        this.time = new Date();
    }

    // Getters
    public String getText() {
        return text;
    }
    public String getSenderUid() {
        return senderUid;
    }
    public Date getTime() {
        return time;
    }
    public Date getSendTime() { return sendTime; }

    /**
     * Check if message's sender is the current user
     * @return True if sender is current user
     */
    public boolean senderIsCurrentUser() {

        // senderUid must be set, since equals is called on it.
        return senderUid.equals(Utils.getCurrentUserUid());
    }
}
