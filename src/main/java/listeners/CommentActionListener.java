package listeners;

import android.widget.RelativeLayout;

/** The chapter reader's comment actions, called from the comment rows and the report dialog. */
public interface CommentActionListener {
    void selectOwnComment(String commentId, boolean canManage, RelativeLayout row);

    void selectOtherComment(String commentId, boolean canManage, RelativeLayout row);

    void setReplyTarget(int commentId, String username);

    void submitCause(String cause);
}
