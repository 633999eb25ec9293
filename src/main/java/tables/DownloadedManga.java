package tables;

/** The DownloadedManga table of the downloads database (database.AppHelper). */
public final class DownloadedManga {
    public static final String selectQuery = "SELECT * FROM DownloadedManga";
    public static final String COLUMN_ID = "ProductID";
    public static final String COLUMN_MangaNAME = "ProductName";
    public static final String COLUMN_KapakImage = "KapakImage";
}
