// Stand-in for Firebase's Firestore DocumentChange: one added, modified or removed match in a
// snapshot event of the in-memory Firestore, see README.md.
package com.google.firebase.firestore;

public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public Type getType() {
        return type;
    }

    /** The document as it is now; for REMOVED, as it was last seen. */
    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
