package app.listeners;

/** The search screen, told the filters chosen in the filter dialog. */
public interface SeriTypeSelectionListener {
    void onSeriTypeSelected(int seriTypeId, int position);

    void onSeriesTypeChanged(String seriType);

    void onStatusSelected(String status);

    void onPaymentSelected(String payment);
}
