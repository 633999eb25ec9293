package listeners;

/** The history list's host: removes one entry. */
public interface HistoryAdapterListener {
    void removeHistory(String gecmisId, String type, int position);
}
