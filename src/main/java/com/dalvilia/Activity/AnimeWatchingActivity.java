/*
 * Shows one anime episode. onCreate binds the views and calls loadEpisode with the chapter id from
 * the intent. loadEpisode fetches the episode and fills the titles, the comment sheet, the
 * previous and next buttons, and either a video source spinner or a plain link. Clicks go through
 * onClick, which posts comments, opens the comment sheet, or moves to a neighbouring episode by
 * storing its id in chapterId and calling loadEpisode again. bottomSheetBehavior, commentAdapter
 * and the neighbour ids stay unset until the first successful response. So the methods that read
 * them check for null, and the chapter and comment buttons get their click listener only in that
 * response.
 */
package com.dalvilia.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiClient;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AnimeVideoSpinnerAdapter;
import app.adapters2.CommentAdapter;
import app.adapters2.CommentListAdapter;
import app.handlers.AnimeCommentCallback;
import app.handlers.EmptyClickListener;
import app.handlers.SendButtonTimer;
import app.html.AppPrefs;
import app.image.ImageConfig;

import api.MangaShipApi;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalvilia.Pojos.news.AnimeWatchingPojo.AnimeWatchingPojo;
import com.dalvilia.Pojos.news.AnimeWatchingPojo.ButonModel;
import com.dalvilia.Pojos.news.AnimeWatchingPojo.ProductModel;
import com.dalvilia.Pojos.news.AnimeWatchingPojo.VideoModel;
import com.dalvilia.Pojos.news.AnimeWatchingPojo.YorumModel;
import com.dalvilia.Pojos.news.CommentDeletePojo.DeleteAnimeCommentPojo;
import com.dalvilia.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Ref;

import listeners.PageClickListener;
import listeners.CommentActionListener;
import listeners.ChapterButtonsListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The activity is the click listener for its own views and also takes page and chapter-button
 * callbacks, so showing the buttons, hiding them and toggling the peek all run here.
 */
public final class AnimeWatchingActivity extends AppCompatActivity implements PageClickListener, View.OnClickListener, ChapterButtonsListener {
    /**
     * Only one of commentAdapter and commentHolder is in use at a time. A successful load sets
     * commentAdapter and clears commentHolder, and deleteComment prefers the adapter.
     */
    public CommentListAdapter commentAdapter;
    public CommentAdapter commentHolder;
    /**
     * Id of the episode on screen. New comments are posted against it, and the next and previous
     * clicks overwrite it before reloading.
     */
    public int chapterId;
    /**
     * Neighbour ids from the last successful response. A value of 0 means there is no neighbour,
     * and the matching button is made invisible.
     */
    public int previousChapterIdValue;
    public int nextChapterIdValue;
    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    public ImageView previousChapterButton;
    public ImageView nextChapterButton;
    public Spinner videoPlayerSpinner;
    public ImageView likeButton;
    public WebView webView;
    public ImageView downloadButton;
    public Button sendButton;
    public EditText commentInput;
    public FrameLayout bottomSheetContainer;
    public FrameLayout commentButtonFrame;
    public RecyclerView commentList;
    public TextView chapterNumberText;
    public TextView productNameText;
    public TextView chapterNameText;
    public LinearLayout peekHeightView;
    public LinearLayout buttonsFrame;

    /**
     * Removes the comment at position from whichever list is in use and redraws it, then asks the
     * server to delete commentId. position must be a valid index in the current list, or remove
     * throws. The row disappears before the request is sent. A successful response is not read,
     * and a failure only shows its message.
     */
    public final void deleteComment(int commentId, int position) {
        CommentListAdapter listAdapter = this.commentAdapter;
        if (listAdapter == null) {
            CommentAdapter holder = this.commentHolder;
            holder.comment.getAnimeBolumYorumModel().remove(position);
            holder.notifyDataSetChanged();
        } else {
            listAdapter.comment.getAnimeBolumYorumModel().remove(position);
            listAdapter.notifyDataSetChanged();
        }

        ApiClient.getInstance().getService().deleteAnimeComment("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", commentId).enqueue(new Callback<DeleteAnimeCommentPojo>() {
            @Override
            public void onResponse(Call<DeleteAnimeCommentPojo> call, Response<DeleteAnimeCommentPojo> response) {
            }

            @Override
            public void onFailure(Call<DeleteAnimeCommentPojo> call, Throwable t) {
                Toast.makeText(AnimeWatchingActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void showButtons() {
        // The view is made VISIBLE before the 500 ms fade to alpha 1, so the fade can be seen.
        this.buttonsFrame.setVisibility(View.VISIBLE);
        this.buttonsFrame.animate().alpha(1.0F).setDuration(500L);
    }

    @Override
    public final void onPageClicked() {
        updatePeekHeight();
    }

    /**
     * If the peek is 0 it becomes the peek view's height (say 120 px), and any other peek becomes
     * 0. Repeated page taps therefore alternate between 120 and 0. Before the first successful
     * load the behavior is null and nothing changes.
     */
    public final void updatePeekHeight() {
        BottomSheetBehavior<FrameLayout> behavior = this.bottomSheetBehavior;
        int peekHeight = 0;
        // Toggles between the peek view's height and no peek at all
        if (behavior != null && behavior.getPeekHeight() == 0) {
            peekHeight = this.peekHeightView.getHeight();
        } else if (behavior == null) {
            return;
        }

        behavior.setPeekHeight(peekHeight);
    }

    @Override
    public final void hideButtons() {
        this.buttonsFrame.animate().alpha(0.0F).setDuration(500L);
        this.buttonsFrame.setVisibility(View.GONE);
    }

    /**
     * Requests episode chapterId and rebuilds the screen in the Retrofit callback. Retrofit on
     * Android runs that callback on the main thread, so the views can be touched there directly.
     */
    public final void loadEpisode(int chapterId) {
        try {
            // Both navigation buttons are disabled while the request runs, so a second tap cannot
            // start another load. Both callback paths enable them again.
            this.getNextChapterButton().setEnabled(false);
            this.getPreviousChapterButton().setEnabled(false);
            MangaShipApi api = ApiClient.getInstance().getService();
            // AppPrefs keeps its file name and key in static fields. Each read here sets them
            // first and then uses AppPrefs.prefKey as the key, so each pair must be set just
            // before its own read.
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences usernamePrefs = getSharedPreferences("Pref_Username", MODE_PRIVATE);
            String username = String.valueOf(usernamePrefs.getString(AppPrefs.prefKey, ""));
            AppPrefs.prefKey = "Pref_Token";
            AppPrefs.prefFileName = "Pref_Token";
            SharedPreferences tokenPrefs = getSharedPreferences("Pref_Token", MODE_PRIVATE);
            String token = String.valueOf(tokenPrefs.getString(AppPrefs.prefKey, ""));
            api.getAnimeChapterDetail("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", chapterId, username, false, token).enqueue(new Callback<AnimeWatchingPojo>() {
                @Override
                public void onResponse(Call<AnimeWatchingPojo> call, Response<AnimeWatchingPojo> response) {
                    AnimeWatchingActivity.this.getNextChapterButton().setEnabled(true);
                    AnimeWatchingActivity.this.getPreviousChapterButton().setEnabled(true);
                    // A server error reaches onFailure.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // A non-null hataMesajı marks an error reply. Only a null one fills the
                    // screen.
                    String hataMesajı = response.body().getHataMesajı();
                    if (hataMesajı == null) {
                        AnimeWatchingActivity activity = AnimeWatchingActivity.this;
                        // The sheet behavior is first created here, on success. Until then,
                        // onBackPressed, updatePeekHeight and the comment frame click leave the
                        // sheet alone.
                        activity.bottomSheetBehavior = BottomSheetBehavior.from(activity.bottomSheetContainer);
                        activity.downloadButton.setOnClickListener(activity);
                        activity.getPreviousChapterButton().setOnClickListener(activity);
                        activity.getNextChapterButton().setOnClickListener(activity);
                        BottomSheetBehavior<FrameLayout> behavior = activity.bottomSheetBehavior;
                        if (behavior != null) {
                            // The peek starts at the peek view's height, which is the state
                            // updatePeekHeight toggles away from first.
                            behavior.setPeekHeight(activity.peekHeightView.getHeight());
                        }

                        ButonModel buttons = response.body().getButonModel();
                        ProductModel product = response.body().getProductModel();
                        ArrayList<VideoModel> videos = response.body().getVideoModel();
                        String imageBaseUrl = ImageConfig.baseUrl;
                        String kapakResmi = response.body().getProductModel().getKapakResmi();
                        // The list is wrapped in a Ref handed to the spinner listener, so the
                        // listener indexes the same list the adapter displays and spinner
                        // positions line up.
                        final Ref.ObjectRef<ArrayList<VideoModel>> videoRef = new Ref.ObjectRef<>();
                        videoRef.element = response.body().getVideoModel();
                        // Every ".0" is stripped from the printed number, so a number that prints
                        // as 12.0 is shown as 12.
                        activity.chapterNumberText.setText(String.valueOf(buttons.getBolumNo()).replace(".0", ""));
                        YorumModel yorumModel = response.body().getYorumModel();
                        // Clearing commentHolder makes deleteComment act on the new commentAdapter
                        // built from this response.
                        activity.commentHolder = null;
                        activity.commentButtonFrame.setOnClickListener(activity);
                        activity.commentAdapter = new CommentListAdapter(yorumModel, activity);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        activity.commentList.setAdapter(activity.commentAdapter);
                        activity.commentList.setLayoutManager(layoutManager);
                        // Both ids are taken from the button model. The visibility checks below
                        // treat 0 as having no episode in that direction.
                        activity.nextChapterIdValue = buttons.getIleri();
                        activity.previousChapterIdValue = buttons.getGeri();
                        ImageView previousButton = activity.getPreviousChapterButton();
                        if (activity.previousChapterIdValue == 0) {
                            // INVISIBLE rather than GONE keeps the button's space, so the rest
                            // of the row does not shift.
                            previousButton.setVisibility(View.INVISIBLE);
                        } else {
                            previousButton.setVisibility(View.VISIBLE);
                        }

                        ImageView nextButton = activity.getNextChapterButton();
                        if (activity.nextChapterIdValue == 0) {
                            nextButton.setVisibility(View.INVISIBLE);
                        } else {
                            nextButton.setVisibility(View.VISIBLE);
                        }

                        TextView linkText = (TextView) activity.findViewById(R.id.ActAnimeWatching_txt_link);
                        linkText.setOnClickListener(new EmptyClickListener());
                        // With no sources, the WebView is GONE and the link text is shown
                        // instead. With sources, the spinner reports its initial selection, so the
                        // first source loads without a tap.
                        if (videos.size() > 0) {
                            activity.getWebView().setVisibility(View.VISIBLE);
                            linkText.setVisibility(View.GONE);
                            AnimeVideoSpinnerAdapter adapter = new AnimeVideoSpinnerAdapter(activity, videos);
                            String coverImageUrl = activity.getString(R.string.path_animeprofilepicture) + kapakResmi;
                            activity.videoPlayerSpinner.setAdapter(adapter);
                            activity.videoPlayerSpinner.setOnItemSelectedListener(new VideoSelectionListener(videoRef, activity));
                        } else {
                            activity.getWebView().setVisibility(View.GONE);
                            linkText.setVisibility(View.VISIBLE);
                            // The link text joins the image base URL, the film link, a slash and
                            // the chapter link, for example base + film + "/" + chapter.
                            linkText.setText(imageBaseUrl + buttons.getFilmLink() + "/" + buttons.getChapterLink());
                        }

                        activity.productNameText.setText(product.getProductName());
                        activity.chapterNameText.setText(buttons.getChapterName());
                    } else {
                        // The session was taken over by another device: clear the stored account
                        if (hataMesajı.contains("bir başka cihazdan")) {
                            AnimeWatchingActivity activity = AnimeWatchingActivity.this;
                            AppPrefs.setUsername(activity, "");
                            AppPrefs.setPassword(activity, "");
                            AppPrefs.setLogin(activity, false);
                            AppPrefs.setVip(activity, false);
                            AppPrefs.setVipDate(activity, "");
                            AppPrefs.setEmail(activity, "");
                            AppPrefs.setToken(activity, "");
                            AppPrefs.setName(activity, "");
                            AppPrefs.setBadge(activity, 0);
                            AppPrefs.setAvatarId(activity, "");
                            AppPrefs.setUnreadMessageCount(activity, 0);
                            AppPrefs.clearRole(activity);
                            AppPrefs.setBlockedMessage(activity, "");
                            AppPrefs.setBlockedState(activity, false);
                            AppPrefs.setUserId(activity, "");
                            AppPrefs.setParentalControl(activity, false);
                        }

                        // The message is shown in both error cases, after any account reset.
                        Toast.makeText(AnimeWatchingActivity.this, hataMesajı, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AnimeWatchingPojo> call, Throwable t) {
                    // Also reached from onResponse when the body is null. Enabling the buttons
                    // here lets the user retry after a failed load.
                    Toast.makeText(AnimeWatchingActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    AnimeWatchingActivity.this.getNextChapterButton().setEnabled(true);
                    AnimeWatchingActivity.this.getPreviousChapterButton().setEnabled(true);
                }
            });
        } catch (Exception e) {
            // Only catches exceptions thrown while reading preferences and enqueueing the call.
            // Anything thrown later inside the callbacks is not caught here.
            Toast.makeText(this, "Bir Sorun Oluştu. \n" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With the sheet expanded, back collapses it and stays on the screen. Otherwise back
     * behaves normally.
     */
    @Override
    public final void onBackPressed() {
        BottomSheetBehavior<FrameLayout> behavior = this.bottomSheetBehavior;
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Views whose id has no case, such as the download
        // button, reach default and do nothing.
        switch (view.getId()) {
            case R.id.ActMangaReading_btn_sendMessage:
                // Empty text is ignored; a send while the timer holds the button disabled asks to wait.
                if (!this.commentInput.getText().toString().equals("")) {
                    if (!this.getSendButton().isEnabled()) {
                        Toast.makeText(this, "Biraz Bekleyin!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Disabling the button before sending makes a quick second tap take the
                        // wait branch above instead of posting again.
                        this.getSendButton().setEnabled(false);
                        new SendButtonTimer(this).start();
                        MangaShipApi api = ApiClient.getInstance().getService();
                        AppPrefs.prefFileName = "Pref_Username";
                        AppPrefs.prefKey = "Pref_Username";
                        SharedPreferences usernamePrefs = getSharedPreferences("Pref_Username", MODE_PRIVATE);
                        String username = String.valueOf(usernamePrefs.getString(AppPrefs.prefKey, ""));
                        // The comment targets chapterId, which the next and previous cases update
                        // before they reload.
                        int commentChapterId = this.chapterId;
                        // The text is read again at send time, and the reply is handled by
                        // AnimeCommentCallback.
                        api.postAnimeChapterComment("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", username, commentChapterId, this.commentInput.getText().toString()).enqueue(new AnimeCommentCallback(this));
                    }
                }
                break;
            case R.id.ActMangaReading_frm_comments:
                BottomSheetBehavior<FrameLayout> behavior = this.bottomSheetBehavior;
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.ActMangaReading_img_like:
                Toast.makeText(this, "Yakında!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ActMangaReading_img_nextChapter:
                // chapterId is set before loading so that later comments go to the new episode.
                // The button is invisible when its id is 0, so a tap does not send 0.
                this.chapterId = this.nextChapterIdValue;
                this.loadEpisode(this.nextChapterIdValue);
                break;
            case R.id.ActMangaReading_img_previousChapter:
                this.chapterId = this.previousChapterIdValue;
                this.loadEpisode(this.previousChapterIdValue);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences usernamePrefs = getSharedPreferences("Pref_Username", MODE_PRIVATE);
        usernamePrefs.getString(AppPrefs.prefKey, "");
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences firstCheckPrefs = getSharedPreferences("Pref_Username", MODE_PRIVATE);
        // The stored name is lower-cased, so the account comparisons below ignore case. A missing
        // name reads as "" and matches none of them, so the window gets the flag.
        String username = String.valueOf(firstCheckPrefs.getString(AppPrefs.prefKey, "")).toLowerCase();
        // Screenshots and screen recording are blocked for everyone but the privileged accounts
        if (!username.equals("admin")) {
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences secondCheckPrefs = getSharedPreferences("Pref_Username", MODE_PRIVATE);
            String secondUsername = String.valueOf(secondCheckPrefs.getString(AppPrefs.prefKey, "")).toLowerCase();
            if (!secondUsername.equals("jdoe")) {
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences thirdCheckPrefs = getSharedPreferences("Pref_Username", MODE_PRIVATE);
                String thirdUsername = String.valueOf(thirdCheckPrefs.getString(AppPrefs.prefKey, "")).toLowerCase();
                if (!thirdUsername.equals("asmith")) {
                    // FLAG_SECURE is set before setContentView, on the whole window.
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }

        // The view lookups below only work after setContentView has inflated the layout.
        this.setContentView(R.layout.activity_anime_watching);
        this.likeButton = (ImageView) this.findViewById(R.id.ActMangaReading_img_like);
        this.webView = (WebView) this.findViewById(R.id.ActAnimeWatching_webView);
        this.productNameText = (TextView) this.findViewById(R.id.ActAnimeWatching_txt_productName);
        this.chapterNameText = (TextView) this.findViewById(R.id.ActAnimeWatching_txt_chapterName);
        ImageView productPicture = (ImageView) this.findViewById(R.id.ActAnimeWatching_img_productPicture);
        this.videoPlayerSpinner = (Spinner) this.findViewById(R.id.ActAnimeWatching_spinner);
        this.peekHeightView = (LinearLayout) this.findViewById(R.id.peekHeight);
        this.commentButtonFrame = (FrameLayout) this.findViewById(R.id.ActMangaReading_frm_comments);
        this.commentList = (RecyclerView) this.findViewById(R.id.ActMangaReading_rec_commentList);
        TextView commentCountText = (TextView) this.findViewById(R.id.ActMangaReading_txt_commentCount);
        this.previousChapterButton = (ImageView) this.findViewById(R.id.ActMangaReading_img_previousChapter);
        this.nextChapterButton = (ImageView) this.findViewById(R.id.ActMangaReading_img_nextChapter);
        this.chapterNumberText = (TextView) this.findViewById(R.id.ActMangaReading_txt_chapterNumber);
        this.bottomSheetContainer = (FrameLayout) this.findViewById(R.id.bottomsheet_lnr);
        this.downloadButton = (ImageView) this.findViewById(R.id.ActMangaReading_img_download);
        this.commentInput = (EditText) this.findViewById(R.id.ActMangaReading_edt_Comment);
        this.buttonsFrame = (LinearLayout) this.findViewById(R.id.ActAnimeWatching_frm_buttons);
        this.sendButton = (Button) this.findViewById(R.id.ActMangaReading_btn_sendMessage);
        // Only send and like get the click listener here. The navigation, download and comment
        // views are wired after a successful load.
        this.getSendButton().setOnClickListener(this);
        this.likeButton.setOnClickListener(this);
        // The download button starts invisible, and nothing in this class makes it visible again.
        this.downloadButton.setVisibility(View.INVISIBLE);
        AppPrefs.prefFileName = "Pref_VIP";
        AppPrefs.prefKey = "Pref_VIP";
        SharedPreferences vipPrefs = getSharedPreferences("Pref_VIP", 0);
        vipPrefs.getBoolean(AppPrefs.prefKey, false);
        // A missing extra gives id 0, which is still passed to loadEpisode and requested.
        this.chapterId = this.getIntent().getIntExtra("chapterid", 0);
        this.loadEpisode(this.chapterId);
    }

    public final Button getSendButton() {
        return this.sendButton;
    }

    public final ImageView getNextChapterButton() {
        return this.nextChapterButton;
    }

    public final ImageView getPreviousChapterButton() {
        return this.previousChapterButton;
    }

    public final WebView getWebView() {
        return this.webView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void onCommentClick(String commentID, boolean isVip, RelativeLayout parentLayout) {
    }

    public final void onCommentLongClick(String commentID, boolean isVip, RelativeLayout parentLayout) {
    }

    public final void onTagClicked(int tagId, String tagName) {
    }

    public final void onFatalError(String cause) {
        throw new NotImplementedError();
    }
}
