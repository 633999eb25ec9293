package app.database;

/** Query of the downloads database (database.AppHelper); callers append the chapter id. */
public final class SqlConstants {
    public static final String downloadedChapterQuery = "SELECT DownloadedChapterID FROM DownloadedMangaChapter WHERE DownloadedChapterID=";
}
