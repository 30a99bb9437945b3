// Stand-in for Firebase Cloud Firestore's WriteBatch: writes gathered, then applied together by
// commit(), all or nothing.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers set, update and delete writes in call order and passes them all to the database inside
 * commit(), so the returned Task has already finished when commit() returns, whereas the real
 * SDK's commit Task finishes later, once the server accepts the batch.
 */
public class WriteBatch {

    private final FirebaseFirestore db;
    private final List<Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore db) {
        this.db = db;
    }

    /** Replaces the whole document with a Map or an object's properties, read now. */
    public WriteBatch set(DocumentReference documentRef, Object data) {
        return add(new Write(documentRef.path, Values.encodeDocument(data), null));
    }

    /** Changes the named fields (dotted paths reach into maps); the document must exist. */
    public WriteBatch update(DocumentReference documentRef, String field, Object value,
                             Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Fields and values must come in pairs");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, Values.encode(value));
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], Values.encode(moreFieldsAndValues[i + 1]));
        }
        return add(new Write(documentRef.path, null, fields));
    }

    public WriteBatch delete(DocumentReference documentRef) {
        return add(new Write(documentRef.path, null, null));
    }

    /** Fails with NOT_FOUND, changing nothing, when an update finds no document; offline, with UNAVAILABLE. */
    public Task<Void> commit() {
        checkNotCommitted();
        committed = true;
        // The real SDK does not fail an offline batch: it queues the writes locally and leaves the
        // Task pending until the device reconnects.
        if (db.offlineFailure() != null) {
            return Tasks.forException(db.offlineFailure());
        }
        try {
            db.apply(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    private WriteBatch add(Write write) {
        checkNotCommitted();
        writes.add(write);
        return this;
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException(
                    "A write batch can no longer be used after commit() has been called.");
        }
    }

    /** A set (data), an update (fields) or, with both null, a delete. */
    static final class Write {
        final String path;
        private final Map<String, Object> data;
        private final Map<String, Object> fields;

        Write(String path, Map<String, Object> data, Map<String, Object> fields) {
            this.path = path;
            this.data = data;
            this.fields = fields;
        }

        /** The document after this write, or null once deleted. */
        @SuppressWarnings("unchecked")
        Map<String, Object> applyTo(Map<String, Object> old, Date now) throws FirebaseFirestoreException {
            if (data != null) {
                return (Map<String, Object>) Values.resolve(data, null, now);
            }
            if (fields == null) {
                return null;
            }
            if (old == null) {
                throw new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            Map<String, Object> doc = (Map<String, Object>) Values.encode(old);
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                String[] names = e.getKey().split("\\.");
                Map<String, Object> map = doc;
                for (int i = 0; i < names.length - 1; i++) {
                    if (!(map.get(names[i]) instanceof Map)) {
                        map.put(names[i], new LinkedHashMap<String, Object>());
                    }
                    map = (Map<String, Object>) map.get(names[i]);
                }
                String last = names[names.length - 1];
                map.put(last, Values.resolve(e.getValue(), map.get(last), now));
            }
            return doc;
        }
    }
}
