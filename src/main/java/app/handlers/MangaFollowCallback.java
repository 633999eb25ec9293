/*
 * Handles the reply to a follow request on the manga profile screen. A reply with a body sets the
 * activity's following flag, switches the follow button to its unfollow text and toasts the
 * server's message. A reply with no body is sent into onFailure as an HttpException, so both kinds
 * of failure end in a single toast.
 */
package app.handlers;

import android.widget.Toast;

import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.User.Notification.MangaFollowPojo.MangaFollowPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class MangaFollowCallback implements Callback<MangaFollowPojo> {
    private final MangaProfileActivity activity;
    public MangaFollowCallback(MangaProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MangaFollowPojo> call, Response<MangaFollowPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A server error reaches onFailure, and the follow state stays as it was.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        
        // The flag and the button label change together, so the label reflects the new state as
        // soon as the server confirms.
        activity.following = true;
        activity.getBtnFollow().setText("TAKİPTEN ÇIKAR");
         Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show(); 
    }
    @Override
    public void onFailure(Call<MangaFollowPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Shows the message of the throwable's cause when there is one, else of t itself.
        Toast.makeText(activity, (t.getCause() != null ? t.getCause() : t).getMessage(), Toast.LENGTH_SHORT).show();
    }
}
