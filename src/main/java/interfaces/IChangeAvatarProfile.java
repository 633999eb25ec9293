package interfaces;

/** A host that shows the member's avatar: told when it changed. */
public interface IChangeAvatarProfile {
    void onAvatarChanged();
}
