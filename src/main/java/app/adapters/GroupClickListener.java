/*
 * Opens the translation group's profile screen when a posted comment's group link is tapped,
 * passing the group name captured at construction under the translationGroupName extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.dalvilia.Activity.TranslationGroupProfileActivity;

public final class GroupClickListener implements View.OnClickListener {
   public final PostedCommentAdapter.CommentViewHolder holder;
   public final String groupName ;

    public GroupClickListener(PostedCommentAdapter.CommentViewHolder holder, String groupName) {
        this.holder = holder;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View view) {
        PostedCommentAdapter.CommentViewHolder holder =this.holder;
        String groupName = this.groupName;
        // The row's item-view context builds the intent and also starts the activity.
        Intent i = new Intent(holder.itemView.getContext(), TranslationGroupProfileActivity.class);
        i.putExtra("translationGroupName",groupName);
        holder.itemView.getContext().startActivity(i);
    }

}
