/*
 * Holds references to the views of a translation-group or comment row. Only rootView is set at
 * construction; the other fields remain null until binding code fills them.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TranslationGroupViewHolder extends RecyclerView.ViewHolder {
    public TextView roleView;
    public TextView dateView;
    public TextView deleteView;
    public ImageView coverView;
    public TextView groupMessageView;
    public TextView commentView;
    public ImageView profileImageView;
    public LinearLayout lineView;
    public TextView groupNameView;
    public View rootView;
    // the username and go-to-profile views CommentListAdapter binds
    public TextView usernameView;
    public ImageView goProfileView;

    public TranslationGroupViewHolder(View view) {
        super(view);
        // rootView refers to the same view as itemView.
        this.rootView = view;
    }
}
