/*
 * Reacts to a category checkbox being toggled in CategorySpinnerAdapter. It adds or removes the
 * row position in the adapter's selectedIds, and the matching item's choice value in
 * selectedValues. It then refreshes the count shown in the header, reports both lists to the
 * adapter's callback and asks the spinner to redraw.
 */
package app.adapters;

import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

 public final class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Spinner row position, where row 0 is the header, so the item for this row is
     * items.get(position - 1).
     */
    public final int position;
    public final CategorySpinnerAdapter adapter;

    public CategoryCheckListener(CategorySpinnerAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

            CategorySpinnerAdapter adapter = this.adapter;
            int position = this.position;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            ArrayList<Integer> selectedIds = adapter.selectedIds;
            Intrinsics.checkNotNull(selectedIds);
            if (z) {
                selectedIds.add(Integer.valueOf(position));
                adapter.selectedValues.add(Integer.valueOf(adapter.items.get(position - 1).choice));
            } else {
                // Integer.valueOf selects List.remove(Object), so values are removed rather than
                // elements at an index; e.g. unchecking row 3 removes the entry 3 and the first
                // entry equal to items.get(2).choice.
                selectedIds.remove(Integer.valueOf(position));
                adapter.selectedValues.remove(Integer.valueOf(adapter.items.get(position - 1).choice));
            }
            TextView textView = adapter.countView;
            if (textView != null) {
                ArrayList<Integer> selectedIds2 = adapter.selectedIds;
                Intrinsics.checkNotNull(selectedIds2);
                textView.setText(String.valueOf(selectedIds2.size()));
                ArrayList<Integer> selectedIds3 = adapter.selectedIds;
                Intrinsics.checkNotNull(selectedIds3);
                adapter.callback.onCategoriesSelected(adapter.selectedValues,selectedIds3);
                adapter.notifyDataSetChanged();
                return;
            }
            // countView is set only when the adapter builds its header row, so a toggle before
            // that ends here with an exception.
            Intrinsics.throwUninitializedPropertyAccessException("txt_drop");
            throw null;
        }

}
