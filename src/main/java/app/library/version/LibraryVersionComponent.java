/*
 * Factory that waits until a runs to build a LibraryVersion, handing the container's Context to
 * versionSource to get the version.
 */
package app.library.version;

import android.content.Context;

import t7.y;

/**
 * Creates a {@link LibraryVersion} whose version is resolved from the container's {@link Context}.
 */
public final class LibraryVersionComponent implements t7.d_2 {
    public final String libraryName;
    public final LibraryVersionComponents.ContextVersionSource<Context> versionSource;

    public LibraryVersionComponent(String name, LibraryVersionComponents.ContextVersionSource<Context> source) {
        this.libraryName = name;
        this.versionSource = source;
    }

    @Override
    public final Object a(y container) {
        String name = this.libraryName;
        // If resolveVersion returns null, the LibraryVersion constructor throws
        // NullPointerException; a null libraryName fails the same way.
        String version = this.versionSource.resolveVersion(container.a(Context.class));

        return new LibraryVersion(name, version);
    }
}
