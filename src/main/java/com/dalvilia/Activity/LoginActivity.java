/*
 * Swaps fragments in a single frame, starting with LoginFragment, and answers the callbacks those
 * fragments raise. Avatar changes reload the image in the ProfileFragment if one is shown. The
 * settings, open, delete and delete-all actions each send a request through the shared API client
 * with the saved username, and Retrofit delivers the replies on the main thread. Notification
 * replies update the stored unread count through AppPrefs and edit the list held by the
 * NotificationFragment at index 2 of the profile's fragments, so those paths require the profile
 * to be the fragment in the frame.
 */
package com.dalvilia.Activity;

import app.html.AppPrefs;
import app.html.SessionPrefs;
import app.adapters.NotificationAdapter;
import app.ui.LoginFragment;
import app.ui.NotificationFragment;
import app.ui.ProfileFragment;
import app.ui.ProfileSettingsCallback;
import api.ApiClient;
import api.MangaShipApi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvilia.R;
import com.dalvilia.Pojos.User.Notification.MangaNotificationOpenPojo.MangaNotificationOpenPojo;
import com.dalvilia.Pojos.User.Notification.NotificationDeleteAll.NotificationDeleteAll;
import com.dalvilia.Pojos.User.Notification.NotificationDeletePojo.NotificationDeletePojo;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AuthListener;
import interfaces.CommentLongClickListener;
import interfaces.IChangeAvatarProfile;
import listeners.INotificationOpen;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Hosts the profile screen and receives auth and avatar events from it.
 * It opens on the login screen, for members who are not logged in, and after login also takes the
 * profile's parental-control and notification events.
 */
public final class LoginActivity extends AppCompatActivity implements AuthListener, IChangeAvatarProfile, CommentLongClickListener, INotificationOpen {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_login);
        // The login screen is shown first; every later screen reaches the frame through
        // showFragment.
        showFragment(new LoginFragment());
    }

    @Override
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // getClass() throws NullPointerException if no manager was returned, before any
        // transaction is started.
        fragmentManager.getClass();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ActLogin_frm_fragment, fragment);
        // commit() schedules the replace rather than running it at once, so findFragmentById may
        // still return the old fragment right after this call.
        fragmentTransaction.commit();
    }

    @Override
    public final void onAvatarChanged() {
        // the profile shown in the frame, if it is still there
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.ActLogin_frm_fragment);
        if (!(shown instanceof ProfileFragment)) {
            return;
        }
        ProfileFragment profile = (ProfileFragment) shown;
        // Points the shared AppPrefs file and key at the avatar entry; a missing entry passes an
        // empty id to loadProfileImage.
        AppPrefs.prefKey = "Pref_avatarid";
        AppPrefs.prefFileName = "Pref_avatarid";
        SharedPreferences sharedPreferences = getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE);
        String avatarId = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
        profile.loadProfileImage(avatarId);
    }

    /**
     * Returns null when the frame is empty and throws ClassCastException when it holds another
     * fragment type, such as the LoginFragment.
     */
    private ProfileFragment profile() {
        return (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.ActLogin_frm_fragment);
    }

    private static MangaShipApi api() {
        return ApiClient.getInstance().getService();
    }

    private NotificationAdapter notifications() {
        // Relies on the profile's fragment list holding a NotificationFragment at index 2; any
        // other order throws ClassCastException or IndexOutOfBoundsException.
        return ((NotificationFragment) profile().getFragments().get(2)).adapter;
    }

    @Override
    public void onConfirm(boolean enabled) {
        // The flag is sent with the saved username, and ProfileSettingsCallback is given the
        // current profile and the same flag to apply the reply.
        api().getProfileSettings("YOUR_API_KEY", "YOUR_API_SECRET", new SessionPrefs(this).getUsername(), enabled).enqueue(new ProfileSettingsCallback(profile(), enabled));
    }

    @Override
    public void openContent(int contentId, String type, int notificationId) {
        api().openNotification("YOUR_API_KEY", "YOUR_API_SECRET", notificationId, new SessionPrefs(this).getUsername()).enqueue(new Callback<MangaNotificationOpenPojo>() {
            @Override
            public void onResponse(Call<MangaNotificationOpenPojo> call, Response<MangaNotificationOpenPojo> response) {
                // A server error reaches onFailure, and no screen opens.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The reply message carries the new unread count as text, and the count is saved
                // before any screen opens.
                setUnreadNotificationCount(Integer.parseInt(response.body().getMessage()));
                // Maps the notification type to a screen: "Manga" and "Anime" go to their profile
                // screens and "MangaBolumYorum" to the reading screen, while any other type opens
                // nothing.
                Class<?> screen = type.equals("Manga") ? MangaProfileActivity.class : type.equals("Anime") ? AnimeProfileActivity.class
                        : type.equals("MangaBolumYorum") ? MangaReadingActivity.class : null;
                if (screen != null) {
                    // The reading screen takes the id as "chapterid" and the profile screens as
                    // "productid"; for example, a "Manga" notification with contentId 5 opens
                    // MangaProfileActivity with productid 5.
                    startActivity(new Intent(LoginActivity.this, screen).putExtra(screen == MangaReadingActivity.class ? "chapterid" : "productid", contentId));
                }
            }

            @Override
            public void onFailure(Call<MangaNotificationOpenPojo> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void markAsRead(int notificationId, int position) {
        api().deleteNotification("YOUR_API_KEY", "YOUR_API_SECRET", notificationId, new SessionPrefs(this).getUsername()).enqueue(new Callback<NotificationDeletePojo>() {
            @Override
            public void onResponse(Call<NotificationDeletePojo> call, Response<NotificationDeletePojo> response) {
                // As in MainActivity: a server error reaches onFailure, a message that is no count
                // is shown, and the notification stays.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    // Only a numeric message counts as success, and the count is stored before the
                    // list is changed.
                    setUnreadNotificationCount(Integer.parseInt(response.body().getMessage()));
                } catch (NumberFormatException e) {
                    Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // position must still index the adapter's current list, since each removal shifts
                // the later items down by one.
                notifications().notifications.getBildirimModel().remove(position);
                notifications().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<NotificationDeletePojo> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void deleteAllNotifications() {
        api().deleteAllNotifications("YOUR_API_KEY", "YOUR_API_SECRET", new SessionPrefs(this).getUsername()).enqueue(new Callback<NotificationDeleteAll>() {
            @Override
            public void onResponse(Call<NotificationDeleteAll> call, Response<NotificationDeleteAll> response) {
                // Retrofit calls onResponse for any HTTP reply, error codes included, so every
                // answered request sets the count to 0 and empties the list.
                setUnreadNotificationCount(0);
                notifications().notifications.getBildirimModel().clear();
                notifications().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<NotificationDeleteAll> call, Throwable t) {
            }
        });
    }

    @Override
    public void setUnreadNotificationCount(int count) {
        // Each reply above stores its count through this one call, which writes it to AppPrefs for
        // this context.
        AppPrefs.setUnreadMessageCount(this, count);
    }
}
