/*
 * When created, launches a coroutine on the Default dispatcher that fetches one fixed cover image
 * through Glide. It compresses the image to JPEG and stores it through AppHelper as a downloaded
 * chapter with product id 33, chapter id 2 and placeholder names. The coroutine body is a
 * hand-written SuspendLambda whose invoke makes a fresh instance and runs invokeSuspend directly.
 * A background dispatcher is needed because Glide's submit().get() blocks until the bitmap
 * arrives.
 */
package com.dalvilia.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;
import com.dalvilia.R;

import com.bumptech.glide.Glide;

import database.AppHelper;

import androidx.appcompat.app.AppCompatActivity;

import app.image.ImageConfig;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DenemeActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deneme);

        // Coroutine body: downloads a sample cover image and saves it as a downloaded chapter.
        final class SaveSampleChapter extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, and otherwise continues.
                ResultKt.throwOnFailure(result);
                ArrayList<String> urls = new ArrayList<>();
                urls.add("https://www.comicreader.example/Content/Upload/Urunler/boruto-naruto-next-generations/boruto-naruto-next-generations.jpg");
                ArrayList<byte[]> images = new ArrayList<>();
                for (String url : urls) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The request URL is ImageConfig.baseUrl with the list entry appended.
                    String fullUrl = ImageConfig.baseUrl + url;
                    try {
                        // This blocks the worker thread until Glide delivers the bitmap or throws.
                        Bitmap bitmap = Glide.with(DenemeActivity.this).asBitmap().load(fullUrl).submit().get();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    } catch (Exception e) {
                        Log.d("TAG", "\u00f6rnek->: " + e.getLocalizedMessage());
                    }
                    // After a failure the stream is empty, so a zero-length array is still added.
                    // The list always gets one entry per URL, which keeps images.get(0) valid.
                    images.add(stream.toByteArray());
                }
                AppHelper db = new AppHelper(DenemeActivity.this);
                DownloadedMangaPojo pojo = new DownloadedMangaPojo();
                pojo.setKapakResmi(images.get(0));
                pojo.setProductName("sd");
                pojo.setBolumAdi("sdf");
                pojo.setProductID(33);
                pojo.setChapterID(2);
                pojo.setResim(images);
                db.insertDownloadedManga(pojo);
                return Unit.INSTANCE;
            }

            public SaveSampleChapter(Continuation continuation) {
                // The arity of 2 matches Function2, whose arguments are the scope and the
                // continuation.
                super(2, continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                // Makes a new instance for each call and runs the body at once, passing Unit as
                // the result so throwOnFailure lets it through.
                return ((SaveSampleChapter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new SaveSampleChapter(continuation);
            }
        }
        // The coroutine machinery calls create on this instance to get the one it runs, so the
        // null continuation here is only for the factory.
        SaveSampleChapter task = new SaveSampleChapter(null);
        // GlobalScope.launch(Dispatchers.Default) { task }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, task);
    }
}
