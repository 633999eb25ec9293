/*
 * Restores the saved content type, series state and payment filters onto three radio groups when
 * the dialog view is created, then hands later changes to FilterSeriesListener,
 * FilterStatusListener and FilterPaymentListener, each given this fragment. The host context
 * captured in onAttach must be set before onViewCreated casts it to SeriTypeSelectionListener. The
 * search button only dismisses the dialog through SearchClickListener.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.dalvilia.R
import app.listeners.SeriTypeSelectionListener

class FilterFragment : DialogFragment() {

    internal lateinit var seriTypeLayout: LinearLayout
    internal lateinit var stateLayout: LinearLayout
    internal lateinit var spinner: Spinner
    internal lateinit var seriTypeSpinner: Spinner
    lateinit var seriTypeListener: SeriTypeSelectionListener



    internal lateinit var contentTypeGroup: RadioGroup
    internal lateinit var stateGroup: RadioGroup

    @JvmField var selectedSeriTypes: ArrayList<Int>? = null
    @JvmField var selectedSeriType: Int? = null

    internal lateinit var searchButton: ImageView
    /**
     * Any value except exactly "Anime", including the empty default, restores the manga button.
     */
    @JvmField var contentType: String = ""
    /**
     * Read once in onViewCreated: "true" checks ongoing, "false" checks completed, and null or any
     * other value checks all.
     */
    @JvmField var stateFilter: String? = null
    @JvmField var paymentLayout: LinearLayout? = null
    /**
     * Only the two exact labels tested in onViewCreated pick the cost or free button; the default
     * empty string checks the all-payment button.
     */
    @JvmField var paymentFilter: String = ""
    @JvmField var hostContext: Context? = null
    internal lateinit var paymentGroup: RadioGroup


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        spinner = view.findViewById(R.id.ftFilter_Spinner)
        seriTypeLayout = view.findViewById(R.id.ftFilter_layout_seritype)
        stateLayout = view.findViewById(R.id.ftFilter_lnr_seristate)
        paymentLayout = view.findViewById(R.id.ftFilter_lnr_statepayment)
        seriTypeSpinner = view.findViewById(R.id.ftFilter_SpinnerSeriType)
        contentTypeGroup = view.findViewById(R.id.ftFilter_rdgroup_contentype)
        stateGroup = view.findViewById(R.id.ftFilter_rdgroup_state)
        paymentGroup = view.findViewById(R.id.ftFilter_rdgroup_statepayment)
        searchButton = view.findViewById(R.id.ftFilter_btn_search)


        // The host the dialog is attached to must implement SeriTypeSelectionListener; hostContext is set in
        // onAttach.
        seriTypeListener = hostContext as SeriTypeSelectionListener


        // This equals is the nullable-receiver extension, so a null stateFilter is simply unequal
        // to both strings and falls through to the all branch.
        if (stateFilter.equals("true", false)) {
            stateGroup.check(R.id.ftFilter_rd_ongoing)
        } else if (stateFilter.equals("false", false)) {
            stateGroup.check(R.id.ftFilter_rd_completed)
        } else {
            stateGroup.check(R.id.ftFilter_rd_all)
        }



        if (paymentFilter.equals("Ücretli"))
            paymentGroup.check(R.id.ftFilter_rd_cost)
        else if (paymentFilter.equals("Ücretsiz"))
            paymentGroup.check(R.id.ftFilter_rd_free)
        else
            paymentGroup.check(R.id.ftFilter_rd_allPayment)




        // The payment and state listeners are attached only after their groups were restored, so
        // those initial check calls fire no callback.
        paymentGroup.setOnCheckedChangeListener(FilterPaymentListener(this))






        // Unlike the other groups, this listener is set before the check below, so restoring the
        // content type notifies FilterSeriesListener whenever the checked button changes.
        contentTypeGroup.setOnCheckedChangeListener(FilterSeriesListener(this))

        if (contentType.equals("Anime"))
            contentTypeGroup.check(R.id.ftFilter_rd_anime)
        else
            contentTypeGroup.check(R.id.ftFilter_rd_manga)





        stateGroup.setOnCheckedChangeListener(FilterStatusListener(this))

        searchButton.setOnClickListener(SearchClickListener(kind = 0, payload = this))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,

                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_filter_alert, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
    }

    companion object {
        /**
         * Holds the same value, 0, that SearchClickListener treats as the dismiss kind.
         */
        const val MODE_DEFAULT = 0
    }

}
