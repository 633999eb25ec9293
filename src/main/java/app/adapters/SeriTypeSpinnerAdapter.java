/*
 * Supplies a spinner with a header row at position 0 and one row per series type after it.
 * Position i shows getTurAdi of seriTypes.get(i - 1). Drop-down rows reuse getView, and each call
 * inflates a fresh view. The context is cast to SeriTypeSelectionListener and stored as callback.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.listeners.SeriTypeSelectionListener;
import com.dalvilia.Pojos.Manga.MangaCategoryPojo.SeriTurModel;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SeriTypeSpinnerAdapter extends BaseAdapter {
    public SeriTypeSelectionListener callback;
    public List<SeriTurModel> seriTypes;
    public Context context;
    public View headerView;


    /**
     * Throws ClassCastException if the context does not implement SeriTypeSelectionListener. The
     * untyped list must hold SeriTurModel elements, or getView fails when it reads a row.
     */
    public SeriTypeSpinnerAdapter(Context context, ArrayList items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.seriTypes = items;
        this.callback = (SeriTypeSelectionListener)context;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final int getCount() {
        // The extra row is the header, e.g. three types give 4 rows and position 3 shows
        // seriTypes.get(2).
        return this.seriTypes.size() + 1;
    }


    @Override
    public final Object getItem(int i) {
        // Returns the boxed position rather than a series type.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        Intrinsics.checkNotNullExpressionValue(dropDownView, "super.getDropDownView(po…ion, convertView, parent)");
        return dropDownView;
    }


    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        if (i != 0) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.spn_custom_seritype, parent, false);
            ((TextView)inflate.findViewById(R.id.spn_text)).setText(this.seriTypes.get(i - 1).getTurAdi());
            return inflate;
        }
        View header = LayoutInflater.from(this.context).inflate(R.layout.spn_customheader_seritype, parent, false);
        Intrinsics.checkNotNullExpressionValue(header, "from(context)\n          …_seritype, parent, false)");
        // Each header call replaces the stored headerView.
        this.headerView = header;
        return header;
    }
}
