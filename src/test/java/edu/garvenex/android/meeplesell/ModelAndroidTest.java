/*
 * Checks models apart from any screen: Parcel round trips of FilterQuery and of a Conversation
 * read back from the store, plus Conversation and Product methods whose result depends on the
 * current FirebaseAuth user. Each test starts with an empty store and no signed-in user, so no
 * test sees another's data. Each call to signIn creates a new random user and signs it in.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.models.FilterQuery;
import edu.garvenex.android.meeplesell.models.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * Models as navigation arguments (Parcel round trips) and the rules that depend on who is signed
 * in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelAndroidTest {
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void reset() {
        FirebaseFirestore.resetForTesting();
        auth.signOut();
    }

    private String signIn() {
        // A new random email on each call, so every call signs in a different user and leaves that
        // user signed in.
        auth.createUserWithEmailAndPassword(UUID.randomUUID() + "@example.com", "secret12");
        return auth.getCurrentUser().getUid();
    }

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise the read would begin after the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // Returns the parcel to the pool once it has been read.
        parcel.recycle();
        return copy;
    }

    /** A conversation as Messages reads it from the store, then passed to the room. */
    @Test
    public void filtersAndConversationSurviveAParcel() {
        FilterQuery filters = new FilterQuery();
        filters.setName("catan");
        filters.setType(2);
        FilterQuery filtersCopy = roundTrip(filters, FilterQuery.CREATOR);
        assertEquals("catan", filtersCopy.getName());
        assertEquals(2, filtersCopy.getType());

        Map<String, Object> stored = new Conversation("owner", "Olga", "olga.png", "buyer", "Bea",
                "bea.png", "p1", "Catan", "catan.png", 2, 30).toMap();
        // Fields the constructor does not set are added by hand before storing.
        stored.put("id", "c1");
        stored.put("lastMessage", "Still for sale?");
        stored.put("lastMessageDate", new Date(1_600_000_000_000L));
        db.collection("conversations").document("c1").set(stored);
        // toObject maps the stored fields back onto a Conversation.
        Conversation conversation = db.collection("conversations").document("c1").get().getResult()
                .toObject(Conversation.class);
        assertEquals("Still for sale?", conversation.getLastMessage());

        Map<String, Object> copy = roundTrip(conversation, Conversation.CREATOR).toMap();
        assertEquals("c1", copy.get("id"));
        // The whole map, id included, survives the parcel.
        assertEquals(conversation.toMap(), copy);
    }

    @Test
    public void conversationShowsTheOtherParticipant() {
        String owner = signIn();
        Conversation conversation = new Conversation(owner, "Olga", "olga.png", "buyer", "Bea",
                "bea.png", "p1", "Catan", "catan.png", 2, 30);
        // Signed in as the owner, the other side is the buyer.
        assertEquals("buyer", conversation.getOtherUserUid());
        assertEquals("Bea", conversation.getOtherUserName());
        assertEquals("bea.png", conversation.getOtherUserPhoto());

        // Any other signed-in user sees the owner's side; the answer follows the user signed in at
        // call time, not at construction.
        signIn();
        assertEquals(owner, conversation.getOtherUserUid());
        assertEquals("Olga", conversation.getOtherUserName());
        assertEquals("olga.png", conversation.getOtherUserPhoto());
    }

    /** Only a signed-in user who is not the owner adds a view. */
    @Test
    public void viewsGrowOnlyForOtherSignedInUsers() {
        String owner = signIn();
        DocumentReference ref = db.collection("products").document("p1");
        ref.set(Collections.singletonMap("views", 0));
        Product product = new Product();
        product.setId("p1");
        product.setUserId(owner);

        // Neither the owner's own view nor a signed-out view counts.
        product.increaseViews();
        auth.signOut();
        product.increaseViews();
        assertEquals(0L, (long) ref.get().getResult().getLong("views"));

        signIn();
        product.increaseViews();
        product.increaseViews();
        // Each view by a user other than the owner counts, even twice in a row.
        assertEquals(2L, (long) ref.get().getResult().getLong("views"));
    }
}
