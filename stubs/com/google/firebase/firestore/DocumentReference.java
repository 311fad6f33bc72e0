// Stand-in for Firebase Firestore: an in-memory document store, not the real service.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** One document, addressed by its collection path and id. */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, this.collectionPath + "/" + id + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, firestore.read(collectionPath, id)));
    }

    /** Replaces the whole document with data. */
    public Task<Void> set(Object data) {
        firestore.write(collectionPath, id, data);
        return Tasks.forResult(null);
    }

    /** Sets the field at field, and at each further path and value pair, in the stored document. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(FieldPath field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = firestore.read(collectionPath, id);
        if (data == null) {
            return Tasks.forException(new IllegalStateException("No document to update: " + id));
        }
        data = (Map<String, Object>) FirebaseFirestore.normalize(data);
        List<Object> pairs = new ArrayList<>(Arrays.asList(field, value));
        pairs.addAll(Arrays.asList(moreFieldsAndValues));
        for (int i = 0; i < pairs.size(); i += 2) {
            List<String> segments = ((FieldPath) pairs.get(i)).segments;
            Map<String, Object> parent = data;
            for (String name : segments.subList(0, segments.size() - 1)) {
                if (!(parent.get(name) instanceof Map)) {
                    parent.put(name, new LinkedHashMap<String, Object>());
                }
                parent = (Map<String, Object>) parent.get(name);
            }
            String name = segments.get(segments.size() - 1);
            Object next = pairs.get(i + 1);
            if (next instanceof FieldValue) {
                Object old = parent.get(name);
                next = (old instanceof Number ? ((Number) old).longValue() : 0) + ((FieldValue) next).increment;
            }
            parent.put(name, next);
        }
        firestore.write(collectionPath, id, data);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(collectionPath, id, null);
        return Tasks.forResult(null);
    }

    /** Fires at once with the current document, then whenever its data changes. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch() {
            private boolean fired;
            private Map<String, Object> last;

            @Override
            public void refresh() {
                Map<String, Object> data = firestore.read(collectionPath, id);
                if (fired && Objects.equals(data, last)) {
                    return;
                }
                fired = true;
                last = data;
                DocumentSnapshot snapshot = new DocumentSnapshot(id, data);
                FirebaseFirestore.post(() -> listener.onEvent(snapshot, null));
            }
        });
    }
}
