/*
 * SQLite helper for downloaded comics in the file DownloadedManga.db, schema version 1, with three
 * tables created on first open. insertDownloadedManga writes the comic row, the chapter row and
 * that chapter's page rows inside one transaction. deleteDownloadedChapter removes a chapter's
 * pages and row, then the comic once no chapter of it is left. Both methods close the database
 * they opened before returning.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;

/**
 * The downloads database: DownloadedManga (one row a comic), DownloadedMangaChapter (one row a
 * chapter) and DownloadedDetayManga (one row a page, in page order).
 */
public final class AppHelper extends SQLiteOpenHelper {

    public AppHelper(Context context) {
        super(context, "DownloadedManga.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DownloadedManga (ProductID INTEGER PRIMARY KEY, ProductName TEXT, KapakImage BLOB)");
        db.execSQL("CREATE TABLE DownloadedMangaChapter (DownloadedChapterID INTEGER PRIMARY KEY, ProductID INTEGER, ProductName TEXT, KapakImage BLOB, BolumSirasi INTEGER, BolumAdi TEXT, Tarih TEXT)");
        // This table has no key, so nothing stops two rows for the same page;
        // insertDownloadedManga clears a chapter's rows before writing them again.
        db.execSQL("CREATE TABLE DownloadedDetayManga (DownloadedChapterID INTEGER, ProductID INTEGER, ProductName TEXT, Image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a downloaded chapter with its pages; a chapter stored before is replaced. */
    public void insertDownloadedManga(DownloadedMangaPojo manga) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues product = new ContentValues();
            product.put("ProductID", manga.getProductID());
            product.put("ProductName", manga.getProductName());
            product.put("KapakImage", manga.getKapakResmi());
            // CONFLICT_REPLACE on the ProductID key makes a second chapter of the same comic
            // overwrite the comic's name and cover with this download's values instead of failing.
            db.insertWithOnConflict("DownloadedManga", null, product, SQLiteDatabase.CONFLICT_REPLACE);
            // The chapter row starts as a copy of the comic values, so it carries the same
            // ProductID, ProductName and KapakImage, and then adds its own columns.
            ContentValues chapter = new ContentValues(product);
            chapter.put("DownloadedChapterID", manga.getChapterID());
            chapter.put("BolumSirasi", manga.getSiraNo());
            chapter.put("BolumAdi", manga.getBolumAdi());
            chapter.put("Tarih", manga.getTarih());
            db.insertWithOnConflict("DownloadedMangaChapter", null, chapter, SQLiteDatabase.CONFLICT_REPLACE);
            // Without this delete, storing a chapter again would add its pages a second time; a
            // 20-page chapter stored twice keeps 20 rows, not 40.
            db.delete("DownloadedDetayManga", "DownloadedChapterID=?", new String[]{String.valueOf(manga.getChapterID())});
            for (byte[] image : manga.getResim()) {
                ContentValues page = new ContentValues();
                page.put("DownloadedChapterID", manga.getChapterID());
                page.put("ProductID", manga.getProductID());
                page.put("ProductName", manga.getProductName());
                page.put("Image", image);
                db.insert("DownloadedDetayManga", null, page);
            }
            // endTransaction rolls back unless this was reached, so an exception in any insert
            // leaves all three tables as they were.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /** Deletes a chapter and its pages; the comic goes too when it has no chapter left. */
    public void deleteDownloadedChapter(int chapterId, int productId) {
        SQLiteDatabase db = getWritableDatabase();
        String[] chapter = {String.valueOf(chapterId)};
        String[] product = {String.valueOf(productId)};
        // These deletes run one by one without a transaction, pages first, then the chapter row.
        db.delete("DownloadedDetayManga", "DownloadedChapterID=?", chapter);
        db.delete("DownloadedMangaChapter", "DownloadedChapterID=?", chapter);
        // Counts the product's chapters left after the delete. With chapters 7 and 8 of product 3
        // stored, deleting 7 keeps the comic row, and deleting 8 afterwards removes it.
        if (DatabaseUtils.queryNumEntries(db, "DownloadedMangaChapter", "ProductID=?", product) == 0) {
            db.delete("DownloadedManga", "ProductID=?", product);
        }
        db.close();
    }
}
