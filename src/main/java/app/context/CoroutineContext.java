/*
 * Defines a context made of keyed elements and how two contexts merge. A merge folds each element
 * of the right-hand context into the left one. Each element first evicts any entry with the same
 * key, then is chained with what remains through CombinedContext, with any interceptor kept on the
 * outside. Each element also acts as a single-entry context through ElementHelper.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public interface CoroutineContext {
    CoroutineContext plus(CoroutineContext context);

    <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    final class ContextPlus {
        public static CoroutineContext plus(CoroutineContext acc, CoroutineContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Adding the empty context returns acc unchanged; otherwise acc is the fold's starting
            // value and each element of context is merged in turn.
            return context != EmptyCoroutineContext.INSTANCE ? (CoroutineContext)context.fold(acc, PlusFold.INSTANCE) : acc;
        }

        public static final class PlusFold extends Lambda implements Function2 {
            public static final PlusFold INSTANCE = new PlusFold();

            public PlusFold() {
                super(2);
            }

            @Override
            public final Object invoke(Object acc, Object element) {
                CoroutineContext accContext = (CoroutineContext)acc;
                CoroutineContext.Element item = (CoroutineContext.Element)element;
                CoroutineContext result = item;
                Intrinsics.checkNotNullParameter(accContext, "acc");
                Intrinsics.checkNotNullParameter(result, "element");
                // Removing the element's key first means a later element with an equal key
                // replaces the earlier one instead of sitting beside it.
                CoroutineContext minus = accContext.minusKey(item.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // When the removal leaves the empty context, the result stays the lone element.
                if (minus != empty) {
                    ContinuationInterceptor.InterceptorKey interceptorKey = ContinuationInterceptor.InterceptorKey.KEY;
                    // An interceptor, if present, is placed as the outermost element
                    ContinuationInterceptor interceptor = minus.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(item, minus);
                    } else {
                        // The interceptor is pulled out here so it can be re-added as the
                        // outermost element.
                        CoroutineContext left = minus.minusKey(interceptorKey);
                        if (left == empty) {
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(item, left));
                        }
                    }
                }
                return result;
            }
        }
    }

    interface Element extends CoroutineContext {
        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

        final class ElementHelper {
            public static <E extends Element> E get(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with null-tolerant equals, and a mismatch yields null.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E)element;
            }

            public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Returns the empty singleton when the key matches; otherwise it returns this
                // element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }

            public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                return CoroutineContext.ContextPlus.plus(element, context);
            }
        }
    }

    interface Key<E extends Element> {
    }
}
