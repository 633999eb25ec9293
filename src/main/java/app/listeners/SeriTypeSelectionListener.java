package app.listeners;

/** The search screen, told the series type chosen in the filter. */
public interface SeriTypeSelectionListener {
    void onSeriTypeSelected(int seriTypeId, int position);
}
