package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import app.html.AppPrefs;
import com.dalvilia.R;

/** Shows the user's profile information and VIP status. */
public final class UserProfileFragment extends Fragment {

    public static final int defaultValue = 0;

    /** The text of user e-mail. */
    public TextView txt_email;

    /** Button whose label changes with the VIP status. */
    public Button btnVip;

    /** Input for the promotion code. */
    public EditText edtPromotionCode;

    /** Sends the promotion code. */
    public Button btn_sendPromotion;

    /** Card with the VIP information; hidden for users without VIP. */
    public CardView cardView;

    /** Shows the user's VIP date from the shared preferences. */
    public TextView txt_premiumDate;

    /** Shows the user's name. */
    public TextView txt_namesurname;

    /** Context the fragment is attached to. */
    public Context _context;

    /**
     * The views are null until onViewCreated has run, so each block is skipped before that. This reads the VIP
     * date and status again every time it runs.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (txt_premiumDate != null) {
            Context context = getFragmentContext();
            // AppPrefs.prefKey and prefFileName are shared static fields. Each read sets both
            // first, because the previous read left them naming a different preference.
            AppPrefs.prefKey = "Pref_VipDate";
            AppPrefs.prefFileName = "Pref_VipDate";
            // The file is opened by prefKey. Both fields hold the same name here, so the file and
            // the key have the same name.
            SharedPreferences sp = context.getSharedPreferences(AppPrefs.prefKey, Context.MODE_PRIVATE);
            // A missing key yields "", so the view shows empty text.
            String value = String.valueOf(sp.getString(AppPrefs.prefKey, ""));
            txt_premiumDate.setText(value);
        }
        if (btnVip != null) {
            Context context = getFragmentContext();
            AppPrefs.prefFileName = "Pref_VIP";
            AppPrefs.prefKey = "Pref_VIP";
            SharedPreferences sp = context.getSharedPreferences(AppPrefs.prefKey, Context.MODE_PRIVATE);
            // A missing value counts as not VIP.
            boolean isVip = sp.getBoolean(AppPrefs.prefKey, false);
            if (isVip) {
                btnVip.setText("VIP YÜKSELT");
            } else {
                btnVip.setText("VIP OL");
                // Nothing here sets the card visible again. Once hidden, it stays hidden until the
                // views are recreated.
                cardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the views, fills them from four separate preference files, then attaches the click
     * listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        txt_premiumDate = view.findViewById(R.id.ftUserProfile_txt_premiumDate);
        txt_email = view.findViewById(R.id.ftUserProfile_txt_email);
        btnVip = view.findViewById(R.id.ftUserProfile_btn_vip);
        txt_namesurname = view.findViewById(R.id.ftUserProfile_txt_namesurname);
        cardView = view.findViewById(R.id.ftUserProfile_cardView_VIP);
        edtPromotionCode = view.findViewById(R.id.ftUserProfile_edt_promotionCode);
        btn_sendPromotion = view.findViewById(R.id.ftUserProfile_btn_sendPromotion);
        Context context = getFragmentContext();

        String value;
        SharedPreferences sp;

        // As in onResume, both static fields are set before each of the four reads, since every read
        // overwrites them.
        AppPrefs.prefKey = "Pref_Email";
        AppPrefs.prefFileName = "Pref_Email";
        sp = context.getSharedPreferences(AppPrefs.prefKey, Context.MODE_PRIVATE);
        value = String.valueOf(sp.getString(AppPrefs.prefKey, ""));
        txt_email.setText(value);

        AppPrefs.prefKey = "Pref_VipDate";
        AppPrefs.prefFileName = "Pref_VipDate";
        sp = context.getSharedPreferences(AppPrefs.prefKey, Context.MODE_PRIVATE);
        value = String.valueOf(sp.getString(AppPrefs.prefKey, ""));
        txt_premiumDate.setText(value);

        AppPrefs.prefKey = "Pref_Name";
        AppPrefs.prefFileName = "Pref_Name";
        sp = context.getSharedPreferences(AppPrefs.prefKey, Context.MODE_PRIVATE);
        value = String.valueOf(sp.getString(AppPrefs.prefKey, ""));
        txt_namesurname.setText(value);

        AppPrefs.prefFileName = "Pref_VIP";
        AppPrefs.prefKey = "Pref_VIP";
        sp = context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE);
        boolean isVip = sp.getBoolean(AppPrefs.prefKey, false);

        if (isVip) {
            this.btnVip.setText("VIP YÜKSELT");
        } else {
            this.btnVip.setText("VIP OL");
            cardView.setVisibility(View.GONE);
        }

        // Both listeners get this fragment so they can reach its views.
        btnVip.setOnClickListener(new PaymentOptionsClickListener(this));
        btn_sendPromotion.setOnClickListener(new PromotionClickListener(this));
    }

    /**
     * getFragmentContext returns null until this has run.
     */
    @Override
    public final void onAttach(Context context) {
        this._context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment's
        // view is added to it separately.
        return inflater.inflate(R.layout.fragment_user_profile_information_detail, container, false);
    }

    /** @return the context the fragment is attached to */
    public final Context getFragmentContext() {
        return _context;
    }
}
