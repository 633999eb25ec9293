package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.dalvilia.Pojos.User.ResetPasswordPojo.ResetPasswordPojo;

import app.listeners.AuthListener;
import jc.b_2;
import jc.d_2;
import jc.z_2;
import mb.f_2;

/**
 * Handles the password-reset reply for ForgetPasswordFragment.
 */
public final class ResetPasswordCallback implements d_2<ResetPasswordPojo> {
    public final ForgetPasswordFragment fragment;

    public ResetPasswordCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(b_2<ResetPasswordPojo> call, z_2<ResetPasswordPojo> response) {
        f_2.f(call, "call");
        f_2.f(response, "response");
        ResetPasswordPojo pojo = response.b;
        // When the body is null, nothing is shown.
        if (pojo != null) {
            String message = pojo.getMessage();

            // The "true" reply returns to the login screen. Any other message is shown to the user
            // exactly as the server sent it.
            if (f_2.a(message, "true")) {
                AuthListener authListener = fragment.listener;
                if (authListener != null) {
                    authListener.showFragment(new LoginFragment());
                } else {
                    f_2.l("IListener");
                    throw null;
                }
            } else {
                Context context = fragment.context;
                if (context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    f_2.l("_context");
                    throw null;
                }
            }

        }

    }

    @Override
    public void b(b_2<ResetPasswordPojo> call, Throwable t) {
        f_2.f(call, "call");
        f_2.f(t, "t");
        Context context = fragment.context;
        if (context != null) {
            // The code S14 in the text tells this failure apart from other screens' generic
            // errors.
            Toast.makeText(context, "Beklenmeyen bir hata meydana geldi.S14", Toast.LENGTH_SHORT).show();
        } else {
            f_2.l("_context");
            throw null;
        }
    }
}
