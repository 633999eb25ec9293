package app.handlers;

import android.view.View;

import com.dalvilia.Activity.TranslationGroupProfileActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TranslationGroupProfileActivity translationGroupProfileActivity = (TranslationGroupProfileActivity) this.target;
                mb.f_2.f(translationGroupProfileActivity, "this$0");
                translationGroupProfileActivity.onBackPressed();
                return;
            default:
                mb.l_2 objectRef = (mb.l_2) this.target;
                mb.f_2.f(objectRef, "$alert");
                ((androidx.appcompat.app.b_2) objectRef.r).dismiss();
                return;
        }
    }
}
