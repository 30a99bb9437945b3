// Stand-in for Firebase Cloud Firestore's QuerySnapshot: the documents a query returned, in order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    QuerySnapshot(FirebaseFirestore db, List<Map.Entry<String, Map<String, Object>>> docs) {
        for (Map.Entry<String, Map<String, Object>> doc : docs) {
            documents.add(new QueryDocumentSnapshot(db, doc.getKey(), doc.getValue()));
        }
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return Collections.unmodifiableList(documents).iterator();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        for (QueryDocumentSnapshot doc : documents) {
            objects.add(doc.toObject(clazz));
        }
        return objects;
    }
}
