/*
 * Holds references to a translation-group row's views, without looking any of them up itself. The
 * constructor sets only rootView; every other field stays null until binding code assigns it, so
 * readers must not assume any view is present.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TranslationGroupItemViewHolder extends RecyclerView.ViewHolder {
    public TranslationGroupItemViewHolder(View view) {
        super(view);
        // rootView is the same view passed to super, so it always equals itemView.
        rootView = view;
    }

    public TextView titleView;
    public TextView subtitleView;
    public TextView ratingView;
    public ImageView coverView;
    public TextView countView;
    public TextView productNameView;
    public ImageView badgeImage;
    public LinearLayout container;
    public TextView groupNameView;
    public View rootView;
    // the views CommentAdapter binds
    public TextView groupMessageView;
    public LinearLayout lineView;
    public TextView usernameView;
    public ImageView profileImageView;
    public ImageView goProfileView;
    public TextView deleteView;
    public TextView commentView;
    public TextView dateView;
    public TextView roleView;
}
