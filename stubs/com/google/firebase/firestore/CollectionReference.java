// Stand-in for Firebase's Firestore CollectionReference: one collection of the in-memory
// Firestore, see README.md.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String collection) {
        super(db, collection, Collections.<Object[]>emptyList());
    }

    public DocumentReference document(String id) {
        if (id == null || id.isEmpty() || id.contains("/")) {
            throw new IllegalArgumentException("Invalid document id for " + collection + ": " + id);
        }
        return new DocumentReference(db, collection, id);
    }

    /** Stores the data (a Map or an object with getters) as a new document with a random 20-character id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document(db.newId(collection));
        reference.set(data);
        return Tasks.forResult(reference);
    }
}
