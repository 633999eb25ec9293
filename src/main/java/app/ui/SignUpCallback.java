/*
 * On a reply whose message is "true", shows a success toast and asks SignUpConfirmFragment's
 * authListener for a LoginFragment; any other message is shown as a toast. A null body does
 * nothing. A failure shows a fixed toast through requireContext.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.dalvilia.Pojos.User.SignUpPojo.SignUpPojo;

import app.listeners.AuthListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the sign-up reply for SignUpConfirmFragment.
 */
public final class SignUpCallback implements Callback<SignUpPojo> {
    public final SignUpConfirmFragment fragment;

    public SignUpCallback(SignUpConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<SignUpPojo> call, Response<SignUpPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SignUpPojo body = response.body();
        if (body != null) {
            Intrinsics.checkNotNull(body);
            // equals is called on the message, so a null message throws NullPointerException here.
            if (body.getMessage().equals("true")) {
                Toast.makeText(fragment.getHostContext(), "Kayıt Başarılı !", Toast.LENGTH_SHORT).show();
                // authListener belongs to the fragment; if it is unset, the uninitialized-property
                // exception is thrown after the success toast has already been shown.
                AuthListener listener = fragment.authListener;
                if (listener != null) {
                    listener.showFragment(new LoginFragment());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            } else {
                Context hostContext = fragment.getHostContext();
                SignUpPojo body1 = response.body();
                Intrinsics.checkNotNull(body1);
                // The message text is shown as the error.
                Toast.makeText(hostContext, body1.getMessage().toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<SignUpPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // requireContext throws IllegalStateException if the fragment was detached before the
        // failure arrives.
        Toast.makeText(fragment.requireContext(), "Kayıt Olurken Bir Sorun Oluştu", Toast.LENGTH_SHORT).show();
    }
}
