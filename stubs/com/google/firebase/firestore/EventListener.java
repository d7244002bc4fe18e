// Stand-in for Firebase Firestore (see FirebaseFirestore): hears a document's snapshots.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
