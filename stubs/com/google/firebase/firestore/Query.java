// Stand-in for Firebase's Firestore Query: equality and array-contains filters over one collection
// of the in-memory Firestore, see README.md.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore db;
    final String collection;
    private final List<Object[]> conditions; // each {field, Boolean arrayContains, value}

    Query(FirebaseFirestore db, String collection, List<Object[]> conditions) {
        this.db = db;
        this.collection = collection;
        this.conditions = conditions;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, false, value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, true, value);
    }

    private Query where(String field, boolean arrayContains, Object value) {
        List<Object[]> more = new ArrayList<>(conditions);
        more.add(new Object[] {field, arrayContains, FirebaseFirestore.copy(value)});
        return new Query(db, collection, Collections.unmodifiableList(more));
    }

    boolean matches(Map<String, Object> data) {
        for (Object[] condition : conditions) {
            Object stored = data.get((String) condition[0]);
            boolean ok = (Boolean) condition[1]
                ? stored instanceof List && ((List<?>) stored).contains(condition[2])
                : data.containsKey((String) condition[0]) && Objects.equals(stored, condition[2]);
            if (!ok) return false;
        }
        return true;
    }

    /** Every match now, in insertion order, all reported as ADDED. */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(db.snapshot(this));
    }

    /**
     * A first event with every match as ADDED, then one event per write that changes this query's
     * matches. Events are posted to the main thread.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(this, listener);
    }
}
