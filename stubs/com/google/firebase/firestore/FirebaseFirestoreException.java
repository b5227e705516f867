// Stand-in for Firebase's FirebaseFirestoreException: the failure the in-memory Firestore gives,
// see README.md.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
