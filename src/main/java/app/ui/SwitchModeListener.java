/*
 * Reloads a FollowedFragment's list when its StickySwitch changes side. The left side loads
 * followed manga and the right side loads followed anime, both for the username in the shared Ref.
 */
package app.ui;

import io.ghyeok.stickyswitch.widget.StickySwitch;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SwitchModeListener implements StickySwitch.OnSelectedChangeListener {
    public final FollowedFragment owner;
    public final Ref.ObjectRef<String> username;

    public SwitchModeListener(FollowedFragment followedFragment, Ref.ObjectRef<String> objectRef) {
        this.owner = followedFragment;
        // The Ref is read at each change, so a username set after construction is still used.
        this.username = objectRef;
    }

    @Override
    public final void onSelectedChange(StickySwitch.Direction direction, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (direction.name().equals("LEFT")) {
            this.owner.loadFollowedManga(this.username.element);
        } else {
            this.owner.loadFollowedAnime(this.username.element);
        }
    }
}
