/*
 * Handles a long press on one reply row under a posted comment. It compares the reply's lowercased
 * username with the lowercased name saved under Pref_Username. A match, or a saved name equal to
 * one of three fixed account names, lets the user manage the reply. It then flips the reply's
 * selected flag, which PostedCommentAdapter reads on its next bind to colour the reply row.
 * Finally it passes the reply's ID, the decision and the holder's reply layout to the host through
 * selectOtherComment.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.html.AppPrefs;
import listeners.CommentActionListener;

import com.dalvilia.Pojos.Manga.MangaCommentPojo.YanitModel;

import kotlin.jvm.internal.Intrinsics;

public final class PostedReplyLongClickListener  implements View.OnLongClickListener{
    public final PostedCommentAdapter.CommentViewHolder owner;
    public final YanitModel item;

    public PostedReplyLongClickListener(PostedCommentAdapter.CommentViewHolder owner, YanitModel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Each check throws if the holder or reply given to the constructor is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        String itemUserName = item.getUsername().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(itemUserName, "this as java.lang.String).toLowerCase()");
        Context context = owner.context;
        Intrinsics.checkNotNull(context);
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        // getString falls back to "" when no name is saved. Both names are lowercased with the
        // default locale, so case differences in the author name do not matter.
        String userName = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, "")).toLowerCase();
        Intrinsics.checkNotNullExpressionValue(userName, "this as java.lang.String).toLowerCase()");
        // The reply can be managed by its author or by one of the privileged accounts
        boolean canManage = false;
        // The nested checks read the same preference again at each level and stop at the first
        // fixed name that matches: "admin" first, then two moderator account names. For example, a
        // stored "Admin" lowercases to "admin" and sets canManage in the second else branch.
        if (!itemUserName.equals(userName)) {
            Context context2 = owner.context;
            Intrinsics.checkNotNull(context2);
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
            String userName2 = String.valueOf(sharedPreferences2.getString(AppPrefs.prefKey, "")).toLowerCase();
            Intrinsics.checkNotNullExpressionValue(userName2, "this as java.lang.String).toLowerCase()");
            if (!userName2.equals("admin")) {
                Context context3 = owner.context;
                Intrinsics.checkNotNull(context3);
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences sharedPreferences3 = context3.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                String userName3 = String.valueOf(sharedPreferences3.getString(AppPrefs.prefKey, "")).toLowerCase();
                Intrinsics.checkNotNullExpressionValue(userName3, "this as java.lang.String).toLowerCase()");
                if (!userName3.equals("moderator_one")) {
                    Context context4 = owner.context;
                    Intrinsics.checkNotNull(context4);
                    AppPrefs.prefFileName = "Pref_Username";
                    AppPrefs.prefKey = "Pref_Username";
                    SharedPreferences sharedPreferences4 = context4.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                    String userName4 = String.valueOf(sharedPreferences4.getString(AppPrefs.prefKey, "")).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(userName4, "this as java.lang.String).toLowerCase()");
                    if (userName4.equals("moderator_two")) {
                        canManage = true;
                    }
                } else {
                    canManage = true;
                }
            } else {
                canManage = true;
            }
        } else {
            canManage = true;
        }
        // Selection flips on every long press, even when canManage stays false, so a second press
        // on the same reply clears it.
        item.setSelected(!item.isSelected());
        Context context5 = owner.context;
        Intrinsics.checkNotNull(context5);
        ((CommentActionListener) context5).selectOtherComment(String.valueOf(item.getReplyChapterCommentID()), canManage, owner.getParentRLayout());
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
