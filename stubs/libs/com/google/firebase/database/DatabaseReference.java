// A stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory database.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static long lastPushTime;
    private static final int[] lastRandomChars = new int[12];

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, split(new ArrayList<>(path), pathString));
    }

    /** A child with a new key: 8 characters of the time, then 12 random ones (counted up within one millisecond), so keys sort by creation. */
    public DatabaseReference push() {
        StringBuilder key = new StringBuilder(20);
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            boolean sameTime = now == lastPushTime;
            lastPushTime = now;
            char[] time = new char[8];
            for (int i = 7; i >= 0; i--) {
                time[i] = PUSH_CHARS.charAt((int) (now % 64));
                now /= 64;
            }
            key.append(time);
            if (sameTime) {
                int i = 11;
                while (i >= 0 && lastRandomChars[i] == 63) {
                    lastRandomChars[i--] = 0;
                }
                if (i >= 0) {
                    lastRandomChars[i]++;
                }
            } else {
                for (int i = 0; i < 12; i++) {
                    lastRandomChars[i] = random.nextInt(64);
                }
            }
            for (int c : lastRandomChars) {
                key.append(PUSH_CHARS.charAt(c));
            }
        }
        return child(key.toString());
    }

    /** Stores value here (objects through their public getters and fields); null deletes. */
    public void setValue(Object value) {
        database.write(path, toData(value));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> map = new TreeMap<>();
        // Map keys of any type become strings here through String.valueOf, where Firebase rejects
        // maps with non-string keys.
        if (value instanceof Map) {
            Map<?, ?> in = (Map<?, ?>) value;
            // The server-timestamp placeholder takes the device clock at the time of the write
            // here, where Firebase fills it in on the server.
            if ("timestamp".equals(in.get(".sv"))) {
                return System.currentTimeMillis();
            }
            for (Map.Entry<?, ?> e : in.entrySet()) {
                put(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else {
            // A List also lands here and is stored through its getters (such as isEmpty) rather
            // than as an indexed list, as Firebase would store it.
            try {
                for (Method m : value.getClass().getMethods()) {
                    String name = m.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix > 0 && name.length() > prefix && m.getParameterCount() == 0
                            && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                        put(map, propertyName(name.substring(prefix)), m.invoke(value));
                    }
                }
                for (Field f : value.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        put(map, f.getName(), f.get(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        Object data = toData(value);
        if (data != null) {
            map.put(key, data);
        }
    }

    /** "UserID" becomes "userID", "URL" becomes "url": the leading capitals are lowered. */
    static String propertyName(String stripped) {
        char[] chars = stripped.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
