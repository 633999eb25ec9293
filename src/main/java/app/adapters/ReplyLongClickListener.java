/*
 * Handles a long press on a reply under a chapter comment. It works out whether the signed-in user
 * may manage the reply, toggles the reply's selected flag and reports the reply to the hosting
 * activity through CommentActionListener.selectOtherComment. The signed-in name comes from the
 * Pref_Username preferences file, and each lookup also writes AppPrefs' static file and key
 * fields, state shared with the other comment listeners.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.YanitModel;

import app.html.AppPrefs;
import listeners.CommentActionListener;

public final class ReplyLongClickListener implements View.OnLongClickListener {
    public final CommentAdapter.CommentViewHolder fragment;
    public final YanitModel reply;

    public ReplyLongClickListener(CommentAdapter.CommentViewHolder f, YanitModel r) {
        fragment = f;
        reply = r;
    }


    @Override
    public boolean onLongClick(View view) {
        CommentAdapter.CommentViewHolder holder = fragment;
        YanitModel _item = reply;
        // the reply's author or one of the moderator accounts may manage the reply
        boolean canManage;
        // Both names are lower-cased before comparing, so the author check ignores case.
        String currentUsername = _item.getUsername().toLowerCase();
        Context thisContext = holder.context;
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences preferences = thisContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        String currentUsernameLocal = String.valueOf(preferences.getString(AppPrefs.prefKey, "")).toLowerCase();

        // Permission is checked in order: first the reply's author, then three fixed account
        // names, each compared against the same stored name. The first match grants management,
        // and no match leaves it false.
        if (currentUsername.equals(currentUsernameLocal)) {
            canManage = true;
        } else {
            Context thisContext1 = holder.context;
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences preferences1 = thisContext1.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            String currentUsernameLocal1 = String.valueOf(preferences1.getString(AppPrefs.prefKey, "")).toLowerCase();
            // For example, a stored name of Admin lowers to admin and passes here even when
            // someone else wrote the reply.
            if (currentUsernameLocal1.equals("admin")) {
                canManage = true;
            } else {
                Context thisContext2 = holder.context;
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences prefences2 = thisContext2.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                String currentUsernameLocal2 = String.valueOf(prefences2.getString(AppPrefs.prefKey, "")).toLowerCase();
                if (currentUsernameLocal2.equals("thecoder")) {
                    canManage = true;
                } else {
                    Context thisContext3 = holder.context;
                    AppPrefs.prefFileName = "Pref_Username";
                    AppPrefs.prefKey = "Pref_Username";
                    SharedPreferences preferences3 = thisContext3.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                    String currentUserLocalEternal = String.valueOf(preferences3.getString(AppPrefs.prefKey, "")).toLowerCase();
                    if (currentUserLocalEternal.equals("eternal")) {
                        canManage = true;
                    } else {
                        canManage = false;
                    }
                }
            }
        }

        _item.setSelected(!_item.isSelected());
        Context ctx1 = holder.context;
        ((CommentActionListener) ctx1).selectOtherComment(String.valueOf(_item.getReplyChapterCommentID()), canManage, holder.getParentRLayout());
        // Returning false leaves the long press unconsumed, so other handlers can still receive
        // it.
        return false;
    }
}
