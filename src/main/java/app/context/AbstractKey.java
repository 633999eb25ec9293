/*
 * Key that stores a transform and the root of its base key, so keys stacked on other keys of this
 * type all share one topmost key.
 */
package app.context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractKey<B extends CoroutineContext.Element, E extends B>
        implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> transform;
    public final CoroutineContext.Key<?> topKey;

    public AbstractKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> transform) {
        super();
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.transform = (Function1<CoroutineContext.Element, E>)(Function1)transform;
        // Collapses chains: given a base K1 whose topKey is R, the new key also gets R rather than
        // K1.
        this.topKey = baseKey instanceof AbstractKey ? ((AbstractKey)baseKey).topKey : baseKey;
    }
}
