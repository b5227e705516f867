// Stand-in for Firebase's Firestore QueryDocumentSnapshot: a document that a query matched in the
// in-memory Firestore, so it always exists, see README.md.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
