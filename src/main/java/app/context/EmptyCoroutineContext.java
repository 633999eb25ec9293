/*
 * Stateless singleton for a context with no elements. It is the identity for plus, get finds
 * nothing in it and fold passes over it, and minusKey leaves it unchanged. Merging code tests for
 * it by reference, so only INSTANCE is recognised as empty.
 */
package app.context;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext
        implements CoroutineContext,
        Serializable {
    public static final EmptyCoroutineContext INSTANCE;

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    /**
     * Never calls the operation, so the initial value passes straight through.
     */
    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    static {
        INSTANCE = new EmptyCoroutineContext();
    }
}
