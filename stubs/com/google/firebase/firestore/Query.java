// Stand-in for Firebase Cloud Firestore's Query: filters, order, cursor and limit evaluated over
// the in-memory documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore db;
    /** The collection's path. */
    final String path;
    private final List<Predicate<Map.Entry<String, Map<String, Object>>>> filters;
    private final List<Order> orders;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore db, String path) {
        this(db, path, new ArrayList<>(), new ArrayList<>(), -1, null);
    }

    private Query(FirebaseFirestore db, String path,
                  List<Predicate<Map.Entry<String, Map<String, Object>>>> filters, List<Order> orders,
                  long limit, DocumentSnapshot startAfter) {
        this.db = db;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = Values.encode(value);
        return where(field, v -> Values.equal(v, wanted));
    }

    public Query whereIn(String field, List<?> values) {
        List<?> wanted = inList(values);
        return where(field, v -> Values.contains(wanted, v));
    }

    public Query whereIn(FieldPath fieldPath, List<?> values) {
        List<?> wanted = inList(values);
        // Only plain string ids can match here; Firestore also accepts DocumentReference values in
        // a documentId() 'in' filter, but this stub encodes them as property maps, which never
        // equal an id.
        return where(FieldPath.DOCUMENT_ID, v -> Values.contains(wanted, v));
    }

    public Query whereArrayContains(String field, Object value) {
        Object wanted = Values.encode(value);
        return where(field, v -> v instanceof List && Values.contains((List<?>) v, wanted));
    }

    /** Documents without the field are left out, as in Firestore. */
    public Query orderBy(String field, Direction direction) {
        List<Order> newOrders = new ArrayList<>(orders);
        newOrders.add(new Order(field, direction));
        return where(field, v -> true).with(newOrders, limit, startAfter);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return with(orders, limit, startAfter);
    }

    /** Starts after the given document's place in this query's order. */
    public Query startAfter(DocumentSnapshot snapshot) {
        // Firestore also throws when the snapshot lacks a field this query orders by; here no
        // error is raised and such a field compares like null.
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        return with(orders, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        FirebaseFirestoreException offline = db.offlineFailure();
        return offline != null ? Tasks.forException(offline) : Tasks.forResult(new QuerySnapshot(db, run()));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.watch(null, this, listener);
    }

    /** The matching documents, in order, as (path, data) pairs. */
    List<Map.Entry<String, Map<String, Object>>> run() {
        // Any mix of filters and orders runs here, while the Firestore backend fails some mixes,
        // such as an equality filter with an orderBy on another field, with FAILED_PRECONDITION
        // until a composite index exists.
        List<Map.Entry<String, Map<String, Object>>> docs = db.children(path);
        for (Predicate<Map.Entry<String, Map<String, Object>>> filter : filters) {
            docs.removeIf(filter.negate());
        }
        Comparator<Map.Entry<String, Map<String, Object>>> order = (a, b) -> 0;
        Direction last = Direction.ASCENDING;
        for (Order o : orders) {
            int sign = o.direction == Direction.ASCENDING ? 1 : -1;
            order = order.thenComparing((a, b) -> sign * Values.compare(value(a, o.field), value(b, o.field)));
            last = o.direction;
        }
        // Ties go by document id, in the direction of the last orderBy.
        int sign = last == Direction.ASCENDING ? 1 : -1;
        order = order.thenComparing((a, b) -> sign * a.getKey().compareTo(b.getKey()));
        docs.sort(order);
        if (startAfter != null) {
            Map.Entry<String, Map<String, Object>> cursor =
                    new AbstractMap.SimpleImmutableEntry<>(startAfter.path, startAfter.data);
            Comparator<Map.Entry<String, Map<String, Object>>> finalOrder = order;
            docs.removeIf(d -> finalOrder.compare(d, cursor) <= 0);
        }
        if (limit >= 0 && docs.size() > limit) {
            docs = new ArrayList<>(docs.subList(0, (int) limit));
        }
        return docs;
    }

    /** A field's value in a (path, data) pair, the id for FieldPath.documentId(), or Values.MISSING. */
    private static Object value(Map.Entry<String, Map<String, Object>> doc, String field) {
        if (FieldPath.DOCUMENT_ID.equals(field)) {
            return doc.getKey().substring(doc.getKey().lastIndexOf('/') + 1);
        }
        return Values.get(doc.getValue(), field);
    }

    /** Keeps the documents that have the field and whose value passes the test. */
    private Query where(String field, Predicate<Object> test) {
        List<Predicate<Map.Entry<String, Map<String, Object>>>> newFilters = new ArrayList<>(filters);
        newFilters.add(doc -> {
            Object v = value(doc, field);
            return v != Values.MISSING && test.test(v);
        });
        return new Query(db, path, newFilters, orders, limit, startAfter);
    }

    private Query with(List<Order> newOrders, long newLimit, DocumentSnapshot newStartAfter) {
        return new Query(db, path, filters, newOrders, newLimit, newStartAfter);
    }

    private static List<?> inList(List<?> values) {
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters.");
        }
        if (values.size() > 30) {
            throw new IllegalArgumentException("Invalid Query. 'in' filters support a maximum of 30 elements in the value array.");
        }
        return (List<?>) Values.encode(values);
    }
}
