package app.handlers;

import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import app.util.Intrinsics;

import com.dalvilia.Activity.MangaReadingActivity;
import com.dalvilia.Pojos.Actions.CommentDeletePojo.CommentDeletePojo;

/**
 * Reports the result of a comment delete as a Toast only; no list or count is refreshed here.
 */
public final class CommentDeleteCallback implements ApiCallback<CommentDeletePojo> {
    public final MangaReadingActivity activity;

    public CommentDeleteCallback(MangaReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall<CommentDeletePojo> call, ApiResponse<CommentDeletePojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Expects a non-null body.
        Toast.makeText(activity, ((CommentDeletePojo) response.body).getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(ApiCall<CommentDeletePojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The "S4" suffix keeps this text apart from other handlers' fixed failure messages, such
        // as the "Y" one in CommentLoadCallback.
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show();
    }
}
