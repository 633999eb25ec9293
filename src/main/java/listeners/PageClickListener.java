package listeners;

/** A reader told that a page was tapped. */
public interface PageClickListener {
    void onPageClicked();
}
