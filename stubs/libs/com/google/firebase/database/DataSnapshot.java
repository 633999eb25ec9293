// A stand-in for Firebase Realtime Database's DataSnapshot: the data at a location (or a query's view of it) at one moment.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The data mapped into valueType: a plain value, or an object filled through its public setters and fields. */
    public <T> T getValue(Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T result = (T) convert(value, valueType);
        return result;
    }

    /** The children in the order of the query (key order for a plain reference). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value) || type == boolean.class) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // Numbers are narrowed with no range check here, so a long too big for an int wraps
            // around, where Firebase's mapper throws a DatabaseException.
            if (type == Integer.class || type == int.class) return n.intValue();
            if (type == Long.class || type == long.class) return n.longValue();
            if (type == Double.class || type == double.class) return n.doubleValue();
            if (type == Float.class || type == float.class) return n.floatValue();
        }
        // Data that cannot become valueType, such as a string asked for as a long, comes back
        // unchanged here, where Firebase's mapper throws a DatabaseException.
        if (!(value instanceof Map)) {
            return value;
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                set(bean, (String) e.getKey(), e.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Object bean, String key, Object value) throws ReflectiveOperationException {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().startsWith("set") && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())
                    && DatabaseReference.propertyName(m.getName().substring(3)).equals(key)) {
                m.invoke(bean, convert(value, m.getParameterTypes()[0]));
                return;
            }
        }
        for (Field f : bean.getClass().getFields()) {
            if (f.getName().equals(key) && !Modifier.isStatic(f.getModifiers())) {
                f.set(bean, convert(value, f.getType()));
                return;
            }
        }
    }
}
