/*
 * Shows IBAN payment details from a PaymentOptionsPojo. onViewCreated binds the views, fills a
 * spinner with the bank entries, shows the description note and lists the payment options in a
 * vertical RecyclerView. Bank selection, the FAQ button and the copy icon are handled by listener
 * objects that receive this fragment, so they can reach its views and data. paymentOptions has to
 * be assigned before the view is created, because onViewCreated dereferences it without a check.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BankSpinnerAdapter;
import app.adapters.PaymentOptionsAdapter;
import com.dalvilia.R;
import com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo.BankaBilgileriModel;
import com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo.PaymentOptionsPojo;

import java.util.List;

public final class IbanInfoFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView txtName;
    public ImageView imgCopy;
    public TextView txtIban;
    public TextView txtBank;
    public TextView txtNote;
    public Spinner spinner;
    public Button btnSss;
    /**
     * Public and assigned from outside; read through getPaymentOptions, which the listeners can
     * also use.
     */
    public PaymentOptionsPojo paymentOptions;
    public static final int defaultPosition = 0;

    public final PaymentOptionsPojo getPaymentOptions() {
        return this.paymentOptions;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        return inflater.inflate(R.layout.fragment_iban_information, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.ftiban_recyclerView);
        this.txtName = (TextView) view.findViewById(R.id.ftIban_txt_adsoyad);
        this.txtNote = (TextView) view.findViewById(R.id.ftIban_txt_not);
        this.txtIban = (TextView) view.findViewById(R.id.ftIban_txt_iban);
        this.txtBank = (TextView) view.findViewById(R.id.ftIban_txt_banka);
        this.imgCopy = (ImageView) view.findViewById(R.id.ftIban_img_copy);
        this.btnSss = (Button) view.findViewById(R.id.ftIban_img_sss);
        this.spinner = (Spinner) view.findViewById(R.id.ftIban_spinner);
        Context context = this.requireContext();
        // The spinner shows these bank entries in list order; the selection listener is what fills
        // the name, IBAN and bank text views.
        List<BankaBilgileriModel> bankList = this.getPaymentOptions().getBankaBilgileriModel();
        BankSpinnerAdapter spinnerAdapter = new BankSpinnerAdapter(context, bankList);
        this.spinner.setAdapter(spinnerAdapter);
        this.txtNote.setText(this.getPaymentOptions().getAciklama());
        this.spinner.setOnItemSelectedListener(new BankSelectionListener(this));
        this.btnSss.setOnClickListener(new FaqDialogListener(this));
        this.imgCopy.setOnClickListener(new IbanCopyOrDismissClickListener(0, this));
        // The options adapter receives the whole PaymentOptionsPojo, not only the bank list.
        PaymentOptionsAdapter optionsAdapter = new PaymentOptionsAdapter(this.getPaymentOptions(), this.requireContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setAdapter(optionsAdapter);
        // The RecyclerView lays out items once both an adapter and a layout manager are present,
        // so these two calls can run in either order.
        this.recyclerView.setLayoutManager(layoutManager);
    }
}
