package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/** Shows the bank details of the selected bank; the first entry selects nothing. */
public final class BankSelectionListener implements AdapterView.OnItemSelectedListener {

    /** Fragment that shows the bank details. */
    public final IbanInfoFragment fragment;

    /**
     * @param clickedFragment fragment that shows the bank details
     */
    public BankSelectionListener(IbanInfoFragment clickedFragment) {
        fragment = clickedFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the entry that selects nothing. Selecting it again leaves the last shown
        // details in place.
        if (position == 0) return;
        TextView txt_bank = fragment.txtBank;
        // Spinner positions are one ahead of the bank list: position 3 shows entry 2. The spinner
        // must hold one more item than the list, or get throws IndexOutOfBoundsException.
        txt_bank.setText(
                fragment.getPaymentOptions().getBankaBilgileriModel().get(position - 1).getBankaAdi());
        TextView txt_iban = fragment.txtIban;
        txt_iban.setText(
                fragment.getPaymentOptions().getBankaBilgileriModel().get(position - 1).getIBAN());
        TextView txt_adsoyad = fragment.txtName;
        txt_adsoyad.setText(
                fragment.getPaymentOptions().getBankaBilgileriModel().get(position - 1).getAdSoyad());
    }

    /**
     * Nothing to clear. The last shown details stay.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
