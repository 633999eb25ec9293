/*
 * Fills an AvatarAlertFragment's RecyclerView with a three-column grid of avatars from the API
 * response, or shows a short error toast when the call fails. It reads the fragment's context and
 * recyclerView fields, so onAttach and onViewCreated must have set them before the response comes
 * back.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AvatarAdapter;

import com.dalvilia.Pojos.Actions.AvatarPojo.AvatarPojo;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AvatarListCallback implements Callback<ArrayList<AvatarPojo>> {
    public final AvatarAlertFragment fragment;

    public AvatarListCallback(AvatarAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ArrayList<AvatarPojo>> apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // A null context means the fragment was never attached. That throws
        // UninitializedPropertyAccessException rather than silently skipping the toast.
        Context context = fragment.context;
        if (context != null) {
            Toast.makeText(context, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
    }

    @Override
    public final void onResponse(Call<ArrayList<AvatarPojo>> apiCall, Response<ArrayList<AvatarPojo>> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        Context context = fragment.context;
        if (context != null) {
            ArrayList<AvatarPojo> avatars = apiResponse.body();
            // body() is null for a non-2xx response or an empty body. This check then throws
            // NullPointerException instead of showing an empty grid.
            Intrinsics.checkNotNull(avatars);
            AvatarAdapter avatarAdapter = new AvatarAdapter(context, avatars);
            Context context2 = fragment.context;
            if (context2 != null) {
                // Three columns per row, so seven avatars, for example, fill rows of 3, 3 and 1.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context2, 3);
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView != null) {
                    // The adapter is attached before the layout manager. Both are replaced on
                    // every response, so a repeated request rebuilds the grid from scratch.
                    recyclerView.setAdapter(avatarAdapter);
                    RecyclerView recyclerView2 = fragment.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setLayoutManager(gridLayoutManager);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_context");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
    }
}
