/*
 * Supplies a spinner with a header row followed by one row per bank. Position 0 always inflates
 * the header layout, and any position i above 0 shows the name of banks.get(i - 1). So a list of 3
 * banks yields 4 rows, and position 2 shows the second bank. Drop-down rows are built by the same
 * getView, which inflates a fresh view on every call instead of reusing the convert view.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo.BankaBilgileriModel;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BankSpinnerAdapter extends BaseAdapter {
    public View headerView;
    public List<BankaBilgileriModel> banks;
    public Context context;

    public BankSpinnerAdapter(Context context, List<BankaBilgileriModel> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.banks = items;
    }

    @Override
    public final int getCount() {
        // The extra 1 is the header row at position 0, so an empty bank list still yields one row.
        return this.banks.size() + 1;
    }


    @Override
    public final Object getItem(int i) {
        // Returns the boxed position, not a bank; the bank for a position i above 0 is banks.get(i
        // - 1).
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
            View findView = inflate.findViewById(R.id.spn_text);
            Intrinsics.checkNotNullExpressionValue(findView, "view.findViewById(R.id.spn_text)");
            ((TextView) findView).setText(this.banks.get(i - 1).getBankaAdi());
            return inflate;
        }

        View header = LayoutInflater.from(this.context).inflate( R.layout.spn_customheader_ibanoptions, parent, false);
        Intrinsics.checkNotNullExpressionValue(header, "from(context)\n          …anoptions, parent, false)");
        // Only the most recent header view is kept, since each header call replaces it.
        this.headerView = header;
        return header;
    }
}
