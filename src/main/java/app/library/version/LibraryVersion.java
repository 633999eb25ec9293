/*
 * Immutable value pairing a library name with a version string, both required to be non-null.
 * Equality, hashing and toString use only these two fields. equals accepts any SessionPrefWriter
 * whose getters return equal values, not just a LibraryVersion.
 */
package app.library.version;

import javax.annotation.Nonnull;

public final class LibraryVersion extends SessionPrefWriter {
    public final String libraryName;
    public final String version;

    @Override
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionPrefWriter) {
            SessionPrefWriter that = (SessionPrefWriter) obj;
            if (libraryName.equals(that.getLibraryName()) && version.equals(that.getVersion())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with 1000003 before XORing in the version hash; int overflow in the
        // multiply wraps silently, which does not matter for a hash.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(libraryName);
        sb.append(", version=");
        return sb.append(version).append("}").toString();
    }

    public LibraryVersion(String libraryName, String version) {
        // The name is checked and stored before the version is checked, so a null in either one
        // throws NullPointerException with a message naming that field.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }
}
