/*
 * Retrofit callback that loads the comments of the reading screen. When the parsed body has no
 * message, it writes the comment count, rebinds the comment list with a fresh vertical adapter and
 * clears the input field. A body that does carry a message shows it in a Toast and leaves the list
 * alone. Both callbacks turn the send button back on, so a button disabled while the call runs is
 * restored whether the call succeeds, is refused or fails.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.PostedCommentAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

import com.dalvilia.Activity.MangaReadingActivity;
import com.dalvilia.Pojos.Manga.MangaCommentPojo.MangaCommentPojo;
import com.dalvilia.Pojos.Manga.MangaCommentPojo.YorumModel;

public final class CommentLoadCallback implements Callback<MangaCommentPojo> {
    public final MangaReadingActivity activity;

    public CommentLoadCallback(MangaReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MangaCommentPojo> call, Response<MangaCommentPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        activity.getSendButton().setEnabled(true);

        MangaCommentPojo body = response.body();
        // A server error reaches onFailure, and the typed comment stays.
        if (body == null) {
            onFailure(call, new HttpException(response));
            return;
        }

        // A null message marks success. Any non-null message, even an empty one, counts as a
        // refusal and leaves the count, the list and the typed text untouched.
        if (body.getMessage() == null) {
            TextView textView = activity.commentCountText;
            if (textView == null) {
                // The helper always throws, so the throw null below is never reached. A missing
                // count view aborts the update before the list is touched.
                Intrinsics.throwUninitializedPropertyAccessException("txt_CommentCount");
                throw null;
            }
            textView.setText(String.valueOf(body.getYorumSayisi()));

            MangaReadingActivity context = activity;
            YorumModel comments = body.getYorumModel();
            body.getYorumSayisi();

            Intrinsics.checkNotNullParameter(comments, "comments");
            View view = context.commentButtonFrame;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("frmCommentButton");
                throw null;
            }
            // The activity becomes the frame's click listener again on each successful load.
            view.setOnClickListener(context);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // A new adapter and layout manager replace the previous ones on every load; the old
            // adapter is not updated in place.
            PostedCommentAdapter commentAdapter = new PostedCommentAdapter(comments, context);
            context.getCommentRecyclerView().setAdapter(commentAdapter);
            context.getCommentRecyclerView().setLayoutManager(layoutManager);

            // Clearing runs only after a successful bind, so a refused post keeps the user's text
            // for another try.
            activity.getCommentEditText().setText("");
        } else {
            Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MangaCommentPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.Y", Toast.LENGTH_SHORT).show();
        activity.getSendButton().setEnabled(true);
    }
}
