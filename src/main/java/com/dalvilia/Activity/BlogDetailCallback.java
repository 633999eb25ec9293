/*
 * Handles the API reply for BlogDetailActivity. It adds the blog id to the local Blog table if it
 * is missing, then fills the activity's views from the returned BlogDetail. It reads the id and
 * the views straight from the activity's public fields, so it relies on onCreate having bound
 * them. The blog image URL is built only for a logged-in user, and the body HTML is rendered with
 * HtmlImageGetter on API 24 and later.
 */
package com.dalvilia.Activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;

import com.dalvilia.Pojos.ForBlog.BlogDetailPojo.BlogDetail;
import com.dalvilia.R;

import database.DatabaseHelper;

import app.html.AppPrefs;
import app.html.HtmlImageGetter;

import app.image.ImageConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.text.StringsKt;

import sql.BlogSql;

public final class BlogDetailCallback implements Callback<BlogDetail> {
    private final DatabaseHelper helper;
    private final BlogDetailActivity detailActivity;

    public BlogDetailCallback(DatabaseHelper helper, BlogDetailActivity detailActivity) {
        this.helper = helper;
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onResponse(Call<BlogDetail> call, Response<BlogDetail> response) {
        BlogDetail item = response.body();
        // A server error reaches onFailure, before any row is inserted or any view is set.
        if (item == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // The id comes from the activity, not the response, so the stored row matches the id that
        // was requested.
        int blogId = detailActivity.blogId;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        try {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            boolean isInDatabase = false;
            try {
                // Checked again here, because the activity's check ran before the request was
                // sent.
                isInDatabase = readableDatabase.rawQuery(BlogSql.SELECT_BY_ID + blogId, null).moveToNext();
            } catch (Exception ignored) {
            }
            // Adds the blog to the local table if it is not there yet.
            if (!isInDatabase) {
                ContentValues values = new ContentValues();
                values.put("BlogID", blogId);
                // Only the BlogID column is filled. The writable database is closed only on this
                // insert path.
                writableDatabase.insert("Blog", null, values);
                writableDatabase.close();
            }
        } catch (Exception ignored) {
        }


        String imageUrl = "";
        Context context = detailActivity;
        AppPrefs.prefFileName = "Pref_Login";
        AppPrefs.prefKey = "Pref_Login";
        SharedPreferences prefs = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
        // The login state is a boolean in the Pref_Login file and is false when it was never
        // saved.
        Boolean loggedIn = prefs.getBoolean(AppPrefs.prefKey, false);
        if (loggedIn) {
            // The URL is the path_blogimg string resource followed by the image name from
            // getResim1.
            imageUrl = detailActivity.getString(R.string.path_blogimg) + item.getResim1();
        }
        // This is called even when the user is logged out, with an empty URL.
        ImageConfig.ImageHelpersKt.loadProtectedPicture(detailActivity, detailActivity.img_blogImage, imageUrl);

        detailActivity.txt_bloggerName.setText(item.getEkleyen().toString());
        // Any exception while loading the profile picture is swallowed, so the text fields below
        // are still set.
        try {
            String bloggerImageUrl = item.getProfilResmi();
            ImageConfig.ImageHelpersKt.loadBlogImage(detailActivity, detailActivity.img_bloggerPic, bloggerImageUrl);
        } catch (Exception ignored) {

        }


        DisplayMetrics metrics = new DisplayMetrics();
        // The screen metrics and the target TextView are passed to HtmlImageGetter for the images
        // inside the body HTML.
        detailActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlImageGetter imageGetter = new HtmlImageGetter(detailActivity.txt_blogText, detailActivity, metrics);

            Spanned spanned;
            if (StringsKt.contains(item.getAciklama(), "comicreader", false)) {
                spanned = Html.fromHtml(item.getAciklama(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            }
            else{
                spanned = Html.fromHtml(item.getAciklama(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            }


            detailActivity.txt_blogText.setText(spanned);

        } else {
            // Below API 24, the single-argument fromHtml is used without an image getter, so
            // embedded images are not fetched.
            detailActivity.txt_blogText.setText(Html.fromHtml(item.getAciklama()));
        }

        detailActivity.txt_blogName.setText(item.getBaslik());
        detailActivity.txt_blogType.setText(item.getKonu());
        // The count is turned into a String because setText with an int would look it up as a
        // resource id.
        detailActivity.txt_blogViewCount.setText(String.valueOf(item.getOkunma()));
    }

    @Override
    public final void onFailure(Call<BlogDetail> call, Throwable t) {

    }
}
