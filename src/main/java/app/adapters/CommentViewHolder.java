/*
 * Caches the views of one chat-style comment row (username, date, text, profile picture and role)
 * by looking each up once in the constructor. Binding code can then set them without repeated
 * findViewById calls.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

public final class CommentViewHolder extends RecyclerView.ViewHolder {



    /**
     * A field stays null if the inflated layout lacks the matching id.
     */
    public TextView username, commentDate, comment;
    public ImageView profilePicture;
    public TextView role;

    public CommentViewHolder(@NonNull View view) {
        super(view);


        username = view.findViewById(R.id.custom_rec_chat_txt_username);
        commentDate = view.findViewById(R.id.custom_rec_chat_txt_commentDate);
        comment = view.findViewById(R.id.custom_rec_chat_txt_comment);
        profilePicture = view.findViewById(R.id.custom_rec_chat_img_profilepicture);
        role = view.findViewById(R.id.custom_rec_chat_txt_role);
    }
}
