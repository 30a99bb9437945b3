// Stand-in helper for Firebase Cloud Firestore's data handling (no public counterpart): turns
// written data into the stored form (numbers as Long or Double, deep copies), objects into maps
// and back through their properties, and compares stored values in Firestore's order.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Values {

    /** What get() gives for a field that is not there (a stored null is a value). */
    static final Object MISSING = new Object();

    private Values() {
    }

    /**
     * The stored form of written data: Integer/Long/Short/Byte become Long, Float/Double become
     * Double, Maps, Collections, arrays and Dates are copied, any other object becomes the map of
     * its properties. FieldValue markers stay for the commit to resolve. On a stored value it
     * gives a deep copy.
     */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof GeoPoint || value instanceof FieldValue) {
            return value;
        }
        // Short and Byte are widened here, whereas Firebase's mapper accepts only int, long, float
        // and double and throws for other Number types.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Any key is turned into a string here, whereas Firebase throws for a map whose
                // keys are not strings.
                map.put(String.valueOf(e.getKey()), encode(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object e : (Collection<?>) value) {
                list.add(encode(e));
            }
            return list;
        }
        // Arrays become lists here, whereas Firebase refuses to serialize arrays and asks for
        // Lists instead.
        if (value instanceof Object[]) {
            return encode(Arrays.asList((Object[]) value));
        }
        return encodeBean(value);
    }

    /** The stored form of a whole document: a Map, or an object's properties. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> encodeDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was " + data);
        }
        return (Map<String, Object>) encoded;
    }

    /**
     * Properties from public getters (getX, or isX returning boolean) and public fields. A null
     * one marked @ServerTimestamp (on the getter or on a field of that name) gets the commit time.
     */
    private static Map<String, Object> encodeBean(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        Class<?> type = bean.getClass();
        try {
            for (Method m : type.getMethods()) {
                String name = getterProperty(m);
                if (name != null) {
                    putProperty(map, type, name, m.invoke(bean), m.isAnnotationPresent(ServerTimestamp.class));
                }
            }
            for (Field f : type.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    putProperty(map, type, f.getName(), f.get(bean), f.isAnnotationPresent(ServerTimestamp.class));
                }
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Could not serialize object of class " + type.getName(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Could not serialize object of class " + type.getName(), e);
        }
        // A class with no readable properties gives an empty map here, whereas Firebase's mapper
        // throws because it finds no properties to serialize.
        return map;
    }

    private static void putProperty(Map<String, Object> map, Class<?> type, String name, Object value, boolean stamped) {
        Field field = findField(type, name);
        if (value == null && (stamped || field != null && field.isAnnotationPresent(ServerTimestamp.class))) {
            value = FieldValue.serverTimestamp();
        }
        map.put(name, encode(value));
    }

    private static String getterProperty(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.isSynthetic()
                || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
            return null;
        }
        String n = m.getName();
        boolean bool = m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class;
        String rest = n.startsWith("get") ? n.substring(3) : n.startsWith("is") && bool ? n.substring(2) : "";
        // Only the first letter is lowered, so getURL gives uRL; Firebase's mapper lowers the
        // whole leading run of capitals and gives url, so the same getter maps to a different key
        // here.
        return rest.isEmpty() ? null : Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    return f;
                }
            }
        }
        return null;
    }

    /** An encoded value with its FieldValue markers applied, given the field's current value. */
    static Object resolve(Object value, Object old, Date now) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).apply(old, now);
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put((String) e.getKey(), resolve(e.getValue(), null, now));
            }
            return map;
        }
        // A FieldValue marker inside a list reaches this line and is stored unresolved, whereas
        // Firestore rejects FieldValue markers inside arrays.
        return encode(value);
    }

    /** The value at a field path ("a" or "a.b"), or MISSING. */
    static Object get(Map<String, Object> data, String field) {
        Object value = data;
        for (String name : field.split("\\.")) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(name)) {
                return MISSING;
            }
            value = ((Map<?, ?>) value).get(name);
        }
        return value;
    }

    /** Firestore equality: numbers by value (1 equals 1.0), lists and maps element by element. */
    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a;
            List<?> y = (List<?>) b;
            if (x.size() != y.size()) {
                return false;
            }
            for (int i = 0; i < x.size(); i++) {
                if (!equal(x.get(i), y.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> x = (Map<?, ?>) a;
            Map<?, ?> y = (Map<?, ?>) b;
            if (!x.keySet().equals(y.keySet())) {
                return false;
            }
            for (Object key : x.keySet()) {
                if (!equal(x.get(key), y.get(key))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.equals(a, b);
    }

    static boolean contains(List<?> list, Object value) {
        for (Object e : list) {
            if (equal(e, value)) {
                return true;
            }
        }
        return false;
    }

    /** Firestore's order: null, booleans, numbers, dates, strings, geopoints, lists, maps. */
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        }
        if (a instanceof Number) {
            // NaN sorts after every other number here, because Double.compare ranks it highest,
            // whereas Firestore orders NaN before all other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof GeoPoint) {
            return ((GeoPoint) a).compareTo((GeoPoint) b);
        }
        if (a instanceof List) {
            List<?> x = (List<?>) a;
            List<?> y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int c = compare(x.get(i), y.get(i));
                if (c != 0) {
                    return c;
                }
            }
            return Integer.compare(x.size(), y.size());
        }
        // Two maps always compare as equal in this order, whereas Firestore orders maps by their
        // keys and values.
        return 0;
    }

    private static int rank(Object v) {
        if (v == null || v == MISSING) {
            return 0;
        }
        Class<?>[] order = {Boolean.class, Number.class, Date.class, String.class, GeoPoint.class, List.class, Map.class};
        for (int i = 0; i < order.length; i++) {
            if (order[i].isInstance(v)) {
                return i + 1;
            }
        }
        return order.length + 1;
    }

    /**
     * A new object (through its no-argument constructor) filled from stored data. Each key is set
     * through a public void setter of that name, else, when a public getter (getX/isX) or public
     * field names the property, through the field of that name in the class or a superclass.
     * Keys with no such property are skipped.
     */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                setProperty(object, e.getKey(), e.getValue());
            }
            return object;
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    private static void setProperty(Object object, String name, Object value) throws ReflectiveOperationException {
        if (name.isEmpty()) {
            return;
        }
        Class<?> type = object.getClass();
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals("set" + cap) && m.getParameterCount() == 1
                    && m.getReturnType() == void.class && !Modifier.isStatic(m.getModifiers())) {
                Object converted = convert(value, m.getGenericParameterTypes()[0], name);
                if (converted != null || !m.getParameterTypes()[0].isPrimitive()) {
                    m.invoke(object, converted);
                }
                return;
            }
        }
        boolean property = false;
        for (Method m : type.getMethods()) {
            property |= name.equals(getterProperty(m));
        }
        for (Field f : type.getFields()) {
            property |= f.getName().equals(name);
        }
        Field field = property ? findField(type, name) : null;
        if (field != null) {
            field.setAccessible(true);
            Object converted = convert(value, field.getGenericType(), name);
            if (converted != null || !field.getType().isPrimitive()) {
                field.set(object, converted);
            }
        }
    }

    /** A stored value turned into the given type (numbers narrowed, lists and maps rebuilt). */
    private static Object convert(Object value, Type type, String name) {
        if (value == null) {
            return null;
        }
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0], name);
        }
        Class<?> raw = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : Object.class;
        if (value instanceof Number) {
            if (raw == int.class || raw == Integer.class) {
                // intValue() wraps a value outside the int range (2147483648 becomes -2147483648),
                // whereas Firebase's mapper throws for a number out of 32-bit range.
                return ((Number) value).intValue();
            }
            if (raw == long.class || raw == Long.class) {
                return ((Number) value).longValue();
            }
            if (raw == double.class || raw == Double.class) {
                return ((Number) value).doubleValue();
            }
            if (raw == float.class || raw == Float.class) {
                return ((Number) value).floatValue();
            }
        }
        if (value instanceof List && raw.isAssignableFrom(ArrayList.class)) {
            List<Object> list = new ArrayList<>();
            for (Object e : (List<?>) value) {
                list.add(convert(e, typeArgument(type, 0), name));
            }
            return list;
        }
        if (value instanceof Map && raw.isAssignableFrom(LinkedHashMap.class)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put((String) e.getKey(), convert(e.getValue(), typeArgument(type, 1), name));
            }
            return map;
        }
        if (value instanceof Map && !raw.isPrimitive()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            return toObject(map, raw);
        }
        boolean fits = raw.isPrimitive() ? raw == boolean.class && value instanceof Boolean : raw.isInstance(value);
        if (!fits) {
            throw new RuntimeException("Could not deserialize field " + name + ": a "
                    + value.getClass().getSimpleName() + " can't become " + type.getTypeName());
        }
        return encode(value);
    }

    private static Type typeArgument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }
}
