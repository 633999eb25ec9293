/*
 * Shows one manga's profile: onCreate reads the product id from the intent and asks the API for
 * its details, sending the session token and username, and ProductProfileCallback is handed this
 * activity. bindProduct fills the header from the product data, and showChapters builds the
 * chapter list. The chapter list starts below the screen. Scroll gestures drag it up or down, and
 * lifting the finger snaps it to revealHeight or hides it again. Chapter ids being downloaded are
 * kept in downloadingList, and a one-time alert is shown before the first download.
 */
package com.dalvilia.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import api.ApiClient;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.MangaFollowCallback;
import app.handlers.MangaUnfollowCallback;
import app.handlers.ProductProfileCallback;

import app.adapters.ChapterListAdapter;

import app.html.AppPrefs;
import app.html.SessionPrefs;

import app.image.ImageConfig;

import api.MangaShipApi;

import app.moderator.dialog.DismissDialogListener;

import com.dalvilia.Pojos.Manga.MangaProductProfilePojo.CatModel;
import com.dalvilia.Pojos.Manga.MangaProductProfilePojo.ChapterModel;
import com.dalvilia.Pojos.Manga.MangaProductProfilePojo.GecmisModel;
import com.dalvilia.Pojos.Manga.MangaProductProfilePojo.ProductPojo;
import com.dalvilia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import interfaces.DownloadInterface;

import adapters.MangaProfileChapterViewHolder;
import database.AppHelper;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class MangaProfileActivity extends AppCompatActivity implements DownloadInterface, View.OnClickListener, GestureDetector.OnGestureListener {
    public GestureDetectorCompat gestureDetector;
    /**
     * Adapter position of the first completely visible row, or -1 when there is none. It is
     * refreshed on every scroll and decides whether the list may be dragged down.
     */
    public int firstVisiblePosition;
    /**
     * Display height in pixels. A translationY of this size puts the whole list below the screen.
     */
    public float screenHeight;
    /**
     * TranslationY at which the expanded list rests. It is also the numerator of the toolbar alpha
     * formula.
     */
    public float revealHeight;
    /**
     * Set by scroll direction while dragging. It decides on finger lift whether the list snaps
     * open or closes, and whether Back collapses it or leaves.
     */
    public boolean toolbarExpanded;
    public ArrayList<Integer> downloadingList;
    public FrameLayout toolbar;
    public int productId;
    public ImageView imgShare, imgBack, imgContent;
    public RecyclerView recyclerView;
    /**
     * Per instance only, so the alert can appear again after the activity is recreated.
     */
    public boolean downloadAlertShown;
    public Button btnFollow, btnFirstChapter;
    /**
     * Follow state from the last bindProduct. It picks the unfollow or the follow request in
     * onClick.
     */
    public boolean following;
    public TextView txtContentName, txtContentDescription, txtCategoryName;
    /**
     * Empty until bindProduct runs, so sharing earlier sends the text with no link.
     */
    public String shareLink = "";
    /**
     * Stays 0 until showChapters receives a non-empty list.
     */
    public int lastChapterId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manga_profile);
        // Falls back to 0 when the extra is absent, and that 0 is still sent in the detail
        // request.
        productId = getIntent().getIntExtra("productid", 0);
        imgContent = findViewById(R.id.actMangaProfile_img_profilePicture);
        txtContentName = findViewById(R.id.actMangaProfile_txt_contentName);
        txtContentDescription = findViewById(R.id.actMangaProfile_txt_contentDescription);
        txtCategoryName = findViewById(R.id.actMangaProfile_txt_categoryName);
        btnFollow = findViewById(R.id.actMangaProfile_btn_follow);
        btnFirstChapter = findViewById(R.id.actMangaProfile_btn_firstChapter);
        imgBack = findViewById(R.id.actMangaProfile_img_back);
        imgShare = findViewById(R.id.actMangaProfile_img_share);
        toolbar = findViewById(R.id.actMangaProfile_frm_toolbar);
        recyclerView = findViewById(R.id.ftProfile_recyclerView);
        gestureDetector = new GestureDetectorCompat(this, this);
        downloadingList = new ArrayList<>();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        revealHeight = getResources().getDimensionPixelSize(R.dimen.shr_product_grid_reveal_height);
        // Pushes the list down by the full screen height so it is hidden until the user drags it
        // up.
        getRecyclerView().setTranslationY(screenHeight);

        btnFirstChapter.setOnClickListener(this);
        getBtnFollow().setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        SessionPrefs sp = new SessionPrefs(this);
        // The request is asynchronous, so the views stay empty until the callback delivers data.
        ApiClient.getInstance().getService().getMangaDetail("YOUR_API_USER", "YOUR_API_KEY", productId, sp.getToken(), sp.getUsername()).enqueue(new ProductProfileCallback(this));
    }

    // Returns whether the alert had already been shown before this call
    @Override
    public final boolean canDownload(){
        // The first call shows the alert and returns false. Every later call on this instance
        // skips straight to true.
        if(!downloadAlertShown) {
            View view = LayoutInflater.from(this).inflate(R.layout.custom_alert_download, null);
            // The holder is given to DismissDialogListener so the Go Ahead button can reach the
            // dialog it closes.
            Ref.ObjectRef<AlertDialog> dialog = new Ref.ObjectRef<>();
            dialog.element = new AlertDialog.Builder(this).create();
            Button btnGoAhead = view.findViewById(R.id.alert_btn_goahead);
            btnGoAhead.setOnClickListener(new DismissDialogListener(dialog));
            Window window = dialog.element.getWindow();
            // A transparent background means only the custom layout is drawn, with no default
            // dialog frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.element.setView(view);
            if (dialog.element.getWindow() != null) {
                Window animatedWindow = dialog.element.getWindow();
                // Set before show() so the sliding style applies to the dialog's entrance.
                animatedWindow.getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            dialog.element.show();
            downloadAlertShown = true;
            return false;
        }
        return true;
    }

    @Override
    public final void onDownloadRequested(int chapterID) {
        // The scan keeps the list free of duplicates: requesting chapter 12 twice stores 12 once.
        boolean contains = false;
        for (Integer item : downloadingList) {
            if (item != null && chapterID == item.intValue()) {
                contains = true;
            }
        }
        if (!contains) {
            downloadingList.add(chapterID);
        }
    }

    @Override
    public final boolean isDownloading(int chapterID) {
        // Returns false early for an empty list. The loop would give the same answer.
        if (downloadingList.isEmpty()) {
            return false;
        }
        for (Integer item : downloadingList) {
            if (item != null && chapterID == item.intValue()) {
                return true;
            }
        }
        return false;
    }

    public final void onProgress(int chapterContentID, int progress) {
        // Shows the progress on the chapter's row when the row is on screen.
        for (int i = 0; i < getRecyclerView().getChildCount(); i++) {
            // Only attached children are visited, so rows scrolled off screen miss updates. The
            // cast expects every row holder to be MangaProfileChapterViewHolder.
            MangaProfileChapterViewHolder row = (MangaProfileChapterViewHolder) getRecyclerView().getChildViewHolder(getRecyclerView().getChildAt(i));
            if (row.chapterId == chapterContentID) {
                row.progressBar.setProgress(progress);
            }
        }
    }

    @Override
    public final void removeDownload(int chapterId, int productId) {
        // Uses the parameter productId, which shadows the field of the same name.
        new AppHelper(this).deleteDownloadedChapter(chapterId, productId);
    }

    public final void showChapters(ArrayList<ChapterModel> lstChapter, final ArrayList<GecmisModel> recentHistory) {
        if(lstChapter != null && lstChapter.size() > 0) {
            // Takes the id of the last element, e.g. ids [5, 8, 11] give 11. The First Chapter
            // button opens this id.
            lastChapterId = lstChapter.get(lstChapter.size() - 1).getChapterID();
            ChapterListAdapter adapter = new ChapterListAdapter(this, lstChapter, recentHistory);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Until this runs, onScroll finds no layout manager and returns false, so the list
            // cannot be dragged.
            getRecyclerView().setLayoutManager(layoutManager);
            getRecyclerView().setAdapter(adapter);
        }
        else
            Toast.makeText(this, "Bölümler Yakında Eklenecek!", Toast.LENGTH_SHORT).show();
    }

    public final void bindProduct(ProductPojo product) {
        shareLink = product.getProModel().getLink();
        List<CatModel> categories = product.getCatModel();
        // The login flag sits in the "Pref_Login" file under the same key. Writing AppPrefs'
        // static fields changes shared state that other code reads.
        String prefName = "Pref_Login";
        AppPrefs.prefFileName = prefName;
        String prefKey = "Pref_Login";
        AppPrefs.prefKey = prefKey;
        SharedPreferences pref = getSharedPreferences(prefName, MODE_PRIVATE);
        boolean isLoggedIn = pref.getBoolean(AppPrefs.prefKey, false);
        // The cover image is loaded only for logged-in users, from the profile-picture path plus
        // the cover file name.
        if(isLoggedIn){
            String path = getString(R.string.path_profilepic);
            String url = path + product.getProModel().getKapakResmi();
            ImageConfig.ImageHelpersKt.loadProtectedPicture(this, imgContent, url);
        }
        // The button label mirrors the server's follow state.
        following = product.getTakipDurumu();
        if(following)
        getBtnFollow().setText("TAKİPTEN ÇIKAR");
        else
            getBtnFollow().setText("TAKİP ET");
        txtContentName.setText(product.getProModel().getProductName());
        String aciklama = product.getProModel().getAciklama();

        String description = "";
        // Both null and empty descriptions leave description as the empty string.
        if (!StringsKt.equals(aciklama, "", false) && aciklama != null) {
            CharSequence body;
            // API 24 and later need the flags overload. Older releases only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                body = Html.fromHtml(aciklama, Html.FROM_HTML_MODE_LEGACY);
            } else {
                body = Html.fromHtml(aciklama);
            }

            // toString keeps the text and drops the formatting spans, so the view shows plain
            // text.
            description = body.toString();
        }
        txtContentDescription.setText(description);
        String catString = "";
        // Each name is prefixed with a comma and then the first character is cut:
        // ["Action","Drama"] gives ",Action,Drama" and then "Action,Drama". The size check matters
        // because substring(1, 0) on an empty string throws.
        if(categories.size() > 0) {
            Iterator<CatModel> iterator = categories.iterator();
            while (iterator.hasNext()) {
                CatModel item = iterator.next();
                catString += "," + item.getCategoryName();
            }
            catString = catString.substring(1, catString.length());
        }
        txtCategoryName.setText(catString);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == getBtnFollow().getId())
        {
            String prefName = "Pref_Login";
            AppPrefs.prefFileName = prefName;
            String prefKey = "Pref_Login";
            AppPrefs.prefKey = prefKey;
            SharedPreferences pref = getSharedPreferences(prefName, MODE_PRIVATE);
            boolean isLoggedIn = pref.getBoolean(AppPrefs.prefKey, false);
            // Logged-out users get a toast, and no request is sent.
            if(isLoggedIn)
            {
                // The username comes from the "Pref_Username" file and is "" when absent. Follow
                // and unfollow send the same arguments to different endpoints.
                if(following) {
                    int mangaId = productId;
                    MangaShipApi api = ApiClient.getInstance().getService();
                    prefName = "Pref_Username";
                    AppPrefs.prefFileName = prefName;
                    prefKey = "Pref_Username";
                    AppPrefs.prefKey = prefKey;
                    pref = getSharedPreferences(prefName, MODE_PRIVATE);
                    String username = pref.getString(AppPrefs.prefKey, "");
                    api.unfollowManga("YOUR_API_USER", "YOUR_API_KEY", mangaId, String.valueOf(username)).enqueue(new MangaUnfollowCallback(this));
                }
                else {
                    int mangaId = productId;
                    MangaShipApi api = ApiClient.getInstance().getService();
                    prefName = "Pref_Username";
                    AppPrefs.prefFileName = prefName;
                    prefKey = "Pref_Username";
                    AppPrefs.prefKey = prefKey;
                    pref = getSharedPreferences(prefName, MODE_PRIVATE);
                    String username = pref.getString(AppPrefs.prefKey, "");
                    api.followManga("YOUR_API_USER", "YOUR_API_KEY", mangaId, String.valueOf(username)).enqueue(new MangaFollowCallback(this));
                }
            }
            else Toast.makeText(this, "Giriş Yapmalısınız!", Toast.LENGTH_SHORT).show();
        }
        else if(id == btnFirstChapter.getId())
        {
            Intent intent = new Intent(this, MangaReadingActivity.class);
            // Sends lastChapterId, the last list item, which is 0 if no chapters were shown.
            intent.putExtra("chapterid", lastChapterId);
            startActivity(intent);
        }
        else if(id == imgBack.getId())
        {
            // Goes through the overridden onBackPressed, so an expanded list collapses before the
            // activity closes.
            onBackPressed();
        }
        else if(id == imgShare.getId())
        {
            String shareText = "Dostum bunu kesinlikle okumalısın! " + shareLink;
            // An implicit ACTION_SEND plain-text intent started directly, with no chooser wrapped
            // around it.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setType("text/plain");
            startActivity(intent);
        }
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final Button getBtnFollow() {
        return btnFollow;
    }

    @Override
    public final void onBackPressed() {
        // The first Back on an expanded list only collapses it. A second Back leaves the activity.
        if(toolbarExpanded)
        {
            hideToolbar();
        }
        else super.onBackPressed();
    }

    public final void hideToolbar(){
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the list back to screenHeight over 200 ms. The toolbar vanishes at once instead
        // of fading.
        ObjectAnimator obj = ObjectAnimator.ofFloat(getRecyclerView(), "translationY", new float[]{this.screenHeight});
        obj.setDuration(200L);
        obj.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(obj);
        obj.start();
        toolbar.setAlpha(0.0F);
        toolbarExpanded = false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Log.i("TAG", "onDown");
        // Returning true from onDown lets GestureDetector keep delivering the scroll and fling
        // events of this gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.e("OnFling", "e1.y" + e1.getY());
        Log.e("OnFling", "e2.y" + e2.getY());
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Log.i("TAG", "onLongPress");
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (getRecyclerView().getLayoutManager() == null) return false;
        // GestureDetector's distanceY is previous Y minus current Y. After negation, dy is
        // negative when the finger moves up and positive when it moves down.
        dy*=(-1);
        LinearLayoutManager layoutManager = (LinearLayoutManager)getRecyclerView().getLayoutManager();
        View firstView = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
        if(firstView!=null)
            firstVisiblePosition = layoutManager.getPosition(firstView);
        else
            firstVisiblePosition = -1;


        Log.i("event", String.valueOf(e1.getAction()));
        Log.i("event", String.valueOf(e2.getAction()));
        // Upward drags move the list only while its translation exceeds 100 px. From 150 with dy
        // -80 it reaches 70, and then it stops following.
        if(getRecyclerView().getTranslationY()>100f && dy<0)// moving up
        {
            getRecyclerView().setTranslationY(getRecyclerView().getTranslationY()+dy);
            toolbarExpanded = true;
        }
        else if(dy>0 && firstVisiblePosition==0)// moving down
        {
            getRecyclerView().setTranslationY(getRecyclerView().getTranslationY()+dy);
            toolbarExpanded = false;
        }
        // Alpha is revealHeight / translation / 2. With revealHeight 300, a translation of 600
        // gives 0.25 and a translation of 300 gives 0.5.
        toolbar.setAlpha(revealHeight/getRecyclerView().getTranslationY()/2);
        Log.i("rec", String.valueOf(getRecyclerView().getScrollState()));
        Log.i("rec2", String.valueOf(getRecyclerView().getScrollY()));
        Log.i("rec3", String.valueOf(((LinearLayoutManager)getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition()));
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        Log.i("TAG", "onShowPress");
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Log.i("TAG", "onSingleTapUp");
        return true;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // The super call runs first so children such as the list and buttons still get every event
        // before any snapping happens.
        super.dispatchTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // On finger lift the list snaps to revealHeight if the last drag was upward,
                // otherwise it hides.
                if(toolbarExpanded)
                {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator obj = ObjectAnimator.ofFloat(getRecyclerView(), "translationY", new float[]{revealHeight});
                    obj.setDuration(200);
                    obj.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorSet.play(obj);
                    obj.start();
                    // Matches the scroll formula at translation = revealHeight (r / r / 2 = 0.5),
                    // so the toolbar does not jump.
                    toolbar.setAlpha(.5f);
                    toolbarExpanded = true;
                }
                else {

                    hideToolbar();
                }
                break;
        }
        // The detector's result, not super's, becomes the return value. Since onDown returns true,
        // most gestures report as handled.
        return gestureDetector.onTouchEvent(event);
    }
}
