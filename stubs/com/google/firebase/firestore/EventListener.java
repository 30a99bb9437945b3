// Stand-in for Firebase Cloud Firestore's EventListener: the snapshot listener callback. The
// stand-in never reports an error, so error is always null.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
