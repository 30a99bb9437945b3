package edu.garvenex.android.meeplesell.ui.messages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.models.Message;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Messages are loaded in pages of 20, newest first. The newest page has a live listener, and older
 * pages are one-shot reads after a cursor.
 */
public class ConversationRoomViewModel extends ViewModel {

    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private Conversation conversation;
    private DocumentReference conversationRef;
    private MutableLiveData<List<Message>> messages;
    private Query messagesPaginationQuery;
    private ListenerRegistration registration;
    private List<Message> msgs;
    private DocumentSnapshot lastVisible;
    private String text;
    private boolean needToFetchMoreData;
    private boolean isFetching;
    private int initItem;
    private final MutableLiveData<Boolean> temp = new MutableLiveData<>();

    public void setText(String text) {
        this.text = text;
    }

    public int getInitItem() {
        return initItem;
    }

    /**
     * A null id means the conversation is not stored yet. A new document reference with a
     * generated id is reserved, and nothing is written until the first send.
     */
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        if (conversation.getId() != null) {
            temp.setValue(false);
            conversationRef = db.collection("conversations").document(conversation.getId());
        } else {
            temp.setValue(true);
            conversationRef = db.collection("conversations").document();
        }
    }

    public LiveData<Boolean> isTemp() {
        return temp;
    }

    /**
     * The query and listener are created on the first call only; later calls return the same
     * LiveData.
     */
    public LiveData<List<Message>> getMessages() {
        if (messages == null) {
            messages = new MutableLiveData<>();
            messagesPaginationQuery = conversationRef.collection("messages")
                    .orderBy("time", Query.Direction.DESCENDING)
                    .limit(20);

            needToFetchMoreData = false;
            loadMessages();
        }

        return messages;
    }

    private void loadMessages() {
        // This fires again on every change to the newest 20. It replaces the newest page in msgs,
        // keeps older pages loaded earlier after it, and resets initItem to 0.
        registration = messagesPaginationQuery.addSnapshotListener((snapshots, e) -> {
            List<Message> loaded = msgs;
            msgs = new ArrayList<>();
            if (snapshots != null) {
                for (DocumentSnapshot document : snapshots.getDocuments()) {
                    Message msg = document.toObject(Message.class);
                    msgs.add(msg);
                }
                // An empty result posts nothing and leaves the pagination state untouched.
                if (msgs == null || msgs.isEmpty()) {
                    return;
                }

                // Older pages are kept from the first message older than this page, and the cursor
                // stays after the oldest of them.
                if (loaded != null && loaded.size() > 20) {
                    Date oldest = msgs.get(msgs.size() - 1).getTime();
                    for (Message msg : loaded) {
                        if (msg.getTime().before(oldest)) {
                            msgs.add(msg);
                        }
                    }
                    messages.postValue(msgs);
                    initItem = 0;
                    return;
                }

                // Publicar los mensajes recibidos
                messages.postValue(msgs);

                // Coger el último mensaje para empezar a paginar después
                lastVisible = snapshots.getDocuments().get(snapshots.size() - 1);

                messagesPaginationQuery = conversationRef.collection("messages")
                        .orderBy("time", Query.Direction.DESCENDING)
                        .startAfter(lastVisible)
                        .limit(20);

                // A full page of 20 means older messages may remain, and fewer means the end has
                // been reached.
                needToFetchMoreData = msgs.size() == 20;
                initItem = 0;
            }
        });
    }

    public void loadMoreMessages() {
        // Cargar más mensajes con paginación
        if (needToFetchMoreData && !isFetching) {
            isFetching = true;
            // For example, after a first page of 20 this becomes 20. The fragment then skips
            // scrolling to the newest message.
            initItem += msgs.size();
            messagesPaginationQuery.get().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    QuerySnapshot result = task.getResult();
                    // Older results go after the current ones, which keeps the whole list in
                    // descending time order.
                    msgs.addAll(result.toObjects(Message.class));
                    messages.postValue(msgs);

                    // Preparar la siguiente página si quedan más mensajes
                    if (result.size() == 20) {
                        lastVisible = result.getDocuments().get(result.size() - 1);

                        messagesPaginationQuery = conversationRef.collection("messages")
                                .orderBy("time", Query.Direction.DESCENDING)
                                .startAfter(lastVisible)
                                .limit(20);
                    } else {
                        needToFetchMoreData = false;
                    }
                }

                // This is cleared on success and on failure, so a failed fetch is retried on the
                // next scroll.
                isFetching = false;
            });
        }
    }

    public void sendMessage() {
        // Batched writes (all or nothing)
        WriteBatch batch = db.batch();

        // The conversation is created in the same batch as the message, so the conversation
        // document and its first message are committed together.
        if (conversation.getId() == null) {
            sendConversation(batch);
        }

        // Creo un objeto mensaje con el texto introducido y el id del emisor
        Message msg = new Message(text, Utils.getCurrentUserUid());

        // Añado el mensaje a la conversación en la BBDD
        DocumentReference msgRef = conversationRef.collection("messages").document();
        batch.set(msgRef, msg);

        // Actualizo los campos de último mensaje y fecha último mensaje de la conversación
        batch.update(conversationRef, "lastMessage", text);
        batch.update(conversationRef, "lastMessageDate", msg.getTime());

        // Actualizar tiempo respuesta medio si procede
        if (messages != null && messages.getValue() != null && messages.getValue().size() >= 1
                && !messages.getValue().get(0).senderIsCurrentUser()) {
            // This runs only when the newest loaded message came from the other user, meaning this
            // send is a reply.
            long diff = Utils.calculateDateDifference(getDateOfFirstMsgNotAnswered(), new Date());
            DocumentReference userRef = db.collection("users").document(Utils.getCurrentUserUid());
            batch.update(userRef, "responseTime", diff);
        }

        // Ejecuto el batch
        // While the conversation is still temp, a failed commit stored nothing, so its id is
        // cleared for the next send to create it again.
        batch.commit().addOnSuccessListener(command -> temp.postValue(false))
                .addOnFailureListener(e -> {
                    if (temp.getValue()) {
                        conversation.setId(null);
                    }
                });
    }

    /**
     * The conversation document is set before the later updates to it in the same batch. Both
     * users' arrays gain the id, and arrayUnion avoids duplicates.
     */
    private void sendConversation(WriteBatch batch) {
        // Como la conversación es nueva hay que añadirla a la BBDD y actualizar los campos necesarios
        String id = conversationRef.getId();
        conversation.setId(id);
        batch.set(conversationRef, conversation.toMap());
        // Añado el id de la conversación a los array "conversations" del comprador y el vendedor
        DocumentReference interestedRef = db.collection("users").document(conversation.getInterestedUserUid());
        batch.update(interestedRef, "conversations", FieldValue.arrayUnion(id));
        DocumentReference ownerRef = db.collection("users").document(conversation.getProductOwnerUid());
        batch.update(ownerRef, "conversations", FieldValue.arrayUnion(id));
    }

    /**
     * This walks loaded messages from the newest while they are from the other user, keeping the
     * send time of the oldest one.
     */
    private Date getDateOfFirstMsgNotAnswered() {
        Date firstMsgNotAnsweredDate = new Date();
        for (int i = 0; i < messages.getValue().size(); i++) {
            final Message message = messages.getValue().get(i);
            if (message.senderIsCurrentUser()) {
                return firstMsgNotAnsweredDate;
            } else {
                firstMsgNotAnsweredDate = message.getSendTime();
            }
        }

        return firstMsgNotAnsweredDate;
    }

    public void increaseProductViews() {
        // The owner opening their own product adds no view. increment(1) is applied atomically on
        // the server.
        if (!conversation.getProductOwnerUid().equals(Utils.getCurrentUserUid())) {
            DocumentReference productRef = db.collection("products").document(conversation.getProductUid());
            productRef.update("views", FieldValue.increment(1));
        }
    }

    @Override
    protected void onCleared() {
        if (registration != null) {
            registration.remove();
        }
    }
}
