/*
 * Opens the translation group profile screen for a tapped row of TranslationGroupItemViewHolder,
 * passing the group name under "translationGroupName". The holder's item view provides the context
 * that builds and starts the intent.
 */
package app.adapters2;

import android.content.Intent;
import android.view.View;

import com.dalvilia.Activity.TranslationGroupProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationGroupItemClickListener implements View.OnClickListener {
    public TranslationGroupItemClickListener(TranslationGroupItemViewHolder holder, String groupName) {
        this.holder = holder;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View view) {
        TranslationGroupItemViewHolder holder = this.holder;
        String groupName = this.groupName;
        // Both fields come from the constructor, and a null in either makes the click throw before
        // the intent is built.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(groupName, "$groupName");
        Intent intent = new Intent(holder.itemView.getContext(), TranslationGroupProfileActivity.class);
        intent.putExtra("translationGroupName", groupName);
        holder.itemView.getContext().startActivity(intent);
    }

    public final TranslationGroupItemViewHolder holder;
    public final String groupName;
}
