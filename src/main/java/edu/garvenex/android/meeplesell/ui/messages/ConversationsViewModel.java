package edu.garvenex.android.meeplesell.ui.messages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the signed-in user's conversations, newest message first, as LiveData that follows the
 * conversations collection live.
 */
public class ConversationsViewModel extends ViewModel {

    private MutableLiveData<List<Conversation>> conversations;
    private List<Conversation> conversationList;
    private final List<ListenerRegistration> registrations = new ArrayList<>();


    /**
     * Creates the LiveData and starts loading only on the first call. Later calls return the same
     * instance, so the snapshot listeners are attached once per ViewModel.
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
            // A failed read leaves the LiveData without a value.
            if (!task.isSuccessful()) {
                return;
            }
            List<String> ids = (List<String>) task.getResult().get("conversations");
            // A missing or empty id list starts no query and posts an empty list.
            if (ids != null && !ids.isEmpty()) {
                // 'in' filters take at most 30 values, so the ids are queried in chunks of 30 and
                // each chunk's latest result is merged into one list, newest message first.
                Map<Integer, List<Conversation>> chunks = new HashMap<>();
                List<List<String>> slices = Utils.splitForInFilter(ids);
                for (int i = 0; i < slices.size(); i++) {
                    final int chunk = i;
                    registrations.add(db.collection("conversations")
                            .whereIn("id", slices.get(i))
                            .orderBy("lastMessageDate", Query.Direction.DESCENDING)
                            .addSnapshotListener((snapshot, error) -> {
                                // Each snapshot builds a fresh list instead of changing the one
                                // already posted. An error leaves the posted list as it is.
                                if (snapshot == null) {
                                    return;
                                }
                                List<Conversation> part = new ArrayList<>();
                                for (DocumentSnapshot doc : snapshot.getDocuments()) {
                                    part.add(doc.toObject(Conversation.class));
                                }
                                chunks.put(chunk, part);
                                conversationList = new ArrayList<>();
                                for (List<Conversation> c : chunks.values()) {
                                    conversationList.addAll(c);
                                }
                                Collections.sort(conversationList, (a, b) ->
                                        b.getLastMessageDate().compareTo(a.getLastMessageDate()));
                                conversations.postValue(conversationList);
                            }));
                }
            } else {
                conversations.postValue(new ArrayList<>());
            }
        });
    }

    @Override
    protected void onCleared() {
        for (ListenerRegistration registration : registrations) {
            registration.remove();
        }
    }
}
