// Stand-in for Firebase Firestore (see FirebaseFirestore): one document, held in memory; set()
// replaces its fields and tells every listener on the main thread, as the real client does.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DocumentReference {
    private final String path;
    private Map<String, Object> data;
    private final List<EventListener<DocumentSnapshot>> listeners = new CopyOnWriteArrayList<>();

    DocumentReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Both set() and get() return tasks that are already complete, whereas the real client
     * completes them asynchronously.
     */
    public synchronized Task<Void> set(Map<String, Object> fields) {
        data = new HashMap<>(fields);
        DocumentSnapshot snapshot = snapshot();
        for (EventListener<DocumentSnapshot> l : listeners) post(l, snapshot);
        return Tasks.forResult(null);
    }

    public synchronized Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public synchronized ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        listeners.add(listener);
        post(listener, snapshot());
        return () -> listeners.remove(listener);
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(path, data == null ? null : new HashMap<>(data));
    }

    private static void post(EventListener<DocumentSnapshot> l, DocumentSnapshot s) {
        new Handler(Looper.getMainLooper()).post(() -> l.onEvent(s, null));
    }
}
