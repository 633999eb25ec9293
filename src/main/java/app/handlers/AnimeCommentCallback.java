/*
 * Handles the reply to a comment request on the anime watching screen. A body with no message
 * carries a YorumModel, which becomes a new CommentAdapter on the activity's comment list with a
 * vertical LinearLayoutManager; the comment button frame then gets the activity as its click
 * listener and the input box is cleared. A body with a message only shows that message as a toast.
 * A missing body or a transport failure toasts the throwable's localized message. The callback
 * writes straight into the activity's fields, so those views must be set before the reply arrives.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.CommentAdapter;

import com.dalvilia.Activity.AnimeWatchingActivity;
import com.dalvilia.Pojos.news.AnimeCommentPojo.AnimeCommentPojo;
import com.dalvilia.Pojos.news.AnimeCommentPojo.YorumModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeCommentCallback implements Callback<AnimeCommentPojo> {
    private final AnimeWatchingActivity activity;
    public AnimeCommentCallback(AnimeWatchingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AnimeCommentPojo> call, Response<AnimeCommentPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A server error reaches onFailure, and the typed comment stays.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // A null message is the success case; any non-null message is taken as the server's error
        // text and only toasted, leaving the list and the input as they were.
        if (response.body().getMessage() == null) {
            YorumModel items =
                    response.body().getYorumModel();
            Intrinsics.checkNotNullParameter(items, "yorumModel");
            View commentButton = activity.commentButtonFrame;
            // When a view field is null, the Kotlin runtime helper throws, so the assignment of
            // null after it never runs; the same guard repeats for each view below.
            if (commentButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("frmCommentButton");
                commentButton = null;
            }
            commentButton.setOnClickListener(activity);
            activity.commentHolder = new CommentAdapter(items, activity);
            // The list adapter is off screen now, so deleteComment acts on this one.
            activity.commentAdapter = null;
            // A fresh vertical layout manager is built on each success, so a reload replaces both
            // the adapter and the manager of the same RecyclerView.
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(RecyclerView.VERTICAL);
            RecyclerView commentList = activity.commentList;
            if (commentList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rec_CommentList");
                commentList = null;
            }
            commentList.setAdapter(activity.commentHolder);
            RecyclerView commentList2 = activity.commentList;
            if (commentList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rec_CommentList");
                commentList2 = null;
            }
            commentList2.setLayoutManager(manager);
            TextView commentInput = activity.commentInput;
            if (commentInput == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edt_Comment");
                commentInput = null;
            }
            // The input is cleared only on success, so the typed text survives a reply that
            // carries a message.
            commentInput.setText("");
        } else {
            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
        
    }
    @Override
    public void onFailure(Call<AnimeCommentPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // For a missing body the toast text comes from the HttpException built from that response.
        Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
