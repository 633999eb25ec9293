/*
 * Shows the first sign-up screen and hands its entries on to the confirmation step. The lifecycle
 * sets things up in order: onAttach keeps the host context, onCreateView inflates the layout, and
 * onViewCreated binds the views, casts the context to AuthListener and registers this fragment as
 * click listener on the sign-up button and back image. onClick then either packs name, surname,
 * phone and the adult flag into a SignUpConfirmFragment's arguments, or goes back to
 * LoginFragment, each time through AuthListener.showFragment. The view fields and listener are
 * usable only after onViewCreated has run.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalvilia.R;
import app.image.ImageConfig;
import app.listeners.AuthListener;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpFragment extends Fragment implements View.OnClickListener {
    /**
     * The view fields below are assigned in onViewCreated; each read in onClick checks them and
     * throws UninitializedPropertyAccessException if one is still unset.
     */
    public EditText edtName;
    public EditText edtSurname;
    public EditText edtPhone;
    public Button btnSignUp;
    public CheckBox chkAdult;
    public ImageView img;
    public Context _context;
    public ImageView imgBack;
    /**
     * The host context cast to AuthListener; both onClick branches change screens through it.
     */
    public AuthListener listener;

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(v, "v");
        // _context is set by onAttach, which the framework calls before onViewCreated, so this
        // check fails only if onAttach has not run.
        Context context = this._context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
        // A host that does not implement AuthListener fails here with ClassCastException, before
        // any view is bound.
        this.listener = (AuthListener) context;

        View view = v.findViewById(R.id.gif2);
        // Each lookup throws if the id is missing from the inflated layout, so the layout and
        // these ids must stay in step.
        Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.gif2)");
        this.img = (ImageView) view;
        view = v.findViewById(R.id.ftSignUpDetail_btn_back);
        Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.ftSignUpDetail_btn_back)");
        this.imgBack = (ImageView) view;
        view = v.findViewById(R.id.ftSignUpDetail_edt_name);
        Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.ftSignUpDetail_edt_name)");
        this.edtName = (EditText) view;
        view = v.findViewById(R.id.ftSignUpDetail_edt_surname);
        Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.ftSignUpDetail_edt_surname)");
        this.edtSurname = (EditText) view;
        view = v.findViewById(R.id.ftSignUpDetail_edt_phone);
        Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.ftSignUpDetail_edt_phone)");
        this.edtPhone = (EditText) view;
        view = v.findViewById(R.id.ftSignUpDetail_btn_SignUp);
        Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.ftSignUpDetail_btn_SignUp)");
        this.btnSignUp = (Button) view;
        view = v.findViewById(R.id.ftSignUpDetail_chk_adult);
        Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.ftSignUpDetail_chk_adult)");
        this.chkAdult = (CheckBox) view;
        Button sendButton = this.btnSignUp;
        if (sendButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_send");
            throw null;
        }

        // The button and back image share this fragment as listener; onClick tells them apart by
        // view id.
        sendButton.setOnClickListener(this);
        ImageView backImage = this.imgBack;
        if (backImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img_back");
            throw null;
        }

        backImage.setOnClickListener(this);
        String baseUrl = ImageConfig.baseUrl;
        context = this._context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
        ImageView image = this.img;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img");
            throw null;
        }

        // The login-screen image is loaded into img only after all views are bound.
        ImageConfig.ImageHelpersKt.loadLoginScreen(context, image);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_sign_up_detail, container, false);
    }

    /**
     * Keeps the attached context for onViewCreated and for the AuthListener cast there.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this._context = context;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNull(v);
        // Only the two registered ids are handled; any other view id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.ftSignUpDetail_btn_SignUp: {
                EditText surnameField = this.edtSurname;
                if (surnameField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt_surname");
                    throw null;
                }

                // getText is treated as possibly null; null and zero length count as empty, while
                // whitespace-only text passes the check.
                CharSequence surname = surnameField.getText();
                // Both name and surname are required before moving on
                if (surname != null && surname.length() != 0) {
                    EditText nameField = this.edtName;
                    if (nameField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edt_name");
                        throw null;
                    }

                    CharSequence name = nameField.getText();
                    // If the name is empty, control leaves both ifs and reaches the Toast below.
                    if (name != null && name.length() != 0) {
                        SignUpConfirmFragment fragment = new SignUpConfirmFragment();
                        Bundle bundle = new Bundle();
                        EditText field = this.edtName;
                        if (field == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edt_name");
                            throw null;
                        }

                        // The fields are read again for the values, and each Editable is turned
                        // into a String with toString.
                        bundle.putString("name", field.getText().toString());
                        field = this.edtSurname;
                        if (field == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edt_surname");
                            throw null;
                        }

                        bundle.putString("surname", field.getText().toString());
                        field = this.edtPhone;
                        if (field == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edt_phone");
                            throw null;
                        }

                        // Phone is not checked, so an empty phone field is passed on as an empty
                        // string.
                        bundle.putString("phone", field.getText().toString());
                        CheckBox adultBox = this.chkAdult;
                        if (adultBox == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("chkAdult");
                            throw null;
                        }

                        // isAdult is the checkbox state at the moment of the click.
                        bundle.putBoolean("isAdult", adultBox.isChecked());
                        // The arguments are attached before the fragment is handed to
                        // showFragment.
                        fragment.setArguments(bundle);
                        // listener is unset only if onViewCreated has not run, and the check
                        // throws in that case.
                        AuthListener authListener = this.listener;
                        if (authListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }

                        authListener.showFragment(fragment);
                        // The break skips the Toast, so the Toast runs only when validation fails.
                        break;
                    }
                }

                Toast.makeText(requireContext(), "Boş Alanları Doldurunuz", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.ftSignUpDetail_btn_back: {
                AuthListener authListener = this.listener;
                if (authListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }

                // Back asks the host to show a new LoginFragment; nothing typed on this screen is
                // passed along.
                authListener.showFragment(new LoginFragment());
                break;
            }
            default:
                break;
        }
    }
}
