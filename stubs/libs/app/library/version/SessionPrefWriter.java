package app.library.version;

// Stand-in for firebase-common's platforminfo LibraryVersion base class (not served here), which the copied
// library code in src/main/java/app/library/version extends.
public abstract class SessionPrefWriter {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
