// Stand-in for Firebase's Timestamp: a point in time as seconds and nanoseconds, what
// FieldValue.serverTimestamp() stores in the in-memory Firestore, see README.md.
package com.google.firebase;

import java.util.Date;

public final class Timestamp {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(Date date) {
        long millis = date.getTime();
        seconds = Math.floorDiv(millis, 1000L);
        nanoseconds = (int) Math.floorMod(millis, 1000L) * 1000000;
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }
}
