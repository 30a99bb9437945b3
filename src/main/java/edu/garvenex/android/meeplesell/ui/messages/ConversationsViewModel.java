package edu.garvenex.android.meeplesell.ui.messages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the signed-in user's conversations, newest message first, as LiveData that follows the
 * conversations collection live.
 */
public class ConversationsViewModel extends ViewModel {

    private MutableLiveData<List<Conversation>> conversations;
    private List<Conversation> conversationList;


    /**
     * Creates the LiveData and starts loading only on the first call. Later calls return the same
     * instance, so the snapshot listener is attached once per ViewModel.
     */
    public LiveData<List<Conversation>> getConversations() {
        if (conversations == null) {
            conversations = new MutableLiveData<>();
            loadConversations();
        }
        return conversations;
    }

    private void loadConversations() {
        // Get all conversations
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(Utils.getCurrentUserUid()).get().addOnCompleteListener(task -> {
            List<String> ids = (List<String>) task.getResult().get("conversations");
            // A missing or empty id list starts no query, so the LiveData never receives a value.
            if (ids != null && !ids.isEmpty()) {
                db.collection("conversations").whereIn("id", ids)
                        .orderBy("lastMessageDate", Query.Direction.DESCENDING)
                        .addSnapshotListener((snapshot, error) -> {
                            // Each snapshot builds a fresh list instead of changing the one
                            // already posted. When the listener reports an error the snapshot is
                            // null and an empty list is posted.
                            conversationList = new ArrayList<>();
                            if (snapshot != null) {
                                for (DocumentSnapshot doc : snapshot.getDocuments()) {
                                    conversationList.add(doc.toObject(Conversation.class));
                                }
                            }
                            conversations.postValue(conversationList);
                        });
            }
        });
    }
}
