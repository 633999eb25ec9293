/*
 * Shows the notifications for the username saved in the Pref_Username preferences. onAttach stores
 * the context that getSafeContext hands out. onViewCreated binds the list, wires the delete-all
 * button and starts an asynchronous request. NotificationCallback later installs the adapter and
 * reports the unread count, and delete-all goes through NotificationDialogClickListener and then
 * AllDeleteClickListener.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NotificationAdapter;
import api.ApiClient;
import api.MangaShipApi;
import com.dalvilia.R;
import listeners.INotificationOpen;
import app.html.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationFragment extends Fragment {
    /**
     * Passed as action 0 to NotificationDialogClickListener, which selects the delete-all confirmation.
     */
    public static final int ACTION_CONFIRM_DELETE_ALL = 0;
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    /**
     * Set by AllDeleteClickListener from the host context just before it is used. This class never
     * assigns it.
     */
    public INotificationOpen listener;


    public Context context;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_notification, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        recyclerView = view.findViewById(R.id.ftNotification_recyclerView);
        // The button gets action 0 with this fragment as param, so a click opens the delete-all
        // confirmation.
        View deleteNotificationButton = view.findViewById(R.id.ftNotification_btn_alldeletenotification);
        ((Button) deleteNotificationButton).setOnClickListener(new NotificationDialogClickListener(NotificationFragment.ACTION_CONFIRM_DELETE_ALL, this));

        MangaShipApi api = ApiClient.getInstance().getService();
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences usernamePrefs = getSafeContext().getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        // A missing username reads as an empty string, and that empty string is still sent in the
        // request.
        String username = String.valueOf(usernamePrefs.getString(AppPrefs.prefKey, ""));
        // enqueue returns at once. The list stays empty until NotificationCallback handles the
        // reply and sets recyclerView's adapter.
        api.getNotifications("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", username).enqueue(new NotificationCallback(this));
    }

    /**
     * Throws a NullPointerException until onAttach has stored a context; onViewCreated and both listeners depend
     * on this.
     */
    public final Context getSafeContext() {
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
        return context;
    }

    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }
}
