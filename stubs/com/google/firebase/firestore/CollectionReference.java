// Stand-in for Firebase Firestore (see FirebaseFirestore): a named group of documents.
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore db;
    private final String path;

    CollectionReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public DocumentReference document(String id) {
        synchronized (db.documents) {
            return db.documents.computeIfAbsent(path + "/" + id, DocumentReference::new);
        }
    }
}
