/*
 * On click, inflates a fresh custom_alert_sss layout, adds one question TextView and one answer
 * TextView to its alert_lnr container for each entry in the fragment's current payment options,
 * and shows the result in a new AlertDialog. Because the layout is inflated again on every click,
 * views from earlier clicks never pile up.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo.SoruCevapModel;
import com.dalvilia.R;

/** Shows the question and answer entries of the payment options in a dialog. */
public final class FaqDialogListener implements View.OnClickListener {

    /** Fragment that holds the payment options. */
    public final IbanInfoFragment fragment;

    /**
     * @param clickedFragment fragment that holds the payment options
     */
    public FaqDialogListener(IbanInfoFragment clickedFragment) {
        fragment = clickedFragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(fragment.getContext()).create();
        View xml = LayoutInflater.from(fragment.getContext()).inflate(R.layout.custom_alert_sss, null);
        LinearLayout linearLayout = xml.findViewById(R.id.alert_lnr);
        for (SoruCevapModel soruCevapModel : fragment.getPaymentOptions().getSoruCevapModel()) {
            // Each entry gets one new params object that its question and answer views share, so
            // both get the same pixel margins and centered gravity.
            LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(15, 20, 15, 10);
            linearParams.gravity = Gravity.CENTER;
            TextView txtSoru = new TextView(fragment.getContext());
            // Text sizes are in sp: 18 for the question and 12 for the answer.
            txtSoru.setTextSize(18);
            txtSoru.setText("Soru: " + soruCevapModel.getSoru());
            txtSoru.setLayoutParams(linearParams);
            // requireContext throws IllegalStateException when the fragment is not attached.
            txtSoru.setTextColor(fragment.requireContext().getResources().getColor(R.color.MainPageTopTextColor));
            TextView txtCevap = new TextView(fragment.getContext());
            txtCevap.setTextSize(12);
            txtCevap.setText("Cevap: " + soruCevapModel.getCevap());
            txtCevap.setLayoutParams(linearParams);
            txtCevap.setTextColor(fragment.requireContext().getResources().getColor(R.color.MainPageTopTextColor));
            linearLayout.addView(txtSoru);
            linearLayout.addView(txtCevap);
        }
        // With an empty question list the dialog still opens, showing only what the inflated
        // layout holds.
        alertDialog.setView(xml);
        alertDialog.show();
    }
}
