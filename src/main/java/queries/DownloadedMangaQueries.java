package queries;

/** Pages of a downloaded chapter (database.AppHelper); callers append the chapter id. */
public final class DownloadedMangaQueries {
    public static final String tableName = "DownloadedDetayManga";
    public static final String selectQuery = "SELECT ProductName, Image FROM DownloadedDetayManga WHERE DownloadedChapterID=";
}
