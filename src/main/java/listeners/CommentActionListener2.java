package listeners;

/** A reader whose chapter buttons are shown and hidden by its pages. */
public interface CommentActionListener2 {
    void showButtons();

    void hideButtons();
}
