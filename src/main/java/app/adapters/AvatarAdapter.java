/*
 * Feeds a RecyclerView of avatar choices, with each AvatarPojo in the list becoming one
 * ProfileAvatarViewHolder row. onCreateViewHolder inflates the same row layout for every position.
 * onBindViewHolder copies the pojo's VIP flag, id and image name into the holder, shows or hides
 * the VIP label and loads the avatar image. The holder itself then handles clicks on its row.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ProfileAvatarViewHolder;
import app.adapters2.ViewHelper;
import app.image.ImageConfig;
import com.dalvilia.Pojos.Actions.AvatarPojo.AvatarPojo;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AvatarAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<AvatarPojo> avatars;

    public AvatarAdapter(Context context, ArrayList<AvatarPojo> items) {
        this.context = context;
        avatars = items;
    }

    @Override
    public final int getItemCount() {
        return avatars.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProfileAvatarViewHolder profileAvatarViewHandler = (ProfileAvatarViewHolder) viewHolder;
        AvatarPojo avatarPojo = avatars.get(i);
        // The values are kept on the holder, and setSelectedAvatar must run before the loadAvatar
        // call, which reads the image name back through getSelectedAvatar.
        profileAvatarViewHandler.setVipRequired(avatarPojo.getVIPOzelmi());
        profileAvatarViewHandler.setAvatarId(avatarPojo.getAvatarID());
        profileAvatarViewHandler.setSelectedAvatar(avatarPojo.getResimAdi());
        if (avatarPojo.getVIPOzelmi()) {
            profileAvatarViewHandler.getVipLabel().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so VIP and non-VIP rows keep the
            // same layout.
            profileAvatarViewHandler.getVipLabel().setVisibility(View.INVISIBLE);
        }
        ImageConfig.ImageHelpersKt.loadAvatar(profileAvatarViewHandler.itemView.getContext(), profileAvatarViewHandler.getAvatarView(), profileAvatarViewHandler.getSelectedAvatar());
        profileAvatarViewHandler.itemView.setOnClickListener(profileAvatarViewHandler);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = ViewHelper.inflateView(context, R.layout.custom_rec_avatarlist, recyclerView, false, "from(context).inflate(R.…_avatarlist,parent,false)");
        return new ProfileAvatarViewHolder(inflate);
    }
}
