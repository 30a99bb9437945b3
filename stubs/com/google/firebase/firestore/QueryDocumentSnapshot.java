// Stand-in for Firebase Cloud Firestore's QueryDocumentSnapshot: a document a query returned,
// which therefore exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(FirebaseFirestore db, String path, Map<String, Object> data) {
        super(db, path, data);
    }
}
