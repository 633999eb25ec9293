/*
 * Opens the translation group profile screen when a group row is tapped, passing the group name as
 * the "translationGroupName" extra. The stored holder's item view supplies the context that builds
 * and starts the intent.
 */
package app.adapters2;

import android.content.Intent;
import android.view.View;

import com.dalvilia.Activity.TranslationGroupProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationGroupClickListener implements View.OnClickListener {
    public TranslationGroupClickListener(TranslationGroupViewHolder holder, String groupName) {
        this.holder = holder;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View view) {
        TranslationGroupViewHolder holder = this.holder;
        String groupName = this.groupName;
        // Both values come from the constructor. A null holder or group name makes the click throw
        // before any screen opens.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(groupName, "$groupName");
        Intent intent = new Intent(holder.itemView.getContext(), TranslationGroupProfileActivity.class);
        intent.putExtra("translationGroupName", groupName);
        holder.itemView.getContext().startActivity(intent);
    }

    public final TranslationGroupViewHolder holder;
    public final String groupName;
}
