// Stand-in for Firebase Cloud Firestore's DocumentSnapshot: a document's data as it was when read.
// Values come back as Firestore stores them (Long, Double, String, Boolean, Date, GeoPoint, List,
// Map), each read as a fresh copy.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final FirebaseFirestore db;
    final String path;
    /** The stored map (never changed once stored), or null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore db, String path, Map<String, Object> data) {
        this.db = db;
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference getReference() {
        return new DocumentReference(db, path);
    }

    /** The field's value (a dotted path reaches into maps), or null when missing. */
    public Object get(String field) {
        Object value = data == null ? Values.MISSING : Values.get(data, field);
        return value == Values.MISSING ? null : Values.encode(value);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    /** A new object filled from the data, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Values.toObject(data, valueType);
    }
}
