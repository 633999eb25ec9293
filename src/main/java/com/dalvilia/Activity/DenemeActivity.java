package com.dalvilia.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;

import db.j_2;

import downloads.AppHelper;

import e3.d_2;

import androidx.appcompat.app.AppCompatActivity;

import app.image.ImageConfig;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import lb.p;

import tb.d0_2;
import tb.z0;

/**
 * Opens activity_deneme and starts a coroutine that stores one sample chapter in the downloads
 * database.
 */
public final class DenemeActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalvilia.R.layout.activity_deneme);

        // Coroutine body: downloads a sample cover image and saves it as a downloaded chapter.
        final class SaveSampleChapter extends hb.g_2 implements p {
            @Override
            public final Object g(Object result) {
                a3.g_2.e(result);
                // Only one URL is used, so images ends up with exactly one entry.
                ArrayList<String> urls = new ArrayList<>();
                urls.add("https://www.comicreader.example/Content/Upload/Urunler/boruto-naruto-next-generations/boruto-naruto-next-generations.jpg");
                ArrayList<byte[]> images = new ArrayList<>();
                for (String url : urls) {
                    DenemeActivity activity = DenemeActivity.this;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    String fullUrl = ImageConfig.baseUrl + url;
                    try {
                        com.bumptech.glide.g_2 request = com.bumptech.glide.b_2.d(activity).c();
                        request.W = fullUrl;
                        request.Y = true;
                        d_2 target = new d_2<>();
                        request.z(target, target, request, i3.e_2.b);
                        Object bitmap = target.get();
                        ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    } catch (Exception e) {
                        Log.d("TAG", "\u00f6rnek->: " + e.getLocalizedMessage());
                    }
                    // On failure the stream is empty or partial, and its bytes are still added.
                    // This keeps one entry per URL, so images.get(0) below always exists.
                    byte[] bytes = stream.toByteArray();
                    images.add(bytes);
                }
                AppHelper db = new AppHelper(DenemeActivity.this);
                DownloadedMangaPojo pojo = new DownloadedMangaPojo();
                // The cover is the first image's bytes, which are also stored again in the page
                // list set below.
                pojo.setKapakResmi(images.get(0));
                pojo.setProductName("sd");
                pojo.setBolumAdi("sdf");
                // Product 33 and chapter 2 are fixed, so every launch inserts the same ids again.
                pojo.setProductID(33);
                pojo.setChapterID(2);
                pojo.setResim(images);
                db.insertDownloadedManga(pojo);
                return j_2.a;
            }

            public SaveSampleChapter(fb.d_2<? super SaveSampleChapter> continuation) {
                super(continuation);
            }

            @Override
            public final Object c(Object scope, Object continuation) {
                return ((SaveSampleChapter) e((fb.d_2) continuation)).g(j_2.a);
            }

            @Override
            public final fb.d_2 e(fb.d_2 continuation) {
                return new SaveSampleChapter(continuation);
            }
        }
        SaveSampleChapter task = new SaveSampleChapter(null);
        fb.g_2 emptyContext = fb.g_2.r;
        fb.f_2 context = tb.p.a(fb.g_2.r, emptyContext, true);
        xb.c_2 defaultDispatcher = d0_2.a;
        fb.f_2 launchContext = context != defaultDispatcher && context.b(fb.e_2.a_2.r) == null ? context.A(defaultDispatcher) : context;
        tb.a_2<j_2> job = new z0(launchContext, true);
        job.X(1, job, task);
    }
}
