/*
 * Reacts to the anime or manga choice in the filter screen. It shows or hides the type, state and
 * payment sections, stores the chosen type in the fragment's contentType and tells the series-type
 * listener about it. It then asks the API for the category list of that type, and CategoryCallback
 * handles the reply for the same fragment. The three layout fields must be bound before a choice
 * is made, or the handler stops with a NullPointerException.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;

import api.ApiClient;
import api.MangaShipApi;
import com.dalvilia.R;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSeriesListener implements RadioGroup.OnCheckedChangeListener {
    public final FilterFragment fragment;

    public FilterSeriesListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String value;
        FilterFragment filterFragment = this.fragment;
        Intrinsics.checkNotNullParameter(filterFragment, "this$0");
        switch (checkedId) {
            // Any other id returns at once, so value is always set before the code after the
            // switch uses it.
            default:
                return;

            case R.id.ftFilter_rd_anime: {
                // Anime has no series type, state or payment filters here, so all three sections
                // are hidden and the status filter is reset to null.
                View view = filterFragment.seriTypeLayout;

                if (view != null) {
                    view.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lnrSeriType");
                    throw null;
                }
                View stateView = filterFragment.stateLayout;

                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lnrSeriState");
                    throw null;
                }
                View paymentView = filterFragment.paymentLayout;

                if (paymentView != null) {
                    paymentView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lnrPaymentState");
                    throw null;
                }
                filterFragment.getSeriTypeListener().onStatusSelected(null);
                value = "Anime";
                break;
            }

            case R.id.ftFilter_rd_manga: {
                // Manga shows the three sections again. Unlike the anime case, it leaves the
                // status filter as it was.
                View view = filterFragment.seriTypeLayout;

                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lnrSeriType");
                    throw null;
                }
                View stateView = filterFragment.stateLayout;

                if (stateView != null) {
                    stateView.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lnrSeriState");
                    throw null;
                }
                View paymentView = filterFragment.paymentLayout;

                if (paymentView != null) {
                    paymentView.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lnrPaymentState");
                    throw null;
                }
                value = "Manga";
                break;
            }

        }
        // contentType is written before the request, so the fragment already holds the new type
        // when the category reply arrives.
        filterFragment.contentType = value;
        filterFragment.getSeriTypeListener().onSeriesTypeChanged(filterFragment.contentType);
        MangaShipApi api = ApiClient.getInstance().getService();
        // Locale.ROOT keeps the lower-casing independent of the device language: "Manga" becomes
        // "manga" and "Anime" becomes "anime".
        String lowerType = filterFragment.contentType.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerType, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // The request is queued and not run here. CategoryCallback receives the fragment, so the
        // reply is handled against it.
        api.getCategoryList("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", lowerType).enqueue(new CategoryCallback(filterFragment));
    }
}
