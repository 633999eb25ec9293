package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mb.f_2;

/**
 * Wraps a view without looking up any child views.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
        f_2.f(view, "view");
    }
}
