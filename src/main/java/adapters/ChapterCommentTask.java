/*
 * Runs one coroutine body as a SuspendLambda. create builds a copy bound to a new continuation,
 * and invoke runs that copy. invokeSuspend fetches url as UTF-8 text, stores it in the shared text
 * ref and posts it to the holder's usernameText.
 */
package adapters;

import android.util.Log;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body that MangaPagesAdapter launches on the IO dispatcher for a text page: reads
 * the .txt page at url into text, then shows it in the page's text view on the main thread.
 */
public final class ChapterCommentTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Ref.ObjectRef<String> text;
    private final String url;
    private final PageUserViewHolder holder;

    public ChapterCommentTask(Ref.ObjectRef<String> text, String url, PageUserViewHolder holder, Continuation<Object> completion) {
        super(2, completion);
        this.text = text;
        this.url = url;
        this.holder = holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation create(Object value, Continuation completion) {
        return new ChapterCommentTask(text, url, holder, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ChapterCommentTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure, before any fetch starts.
        ResultKt.throwOnFailure(result);
        try {
            text.element = new String(TextStreamsKt.readBytes(new URL(url)), StandardCharsets.UTF_8);
            // Views may only be changed on the main thread, so setText is posted to the item view
            // rather than run here.
            holder.itemView.post(() -> holder.usernameText.setText(text.element));
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a network error, is only logged, and the
            // text view keeps whatever it showed before.
            Log.d("ChapterCommentTask", url + ": " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }
}
