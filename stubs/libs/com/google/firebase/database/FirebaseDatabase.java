// A stand-in for Firebase Realtime Database's FirebaseDatabase: an in-memory database in the app's process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The whole tree: nested maps (sorted by key) of String, Boolean, Long and Double leaves. Never changed in place. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    /**
     * Each process starts again from the file's data and keeps writes only in memory, where
     * Firebase keeps them on its server and shares them across clients.
     */
    private FirebaseDatabase() {
        root = initialData();
    }

    /**
     * The data the database starts with: initial-data.json beside this file (the chat's FirebaseConfig, the
     * seed admin's chat role and one message).
     */
    private static Object initialData() {
        try {
            return tree(new JSONObject(new String(Files.readAllBytes(
                    Paths.get("stubs/libs/com/google/firebase/database/initial-data.json")), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object tree(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, tree(((JSONObject) value).get(key)));
            }
            return map;
        }
        return value instanceof Integer ? Long.valueOf((Integer) value) : value;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Query.split(new ArrayList<>(), path));
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void write(List<String> path, Object value) {
        root = writeIn(root, path, 0, value);
        for (Registration r : registrations) {
            if (related(r.query.path, path)) {
                deliver(r, false);
            }
        }
    }

    /**
     * No security rules are checked here, so a listener is never cancelled, where Firebase calls
     * onCancelled when a read is denied.
     */
    synchronized void listen(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener);
        registrations.add(r);
        deliver(r, true);
    }

    /** Posts the query's data to the main thread when it differs from what the listener saw last (always the first time). */
    private void deliver(Registration r, boolean first) {
        Object value = r.query.evaluate(read(r.query.path));
        if (!first && Objects.equals(value, r.last)) {
            return;
        }
        r.last = value;
        DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, r.query.path), value);
        new Handler(Looper.getMainLooper()).post(() -> r.listener.onDataChange(snapshot));
    }

    private static Object writeIn(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        @SuppressWarnings("unchecked")
        TreeMap<String, Object> map = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = writeIn(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }
}
