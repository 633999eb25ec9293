/*
 * Context element contract for intercepting continuations, with one shared key instance under
 * which an interceptor is stored and looked up.
 */
package app.context;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    int initialValue = createInitialValue();

    static int createInitialValue() {
        return 0;
    }

    void releaseInterceptedContinuation(Continuation<?> continuation);

    <T> Continuation<T> interceptContinuation(Continuation<T> continuation);

    final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final InterceptorKey KEY = new InterceptorKey();
    }
}
