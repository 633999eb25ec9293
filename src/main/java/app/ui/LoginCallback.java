package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.html.AppPrefs;
import app.html.SessionPrefs;
import app.progress.ProgressBarManager;
import com.dalvilia.Pojos.User.LoginPojo.LoginPojo;

public final class LoginCallback implements jc.d_2<LoginPojo> {
    public final LoginFragment fragment;

    @Override
    public final void c(jc.b_2<LoginPojo> call, jc.z_2<LoginPojo> response) {
        LoginPojo body = response.b;
        String errr = body == null ? null : body.getHataMesajı();
        if (response.b != null) {
            if (Boolean.TRUE.equals(response.b.getGirisDurumu())) {
                SessionPrefs sessionPrefs = new SessionPrefs(this.fragment.getAppContext());
                String username = response.b.getUsername();
                String password = this.fragment.getPasswordField().getText().toString();
                boolean premiumDurumu = response.b.getPremiumDurumu();
                String premiumBitisTarihi = response.b.getPremiumBitisTarihi();
                String email = response.b.getEmail();
                String token = response.b.getToken();
                String fullName = response.b.getMember_Ad() + " " + response.b.getMember_Soyad();
                int rozet = response.b.getRozet();
                String profileImage = response.b.getProfileImage();
                int unreadCount = response.b.getOkunmamisMangaBildirimSayisi();
                boolean liveChatBanControl = response.b.getLiveChatBanControl();
                String liveChatBanMessage = response.b.getLiveChatBanMessage();
                if (liveChatBanMessage == null) {
                    throw new NullPointerException();
                }

                String userId = response.b.getUserID();
                boolean ebeveynControl = response.b.getEbeveynControl();
                sessionPrefs.saveLoginData(username, password, premiumDurumu, premiumBitisTarihi, email, token, fullName, rozet,
                        profileImage, unreadCount, liveChatBanControl, liveChatBanMessage, userId, ebeveynControl);
                Context context = this.fragment.getAppContext();
                AppPrefs.prefFileName = "Pref_Login";
                AppPrefs.prefKey = "Pref_Login";
                SharedPreferences prefs = context.getSharedPreferences("Pref_Login", 0);
                if (prefs.getBoolean(AppPrefs.prefKey, false)) {
                    this.fragment.hideKeyboard(this.fragment.a0(), this.fragment.getPasswordField());
                    this.fragment.hideKeyboard(this.fragment.a0(), this.fragment.edtUsername);
                    this.fragment.listener.onLoggedIn(new ProfileFragment());
                }
            } else {
                if (errr != null) {
                    sb.e_2.i(errr, "doğrulama");
                }

                Toast.makeText(this.fragment.getAppContext(), errr, 1).show();
            }

            View progressView = ProgressBarManager.progressView;
            progressView.setVisibility(4);
        }
    }

    @Override
    public final void b(jc.b_2<LoginPojo> call, Throwable t) {
        Toast.makeText(this.fragment.getAppContext(), "Beklenmeyen bir hata meydana geldi.S4111", 0).show();
        View progressView = ProgressBarManager.progressView;
        progressView.setVisibility(4);
    }

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
