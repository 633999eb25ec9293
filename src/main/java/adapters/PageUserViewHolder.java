/*
 * Row holder whose constructor finds the page image and username views, fails at once if either ID
 * is missing from the layout, and registers itself as the image's click handler. The listener
 * field must be assigned before the first tap; otherwise the click throws
 * UninitializedPropertyAccessException.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;
import listeners.PageClickListener;

/**
 * Holds one page image and a username. Tapping the image forwards to the PageClickListener
 * listener.
 */
public final class PageUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

   public ImageView pageImage;
   public TextView usernameText;
   public PageClickListener listener;

   public PageUserViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "itemView");
      View findViewById = view.findViewById(R.id.ftmangapages_img_page);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ftmangapages_img_page)");
      this.pageImage = (ImageView) findViewById;
      View findViewById2 = view.findViewById(R.id.ftmangapages_txt_username);
      Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…tmangapages_txt_username)");
      this.usernameText = (TextView) findViewById2;
      ImageView image = this.pageImage;
      if(image!=null) {
         // Only the image gets a click handler; the username text has none.
         image.setOnClickListener(this);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("img");
         throw null;
      }
   }

   @Override
   public final void onClick(View view) {
      // The listener is read at click time, so assigning it any time before the first tap is
      // enough.
      PageClickListener listener = this.listener;
      if(listener!=null) {
         if (listener != null) {
            listener.onPageClicked();
         }else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("listener");
         throw null;
      }
   }
}
