/*
 * Callback contract that exposes the context it runs in and accepts a result to resume with.
 */
package app.context;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
