/*
 * Coroutine body that builds the page list of the reading screen from a list of page URLs. invoke
 * makes a fresh copy through create and runs invokeSuspend on it at once with Unit. The body reads
 * a boolean from a private preference file, then builds a MangaPagesAdapter from the activity's
 * page-click listener and the URL list. It installs that adapter with a vertical
 * LinearLayoutManager on the activity's scalable recycler view. Nothing in the body suspends, so
 * all the work happens in one step, and because it touches views it must run on the main thread.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MangaPagesAdapter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.html.AppPrefs;
import listeners.PageClickListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.dalvilia.Activity.MangaReadingActivity;
import com.dalvilia.CustomView.CustomRecyclerView;

import java.util.ArrayList;

/**
 * The debug metadata names the activity lambda this coroutine belongs to. The empty l array means
 * the body has no suspension points.
 */
@DebugMetadata(c = "com.dalvilia.Activity.MangaReadingActivity$setURL$1", f = "MangaReadingActivity.kt", l = {}, m = "invokeSuspend")
public final class MangaReadingSetUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // create carries both fields unchanged into each new copy.
    public final MangaReadingActivity activity;
    public final ArrayList<Object> urlList;

    public MangaReadingSetUrlCoroutine(MangaReadingActivity mangaReadingActivity, ArrayList<Object> arrayList, Continuation<? super MangaReadingSetUrlCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the completion.
        super(2, (Continuation) continuation);
        this.activity = mangaReadingActivity;
        this.urlList = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a new instance through create, so the same lambda object can be
        // launched more than once without runs sharing state.
        return ((MangaReadingSetUrlCoroutine) create((Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new MangaReadingSetUrlCoroutine(this.activity, this.urlList, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; on the single resume from invoke the
        // value is Unit, so nothing is thrown.
        ResultKt.throwOnFailure(obj);

        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // These lines set shared static fields in AppPrefs, and the getBoolean below reads its key
        // from one of them. The values stay set for any other code in the process that reads those
        // fields.
        AppPrefs.prefFileName = "Pref_VIP";
        AppPrefs.prefKey = "Pref_VIP";
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_VIP", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");

        // A missing key reads as false. In that case a null list throws here, outside the try, so
        // the catch below does not log it.
        if (!sharedPreferences.getBoolean(AppPrefs.prefKey, false)) {
            MangaReadingActivity mangaReadingActivity = this.activity;
            ArrayList<Object> arrayList = this.urlList;
            mangaReadingActivity.getClass();
            Intrinsics.checkNotNullParameter(arrayList, "lstURL");
        }

        try {
            MangaReadingActivity mangaReadingActivity2 = this.activity;
            ArrayList<Object> arrayList2 = this.urlList;
            // The activity's listener must be set before this runs. If it is null, the chain ends
            // in the uninitialized-property exception at its bottom, and the catch logs it.
            PageClickListener pageClickListener = mangaReadingActivity2.callback;
            if (pageClickListener != null) {
                // The adapter is stored on the activity before any view check, so it stays
                // assigned even if a later check throws.
                mangaReadingActivity2.pageAdapter = new MangaPagesAdapter(mangaReadingActivity2, arrayList2, pageClickListener);
                CustomRecyclerView customRecyclerView = this.activity.customRecyclerView;
                if (customRecyclerView != null) {
                    // Scaling is turned on before the adapter is attached.
                    customRecyclerView.setEnableScale(true);
                    // Vertical and not reversed, so pages scroll top to bottom in list order; for
                    // example, index 0 is the first page shown.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false);
                    MangaReadingActivity mangaReadingActivity3 = this.activity;
                    RecyclerView recyclerView = mangaReadingActivity3.customRecyclerView;
                    if (recyclerView != null) {
                        // The adapter is read back from the activity field rather than from a
                        // local variable, so this check sees the value assigned above.
                        MangaPagesAdapter mangaPagesAdapter = mangaReadingActivity3.pageAdapter;
                        if (mangaPagesAdapter != null) {
                            recyclerView.setAdapter(mangaPagesAdapter);
                            RecyclerView recyclerView2 = this.activity.customRecyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setLayoutManager(linearLayoutManager);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterForPages");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        } catch (Exception e) {
            // Any exception, including the uninitialized-property ones above, is only logged at
            // debug level, with the error text first and the label after it. The screen is then
            // left without pages, and the coroutine still completes normally.
            StringBuilder sb = new StringBuilder();
            sb.append(e.getLocalizedMessage());
            sb.append("setURL: ");
            Log.d("denemee", sb.toString());
        }

        // Unit is the single result, returned without suspending.
        return Unit.INSTANCE;
    }
}
