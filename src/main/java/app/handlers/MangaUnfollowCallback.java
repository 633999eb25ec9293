/*
 * Retrofit callback for unfollowing a series from its profile screen. A response with a body marks
 * the activity as not following, resets the follow button's label and shows the server message. A
 * missing body is wrapped in an HttpException and passed to onFailure, which shows the failure
 * text in a Toast.
 */
package app.handlers;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.User.Notification.MangaUnfollowPojo.MangaUnfollowPojo;

public final class MangaUnfollowCallback implements Callback<MangaUnfollowPojo> {
    public final MangaProfileActivity activity;

    public MangaUnfollowCallback(MangaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MangaUnfollowPojo> call, Response<MangaUnfollowPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A server error reaches onFailure, and the follow state stays as it was.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // The flag and the button label change together, and neither depends on what the server
        // message says.
        activity.following = false;
        activity.getBtnFollow().setText("TAKİP ET");
        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<MangaUnfollowPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failure without a message of its own shows what kind of failure it is.
        String localizedMessage = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString();
        Toast.makeText(activity, localizedMessage, Toast.LENGTH_SHORT).show();
    }
}
