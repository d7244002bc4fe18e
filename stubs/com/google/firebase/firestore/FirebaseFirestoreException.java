// Stand-in for Firebase Firestore (see FirebaseFirestore): a failed read.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
