/*
 * Handles the reply to a follow request on the anime profile screen. A reply with a body marks the
 * activity as following, switches the follow button's label to its unfollow text and toasts the
 * server's message. A reply with no body is sent into onFailure as an HttpException, so both kinds
 * of failure end in a single toast.
 */
package app.handlers;

import android.widget.Toast;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Pojos.User.Notification.AnimeFollowPojo.AnimeFollowPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeFollowCallback implements Callback<AnimeFollowPojo> {
    private final AnimeProfileActivity activity;
    public AnimeFollowCallback(AnimeProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AnimeFollowPojo> call, Response<AnimeFollowPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A server error reaches onFailure, and the follow state stays as it was.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        
        // AnimeUnfollowCallback reverses both the flag and the label, so the two callbacks
        // together keep the button's text matching isFollowing.
        activity.isFollowing = true;
        activity.getBtnFollow().setText("TAKİPTEN ÇIKAR");
         Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show(); 
    }
    @Override
    public void onFailure(Call<AnimeFollowPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failure without a message of its own shows what kind of failure it is.
        String message = t.getMessage() != null ? t.getMessage() : t.toString();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
