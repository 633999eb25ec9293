package app.listeners;

/** The search screen, told the filters chosen in the filter dialog. */
public interface SeriTypeSelectionListener {
    void onSortSelected(int seriTypeId, int position);

    void onSeriesTypeChanged(String seriType);

    void onStatusSelected(String status);

    void onGenreSelected(String payment);

    // the names under which the filter dialog's listeners call the four above
    default void onSeriTypeSelected(int seriTypeId, int position) {
        onSortSelected(seriTypeId, position);
    }

    default void setSeriType(String seriType) {
        onSeriesTypeChanged(seriType);
    }

    default void setStatusFilter(String status) {
        onStatusSelected(status);
    }

    default void setPaymentFilter(String payment) {
        onGenreSelected(payment);
    }
}
