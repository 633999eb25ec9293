/*
 * Backs a multi-select category spinner: row 0 is a header showing how many rows are selected, and
 * each later row i shows items.get(i - 1) with a checkbox. selectedIds holds the selected row
 * positions, and selectedValues holds the chosen items' choice values. CategoryCheckListener
 * updates both when a box changes and then calls back into this adapter. The header must be built
 * before any box is toggled, because only the header call sets countView.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.listeners.CategorySelectionListener;
import app.moderator.dialog.ReportDraft;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class CategorySpinnerAdapter extends BaseAdapter {
     public View headerView;
     public CategorySelectionListener callback;
     public TextView countView;
     public ViewGroup parent;
     public Context context;
     public ArrayList<ReportDraft> items;
     public ArrayList<Integer> selectedIds;
     public ArrayList<Integer> selectedValues = new ArrayList<>();

     /**
      * The context must implement CategorySelectionListener or the cast throws ClassCastException.
      * listId may be null, which the header counts as zero selected.
      */
     public CategorySpinnerAdapter(Context context, ArrayList<ReportDraft> items, ArrayList<Integer> listId) {
        this.context = context;
        this.items = items;
        this.selectedIds = listId;
        this.callback = (CategorySelectionListener)context;
    }

    @Override
    public final int getCount() {
        // One extra row for the header at position 0, so three categories give four rows.
        return items.size() + 1;
    }


    @Override
    public final Object getItem(int i) {
        return 0;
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
            Ref.ObjectRef chk = new Ref.ObjectRef();
            View inflate = LayoutInflater.from(context).inflate(R.layout.spn_custom_category, parent, false);
            chk.element = (CheckBox)inflate.findViewById(R.id.spn_checkbox);
            ((TextView)inflate.findViewById( R.id.spn_text)).setText((items.get(i - 1)).text);
            // Boxes are checked from selectedIds before the change listener is attached, so
            // restoring saved state here does not fire CategoryCheckListener.
            if(selectedIds != null) {
                for (Integer next : selectedIds) {
                    if (next != null && next.intValue() == i) {
                        CheckBox checkBox = (CheckBox) chk.element;
                        Intrinsics.checkNotNull(checkBox);
                        checkBox.setChecked(true);
                    }
                }
            }
            // A click anywhere on the row flips the checkbox through the shared ObjectRef, which
            // then triggers the change listener attached below.
            inflate.setOnClickListener(new CheckBoxToggleListener( chk));
            CheckBox checkBox2 = (CheckBox)chk.element;
            if(checkBox2 != null) {
                 checkBox2.setOnCheckedChangeListener(new CategoryCheckListener(this,i));
            }
            return inflate;
        }
            // The header call stores parent, headerView and countView; countView is the view
            // CategoryCheckListener rewrites after each toggle.
            this.parent = parent;
            View header = LayoutInflater.from(context).inflate( R.layout.spn_customheader_category, parent, false);
            Intrinsics.checkNotNullExpressionValue(header, "from(context)\n          …_category, parent, false)");
            headerView = header;
            View findViewById = header.findViewById(R.id.spn_txt_count);
            Intrinsics.checkNotNullExpressionValue(findViewById, "firstView.findViewById(R.id.spn_txt_count)");
            countView = (TextView) findViewById;
            TextView textView = countView;
            ArrayList<Integer> selectedItemsIds = selectedIds;

            // Shows the number of selected row positions; a null list counts as none selected.
            textView.setText(String.valueOf(selectedItemsIds == null ? 0 : selectedItemsIds.size()));
            View firstView = headerView;
            if(firstView != null){
                return firstView;
            }
            else {

                Intrinsics.throwUninitializedPropertyAccessException("firstView");
                throw null;
            }
        }
}
