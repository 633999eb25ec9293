/*
 * Handles the reply to opening a notification. The reply's message holds the unread count, which
 * is stored in preferences; the badge is refreshed when the count is zero. Then the screen
 * matching the notification type is opened with the id. Both type and id are fixed when the
 * callback is built. Manga and Anime open the matching profile with a productid extra,
 * MangaBolumYorum opens the reader with a chapterid extra, and any other type opens nothing.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.html.AppPrefs;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Activity.MainActivity;
import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Activity.MangaReadingActivity;
import com.dalvilia.Pojos.User.Notification.MangaNotificationOpenPojo.MangaNotificationOpenPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class MangaNotificationCallback implements Callback<MangaNotificationOpenPojo> {
    private final int id;
    private final String type;
    private final MainActivity activity;
    public MangaNotificationCallback(MainActivity activity, String type, int id) {
        super();
        this.activity = activity;
        this.type = type;
        this.id = id;
    }

    @Override
    public void onResponse(Call<MangaNotificationOpenPojo> call, Response<MangaNotificationOpenPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A server error reaches onFailure, and no screen opens.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        
        String message = response.body().getMessage();
        Intrinsics.checkNotNull(message);

        // The message must be a decimal integer. A null message fails the check above, and a
        // non-numeric one throws NumberFormatException; in both cases this happens before anything
        // is stored or opened.
        int numOfUnRead = Integer.parseInt(message);

        
        Intrinsics.checkNotNullParameter(activity, "context");

        // AppPrefs.prefKey and prefFileName are static fields that other handlers also overwrite,
        // so they are set right before each use; here both name the unread counter.
        AppPrefs.prefKey = "Pref_unreadmessage";
        AppPrefs.prefFileName = "Pref_unreadmessage";
        SharedPreferences sharedPreferences = activity.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(AppPrefs.prefKey, numOfUnRead);
        // commit writes synchronously, so the count is stored before the badge refresh and before
        // the new screen starts.
        editor.commit();
        // Only a count of zero refreshes the badge here; a non-zero count is stored without a
        // refresh.
        if(numOfUnRead==0) {
            activity.updateUnreadBadge();
        }

        Intent intent;
        
        // Type matching is exact and case-sensitive, so "manga" falls to the final branch and
        // opens nothing.
        if(type.equals("Manga")) {
             intent = new Intent(activity, MangaProfileActivity.class);
            intent.putExtra("productid", id);
        } else if(type.equals("Anime")) {
             intent = new Intent(activity, AnimeProfileActivity.class);
            intent.putExtra("productid", id);
        }
        else if(type.equals("MangaBolumYorum")) {
             intent = new Intent(activity, MangaReadingActivity.class);
            intent.putExtra("chapterid", id);
        } else {
            return;
        }

        activity.startActivity(intent);
    }
    @Override
    public void onFailure(Call<MangaNotificationOpenPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
