package app.ui;

import io.ghyeok.stickyswitch.widget.StickySwitch;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SwitchModeListener implements StickySwitch.OnSelectedChangeListener {
    public final FollowedFragment owner;
    public final Ref.ObjectRef<String> choice;

    public SwitchModeListener(FollowedFragment followedFragment, Ref.ObjectRef<String> objectRef) {
        this.owner = followedFragment;
        this.choice = objectRef;
    }

    @Override
    public final void onSelectedChange(StickySwitch.Direction direction, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (direction.name().equals("LEFT")) {
            this.owner.loadFollowedManga(this.choice.element);
        } else {
            this.owner.loadFollowedAnime(this.choice.element);
        }
    }
}
