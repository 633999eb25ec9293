/*
 * Retrofit callback for a comment-deletion request that reports the outcome on the reading screen
 * as a short Toast. A response shows the server's own message from the body, and a failed call
 * shows a fixed error text. It keeps only the activity it was built with and changes no other
 * state.
 */
package app.handlers;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

import com.dalvilia.Activity.MangaReadingActivity;
import com.dalvilia.Pojos.Actions.CommentDeletePojo.CommentDeletePojo;

public final class CommentDeleteCallback implements Callback<CommentDeletePojo> {
    public final MangaReadingActivity activity;

    public CommentDeleteCallback(MangaReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CommentDeletePojo> call, Response<CommentDeletePojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<CommentDeletePojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show();
    }
}
