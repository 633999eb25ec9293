package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AvatarAdapter;

import com.dalvilia.Pojos.Actions.AvatarPojo.AvatarPojo;

import java.util.ArrayList;

public final class AvatarListCallback implements jc.d_2<ArrayList<AvatarPojo>> {
    public final AvatarAlertFragment fragment;

    public AvatarListCallback(AvatarAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(jc.b_2<ArrayList<AvatarPojo>> apiCall, Throwable th) {
        mb.f_2.f(apiCall, "call");
        mb.f_2.f(th, "t");
        Context context = fragment.context;
        if (context != null) {
            Toast.makeText(context, "Beklenmeyen bir hata meydana geldi.S4", 0).show();
        } else {
            mb.f_2.l("_context");
            throw null;
        }
    }

    @Override
    public final void c(jc.b_2<ArrayList<AvatarPojo>> apiCall, jc.z_2<ArrayList<AvatarPojo>> apiResponse) {
        mb.f_2.f(apiCall, "call");
        mb.f_2.f(apiResponse, "response");
        Context context = fragment.context;
        if (context != null) {
            Object obj = apiResponse.b;
            mb.f_2.c(obj);
            AvatarAdapter avatarAdapter = new AvatarAdapter(context, (ArrayList<AvatarPojo>) obj);
            Context context2 = fragment.context;
            if (context2 != null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(3);
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(avatarAdapter);
                    RecyclerView recyclerView2 = fragment.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setLayoutManager(gridLayoutManager);
                        return;
                    } else {
                        mb.f_2.l("recyclerView");
                        throw null;
                    }
                } else {
                    mb.f_2.l("recyclerView");
                    throw null;
                }
            } else {
                mb.f_2.l("_context");
                throw null;
            }
        } else {
            mb.f_2.l("_context");
            throw null;
        }
    }
}
