package app.listeners;

/** The search screen, told the filters chosen in the filter dialog. */
public interface SeriTypeSelectionListener {
    void onSeriTypeSelected(int seriTypeId, int position);

    void setSeriType(String seriType);

    void setStatusFilter(String status);

    void setPaymentFilter(String payment);
}
