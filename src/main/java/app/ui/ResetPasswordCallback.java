/*
 * Handles the reply to ForgetPasswordFragment's reset request. A body whose message is exactly
 * "true" makes the fragment's listener show a LoginFragment; any other message is shown as a
 * toast. A null body does nothing, and a failure shows a fixed toast. The listener and context are
 * read from the fragment, which sets them in onViewCreated and onAttach.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.dalvilia.Pojos.User.ResetPasswordPojo.ResetPasswordPojo;

import app.listeners.AuthListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordCallback implements Callback<ResetPasswordPojo> {
    public final ForgetPasswordFragment fragment;

    public ResetPasswordCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResetPasswordPojo> call, Response<ResetPasswordPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ResetPasswordPojo pojo = response.body();
        if (pojo != null) {
            // Success is signalled by the message text itself, so the same field is both the flag
            // and the error that is shown.
            String message = pojo.getMessage();

            // areEqual is null-safe, so a null message goes to the toast branch instead of
            // throwing.
            if (Intrinsics.areEqual(message, "true")) {
                AuthListener authListener = fragment.listener;
                if (authListener != null) {
                    authListener.showFragment(new LoginFragment());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("IListener");
                    throw null;
                }
            } else {
                Context context = fragment.context;
                if (context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_context");
                    throw null;
                }
            }

        }

    }

    @Override
    public void onFailure(Call<ResetPasswordPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Context context = fragment.context;
        if (context != null) {
            // The failure's details are not shown.
            Toast.makeText(context, "Beklenmeyen bir hata meydana geldi.S14", Toast.LENGTH_SHORT).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
    }
}
