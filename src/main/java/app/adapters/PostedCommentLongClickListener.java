/*
 * Handles a long press on a posted comment row. It lowercases the comment's username and the name
 * saved under the Pref_Username preference, then decides whether the current user may manage the
 * comment. It flips the comment's selected flag and passes the comment ID, that decision and the
 * holder's comment layout to the host, which must implement CommentActionListener.
 * PostedCommentAdapter attaches this listener to each comment layout and reads the same selected
 * flag on its next bind to colour the row.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.html.AppPrefs;
import listeners.CommentActionListener;

import com.dalvilia.Pojos.Manga.MangaCommentPojo.MangaBolumYorumModel;

import kotlin.jvm.internal.Intrinsics;

public final class PostedCommentLongClickListener implements View.OnLongClickListener {
    public final PostedCommentAdapter.CommentViewHolder owner;
    public final MangaBolumYorumModel item;

    public PostedCommentLongClickListener(PostedCommentAdapter.CommentViewHolder owner, MangaBolumYorumModel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // These checks throw if the holder or comment passed to the constructor is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$itemx");
        String itemUserName = item.getUsername().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(itemUserName, "this as java.lang.String).toLowerCase()");
        Context context = owner.context;
        Intrinsics.checkNotNull(context);
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        // A missing preference gives the default "". Lowercasing both sides makes the match
        // case-insensitive, so "Ali" and "ali" count as the same author.
        String userName = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, "")).toLowerCase();
        Intrinsics.checkNotNullExpressionValue(userName, "this as java.lang.String).toLowerCase()");
        // The comment can be managed by its author or by the admin account
        boolean canManage = false;
        // The stored name is read again here, and only the exact lowercase name "admin" grants
        // management to someone who is not the author.
        if (!itemUserName.equals(userName)) {
            Context context2 = owner.context;
            Intrinsics.checkNotNull(context2);
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
            String userName2 = String.valueOf(sharedPreferences2.getString(AppPrefs.prefKey, "")).toLowerCase();
            Intrinsics.checkNotNullExpressionValue(userName2, "this as java.lang.String).toLowerCase()");
            if (userName2.equals("admin")) {
                canManage = true;
            }
        } else {
            canManage = true;
        }
        // The flag is flipped whether or not the user may manage the comment, so a second long
        // press clears the selection.
        item.setSelected(!item.isSelected());
        Context context3 = owner.context;
        Intrinsics.checkNotNull(context3);
        ((CommentActionListener) context3).selectOwnComment(String.valueOf(item.getChapterCommentID()), canManage, owner.rlvUserComment);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
