/*
 * Base for a context element that is also its own one-entry context: it keeps the key given at
 * construction and answers lookup, removal and merging by delegating to the shared helpers in
 * CoroutineContext.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public AbstractElement(CoroutineContext.Key<?> key) {
        super();
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.ContextPlus.plus(this, context);
    }

    /**
     * Calls the operation exactly once, with this element, because a single element holds nothing
     * else to visit.
     */
    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.ElementHelper.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.ElementHelper.minusKey(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }
}
