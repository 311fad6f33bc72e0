// Stand-in for Firebase Firestore: an in-memory document store, not the real service.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A query over one collection: equality filters, ordering and a limit. Each call returns a new query. */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Predicate<Map<String, Object>>> filters;
    private final Comparator<Map<String, Object>> order;
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), null, -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Predicate<Map<String, Object>>> filters,
                  Comparator<Map<String, Object>> order, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.order = order;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = FirebaseFirestore.normalize(value);
        List<Predicate<Map<String, Object>>> more = new ArrayList<>(filters);
        // The field is one map key here, so "a.b" misses nested maps, which Firestore's dotted
        // paths reach.
        more.add(data -> data.containsKey(field) && FirebaseFirestore.same(data.get(field), wanted));
        return new Query(firestore, path, more, order, limit);
    }

    /** As in Firestore, documents without the field drop out of an ordered query. */
    public Query orderBy(String field, Direction direction) {
        List<Predicate<Map<String, Object>>> more = new ArrayList<>(filters);
        more.add(data -> data.containsKey(field));
        Comparator<Map<String, Object>> byField = (a, b) -> FirebaseFirestore.compare(a.get(field), b.get(field));
        if (direction == Direction.DESCENDING) {
            byField = byField.reversed();
        }
        return new Query(firestore, path, more, order == null ? byField : order.thenComparing(byField), limit);
    }

    /**
     * A negative limit means no limit here, and limit(0) gives an empty result; Firestore's
     * limit() rejects values that are not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, filters, order, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = run();
        return Tasks.forResult(new QuerySnapshot(documents, QuerySnapshot.changes(null, documents)));
    }

    /** Fires at once with the current result, then whenever the result changes. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch() {
            private List<QueryDocumentSnapshot> last;

            @Override
            public void refresh() {
                List<QueryDocumentSnapshot> documents = run();
                List<DocumentChange> changes = QuerySnapshot.changes(last, documents);
                if (last != null && changes.isEmpty()) {
                    return;
                }
                last = documents;
                QuerySnapshot snapshot = new QuerySnapshot(documents, changes);
                FirebaseFirestore.post(() -> listener.onEvent(snapshot, null));
            }
        });
    }

    /** Matching documents, in id order unless ordered otherwise. */
    private List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.documents(path).entrySet()) {
            boolean matches = true;
            for (Predicate<Map<String, Object>> filter : filters) {
                matches = matches && filter.test(entry.getValue());
            }
            if (matches) {
                documents.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        if (order != null) {
            // Ties keep ascending id order even under DESCENDING, since the sort is stable;
            // Firestore breaks ties by id in the direction of the last orderBy.
            documents.sort((a, b) -> order.compare(a.data, b.data));
        }
        if (limit >= 0 && documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        return documents;
    }
}
