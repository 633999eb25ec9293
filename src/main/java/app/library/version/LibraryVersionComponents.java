/*
 * Offers two builders for a component registered under SessionPrefWriter. One computes the version
 * from a Context each time its factory runs; the other wraps a LibraryVersion that is already
 * built.
 */
package app.library.version;

import android.content.Context;

import g7.n_2;

import t7.m_2;

/**
 * Builds components that provide {@link LibraryVersion library versions}.
 */
public final class LibraryVersionComponents {
    public static t7.a_2<?> fromContext(
            String libraryName,
            ContextVersionSource<Context> source
    ) {
        t7.a_2.a_3 builder = t7.a_2.a(SessionPrefWriter.class);
        builder.e = 1;
        builder.a(new m_2(1, 0, Context.class));
        builder.f = new LibraryVersionComponent(libraryName, source);
        return builder.b();
    }

    public interface ContextVersionSource<T> {
        String resolveVersion(Context context);
    }

    public static t7.a_2<?> fromConstant(String libraryName, String version) {
        // Building eagerly means a null name or version throws here, when the component is
        // defined, not later when it is used.
        final LibraryVersion library = new LibraryVersion(libraryName, version);
        t7.a_2.a_3 builder = t7.a_2.a(SessionPrefWriter.class);
        builder.e = 1;
        builder.f = new n_2(library);
        return builder.b();
    }

}
