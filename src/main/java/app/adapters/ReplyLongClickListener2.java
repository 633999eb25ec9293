package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.html.AppPrefs;
import app.listeners.CommentActionListener;

import com.dalvilia.Pojos.Manga.MangaCommentPojo.YanitModel;

import mb.f_2;

public final class ReplyLongClickListener2  implements View.OnLongClickListener{
    public final CommentAdapter2.CommentViewHolder owner;
    public final YanitModel item;

    public ReplyLongClickListener2(CommentAdapter2.CommentViewHolder owner, YanitModel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        f_2.f(owner, "this$0");
        f_2.f(item, "$item");
        String itemUserName = item.getUsername().toLowerCase();
        f_2.e(itemUserName, "this as java.lang.String).toLowerCase()");
        Context context = owner.context;
        f_2.c(context);
        AppPrefs.prefName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        f_2.e(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        String userName = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, "")).toLowerCase();
        f_2.e(userName, "this as java.lang.String).toLowerCase()");
        // The reply can be managed by its author or by one of the privileged accounts
        boolean z = false;
        if (!itemUserName.equals(userName)) {
            Context context2 = owner.context;
            f_2.c(context2);
            AppPrefs.prefName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            f_2.e(sharedPreferences2, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
            String userName2 = String.valueOf(sharedPreferences2.getString(AppPrefs.prefKey, "")).toLowerCase();
            f_2.e(userName2, "this as java.lang.String).toLowerCase()");
            if (!userName2.equals("admin")) {
                Context context3 = owner.context;
                f_2.c(context3);
                AppPrefs.prefName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences sharedPreferences3 = context3.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                f_2.e(sharedPreferences3, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                String userName3 = String.valueOf(sharedPreferences3.getString(AppPrefs.prefKey, "")).toLowerCase();
                f_2.e(userName3, "this as java.lang.String).toLowerCase()");
                if (!userName3.equals("moderator_one")) {
                    Context context4 = owner.context;
                    f_2.c(context4);
                    AppPrefs.prefName = "Pref_Username";
                    AppPrefs.prefKey = "Pref_Username";
                    SharedPreferences sharedPreferences4 = context4.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                    f_2.e(sharedPreferences4, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                    String userName4 = String.valueOf(sharedPreferences4.getString(AppPrefs.prefKey, "")).toLowerCase();
                    f_2.e(userName4, "this as java.lang.String).toLowerCase()");
                    if (userName4.equals("moderator_two")) {
                        z = true;
                    }
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        item.setSelected(!item.isSelected());
        Context context5 = owner.context;
        f_2.c(context5);
        ((CommentActionListener) context5).selectOtherComment(String.valueOf(item.getReplyChapterCommentID()), z, owner.getParentRLayout());
        return false;
    }
}
