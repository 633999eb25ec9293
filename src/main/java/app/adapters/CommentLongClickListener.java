/*
 * Handles a long press on a chapter comment. It decides whether the signed-in user may manage the
 * comment, flips the comment's selected flag, and hands the comment id, that permission and the
 * comment's layout to the hosting activity. The signed-in name is read from the Pref_Username
 * preferences file, and each lookup also writes AppPrefs' static file and key fields, state that
 * the other comment listeners here share.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.MangaBolumYorumModel;

import app.html.AppPrefs;
import listeners.CommentActionListener;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final CommentAdapter.CommentViewHolder fragment;
    public final MangaBolumYorumModel comment;

    public CommentLongClickListener(CommentAdapter.CommentViewHolder f, MangaBolumYorumModel c) {
        fragment = f;
        comment = c;
    }

    @Override
    public boolean onLongClick(View view){
        CommentAdapter.CommentViewHolder holder = fragment;
        MangaBolumYorumModel _itemx = comment;


        // Names are compared in lower case, so Alice and alice count as the same author.
        String currentComment = _itemx.getUsername().toLowerCase();
        Context thisContext = holder.context;
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences preferences = thisContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        String localCurrentUser = String.valueOf(preferences.getString(AppPrefs.prefKey,"")).toLowerCase();
        // the comment's author or the admin may manage the comment
        boolean canManage;
        // When the author differs, the stored name is read again and compared with the admin name;
        // for example, a stored name of ADMIN lowers to admin and grants management of anyone's
        // comment.
        if(!currentComment.equals(localCurrentUser)){
            Context thisContext2 = holder.context;
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences preferences2 = thisContext2.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            String admin = String.valueOf(preferences2.getString(AppPrefs.prefKey,"")).toLowerCase();
            if(!admin.equals("admin")){
                canManage = false;
            }else{
                canManage = true;
            }
        }else{
            canManage = true;
        }
        _itemx.setSelected(!_itemx.isSelected());
        Context thisContext3 = holder.context;
        // The holder's context must implement CommentActionListener, or this cast throws
        // ClassCastException.
        CommentActionListener actionListener = (CommentActionListener) thisContext3;
        String commentId = String.valueOf(_itemx.getChapterCommentID());
        RelativeLayout userCommentLayout = holder.rlvUserComment;
        actionListener.selectOwnComment(commentId, canManage, userCommentLayout);
        // Returning false leaves the long press unconsumed, so other handlers can still receive
        // it.
        return false;
    }

}
