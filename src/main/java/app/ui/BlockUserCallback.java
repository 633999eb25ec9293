package app.ui;

import android.widget.Toast;

import app.moderator.dialog.FirebaseDatabaseProvider;
import com.google.firebase.database.DatabaseReference;
import com.dalvilia.Pojos.Actions.BlockUserPojo.BlockUserPojo;
import com.dalvilia.Pojos.FirebasePojo.Messages;
import com.dalvilia.Pojos.FirebasePojo.Users;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Marks the sender of a message as blocked once the server answers the block request. */
public final class BlockUserCallback implements Callback<BlockUserPojo> {

    /** Chat screen that shows the result. */
    public final ChatFragment fragment;

    /** Message whose sender is blocked. */
    public final Messages messages;

    /**
     * @param blockedMessage message whose sender is blocked
     * @param chatFragment   chat screen that shows the result
     */
    public BlockUserCallback(Messages blockedMessage, ChatFragment chatFragment) {
        messages = blockedMessage;
        fragment = chatFragment;
    }

    /**
     * A failed call is ignored: no toast is shown and nothing is marked blocked.
     */
    @Override
    public final void onFailure(Call<BlockUserPojo> call, Throwable t) {}

    @Override
    public final void onResponse(Call<BlockUserPojo> call, Response<BlockUserPojo> response) {
        // A non-null message is taken as success and shown to the user as it is.
        String message = response.body().getMessage();
        if (message != null) {
            Users users = messages.getUsers();
            // The local copy is flagged first, so the write below stores the blocked user.
            users.setBlocked(true);
            fragment.getAppContext();
            DatabaseReference databaseReference = null;
            // If building the reference throws, it stays null and the write is skipped. The toast
            // still shows.
            try {
                databaseReference =
                    FirebaseDatabaseProvider.database.getReference("Users").child(users.getUserID());
            } catch (Exception ignored) {
            }
            if (databaseReference != null) {
                databaseReference.setValue(users);
            }
        } else {
            message = "Bir sorun olu\u015ftu! KD:231" + message;
        }
        // Shown in both branches.
        Toast.makeText(fragment.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}
