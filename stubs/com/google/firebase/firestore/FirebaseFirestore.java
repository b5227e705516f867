// Stand-in for Firebase's FirebaseFirestore: an in-memory replacement for this app's use, one
// database per process, filled at start from firestore/defaults.json on the class path, see
// README.md.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Keeps every collection in memory, filled from the JSON resource when the one instance is first
 * built, and applies each write at once. A write replaces the stored field map, then re-runs every
 * listener on that collection, which posts an event to the main thread only when its matches
 * changed. Unlike Firestore, there is no server, cache or persistence, and every task returned
 * here has already completed.
 */
public class FirebaseFirestore {
    private static final String DEFAULTS = "/firestore/defaults.json";
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseFirestore instance;

    // collection -> document id -> fields. A stored field map is replaced on each write, never changed.
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Random random = new SecureRandom();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    private FirebaseFirestore() {
        loadDefaults();
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(this, name);
    }

    private Map<String, Map<String, Object>> documents(String collection) {
        Map<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) collections.put(collection, documents = new LinkedHashMap<>());
        return documents;
    }

    synchronized Map<String, Object> read(String collection, String id) {
        return documents(collection).get(id);
    }

    synchronized String newId(String collection) {
        StringBuilder id = new StringBuilder();
        while (id.length() < 20) id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        return documents(collection).containsKey(id.toString()) ? newId(collection) : id.toString();
    }

    /** Sets (update false) or updates (update true) the fields, or deletes the document when fields is null. */
    synchronized Task<Void> write(String collection, String id, Map<String, Object> fields, boolean update) {
        Map<String, Map<String, Object>> documents = documents(collection);
        Map<String, Object> old = documents.get(id);
        if (update && old == null) {
            return Tasks.forException(new FirebaseFirestoreException(
                "No document to update: " + collection + "/" + id + " does not exist"));
        }
        if (fields == null) {
            documents.remove(id);
        } else {
            Map<String, Object> next = update ? new LinkedHashMap<>(old) : new LinkedHashMap<String, Object>();
            Timestamp writeTime = Timestamp.now();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                // Each key is stored as a literal top-level field, so an update key such as "a.b"
                // does not reach a nested field as it does in Firestore's update, and FieldValue
                // markers inside nested maps are copied rather than resolved.
                next.put(field.getKey(), FieldValue.resolve(field.getValue(), next.get(field.getKey()), writeTime));
            }
            documents.put(id, next);
        }
        for (Watch watch : watches) {
            if (watch.query.collection.equals(collection)) watch.refresh(false);
        }
        return Tasks.forResult(null);
    }

    private Map<String, Map<String, Object>> matches(Query query) {
        Map<String, Map<String, Object>> matches = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> document : documents(query.collection).entrySet()) {
            if (query.matches(document.getValue())) matches.put(document.getKey(), document.getValue());
        }
        return matches;
    }

    /** The query's matches now, each reported as ADDED. */
    synchronized QuerySnapshot snapshot(Query query) {
        return new Watch(query, null).refresh(true);
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Watch watch = new Watch(query, listener);
        watches.add(watch);
        watch.refresh(true);
        return watch;
    }

    /** A snapshot listener and the matches it last saw. */
    private final class Watch implements ListenerRegistration {
        private final Query query;
        private final EventListener<QuerySnapshot> listener;
        private Map<String, Map<String, Object>> seen = new LinkedHashMap<>();
        private volatile boolean active = true;

        Watch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        /** Compares the matches with the ones last seen and posts an event if any changed (or if first). */
        QuerySnapshot refresh(boolean first) {
            Map<String, Map<String, Object>> now = matches(query);
            List<DocumentChange> changes = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> old : seen.entrySet()) {
                if (!now.containsKey(old.getKey())) {
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(old.getKey(), old.getValue())));
                }
            }
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> match : now.entrySet()) {
                QueryDocumentSnapshot document = new QueryDocumentSnapshot(match.getKey(), match.getValue());
                documents.add(document);
                Map<String, Object> before = seen.get(match.getKey());
                if (before == null) changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                else if (!before.equals(match.getValue())) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
            }
            if (!first && changes.isEmpty()) return null;
            seen = now;
            final QuerySnapshot snapshot = new QuerySnapshot(documents, changes);
            if (listener != null) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (active) listener.onEvent(snapshot, null);
                    }
                });
            }
            return snapshot;
        }

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) {
                watches.remove(this);
            }
        }
    }

    /** Deep copy: Maps become LinkedHashMaps, Lists ArrayLists; other values are kept as they are. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put((String) entry.getKey(), copy(entry.getValue()));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) list.add(copy(element));
            return list;
        }
        return value;
    }

    /** A Map as it is, or a plain object's public getters getX()/isX() as "x" keys. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) return (Map<String, Object>) data;
        if (data == null) throw new IllegalArgumentException("Document data must not be null");
        Map<String, Object> map = new LinkedHashMap<>();
        // Only public getters are read, and public fields and annotations such as @Exclude or
        // @PropertyName are ignored, whereas Firestore's class mapper also writes public fields
        // and honours those annotations.
        for (Method method : data.getClass().getMethods()) {
            String name = method.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length > 0
                || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) continue;
            try {
                method.setAccessible(true);
                map.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), method.invoke(data));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not read " + name + " of " + data.getClass().getName(), e);
            }
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private void loadDefaults() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream(DEFAULTS)) {
            if (in == null) throw new IllegalStateException(DEFAULTS + " is not on the class path");
            JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> c = root.keys(); c.hasNext(); ) {
                String collection = c.next();
                JSONObject documents = root.getJSONObject(collection);
                for (Iterator<String> d = documents.keys(); d.hasNext(); ) {
                    String id = d.next();
                    documents(collection).put(id, (Map<String, Object>) fromJson(documents.get(id)));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not load " + DEFAULTS, e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(fromJson(((JSONArray) value).get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
