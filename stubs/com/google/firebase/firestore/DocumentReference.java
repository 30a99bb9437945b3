// Stand-in for Firebase Cloud Firestore's DocumentReference: a path into the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

    final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        // While offline this always fails, whereas Firestore's get() with the default source
        // answers from its local cache when it can.
        FirebaseFirestoreException offline = db.offlineFailure();
        return offline != null ? Tasks.forException(offline)
                : Tasks.forResult(new DocumentSnapshot(db, path, db.read(path)));
    }

    public Task<Void> set(Object data) {
        return db.batch().set(this, data).commit();
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return db.batch().update(this, field, value, moreFieldsAndValues).commit();
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.watch(path, null, listener);
    }
}
