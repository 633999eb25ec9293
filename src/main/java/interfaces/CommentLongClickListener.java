package interfaces;

/** Told the parental-control choice of the profile settings dialog. */
public interface CommentLongClickListener {
    void onConfirm(boolean enabled);
}
