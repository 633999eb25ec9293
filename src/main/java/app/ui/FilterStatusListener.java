/*
 * Maps the status choice in the filter screen's radio group to a value. It passes that value to
 * the series-type listener and stores the same value in the fragment's stateFilter.
 */
package app.ui;

import android.widget.RadioGroup;

import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

public final class FilterStatusListener implements RadioGroup.OnCheckedChangeListener {
    public final FilterFragment fragment;

    public FilterStatusListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String value;
        FilterFragment filterFragment = this.fragment;
        Intrinsics.checkNotNullParameter(filterFragment, "this$0");

        switch (checkedId) {
            default:
                return;

            // All clears the filter with null, and ongoing and completed become the strings "true"
            // and "false". Any other id returns before stateFilter is touched.
            case R.id.ftFilter_rd_all: {
                filterFragment.getSeriTypeListener().onStatusSelected(null);
                value = null;
                break;
            }

            case R.id.ftFilter_rd_ongoing: {
                filterFragment.getSeriTypeListener().onStatusSelected("true");
                value = "true";
                break;
            }

            case R.id.ftFilter_rd_completed: {
                filterFragment.getSeriTypeListener().onStatusSelected("false");
                value = "false";
                break;
            }

        }
        filterFragment.stateFilter = value;
    }
}
