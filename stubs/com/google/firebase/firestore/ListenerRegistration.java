// Stand-in for Firebase Firestore (see FirebaseFirestore): stops a listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
