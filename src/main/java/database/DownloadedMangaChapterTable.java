package database;

/** Query of the DownloadedMangaChapter table (AppHelper); callers append the product id. */
public final class DownloadedMangaChapterTable {
    public static final String SELECT_BY_PRODUCT_ID = "SELECT * FROM DownloadedMangaChapter WHERE ProductID=";
}
