/*
 * Forwards the payment choice in the filter screen's radio group to the fragment's series-type
 * listener. The all option clears the filter with null, and the free and paid options send fixed
 * Turkish labels.
 */
package app.ui;

import android.widget.RadioGroup;

import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

public final class FilterPaymentListener implements RadioGroup.OnCheckedChangeListener {
    public final FilterFragment fragment;

    public FilterPaymentListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FilterFragment filterFragment = this.fragment;
        Intrinsics.checkNotNullParameter(filterFragment, "this$0");
        switch (checkedId) {
            // Null means no payment filter. Ids outside these three cases match no branch and are
            // ignored.
            case R.id.ftFilter_rd_allPayment: {
                filterFragment.getSeriTypeListener().onPaymentSelected(null);
                break;
            }

            case R.id.ftFilter_rd_free: {
                filterFragment.getSeriTypeListener().onPaymentSelected("Ücretsiz");
                break;
            }

            case R.id.ftFilter_rd_cost: {
                filterFragment.getSeriTypeListener().onPaymentSelected("Ücretli");
                break;
            }
        }
    }
}
