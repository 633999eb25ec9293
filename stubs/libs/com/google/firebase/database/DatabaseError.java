// A stand-in for Firebase Realtime Database's DatabaseError (the in-memory database cancels no listener, so none is made).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
