package app.library.version;

// Own base class in place of firebase-common's platforminfo LibraryVersion (not served here).
public abstract class SessionPrefWriter {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
