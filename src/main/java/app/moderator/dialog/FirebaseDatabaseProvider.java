package app.moderator.dialog;

import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseDatabaseProvider {
    public static FirebaseDatabase database;

    public static final class DatabaseInitializer {

        /** Stores the app's database in the static field. */
        public static void initialize() {
            FirebaseDatabaseProvider.database = FirebaseDatabase.getInstance();
        }
    }
}
