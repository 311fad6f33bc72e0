// Stand-in for Firebase Firestore: an in-memory document store, not the real service.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    public Task<Void> delete() {
        firestore.write(collectionPath, id, null);
        return Tasks.forResult(null);
    }

    /** Fires at once with the current document, then whenever its data changes. */
    public void addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        firestore.watch(new FirebaseFirestore.Watch() {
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
