package app.ui;

import io.ghyeok.stickyswitch.widget.StickySwitch;

public final class SwitchModeListener implements StickySwitch.c_2 {
    public final FollowedFragment owner;
    public final mb.l_2<String> choice;

    public SwitchModeListener(FollowedFragment followedFragment, mb.l_2<String> objectRef) {
        this.owner = followedFragment;
        this.choice = objectRef;
    }

    @Override
    public final void a(StickySwitch.b_2 direction, String text) {
        mb.f_2.f(text, "text");
        if (direction.name().equals("LEFT")) {
            this.owner.loadFollowedManga(this.choice.r);
        } else {
            this.owner.loadFollowedAnime(this.choice.r);
        }
    }
}
