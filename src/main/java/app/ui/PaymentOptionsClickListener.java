/*
 * Opens PaymentOptionsActivity when the profile's clicked view is tapped, using the
 * UserProfileFragment's own context for the Intent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dalvilia.Activity.PaymentOptionsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptionsClickListener implements View.OnClickListener {
    public final UserProfileFragment host;

    public PaymentOptionsClickListener(UserProfileFragment userProfileFragment) {
        this.host = userProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        UserProfileFragment userProfileFragment = this.host;
        Intrinsics.checkNotNullParameter(userProfileFragment, "this$0");
        // startActivity is called on the fragment, so it must be attached to a host at tap time.
        userProfileFragment.startActivity(new Intent(userProfileFragment.getFragmentContext(), PaymentOptionsActivity.class));
    }
}
