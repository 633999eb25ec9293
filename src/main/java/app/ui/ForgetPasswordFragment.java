/*
 * Password-reset screen. onAttach keeps the context, and onViewCreated treats that context as the
 * AuthListener, finds the views, routes clicks on the accept and back buttons to onClick and loads
 * the login-screen image into gif. In onClick, the back button asks the listener for a
 * LoginFragment. The accept button, when the email field has text, enqueues a resetPassword
 * request whose reply ResetPasswordCallback handles through this fragment's listener and context
 * fields. onAttach must run before onViewCreated, which must run before any click.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

import com.dalvilia.Pojos.User.ResetPasswordPojo.ResetPasswordPojo;
import com.dalvilia.R;

import api.ApiClient;
import api.MangaShipApi;
import app.image.ImageConfig;
import app.listeners.AuthListener;
import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onViewCreated; ResetPasswordCallback also reads it to leave this screen.
     */
    public AuthListener listener;
    public EditText edtMail;
    public ImageView btn_backButton, gif;
    /**
     * Set in onAttach; ResetPasswordCallback reads it for its toasts.
     */
    public Context context;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_forget_password, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Needs onAttach to have stored the context, so this runs only after the fragment is
        // attached.
        Context attachedContext = this.context;
        if (attachedContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
        // The attached context must implement AuthListener, or this cast throws
        // ClassCastException.
        this.listener = (AuthListener) attachedContext;

        View findViewById = view.findViewById(R.id.gif2);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.gif2)");
        gif = (ImageView) findViewById;

        View backView = view.findViewById(R.id.ftForgetPassword_btn_Back);
        Intrinsics.checkNotNullExpressionValue(backView, "view.findViewById(R.id.ftForgetPassword_btn_Back)");
        this.btn_backButton = (ImageView) backView;

        View mailView = view.findViewById(R.id.ftForgetPassword_edt_email);
        Intrinsics.checkNotNullExpressionValue(mailView, "view.findViewById(R.id.ftForgetPassword_edt_email)");
        this.edtMail = (EditText) mailView;

        View acceptView = view.findViewById(R.id.ftForgetPassword_btn_Accept);
        Intrinsics.checkNotNullExpressionValue(acceptView, "view.findViewById(R.id.f…orgetPassword_btn_Accept)");
        ((Button) acceptView).setOnClickListener(this);


        ImageView imageView = this.btn_backButton;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btn_backButton");
            throw null;
        }
        String baseUrl = ImageConfig.baseUrl;
        Context context = this.context;
        if (context != null) {
            ImageView gif2 = this.gif;
            if (gif2 != null) {
                // Needs both the attached context and gif; if either is missing, the
                // uninitialized-property exception is thrown.
                ImageConfig.ImageHelpersKt.loadLoginScreen(context, gif2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("img");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }


    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Integer viewId;
        if (view == null) {
            viewId = null;
        } else {
            viewId = view.getId();
        }
        // A null view, or any id other than accept or back, returns without action.
        if (viewId == null || viewId.intValue() != R.id.ftForgetPassword_btn_Accept) {
            if (viewId != null && viewId.intValue() == R.id.ftForgetPassword_btn_Back) {
                AuthListener authListener = this.listener;
                if (authListener != null) {
                    // Back asks the host for a new LoginFragment each time.
                    authListener.showFragment(new LoginFragment());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("IListener");
                    throw null;
                }
            }
            return;
        }
        EditText editText = this.edtMail;
        if (editText != null) {
            CharSequence text = editText.getText();
            Intrinsics.checkNotNullExpressionValue(text, "edtMail.text");
            // Only an empty field is rejected, and silently; whitespace such as "  " has length 2
            // and is sent.
            if (text.length() != 0) {
                MangaShipApi api = ApiClient.getInstance().getService();
                EditText editText2 = this.edtMail;
                if (editText2 != null) {
                    // The email is sent exactly as typed, without trimming.
                    Call<ResetPasswordPojo> call = api.resetPassword("YOUR_API_KEY", "YOUR_API_SECRET", editText2.getText().toString());
                    // The result arrives asynchronously; this method returns before it does.
                    call.enqueue(new ResetPasswordCallback(this));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtMail");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("edtMail");
            throw null;
        }
    }
}
