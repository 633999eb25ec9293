package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.dalvilia.Pojos.User.SignUpPojo.SignUpPojo;

import app.listeners.AuthListener;
import jc.b_2;
import jc.d_2;
import jc.z_2;
import mb.f_2;

/**
 * Handles the sign-up reply for SignUpFragment.
 */
public final class SignUpCallback implements d_2<SignUpPojo> {
    public final SignUpFragment fragment;

    public SignUpCallback(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(b_2<SignUpPojo> call, z_2<SignUpPojo> response) {
        f_2.f(call, "call");
        f_2.f(response, "response");
        SignUpPojo body = response.b;
        // When the body is null, nothing is shown.
        if (body != null) {
            f_2.c(body);
            // The "true" reply confirms with a toast and returns to the login screen. Any other
            // message is shown to the user as the server sent it.
            if (body.getMessage().equals("true")) {
                Toast.makeText(fragment.getHostContext(), "Kayıt Başarılı !", Toast.LENGTH_SHORT).show();
                AuthListener listener = fragment.authListener;
                if (listener != null) {
                    listener.showFragment(new LoginFragment());
                } else {
                    f_2.l("listener");
                    throw null;
                }
            } else {
                Context requireContext = fragment.getHostContext();
                SignUpPojo body1 = response.b;
                f_2.c(body1);
                Toast.makeText(requireContext, body1.getMessage().toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void b(b_2<SignUpPojo> call, Throwable t) {
        f_2.f(call, "call");
        f_2.f(t, "t");
        // Failures show a fixed text and never the error itself.
        Toast.makeText(fragment.a0(), "Kayıt Olurken Bir Sorun Oluştu", Toast.LENGTH_SHORT).show();
    }
}
