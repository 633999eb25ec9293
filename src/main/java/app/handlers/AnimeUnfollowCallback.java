/*
 * Handles the reply to an unfollow request on the anime profile screen. A reply with a body clears
 * the activity's following flag, sets the button back to its follow text and toasts the server's
 * message. A reply with no body is sent into onFailure as an HttpException, so both kinds of
 * failure end in a single toast.
 */
package app.handlers;

import android.widget.Toast;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Pojos.User.Notification.AnimeUnfollowPojo.AnimeUnfollowPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeUnfollowCallback implements Callback<AnimeUnfollowPojo> {
    private final AnimeProfileActivity activity;
    public AnimeUnfollowCallback(AnimeProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AnimeUnfollowPojo> call, Response<AnimeUnfollowPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A server error reaches onFailure, and the follow state stays as it was.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        
        // This is the reverse of AnimeFollowCallback: the flag goes false and the label goes back
        // to its follow text, keeping the two in step.
        activity.isFollowing = false;
        activity.getBtnFollow().setText("TAKİP ET");
         Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show(); 
    }
    @Override
    public void onFailure(Call<AnimeUnfollowPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failure without a message of its own shows what kind of failure it is.
        String message = t.getMessage() != null ? t.getMessage() : t.toString();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
