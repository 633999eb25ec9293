package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvilia.Pojos.Actions.RozetPojo.RozetChangePojo;
import com.dalvilia.R;

import app.html.AppPrefs;
import app.html.SessionPrefs;

public final class RozetChangeCallback implements jc.d_2<RozetChangePojo> {
    public final HomeFragment host;
    public final mb.l_2<SessionPrefs> holder;

    public RozetChangeCallback(HomeFragment homeFragment, mb.l_2<SessionPrefs> objectRef) {
        this.host = homeFragment;
        this.holder = objectRef;
    }

    @Override
    public final void b(jc.b_2<RozetChangePojo> apiCall, Throwable th) {
        mb.f_2.f(apiCall, "call");
        mb.f_2.f(th, "t");
        Context context = host.o();
        StringBuilder sb = new StringBuilder();
        sb.append("");
        String localizedMessage = th.getLocalizedMessage();
        mb.f_2.c(localizedMessage);
        sb.append(localizedMessage);
        Toast.makeText(context, sb.toString(), 0).show();
    }

    @Override
    public final void c(jc.b_2<RozetChangePojo> apiCall, jc.z_2<RozetChangePojo> apiResponse) {
        mb.f_2.f(apiCall, "call");
        mb.f_2.f(apiResponse, "response");
        Context context = host.a0();
        Object obj = apiResponse.b;
        mb.f_2.c(obj);
        String message = ((RozetChangePojo) obj).getMessage();
        mb.f_2.f(message, "message");
        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_alert_rozetwarning, null);
        mb.f_2.e(inflate, "from(_context)\n         \u2026alert_rozetwarning, null)");
        mb.l_2 objectRef = new mb.l_2<>();
        Dialog dialog = new androidx.appcompat.app.b_2.a_2(context).a();
        objectRef.r = dialog;
        dialog.setCancelable(true);
        Window window = ((androidx.appcompat.app.b_2) objectRef.r).getWindow();
        mb.f_2.c(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        View findViewById = inflate.findViewById(R.id.alert_btn_okay);
        mb.f_2.e(findViewById, "view.findViewById(R.id.alert_btn_okay)");
        Button button = (Button) findViewById;
        View findViewById2 = inflate.findViewById(R.id.alert_txt_message);
        mb.f_2.e(findViewById2, "view.findViewById(R.id.alert_txt_message)");
        ((TextView) findViewById2).setText(message);
        button.setOnClickListener(new DialogActionClickListener(1, objectRef));
        ((androidx.appcompat.app.b_2) objectRef.r).e(inflate);
        if (((androidx.appcompat.app.b_2) objectRef.r).getWindow() != null) {
            Window window2 = ((androidx.appcompat.app.b_2) objectRef.r).getWindow();
            mb.f_2.c(window2);
            window2.getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        ((androidx.appcompat.app.b_2) objectRef.r).show();
        androidx.appcompat.app.b_2 alertDialog = (androidx.appcompat.app.b_2) objectRef.r;
        SessionPrefs sessionPrefs = this.holder.r;
        Object obj2 = apiResponse.b;
        mb.f_2.c(obj2);
        int rozet = ((RozetChangePojo) obj2).getRozet();
        Context prefsContext = sessionPrefs.context;
        mb.f_2.f(prefsContext, "context");
        AppPrefs.prefKey = "Pref_Rozet";
        AppPrefs.prefFileName = "Pref_Rozet";
        SharedPreferences sharedPreferences = prefsContext.getSharedPreferences("Pref_Rozet", 0);
        mb.f_2.e(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(AppPrefs.prefKey, rozet);
        edit.commit();
    }
}
