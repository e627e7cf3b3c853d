/* Stand-in for the Firebase Realtime Database client, which is not served here (see README). */
package com.google.firebase.database;

/** Why a node could not be read. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
