/*
 * Retrofit callback for the login request. When the body reports a successful login, it copies the
 * response fields and the typed password into SessionPrefs, then, if the Pref_Login flag reads
 * true, hides the keyboard and shows ProfileFragment through the fragment's listener. A rejected
 * login toasts the server's error text, and a network failure toasts a generic message. The
 * progress view is hidden in both body branches and on failure, but not when the body is null.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.html.AppPrefs;
import app.html.SessionPrefs;
import app.progress.ProgressBarManager;
import com.dalvilia.Pojos.User.LoginPojo.LoginPojo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<LoginPojo> {
    /**
     * Source of the context, the input fields, the keyboard helper and the navigation listener.
     */
    public final LoginFragment fragment;

    @Override
    public final void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
        LoginPojo body = response.body();
        // Read before the branch so the rejection toast can use it; it is null when the body is
        // null.
        String errorMessage = body == null ? null : body.getHataMesajı();
        // Retrofit leaves body null for non-2xx responses, and in that case nothing below runs,
        // including hiding the progress view.
        if (response.body() != null) {
            if (Boolean.TRUE.equals(response.body().getGirisDurumu())) {
                SessionPrefs sessionPrefs = new SessionPrefs(this.fragment.getAppContext());
                String username = response.body().getUsername();
                // The password comes from the input field, not from the response.
                String password = this.fragment.getPasswordField().getText().toString();
                boolean premiumDurumu = response.body().getPremiumDurumu();
                String premiumBitisTarihi = response.body().getPremiumBitisTarihi();
                String email = response.body().getEmail();
                String token = response.body().getToken();
                // String concatenation turns a null part into the text "null", for example "Ayşe
                // null".
                String fullName = response.body().getMember_Ad() + " " + response.body().getMember_Soyad();
                int rozet = response.body().getRozet();
                String profileImage = response.body().getProfileImage();
                int unreadCount = response.body().getOkunmamisMangaBildirimSayisi();
                boolean liveChatBanControl = response.body().getLiveChatBanControl();
                String liveChatBanMessage = response.body().getLiveChatBanMessage();
                // A null ban message stops here with a NullPointerException, before anything is
                // saved.
                if (liveChatBanMessage == null) {
                    throw new NullPointerException();
                }

                String userId = response.body().getUserID();
                boolean ebeveynControl = response.body().getEbeveynControl();
                sessionPrefs.saveLoginData(username, password, premiumDurumu, premiumBitisTarihi, email, token, fullName, rozet,
                        profileImage, unreadCount, liveChatBanControl, liveChatBanMessage, userId, ebeveynControl);
                Context context = this.fragment.getAppContext();
                AppPrefs.prefFileName = "Pref_Login";
                AppPrefs.prefKey = "Pref_Login";
                SharedPreferences prefs = context.getSharedPreferences("Pref_Login", 0);
                // Navigation depends only on this flag reading true after saving; otherwise the
                // user stays on the login screen with no message.
                if (prefs.getBoolean(AppPrefs.prefKey, false)) {
                    // The keyboard is hidden for both the password field and the username field.
                    this.fragment.hideKeyboard(this.fragment.requireContext(), this.fragment.getPasswordField());
                    this.fragment.hideKeyboard(this.fragment.requireContext(), this.fragment.usernameInput);
                    this.fragment.listener.showFragment(new ProfileFragment());
                }
            } else {
                if (errorMessage != null) {
                    errorMessage.contains("doğrulama");
                }

                // A length of 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.fragment.getAppContext(), errorMessage, 1).show();
            }

            View progressView = ProgressBarManager.progressView;
            // 4 is View.INVISIBLE; the view keeps its layout space.
            progressView.setVisibility(4);
        }
    }

    @Override
    public final void onFailure(Call<LoginPojo> call, Throwable t) {
        // A length of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.getAppContext(), "Beklenmeyen bir hata meydana geldi.S4111", 0).show();
        View progressView = ProgressBarManager.progressView;
        progressView.setVisibility(4);
    }

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
