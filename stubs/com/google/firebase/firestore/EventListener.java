// Stand-in for Firebase's Firestore EventListener: receives snapshot events from the in-memory
// Firestore, see README.md.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
