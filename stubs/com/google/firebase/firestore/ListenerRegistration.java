// Stand-in for Firebase's Firestore ListenerRegistration: returned by addSnapshotListener in the
// in-memory Firestore, see README.md.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops all further events to the listener, including ones already queued. */
    void remove();
}
