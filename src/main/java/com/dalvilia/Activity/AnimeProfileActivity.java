/*
 * Shows one anime's profile. onCreate reads the product id from the launching intent, wires the
 * views and requests the detail with an AnimeProfileCallback that is given this activity, while
 * bindProfile and showChapters fill the header and the chapter list from loaded data. The chapter
 * list starts translated off the bottom of the screen. Vertical scrolls, routed from
 * dispatchTouchEvent through a GestureDetectorCompat, drag it, and on finger up it snaps to
 * revealHeight or screenHeight. toolbarVisible is the shared flag that picks that snap, the
 * toolbar alpha and whether back closes the list or leaves the activity.
 */
package com.dalvilia.Activity;

import app.html.AppPrefs;
import app.adapters2.ChapterListAdapter;
import app.handlers.AnimeFollowCallback;
import app.handlers.AnimeProfileCallback;
import app.handlers.AnimeUnfollowCallback;
import app.image.ImageConfig;
import api.MangaShipApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import kotlin.text.StringsKt;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiClient;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.news.AnimeProductProfilePojo.AnimeKategori;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.BolumModel;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.GecmisModel;
import com.dalvilia.R;

import java.util.ArrayList;

import interfaces.DownloadInterface;

public final class AnimeProfileActivity extends AppCompatActivity implements GestureDetector.OnGestureListener,
        View.OnClickListener, DownloadInterface {


    public ImageView imgContent;
    public TextView txtContentName, txtContentDescription, txtCategoryName;
    public boolean isFollowing;
    public Button btnFollow, btnFirstChapter;
    /**
     * Id of the last element passed to showChapters, sent as "chapterid" by the first-chapter
     * button; stays 0 until chapters arrive.
     */
    public int lastChapterId;
    /**
     * From the "productid" intent extra, 0 when absent; used for follow and unfollow requests.
     */
    public int productId;
    public ImageView imgBack, imgShare;
    public FrameLayout toolbar;

    public RecyclerView recyclerView;
    public GestureDetectorCompat gestureDetector;
    /**
     * Display height in pixels; as translationY it puts the list fully below the screen.
     */
    public float screenHeight;
    /**
     * translationY at which the revealed list rests.
     */
    public float revealHeight;
    public int firstVisiblePosition;
    /**
     * Set by the direction of the latest drag in onScroll; read on finger up and by onBackPressed.
     */
    public boolean toolbarVisible;
    /**
     * Empty until bindProfile runs, so sharing before the profile loads sends only the message
     * prefix.
     */
    public String shareUrl = "";

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Views get the event first so buttons and the list keep working; the detector's result is
        // what this method returns.
        super.dispatchTouchEvent(event);

        // On finger up, snap the chapter list either back down or to the reveal height
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // After a downward drag at the top of the list, the flag is false and the list is
            // hidden; after an upward drag, it is true and the list snaps to revealHeight.
            if (!toolbarVisible) {
                hideToolbar();
            } else {
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getRecyclerView(), "translationY", new float[]{revealHeight});
                objectAnimator.setDuration(200L);
                objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.play(objectAnimator);
                objectAnimator.start();
                // 0.5 matches what onScroll computes when translationY equals revealHeight.
                toolbar.setAlpha(0.5f);
                toolbarVisible = true;
            }
        }

        return gestureDetector.onTouchEvent(event);
    }

    public final void bindProfile(
            AnimeProductProfilePojo animeProductProfile) {
        // For example, product 42 with link "abc" gives baseUrl + "Tr/Anime/42/abc".
        shareUrl = ImageConfig.baseUrl + "Tr/Anime/" +
                animeProductProfile.getAnimeDetayModel().getProductID() +
                "/" +
                animeProductProfile.getAnimeDetayModel().getLink();
        ImageConfig.ImageHelpersKt.loadProtectedPicture(
                this,
                imgContent,
                getString(R.string.path_animeprofilepicture) +
                        animeProductProfile.getAnimeDetayModel().getKapakResmi());
        // The follow button label is chosen from this flag, which onClick also reads to pick
        // follow or unfollow.
        isFollowing = animeProductProfile.getTakipDurumu();
        getBtnFollow().setText(isFollowing ? "TAKİPTEN ÇIKAR" : "TAKİP ET");
        txtContentName.setText(animeProductProfile.getAnimeDetayModel().getProductName());
        String desc = animeProductProfile.getAnimeDetayModel().getAciklama();
        // Null or empty descriptions show as empty text; otherwise the HTML is parsed and only its
        // plain text is kept, using the flagged overload on API 24 and up.
        txtContentDescription.setText(!StringsKt.equals(desc, "", false) && desc != null ?
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(desc)).toString() : "");
        String category = "";
        // Names are joined with a leading comma, so ["A", "B"] builds ",A,B"; an empty list leaves
        // "".
        for (AnimeKategori kategori : animeProductProfile.getAnimeKategoriList()) {
            category += "," + kategori.getKategoriAdi();
        }

        // Drop the leading comma
        if (category.length() > 0) {
            category = category.substring(1, category.length());
        }
        txtCategoryName.setText(category);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; only the four views registered in onCreate reach here.
        if (v.getId() == getBtnFollow().getId()) {
            // The static AppPrefs name and key are overwritten on each click, then login state is
            // read from the Pref_Login file.
            AppPrefs.prefFileName = "Pref_Login";
            AppPrefs.prefKey = "Pref_Login";
            SharedPreferences prefs = this.getSharedPreferences("Pref_Login", MODE_PRIVATE);
            if (prefs.getBoolean(AppPrefs.prefKey, false)) {
                // isFollowing is not changed here; the request result goes to a callback that
                // holds this activity.
                if (isFollowing) {
                    int productid = productId;
                    MangaShipApi api = ApiClient.getInstance().getService();
                    AppPrefs.prefFileName = "Pref_Username";
                    AppPrefs.prefKey = "Pref_Username";
                    SharedPreferences userprefs = this.getSharedPreferences("Pref_Username", MODE_PRIVATE);
                    // A missing username falls back to the empty default.
                    String username = String.valueOf(userprefs.getString(AppPrefs.prefKey, ""));
                    api.unfollowAnime("API_APP_KEY",
                            "API_CODE",
                            productid,
                            username)
                            .enqueue(new AnimeUnfollowCallback(this));
                } else {
                    // Same flow as unfollow, but it calls followAnime with an AnimeFollowCallback.
                    int productid = productId;
                    MangaShipApi api = ApiClient.getInstance().getService();
                    AppPrefs.prefFileName = "Pref_Username";
                    AppPrefs.prefKey = "Pref_Username";
                    SharedPreferences userprefs = this.getSharedPreferences("Pref_Username", MODE_PRIVATE);
                    String username = String.valueOf(userprefs.getString(AppPrefs.prefKey, ""));
                    api.followAnime("API_APP_KEY",
                            "API_CODE",
                            productid,
                            username)
                            .enqueue(new AnimeFollowCallback(this));
                }
            } else {
                // Not logged in: no request is sent.
                Toast.makeText(this, "Giriş Yapmalısınız!", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == btnFirstChapter.getId()) {
            Intent intent = new Intent(this, AnimeWatchingActivity.class);
            // Sends 0 if chapters have not loaded yet.
            intent.putExtra("chapterid", lastChapterId);
            startActivity(intent);
        } else if (v.getId() == imgBack.getId()) {
            onBackPressed();
        } else if (v.getId() == imgShare.getId()) {
            String share = "Dostum bunu kesinlikle izlemelisin! " + shareUrl;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, share);
            sendIntent.setType("text/plain");
            // The share intent is started directly, without a chooser.
            startActivity(sendIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anime_profile);
        // 0 when the extra is missing.
        productId = getIntent().getIntExtra("productid", 0);
        imgContent = (ImageView) findViewById(R.id.actAnimeProfile_img_profilePicture);
        txtContentName = (TextView) findViewById(R.id.actAnimeProfile_txt_contentName);
        txtContentDescription = (TextView) findViewById(R.id.actAnimeProfile_txt_contentDescription);
        txtCategoryName = (TextView) findViewById(R.id.actAnimeProfile_txt_categoryName);
        btnFollow = (Button) findViewById(R.id.actAnimeProfile_btn_follow);
        btnFirstChapter = (Button) findViewById(R.id.actAnimeProfile_btn_firstChapter);
        imgBack = (ImageView) findViewById(R.id.actAnimeProfile_img_back);
        imgShare = (ImageView) findViewById(R.id.actAnimeProfile_img_share);
        toolbar = (FrameLayout) findViewById(R.id.actAnimeProfile_frm_toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.ftProfile_recyclerView);
        // This activity is the listener; the detector only sees events that dispatchTouchEvent
        // forwards.
        gestureDetector = new GestureDetectorCompat(this, this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        revealHeight = getResources().getDimensionPixelSize(R.dimen.shr_product_grid_reveal_height);
        // The list starts hidden below the screen, which matches toolbarVisible's default of
        // false.
        getRecyclerView().setTranslationY(screenHeight);
        btnFirstChapter.setOnClickListener(this);
        getBtnFollow().setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);


        // Reads the same extra as productId.
        int productIdExtra = getIntent().getIntExtra("productid", 0);
        MangaShipApi api = ApiClient.getInstance().getService();
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences userprefs = getSharedPreferences("Pref_Username", MODE_PRIVATE);
        String username = String.valueOf(userprefs.getString(AppPrefs.prefKey, ""));
        // The request is asynchronous; all views are bound before it is enqueued so the callback
        // can fill them.
        api.getAnimeDetail("API_APP_KEY",
                "API_CODE",
                productIdExtra,
                username)
                .enqueue(new AnimeProfileCallback(this));
    }

    /**
     * Moves the list back down to screenHeight over 200 ms and makes the toolbar fully
     * transparent.
     */
    public final void hideToolbar() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getRecyclerView(), "translationY", new float[]{screenHeight});
        objectAnimator.setDuration(200L);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(objectAnimator);
        objectAnimator.start();
        toolbar.setAlpha(0.0f);
        toolbarVisible = false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        Log.i("TAG", "onDown");
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        Log.i("TAG", "onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Log.i("TAG", "onSingleTapUp");
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The layout manager is only set by showChapters, so the list cannot be dragged until
        // chapters load.
        if (getRecyclerView().getLayoutManager() == null) {
            return false;
        }
        // distanceY is the previous y minus the current y, so negating it makes a downward finger
        // move positive. For example, a 30 px move up gives distanceY 30 and a corrected value of
        // -30.
        float distanceYCorrect = -1.0f * distanceY;
        LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();

        // Position of the first completely visible child, or -1 when there is none
        firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

        Log.i("event", String.valueOf(e1.getAction()));
        Log.i("event", String.valueOf(e2.getAction()));
        // Drag the chapter list up, or back down once it is scrolled to the top
        if (getRecyclerView().getTranslationY() > 100.0f && distanceYCorrect < 0.0f) {
            recyclerView.setTranslationY(recyclerView.getTranslationY() + distanceYCorrect);
            toolbarVisible = true;
        }
        else if (distanceYCorrect > 0.0f && firstVisiblePosition == 0) {
            recyclerView.setTranslationY(recyclerView.getTranslationY() + distanceYCorrect);
            toolbarVisible = false;
        }
        // Alpha falls as the list drops. With revealHeight 200 and translationY 400 it is 0.25,
        // and at translationY 200 it is 0.5.
        toolbar.setAlpha(revealHeight / getRecyclerView().getTranslationY() / 2.0f);
        LinearLayoutManager currentLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();

        Log.i("rec3", String.valueOf(currentLayoutManager.findFirstVisibleItemPosition()));
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        Log.i("TAG", "onLongPress");
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.e("OnFling", "e1.y" + e1.getY());
        Log.e("OnFling", "e2.y" + e2.getY());
        return true;
    }

    @Override
    public void onBackPressed() {
        // While the list is revealed, back only slides it away, and a second press leaves the
        // activity.
        if (toolbarVisible) {
            hideToolbar();
        } else {
            super.onBackPressed();
        }
    }

    public Button getBtnFollow() {

        return btnFollow;
    }

    public RecyclerView getRecyclerView() {

        return recyclerView;
    }

    /**
     * A null or empty list only shows a toast and leaves the RecyclerView without a layout
     * manager, which keeps dragging disabled.
     */
    public final void showChapters(ArrayList<BolumModel> chapters, ArrayList<GecmisModel> history) {
        boolean hasChapters = false;
        if (chapters != null) {
            if (chapters.size() > 0) {
                hasChapters = true;
            }
        }

        if (hasChapters) {
            // With three chapters this reads index 2; the first-chapter button opens that id.
            lastChapterId = chapters.get(chapters.size() - 1).getFilmChapterID();
            // The adapter gets this activity, whose DownloadInterface methods below serve its
            // rows.
            ChapterListAdapter adapter = new ChapterListAdapter(this, chapters, history);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            RecyclerView chapterList = getRecyclerView();
            chapterList.setLayoutManager(layoutManager);
            chapterList.setAdapter(adapter);

        } else {
            Toast.makeText(this, "Bölümler Yakında Eklenecek!", Toast.LENGTH_SHORT).show();
        }
    }

    // The chapter rows cast their context to DownloadInterface; anime episodes are not
    // downloadable (the rows hide the download button), so nothing is downloaded here.
    @Override
    public void onDownloadRequested(int chapterId) {
    }

    /**
     * Reports downloading as unavailable no matter which chapter asks.
     */
    @Override
    public boolean canDownload() {
        return false;
    }

    /**
     * No chapter is ever reported as downloading.
     */
    @Override
    public boolean isDownloading(int chapterId) {
        return false;
    }

    /**
     * Nothing is stored, so removal has nothing to do.
     */
    @Override
    public void removeDownload(int chapterId, int productId) {
    }

}
