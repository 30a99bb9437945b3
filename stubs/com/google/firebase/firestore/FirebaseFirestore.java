// Stand-in for Firebase Cloud Firestore's FirebaseFirestore: one in-memory database for the whole
// process. A commit applies all of its writes or none; snapshot listeners hear of each change on
// the Android main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /**
     * Documents by full path ("products/p1", "conversations/c1/messages/m1"). A stored map is
     * never changed afterwards: each write stores a new one.
     */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private volatile boolean offline;

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Stand-in only, for tests: drops every document and every snapshot listener. */
    public static void resetForTesting() {
        synchronized (INSTANCE) {
            INSTANCE.documents.clear();
            INSTANCE.offline = false;
            for (Watch watch : new ArrayList<>(INSTANCE.watches)) {
                watch.remove();
            }
        }
    }

    /** Stand-in only, for tests: while offline, every get and commit fails with UNAVAILABLE. */
    public static void setOfflineForTesting(boolean offline) {
        INSTANCE.offline = offline;
    }

    /** The failure that a get or a commit ends with while offline, else null. */
    FirebaseFirestoreException offlineFailure() {
        return offline ? new FirebaseFirestoreException("The client is offline",
                FirebaseFirestoreException.Code.UNAVAILABLE) : null;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    synchronized Map<String, Object> read(String path) {
        return documents.get(path);
    }

    /** The documents directly inside a collection, in id order, as (path, data) pairs. */
    synchronized List<Map.Entry<String, Map<String, Object>>> children(String collectionPath) {
        String prefix = collectionPath + "/";
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e
                : documents.subMap(prefix, collectionPath + "0").entrySet()) {
            if (e.getKey().indexOf('/', prefix.length()) < 0) {
                result.add(new AbstractMap.SimpleImmutableEntry<>(e.getKey(), e.getValue()));
            }
        }
        return result;
    }

    /** Applies the writes in order on the side; the store changes only if every write succeeds. */
    synchronized void apply(List<WriteBatch.Write> writes) throws FirebaseFirestoreException {
        Date now = new Date();
        Map<String, Map<String, Object>> changed = new HashMap<>();
        for (WriteBatch.Write write : writes) {
            Map<String, Object> old = changed.containsKey(write.path)
                    ? changed.get(write.path) : documents.get(write.path);
            changed.put(write.path, write.applyTo(old, now));
        }
        for (Map.Entry<String, Map<String, Object>> e : changed.entrySet()) {
            if (e.getValue() == null) {
                documents.remove(e.getKey());
            } else {
                documents.put(e.getKey(), e.getValue());
            }
        }
        for (Watch watch : new ArrayList<>(watches)) {
            watch.check();
        }
    }

    /** Listens to one document (query null) or to a query (docPath null). */
    @SuppressWarnings("unchecked")
    synchronized ListenerRegistration watch(String docPath, Query query, EventListener<?> listener) {
        Watch watch = new Watch(docPath, query, (EventListener<Object>) listener);
        watches.add(watch);
        watch.check();
        return watch;
    }

    private final class Watch implements ListenerRegistration {
        private final String docPath;
        private final Query query;
        private final EventListener<Object> listener;
        private Object last = this; // equals no real state, so the first check always reports
        private volatile boolean removed;

        Watch(String docPath, Query query, EventListener<Object> listener) {
            this.docPath = docPath;
            this.query = query;
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        void check() {
            Object state = query != null ? query.run() : documents.get(docPath);
            if (Objects.equals(state, last)) {
                return;
            }
            last = state;
            Object snapshot = query != null
                    ? new QuerySnapshot(FirebaseFirestore.this, (List<Map.Entry<String, Map<String, Object>>>) state)
                    : new DocumentSnapshot(FirebaseFirestore.this, docPath, (Map<String, Object>) state);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) {
                    listener.onEvent(snapshot, null);
                }
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                watches.remove(this);
            }
        }
    }
}
