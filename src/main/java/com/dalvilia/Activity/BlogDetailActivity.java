/*
 * Shows one blog entry by its id from the launching intent. It checks whether the id is already in
 * the local Blog table and sends that as the first-visit flag with the API request. The reply is
 * handled asynchronously by BlogDetailCallback, which writes into this activity's public view
 * fields, so the views are bound before the request is enqueued. With an id of 0, nothing is
 * requested and the views keep their layout contents.
 */
package com.dalvilia.Activity;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import api.ApiClient;

import api.MangaShipApi;

import com.dalvilia.Pojos.ForBlog.BlogDetailPojo.BlogDetail;
import com.dalvilia.R;

import database.DatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import app.html.AppPrefs;

import retrofit2.Call;

import sql.BlogSql;

/*
 * Blog Detay Sayfasını Açar.
 */
public final class BlogDetailActivity extends AppCompatActivity implements Html.ImageGetter {

    public int blogId;
    public TextView txt_blogName, txt_blogText,
            txt_blogType, txt_blogViewCount, txt_bloggerName;
    public ImageView img_blogImage, img_bloggerPic;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_detail);

        // 0 is the default when the extra is missing, and the check below treats it as no blog to
        // show.
        blogId = getIntent().getIntExtra("blogid", 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        txt_blogText = (TextView) findViewById(R.id.ActBlogDetail_txt_blogtext);
        txt_blogName = (TextView) findViewById(R.id.ActBlogDetail_txt_blogname);
        img_blogImage = findViewById(R.id.ActBlogDetail_img_blogimg);
        txt_blogType = (TextView) findViewById(R.id.ActBlogDetail_txt_blogtype);
        txt_blogViewCount = (TextView) findViewById(R.id.ActBlogDetail_txt_blogviewcount);
        txt_bloggerName = (TextView) findViewById(R.id.ActBlogDetail_txt_bloggerName);
        img_bloggerPic = (ImageView) findViewById(R.id.ActBlogDetail_img_bloggerPic);

        if (blogId != 0) {

            final DatabaseHelper helper = new DatabaseHelper(this);
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            boolean isInDatabase = false;
            try {
                // The query is built by appending the id to BlogSql.SELECT_BY_ID, and any returned
                // row means the blog was opened before. An exception leaves the flag false, so a
                // failed lookup counts as a first visit.
                isInDatabase = readableDatabase.rawQuery(BlogSql.SELECT_BY_ID + blogId, null).moveToNext();
            } catch (Exception e) {
            }
            // true when the blog is not yet in the local table
            boolean isFirst = !isInDatabase;

            MangaShipApi api = ApiClient.getInstance().getService();
            // AppPrefs.prefFileName and prefKey are static and BlogDetailCallback sets them to
            // "Pref_Login", so the key read below is whatever was assigned last.
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences prefs = getSharedPreferences("Pref_Username", MODE_PRIVATE);
            // The username defaults to an empty string when none is stored, so the request is
            // still sent.
            Call<BlogDetail> call = api.getBlogDetail("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", blogId, String.valueOf(prefs.getString(AppPrefs.prefKey, "")), isFirst);

            // The callback keeps this activity and the helper, reads blogId from this activity and
            // fills its views.
            call.enqueue(new BlogDetailCallback(helper, this));
        }
    }

    @Override
    public final void onDestroy() {
        finish();
        super.onDestroy();
    }

    @Override
    public final Drawable getDrawable(String source) {
        // Returns an empty LevelListDrawable for every source, so HTML images requested through
        // this getter draw nothing.
        return new LevelListDrawable();
    }

}
