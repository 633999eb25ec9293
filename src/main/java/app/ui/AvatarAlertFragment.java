/*
 * A dialog that shows a grid of avatars fetched from the API. onAttach stores the Context, and
 * onCreateView inflates the layout. onViewCreated binds the RecyclerView, wires the back button
 * and starts the avatar-list request. AvatarListCallback later reads both context and recyclerView
 * from this fragment, so both must be set before the response arrives.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import api.ApiClient;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarAlertFragment extends DialogFragment {
    public Context context;
    public RecyclerView recyclerView;
    public static final int START_INDEX = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.ftAvatar_recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ftAvatar_recyclerView)");
        recyclerView = (RecyclerView) findViewById;
        View backButton = view.findViewById(R.id.ftSignUp_btn_back);
        Intrinsics.checkNotNullExpressionValue(backButton, "view.findViewById(R.id.ftSignUp_btn_back)");
        ((ImageView) backButton).setOnClickListener(new AvatarBackClickListener(this));
        // The request is asynchronous. The grid is filled only when AvatarListCallback.onResponse
        // runs, after recyclerView has been assigned above.
        ApiClient.getInstance().getService().getAvatarList("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER").enqueue(new AvatarListCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_avatar_alert, viewGroup, false);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Kept for the callbacks, which throw if this is still null when they run.
        this.context = context;
    }
}
