// Stand-in for Firebase's Firestore FieldValue: markers that the in-memory Firestore replaces when
// it applies a write to a top-level field, see README.md.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldValue {
    private enum Kind { SERVER_TIMESTAMP, ARRAY_UNION, ARRAY_REMOVE }

    private final Kind kind;
    private final List<Object> elements;

    private FieldValue(Kind kind, Object[] elements) {
        this.kind = kind;
        this.elements = Arrays.asList(elements);
    }

    /** Becomes the Timestamp of the write. */
    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, new Object[0]);
    }

    /** Appends the elements missing from the stored list (a new list when there is none). */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, elements);
    }

    /** Removes every copy of the elements from the stored list. */
    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, elements);
    }

    /** The value to store for a written value, given the field's current value and the write's time. */
    @SuppressWarnings("unchecked")
    static Object resolve(Object value, Object current, Timestamp writeTime) {
        if (!(value instanceof FieldValue)) return FirebaseFirestore.copy(value);
        FieldValue marker = (FieldValue) value;
        if (marker.kind == Kind.SERVER_TIMESTAMP) return writeTime;
        List<Object> list = current instanceof List ? (List<Object>) FirebaseFirestore.copy(current) : new ArrayList<>();
        for (Object element : marker.elements) {
            if (marker.kind == Kind.ARRAY_REMOVE) list.removeAll(Collections.singleton(element));
            else if (!list.contains(element)) list.add(FirebaseFirestore.copy(element));
        }
        return list;
    }
}
