// A stand-in for Firebase Realtime Database's Query: a path with an optional order, equalTo filter and last-N limit.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private String orderBy;
    private Object equalTo;
    private int limitToLast;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(database, path);
        q.orderBy = orderBy;
        q.equalTo = equalTo;
        q.limitToLast = limitToLast;
        return q;
    }

    /**
     * A second call here only replaces the child path, whereas Firebase throws
     * IllegalArgumentException when orderBy calls are combined.
     */
    public Query orderByChild(String childPath) {
        Query q = copy();
        q.orderBy = childPath;
        return q;
    }

    public Query equalTo(boolean value) {
        Query q = copy();
        q.equalTo = value;
        return q;
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        // A limit set earlier is replaced here, whereas Firebase throws IllegalArgumentException
        // when a query already has a limit.
        Query q = copy();
        q.limitToLast = limit;
        return q;
    }

    /** Fires at once with the current data (on the main thread) and again on every change of it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    /** The query's view of the data at its path: children filtered, ordered and limited. */
    Object evaluate(Object value) {
        if (orderBy == null || !(value instanceof Map)) {
            return value;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, Object> child = (Map.Entry<String, Object>) e;
            if (equalTo == null || Objects.equals(equalTo, orderValue(child.getValue()))) {
                children.add(child);
            }
        }
        // In this stub, children with equal values stay in the map's iteration order, whereas
        // Firebase orders such ties by key.
        children.sort(Comparator.comparing((Map.Entry<String, Object> e) -> orderValue(e.getValue()), Query::compare));
        if (limitToLast > 0 && children.size() > limitToLast) {
            children = children.subList(children.size() - limitToLast, children.size());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) {
            result.put(e.getKey(), e.getValue());
        }
        return result.isEmpty() ? null : result;
    }

    private Object orderValue(Object child) {
        for (String key : split(new ArrayList<>(), orderBy)) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return child;
    }

    /** Firebase's order of child values: null, false, true, numbers, strings, objects (ties keep key order). */
    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    static List<String> split(List<String> into, String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                into.add(key);
            }
        }
        return into;
    }
}
