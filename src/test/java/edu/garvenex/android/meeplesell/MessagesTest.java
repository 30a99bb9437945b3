/*
 * Runs the chat flow end to end against the store. Helpers create accounts, products and
 * ready-made conversations with their messages directly in the store; each test then signs in,
 * starts the app and navigates to the room or the Messages tab. Accounts are remembered by uid in
 * two maps, so conversation() can fill in names and signIn() can log back in, and a counter gives
 * conversation ids in creation order. Several tests lay the message list out at a set size, since
 * paging depends on which rows the list shows.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.models.Accessory;
import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.models.User;
import edu.garvenex.android.meeplesell.ui.home.HomeFragmentDirections;
import edu.garvenex.android.meeplesell.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Writing from a product opens the conversation room and sends; the owner's
 * Messages tab lists the conversations and opens the room to reply; paging and the headers.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTest {
    /**
     * Milliseconds in a minute, used for message times and for the response-time window.
     */
    private static final long MINUTE = 60_000;
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Uid to email, filled by account and read by signIn.
     */
    private final Map<String, String> emails = new HashMap<>();
    /**
     * Uid to username, read by conversation for both participants' names.
     */
    private final Map<String, String> names = new HashMap<>();
    /**
     * Counter behind the ids conversation1, conversation2 and so on.
     */
    private int conversations;

    @Test
    public void writeFromProductOpensTheRoomAndTheFirstSendStoresTheConversation() {
        // account leaves the last created user signed in, so this test runs as bruno without a
        // signIn.
        String owner = account("olga");
        String buyer = account("bruno");
        String productId = product(owner, "Catan", 25);
        start();
        // Navigates straight to the product page with its id and owner, skipping the Home list.
        nav().navigate(HomeFragmentDirections.actionNavigationHomeToNavigationProduct(productId, owner));
        idle();
        // Writing opens the room before any conversation exists in the store.
        click(R.id.write_user_btn);
        assertEquals(R.id.navigation_conversation_room, destination());
        assertEquals("Catan", text(R.id.product_name));
        assertEquals("Like new", text(R.id.product_condition));
        assertEquals("25 €", text(R.id.product_price));
        assertEquals("olga", text(R.id.username));

        // Send stays off while the box is empty or blank.
        View send = view(R.id.send_button);
        assertFalse(send.isEnabled());
        type(R.id.write_text_edittext, "   ");
        assertFalse(send.isEnabled());
        type(R.id.write_text_edittext, "Is it still for sale?");
        assertTrue(send.isEnabled());
        click(R.id.send_button);

        // Row 0 is the message just sent.
        View row = row(R.id.recycler, 0);
        assertEquals("Is it still for sale?", text(row, R.id.message_text));
        // The time shows as two-digit hours and minutes.
        assertTrue(text(row, R.id.hour).matches("\\d\\d:\\d\\d"));
        assertEquals("", text(R.id.write_text_edittext));
        // Sending clears the box, which turns send off again.
        assertFalse(send.isEnabled());

        // The first send stored the conversation, its message, and its id in both users.
        List<DocumentSnapshot> conversations = db.collection("conversations").get().getResult().getDocuments();
        assertEquals(1, conversations.size());
        // The stored id field matches the document id.
        String id = conversations.get(0).getId();
        assertEquals(id, conversations.get(0).getString("id"));
        assertEquals(productId, conversations.get(0).getString("productUid"));
        assertEquals("Is it still for sale?", conversations.get(0).getString("lastMessage"));
        List<DocumentSnapshot> messages = db.collection("conversations").document(id)
                .collection("messages").get().getResult().getDocuments();
        assertEquals(1, messages.size());
        assertEquals(buyer, messages.get(0).getString("senderUid"));
        assertEquals(Collections.singletonList(id), user(buyer).get("conversations"));
        assertEquals(Collections.singletonList(id), user(owner).get("conversations"));
    }

    @Test
    public void writingAgainFromTheSameProductReusesTheConversation() {
        String owner = account("olga");
        String buyer = account("bruno");
        String productId = product(owner, "Catan", 25);
        // Dixit's conversation is 20 minutes old with one message; Catan's is 10 minutes old with
        // two.
        String dixit = conversation(buyer, product(owner, "Dixit", 18), 20, 1);
        String catan = conversation(buyer, productId, 10, 2);
        signIn(buyer);
        start();
        nav().navigate(HomeFragmentDirections.actionNavigationHomeToNavigationProduct(productId, owner));
        idle();
        click(R.id.write_user_btn);
        assertEquals(R.id.navigation_conversation_room, destination());
        assertEquals("Catan", text(R.id.product_name));
        // The room opened on the existing Catan conversation and shows its two messages.
        assertEquals(2, ((RecyclerView) view(R.id.recycler)).getAdapter().getItemCount());

        type(R.id.write_text_edittext, "I can pick it up today");
        click(R.id.send_button);
        // No new conversation is stored; the send went into catan, which now has three messages.
        assertEquals(2, db.collection("conversations").get().getResult().size());
        assertEquals(3, db.collection("conversations").document(catan).collection("messages").get().getResult().size());
        // Both arrays keep their creation order and gain no duplicate id.
        assertEquals(Arrays.asList(dixit, catan), user(buyer).get("conversations"));
        assertEquals(Arrays.asList(dixit, catan), user(owner).get("conversations"));
    }

    @Test
    public void ownerMessagesListOpensTheRoomAndTheReplyStoresTheResponseTime() {
        String owner = account("olga");
        String ana = account("ana");
        String luis = account("luis");
        conversation(ana, product(owner, "Catan", 25), 30, 1);
        // luis's conversation is 10 minutes old against ana's 30, so it lists first.
        String newer = conversation(luis, product(owner, "Dixit", 18), 10, 1);
        signIn(owner);
        start();
        tab(R.id.navigation_messages);

        // Newest conversation first, with its product, the other user, last message and time.
        View first = row(R.id.recycler, 0);
        assertEquals("Dixit", text(first, R.id.product_name));
        assertEquals("luis", text(first, R.id.username));
        assertEquals("Message 1", text(first, R.id.last_msg));
        Date lastDate = (Date) doc("conversations", newer).get("lastMessageDate");
        // The expected text comes from Utils.timeInHoursOrDate on the stored date rather than a
        // literal, so the check holds whenever the test runs.
        assertEquals(Utils.timeInHoursOrDate(activity, lastDate),
                text(first, R.id.time));
        assertEquals("Catan", text(row(R.id.recycler, 1), R.id.product_name));

        // Opening the first row goes to luis's room with its single message.
        first.performClick();
        idle();
        assertEquals(R.id.navigation_conversation_room, destination());
        assertEquals("luis", text(R.id.username));
        assertEquals("Message 1", text(row(R.id.recycler, 0), R.id.message_text));

        type(R.id.write_text_edittext, "Yes, it is");
        click(R.id.send_button);
        RecyclerView recycler = view(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        View reply = row(R.id.recycler, 0);
        assertEquals("Yes, it is", text(reply, R.id.message_text));
        // Position 0 sits lowest on screen, so the newest message is at the bottom and positions
        // count upward from there.
        assertTrue(reply.getY() > row(R.id.recycler, 1).getY());
        // The question was sent 10 minutes ago.
        long responseTime = (Long) user(owner).get("responseTime");
        // The one-minute window allows for the time the test itself takes.
        assertTrue(String.valueOf(responseTime), responseTime >= 10 * MINUTE && responseTime < 11 * MINUTE);
    }

    @Test
    public void scrollingUpLoadsOlderMessages() {
        String owner = account("olga");
        String buyer = account("bruno");
        // Forty-five messages from the buyer, the last sent 30 minutes ago.
        conversation(buyer, product(owner, "Catan", 25), 30, 45);
        signIn(owner);
        start();
        tab(R.id.navigation_messages);
        row(R.id.recycler, 0).performClick();
        idle();

        // The room opens at the newest message, with pages of 20 loaded, not all 45.
        RecyclerView recycler = view(R.id.recycler);
        // Laying the list out 400 pixels high binds only its first rows, so paging is driven by
        // scrolling.
        layout(recycler);
        int loaded = recycler.getAdapter().getItemCount();
        assertTrue(String.valueOf(loaded), loaded < 45);
        assertEquals(0, ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition());
        // Position p holds Message 45 minus p, counted from the newest.
        assertEquals("Message 45", messageText(recycler, 0));

        // Scrolling up to the oldest loaded message loads the page before it.
        recycler.scrollToPosition(loaded - 1);
        layout(recycler);
        idle();
        // With a first page of 20, expected is 40, and position 39 then holds Message 6, that is
        // 46 minus 40.
        int expected = Math.min(loaded + 20, 45);
        assertEquals(expected, recycler.getAdapter().getItemCount());
        recycler.scrollToPosition(expected - 1);
        layout(recycler);
        assertEquals("Message " + (46 - expected), messageText(recycler, expected - 1));
    }

    @Test
    public void aNewMessageKeepsTheOlderPagesLoaded() {
        String owner = account("olga");
        conversation(account("bruno"), product(owner, "Catan", 25), 30, 45);
        signIn(owner);
        start();
        tab(R.id.navigation_messages);
        row(R.id.recycler, 0).performClick();
        idle();
        RecyclerView recycler = view(R.id.recycler);
        layout(recycler);
        // Position 19 is the last row of the first page of 20, so reaching it loads a second page.
        recycler.scrollToPosition(19);
        layout(recycler);
        idle();
        assertEquals(40, recycler.getAdapter().getItemCount());

        type(R.id.write_text_edittext, "Yes, it is");
        click(R.id.send_button);
        // The new message adds one row without dropping the 40 already loaded.
        assertEquals(41, recycler.getAdapter().getItemCount());
        // Position 40 is now the oldest loaded row; reaching it loads the last five old messages,
        // and 45 plus the new one makes 46.
        recycler.scrollToPosition(40);
        layout(recycler);
        idle();
        assertEquals(46, recycler.getAdapter().getItemCount());
        recycler.scrollToPosition(45);
        layout(recycler);
        // The oldest message ends up at the last position.
        assertEquals("Message 1", messageText(recycler, 45));
    }

    @Test
    public void moreThanThirtyConversationsAreListedNewestFirst() {
        String owner = account("olga");
        String productId = product(owner, "Catan", 25);
        for (int i = 1; i <= 31; i++) {
            // buyerN's conversation is 100 minus N minutes old, so buyer1 is at 99 and buyer31, at
            // 69, is the newest.
            conversation(account("buyer" + i), productId, 100 - i, 1);
        }
        // Each account() call signed in a buyer, so the owner has to sign back in.
        signIn(owner);
        start();
        tab(R.id.navigation_messages);
        // All 31 are listed, and the newest-first order holds across them.
        assertEquals(31, ((RecyclerView) view(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("buyer31", text(row(R.id.recycler, 0), R.id.username));
        assertEquals("buyer30", text(row(R.id.recycler, 1), R.id.username));
    }

    @Test
    public void messagesOfflineDoesNotCrash() {
        String owner = account("olga");
        conversation(account("bruno"), product(owner, "Catan", 25), 10, 1);
        signIn(owner);
        start();
        // Going offline before opening the tab makes its load fail; the test only checks that the
        // screen stays up.
        FirebaseFirestore.setOfflineForTesting(true);
        tab(R.id.navigation_messages);
        assertEquals(R.id.navigation_messages, destination());
    }

    /** Leaving the room and then the Messages tab removes their live queries. */
    @Test
    public void leavingMessagesRemovesTheirListeners() throws Exception {
        String owner = account("olga");
        conversation(account("bruno"), product(owner, "Catan", 25), 10, 1);
        signIn(owner);
        start();
        // A count is taken at each screen and compared after leaving it, so only differences
        // matter, not the absolute numbers.
        int home = listeners();
        tab(R.id.navigation_messages);
        int list = listeners();
        row(R.id.recycler, 0).performClick();
        idle();
        // Popping the room returns to the list, whose own count must come back.
        nav().popBackStack();
        idle();
        assertEquals(list, listeners());
        tab(R.id.navigation_home);
        assertEquals(home, listeners());
    }

    @Test
    public void headersOpenTheProductAndTheOtherProfile() {
        String owner = account("olga");
        String buyer = account("bruno");
        String productId = product(owner, "Catan", 25);
        conversation(buyer, productId, 10, 1);
        signIn(buyer);
        start();
        tab(R.id.navigation_messages);
        row(R.id.recycler, 0).performClick();
        idle();

        // The buyer is signed in and is not the owner, so opening the product from the header adds
        // a view.
        click(R.id.product_layout);
        assertEquals(R.id.navigation_product_info, destination());
        assertEquals(productId, nav().getCurrentBackStackEntry().getArguments().getString("productId"));
        assertEquals(1L, (long) doc("products", productId).getLong("views"));

        nav().popBackStack();
        idle();
        // For the buyer, the other profile is the owner's.
        click(R.id.user_layout);
        assertEquals(R.id.otherProfileFragment, destination());
        assertEquals(owner, nav().getCurrentBackStackEntry().getArguments().getString("userId"));
    }

    /** The stand-in's live snapshot listeners. */
    private static int listeners() throws Exception {
        // Reads the watches list of the shared FirebaseFirestore instance by reflection and
        // returns its length.
        Field watches = FirebaseFirestore.class.getDeclaredField("watches");
        watches.setAccessible(true);
        return ((List<?>) watches.get(FirebaseFirestore.getInstance())).size();
    }

    /** Lays the list out in a screen that shows only a few messages. */
    private static void layout(RecyclerView recycler) {
        // Exact 1080 by 400 pixel specs set the size regardless of the configured screen; layout
        // then places only the rows that fit.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 400);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String messageText(RecyclerView recycler, int position) {
        // A view holder may be missing for rows not laid out, so callers scroll the position into
        // view and lay out before reading it.
        return text(recycler.findViewHolderForAdapterPosition(position).itemView, R.id.message_text);
    }

    /** As AppTest.signUp, keeping the email for signIn. */
    private String account(String username) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Signing out first lets createUserWithEmailAndPassword sign in the new account, which
        // stays signed in after return.
        auth.signOut();
        // A random address keeps every account distinct.
        String email = UUID.randomUUID() + "@example.com";
        auth.createUserWithEmailAndPassword(email, "secret12");
        String uid = auth.getCurrentUser().getUid();
        db.collection("users").document(uid).set(new User(username));
        // Each account gets an empty favorites array next to its user document.
        db.collection("favorites").document(uid).set(Collections.singletonMap("products", Collections.emptyList()));
        // idle lets the writes land before the caller reads them.
        idle();
        emails.put(uid, email);
        names.put(uid, username);
        return uid;
    }

    private void signIn(String uid) {
        FirebaseAuth.getInstance().signOut();
        // Works only for uids made by account, the only place that fills emails.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(emails.get(uid), "secret12");
        idle();
    }

    private DocumentSnapshot user(String uid) {
        return doc("users", uid);
    }

    /** Stores an accessory in "like new" condition under products/{id}. */
    private String product(String owner, String name, int price) {
        // A fresh document id is taken first so that the stored product carries its own id.
        String id = db.collection("products").document().getId();
        Product p = new Product();
        p.setId(id);
        p.setUserId(owner);
        p.setName(name);
        p.setDescription(name);
        p.setPrice(price);
        p.setCondition(1);
        p.setType(Utils.ACCESSORIES);
        p.setCommunity(0);
        p.setProvincia(0);
        p.setPhotos(Collections.singletonList("https://example.com/" + id + ".jpg"));
        // Stored as the map Accessory builds from the product.
        db.collection("products").document(id).set(new Accessory(p, 0).toMap());
        idle();
        return id;
    }

    /**
     * Stores a conversation between the buyer and the product's owner, as a first send does, with
     * count messages from the buyer, one a minute, the last one sent minutesAgo.
     */
    private String conversation(String buyer, String productId, int minutesAgo, int count) {
        DocumentSnapshot product = doc("products", productId);
        String owner = product.getString("userId");
        // Ids in the order of creation, so that no order by id passes for an order by date.
        String id = "conversation" + (++conversations);
        // Both names come from the names map, so both users must come from account; the photo
        // slots are left null, and the price is read from the stored product.
        Conversation c = new Conversation(owner, names.get(owner), null, buyer, names.get(buyer), null,
                productId, product.getString("name"), null, 1, product.getLong("price").intValue());
        c.setId(id);
        Map<String, Object> data = c.toMap();
        // last is minutesAgo before now, and message i is count minus i minutes before it. With
        // count 3 and minutesAgo 10, messages fall 12, 11 and 10 minutes ago, Message 3 being the
        // last.
        Date last = new Date(System.currentTimeMillis() - minutesAgo * MINUTE);
        data.put("lastMessage", "Message " + count);
        data.put("lastMessageDate", last);
        db.collection("conversations").document(id).set(data);
        for (int i = 1; i <= count; i++) {
            Date time = new Date(last.getTime() - (count - i) * MINUTE);
            Map<String, Object> message = new HashMap<>();
            message.put("text", "Message " + i);
            message.put("senderUid", buyer);
            message.put("time", time);
            message.put("sendTime", time);
            db.collection("conversations").document(id).collection("messages").document().set(message);
        }
        for (String uid : new String[]{owner, buyer}) {
            // arrayUnion adds the id only once, so each user's array stays in creation order.
            db.collection("users").document(uid).update("conversations",
                    FieldValue.arrayUnion(id));
        }
        idle();
        return id;
    }
}
