/*
 * Shows the downloaded chapters of one product in a three-column grid. onCreate reads every
 * chapter row for the product id from the intent, ordered by BolumSirasi, into a list the adapter
 * works from. Each deletion changes both the database and that list, so the grid stays in step.
 * Single chapters go through deleteItem, the IDeleteItem callback. The toolbar text deletes all
 * stored rows for the product after confirmation.
 */
package com.dalvilia.Activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DownloadedChapterAdapter;
import app.dialog.ConfirmDialog;

import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;
import com.dalvilia.R;

import database.DownloadedMangaChapterTable;

import database.AppHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import interfaces.IDeleteItem;

/*
* Kullanıcının indirdiği mangaları göstermek için açılan ekran.
* */
public final class DownloadedMangaChapterActivity extends AppCompatActivity implements IDeleteItem, View.OnClickListener {
    public DownloadedChapterAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public TextView txt_deleteAllChapter;
    public int productId;
    public AppHelper db;

    public final void onChapterAction(String id, String chapterName, int chapNo) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_manga_chapter);

        txt_deleteAllChapter = (TextView) findViewById(R.id.toolbar_DeleteAllHistory);

        // Defaults to 0 when the extra is missing, and the query below then looks for product id
        // 0.
        productId = getIntent().getIntExtra("productid", 0);

        recyclerView = (RecyclerView)findViewById(R.id.ActDownloadedMangaChapter_recyclerView);


        AppHelper helper = new AppHelper(this);
        db = helper;


        SQLiteDatabase readableDatabase = helper.getReadableDatabase();

        // The id is appended to SELECT_BY_PRODUCT_ID and the order clause follows, so the chapters
        // come sorted by their chapter order.
        Cursor cursor = readableDatabase.rawQuery(DownloadedMangaChapterTable.SELECT_BY_PRODUCT_ID + productId + " ORDER BY BolumSirasi", null);


        ArrayList<DownloadedMangaPojo> chapters = new ArrayList<>();
        while (cursor.moveToNext()) {
            DownloadedMangaPojo mangaPojo = new DownloadedMangaPojo();

            // Each column is looked up by name, so these strings must match the
            // DownloadedMangaChapter table's columns.
            mangaPojo.setChapterID(cursor.getInt(cursor.getColumnIndex("DownloadedChapterID")));
            mangaPojo.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
            mangaPojo.setKapakResmi(cursor.getBlob(cursor.getColumnIndex("KapakImage")));

            mangaPojo.setProductID(cursor.getInt(cursor.getColumnIndex("ProductID")));
            mangaPojo.setSiraNo(cursor.getInt(cursor.getColumnIndex("BolumSirasi")));
            mangaPojo.setBolumAdi(cursor.getString(cursor.getColumnIndex("BolumAdi")));
            mangaPojo.setTarih(cursor.getString(cursor.getColumnIndex("Tarih")));
            chapters.add(mangaPojo);
        }
        cursor.close();

        // All rows have been copied into chapters by this point, and the adapter works only from
        // that list.
        readableDatabase.close();

        adapter = new DownloadedChapterAdapter(this, chapters);
        // Three items per row.
        layoutManager = new GridLayoutManager(this, 3);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Clicks on the toolbar text go to onClick below, which asks before deleting everything
        // for this product.
        txt_deleteAllChapter.setOnClickListener(this);
    }


    // The rows pass the chapter id; deleteChapter takes its position in the list.
    @Override
    public final void deleteItem(int chapterId,int productId) {
        // A linear search by chapter id. For example, id 57 found at index 2 calls
        // deleteChapter(57, 2). Only the first match is deleted, and an unknown id changes
        // nothing.
        for (int position = 0; position < adapter.chapters.size(); position++)
            if (adapter.chapters.get(position).getChapterID() == chapterId) {
                deleteChapter(chapterId, position);
                return;
            }
    }

    public final void deleteChapter(int chapterId,int position) {
        //TOAST MSG
        Toast.makeText(this, "Siliniyor,Biraz Bekleyin...", Toast.LENGTH_SHORT).show();//Silme mesajı göster
        // The product id is read from the list entry before it is removed on the next line.
        this.db.deleteDownloadedChapter(chapterId,adapter.chapters.get(position).getProductID());//Yerel veriden memberi sil.
        // The int argument makes ArrayList remove by index, not by value.
        adapter.chapters.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The inner listener reads the dialog through this array, because showDeleteConfirm
        // returns the dialog only after both listeners are built.
        final AlertDialog[] dialogRef = new AlertDialog[1];
        dialogRef[0] = ConfirmDialog.showDeleteConfirm(this, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                int productID = productId;
                SQLiteDatabase writableDatabase = db.getWritableDatabase();

                // Rows for this product are removed from three tables, with the id bound as a
                // parameter rather than joined into the SQL.
                writableDatabase.delete("DownloadedDetayManga", "ProductID=?", new String[]{String.valueOf(productID)});
                writableDatabase.delete("DownloadedMangaChapter", "ProductID=?", new String[]{String.valueOf(productID)});
                writableDatabase.delete("DownloadedManga", "ProductID=?", new String[]{String.valueOf(productID)});
                writableDatabase.close();
                DownloadedChapterAdapter chapterAdapter = adapter;

                // The list is cleared to match the emptied tables, so the grid shows nothing
                // without a reload.
                chapterAdapter.chapters.clear();
                chapterAdapter.notifyDataSetChanged();
                dialogRef[0].hide();
            }
        }, new DialogDismissListener(dialogRef));

    }

}
