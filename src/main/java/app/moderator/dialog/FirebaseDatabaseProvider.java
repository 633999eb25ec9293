package app.moderator.dialog;

import android.text.TextUtils;

import b5.m_2;

import app.firebase.db.DatabaseUrlParser;
import app.firebase.db.ParsedDatabaseUrl;

public final class FirebaseDatabaseProvider {
    public static h8.g_2 database;

    public static final class DatabaseInitializer {

        /**
         * Builds the database from the app's URL and stores it in the static field. It throws
         * instead when no usable root URL can be found.
         */
        public static void initialize() {
            l7.d_2 app = l7.d_2.d();
            app.b();
            String url = app.c.c;
            // Without a configured URL, fall back to the project's default database host
            if (url == null) {
                app.b();
                if (app.c.g == null) {
                    throw new h8.c_2("Failed to get FirebaseDatabase instance: "
                            + "Can't determine Firebase Database URL. "
                            + "Be sure to include a Project ID in your configuration.");
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append("https://");
                    app.b();
                    url = c5.b_2.c(builder, app.c.g, "-default-rtdb.firebaseio.com");
                }
            }

            h8.g_2 db;
            synchronized (h8.g_2.class) {
                // An empty configured URL is not replaced by the fallback above, so it is rejected
                // here.
                if (TextUtils.isEmpty(url)) {
                    throw new h8.c_2("Failed to get FirebaseDatabase instance: "
                            + "Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                } else {
                    String databaseUrl = url;
                    h8.h_2 component = app.c(h8.h_2.class);
                    m_2.j(component, "Firebase Database component is not present.");

                    ParsedDatabaseUrl parsedDatabaseUrl = DatabaseUrlParser.parse(databaseUrl);
                    // Only a root URL is accepted. A URL with a path after the host, such as
                    // "/chats", throws rather than connecting to that location.
                    if (!parsedDatabaseUrl.path.isEmpty()) {
                        throw new h8.c_2("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the root of a Firebase Database "
                                + "but it includes a path: " + parsedDatabaseUrl.path.toString());
                    } else {
                        db = component.a(parsedDatabaseUrl.repoInfo);
                    }
                }
            }

            // Every failure above throws before this point, so a failed call leaves the previous
            // value in place.
            FirebaseDatabaseProvider.database = db;
        }
    }
}
