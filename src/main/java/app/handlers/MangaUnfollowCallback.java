package app.handlers;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.User.Notification.MangaUnfollowPojo.MangaUnfollowPojo;

/**
 * Handles an unfollow response for MangaProfileActivity.
 */
public final class MangaUnfollowCallback implements Callback<MangaUnfollowPojo> {
    public final MangaProfileActivity activity;

    public MangaUnfollowCallback(MangaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MangaUnfollowPojo> call, Response<MangaUnfollowPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The follow state and button text are reset before the body is read, so they change even
        // if reading the message throws.
        activity.following = false;
        activity.getBtnFollow().setText("TAKİP ET");
        // Expects a non-null body.
        Toast.makeText(activity, ((MangaUnfollowPojo) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<MangaUnfollowPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        String localizedMessage = t.getLocalizedMessage();
        // Throws when the throwable carries no localized message.
        Intrinsics.checkNotNull(localizedMessage);
        Toast.makeText(activity, localizedMessage, Toast.LENGTH_SHORT).show();
    }
}
