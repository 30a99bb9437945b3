// Stand-in for Firebase Cloud Firestore's FieldValue: markers in written data that the store
// resolves at commit time against the field's current value.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FieldValue {

    private enum Kind { SERVER_TIMESTAMP, INCREMENT, ARRAY_UNION, ARRAY_REMOVE }

    private final Kind kind;
    /** A Long for INCREMENT, a stored-form list for the array kinds. */
    private final Object operand;

    private FieldValue(Kind kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(Kind.INCREMENT, l);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, Values.encode(Arrays.asList(elements)));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, Values.encode(Arrays.asList(elements)));
    }

    /** The field's new value, given its current one (null when missing) and the commit time. */
    Object apply(Object old, Date now) {
        if (kind == Kind.SERVER_TIMESTAMP) {
            return new Date(now.getTime());
        }
        if (kind == Kind.INCREMENT) {
            if (old instanceof Long) {
                return (Long) old + (Long) operand;
            }
            // A non-number or missing field becomes the operand itself.
            return old instanceof Number ? ((Number) old).doubleValue() + (Long) operand : operand;
        }
        List<?> elements = (List<?>) operand;
        List<Object> result = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
        if (kind == Kind.ARRAY_UNION) {
            for (Object e : elements) {
                if (!Values.contains(result, e)) {
                    result.add(Values.encode(e));
                }
            }
        } else {
            result.removeIf(e -> Values.contains(elements, e));
        }
        return result;
    }
}
