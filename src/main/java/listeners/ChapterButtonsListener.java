package listeners;

/** A reader whose chapter buttons are shown and hidden by its pages. */
public interface ChapterButtonsListener {
    void showButtons();

    void hideButtons();
}
