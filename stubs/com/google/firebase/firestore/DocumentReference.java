// Stand-in for Firebase Firestore: an in-memory document store, not the real service.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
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
        // Completes at once here; Firestore's get() completes only after reading the server or
        // cache.
        return Tasks.forResult(new DocumentSnapshot(id, firestore.read(collectionPath, id)));
    }

    /** Replaces the whole document with data. */
    public Task<Void> set(Object data) {
        firestore.write(collectionPath, id, data);
        return Tasks.forResult(null);
    }

    /** Sets the field at the path field in the stored document; an increment adds to a number there. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(FieldPath field, Object value) {
        Map<String, Object> data = firestore.read(collectionPath, id);
        if (data == null) {
            // Fails with IllegalStateException here; Firestore fails an update of a missing
            // document with a NOT_FOUND FirebaseFirestoreException.
            return Tasks.forException(new IllegalStateException("No document to update: " + id));
        }
        data = (Map<String, Object>) FirebaseFirestore.normalize(data);
        Map<String, Object> parent = data;
        for (String name : field.segments.subList(0, field.segments.size() - 1)) {
            if (!(parent.get(name) instanceof Map)) {
                parent.put(name, new LinkedHashMap<String, Object>());
            }
            parent = (Map<String, Object>) parent.get(name);
        }
        String name = field.segments.get(field.segments.size() - 1);
        if (value instanceof FieldValue) {
            Object old = parent.get(name);
            // An old double is cut to a long here, so 2.5 plus 1 stores 3; Firestore adds as
            // doubles and stores 3.5.
            value = (old instanceof Number ? ((Number) old).longValue() : 0) + ((FieldValue) value).increment;
        }
        parent.put(name, value);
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
