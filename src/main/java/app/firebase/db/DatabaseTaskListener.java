/*
 * Bridges a database completion callback to completionSource: a non-null error becomes an
 * exception whose message is a fixed prefix plus error.b, and otherwise null is delivered.
 */
package app.firebase.db;

public final class DatabaseTaskListener implements h8.e_2.a_2 {
    public final d6.j_2 completionSource;

    @Override
    public final void a(h8.b_2 error) {
        if (error != null) {
            completionSource.a(new h8.c_2("Firebase Database error: " + error.b));
        } else {
            completionSource.b(null);
        }
    }

    public DatabaseTaskListener(d6.j_2 completionSource) {
        this.completionSource = completionSource;
    }
}
