/*
 * Shows one manga chapter as a scrolling list of page images, with a comment bottom sheet and
 * next/previous chapter controls. onCreate binds views and may show an interstitial ad, then calls
 * loadChapter, which fetches the chapter from the API. Its callback fills the comment list, wires
 * the sheet and navigation, and decrypts page addresses on an IO coroutine before handing the full
 * list to MangaReadingSetUrlCoroutine on the main thread. Comment taps fill four id lists that
 * decide whether the delete or report icon shows, and onClick and submitCause send those ids and
 * clear them. Every SharedPreferences read here first assigns AppPrefs.prefFileName and prefKey,
 * static fields of AppPrefs, so each read uses whatever pair was assigned just before it.
 */
package com.dalvilia.Activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import api.ApiClient
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.handlers.BackOrDismissClickListener
import app.handlers.CommentDeleteCallback
import app.handlers.CommentLoadCallback
import app.handlers.MangaReadingListener
import app.handlers.MangaReadingSetUrlCoroutine
import app.handlers.ReplyCancelClickListener
import app.adapters.CommentAdapter
import app.adapters.MangaPagesAdapter
import app.html.AppPrefs
import app.image.ImageConfig
import app.moderator.dialog.CauseSubmitListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvilia.CustomView.CustomRecyclerView
import com.dalvilia.Pojos.Actions.CommentReportPojo
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.InformationModel
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.MangaChapterDetail
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.*
import com.dalvilia.R

import api.MangaShipApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

import listeners.PageClickListener
import listeners.CommentActionListener
import listeners.ChapterButtonsListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Acts as its own page, click, comment-action and chapter-button listener, so adapters and helper
 * classes given `this` call back into the methods below.
 */
class MangaReadingActivity : AppCompatActivity(),PageClickListener,View.OnClickListener, CommentActionListener, ChapterButtonsListener {
    lateinit var customRecyclerView: CustomRecyclerView
    lateinit var commentRecyclerView: RecyclerView
    @JvmField
    var pageAdapter: MangaPagesAdapter? = null
    /**
     * Only initialized once a chapter response with pages arrives. Each load replaces it with a
     * new list, which the decrypt coroutine fills and the download branch of onClick passes to the
     * download task.
     */
    private lateinit var pictureList: ArrayList<Any>
    lateinit var toolbar: Toolbar
    lateinit var peekHeightLayout: LinearLayout
    lateinit var mentionText: TextView
    /**
     * Null until the first successful chapter response, so each caller reaches it through `?.` or
     * a null check. A new behavior is taken from the same frame on every load.
     */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Page models of the shown chapter. Set to null when a response has no body, and the pages
     * branch of loadChapter runs only while it is non-null.
     */
    var informationList: ArrayList<InformationModel>? = null
    private lateinit var bottomSheetFrame: FrameLayout
    lateinit var buttonsFrame: LinearLayout
    lateinit var commentAdapter: CommentAdapter
    lateinit var sendButton : Button
    lateinit var commentEditText: EditText
    lateinit var reportCommentImage : ImageView
    lateinit var deleteCommentImage: ImageView
    /**
     * Set by setReplyTarget and sent with every new comment. Together with replyCommentId (0 by
     * default), it turns a post into a reply.
     */
    var mentionName: String = ""
    /**
     * Filled from the response in loadChapter. A value of 0 means there is no such chapter, and
     * the matching buttons are hidden.
     */
    private var nextChapterId = 0
    private var previousChapterId = 0
    lateinit var commentButtonFrame : FrameLayout
    lateinit var commentCountText : TextView
    lateinit var nextButton : Button
    lateinit var previousButton : Button
    lateinit var previousChapterImage: ImageView
    lateinit var nextChapterImage: ImageView
    lateinit var thankYouButton: ImageButton
    var analytics: FirebaseAnalytics? = null
    lateinit var cancelReplyButton: Button
    var replyCommentId: Int = 0
    lateinit var chapterNumberText: TextView
    @JvmField
    var callback: PageClickListener? =null
    /**
     * Id of the chapter on screen, taken from the intent, replaced on each navigation tap and sent
     * with posted comments.
     */
    var chapterId = 0
    /**
     * The first page model of the last successful response. It supplies the product name and
     * chapter number for analytics, and is passed to the download task.
     */
    lateinit var currentInformation : InformationModel
    lateinit var likeImage: ImageView
    lateinit var subMenuLayout : RelativeLayout
    /**
     * Ids chosen for reporting through selectOtherComment's non-owner path. That path adds an id
     * only while the list is empty, so it holds at most one.
     */
    var selectedPeerIds: ArrayList<String> = ArrayList()
    /**
     * Ids chosen for deletion through selectOtherComment's owner path. Any number may be selected,
     * and a second tap on the same id removes it.
     */
    var selectedMineIds : ArrayList<String> = ArrayList()
    /**
     * Deletion ids from selectOwnComment's owner path, sent first in the delete request next to
     * selectedMineIds.
     */
    var selectedOwnIds : ArrayList<String> = ArrayList()
    /**
     * Report ids from selectOwnComment's non-owner path. Like selectedPeerIds, it holds at most
     * one id, because a second, different id is refused with a toast.
     */
    var selectedOthersIds : ArrayList<String> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.prefFileName = "Pref_Username"
        AppPrefs.prefKey = "Pref_Username"
        var sharedPreferences: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE)
        // Lower-casing makes the comparison below ignore case; the name posted with comments is
        // read again elsewhere and is not lower-cased.
        var username: String = sharedPreferences.getString(AppPrefs.prefKey,"").toString().lowercase()
        // Screenshots are blocked for everyone except these accounts
        if(username != "admin" && username !="staffuser1" && username !="staffuser2" && username !="deneme3") {
            // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in
            // the recent-apps view. Passing the flag as both value and mask changes only that bit.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )}
        setContentView(R.layout.activity_manga_reading)

        // Starts the Mobile Ads SDK; the listener receives the initialization status.
        MobileAds.initialize(this, MangaReadingListener())

        toolbar = findViewById(R.id.toolbar)
        analytics = FirebaseAnalytics.getInstance(this)
        deleteCommentImage = findViewById(R.id.ActMangaReading_img_deleteComment)
        reportCommentImage = findViewById(R.id.ActMangaReading_img_reportComment)
        likeImage = findViewById(R.id.ActMangaReading_img_like)
        subMenuLayout = findViewById(R.id.ActMangaReading_rlv_submenu)
        thankYouButton= findViewById(R.id.ActMangaReading_btn_thankyou)
        peekHeightLayout = findViewById(R.id.peekHeight)
        commentButtonFrame = findViewById(R.id.ActMangaReading_frm_comments)
        commentCountText = findViewById(R.id.ActMangaReading_txt_commentCount)
        previousChapterImage = findViewById(R.id.ActMangaReading_img_previousChapter)
        nextChapterImage = findViewById(R.id.ActMangaReading_img_nextChapter)
        chapterNumberText = findViewById(R.id.ActMangaReading_txt_chapterNumber)
        bottomSheetFrame = findViewById(R.id.bottomsheet_lnr)
        commentEditText = findViewById(R.id.ActMangaReading_edt_Comment)
        buttonsFrame = findViewById(R.id.ActMangaReading_frm_buttons)
        // The toolbar starts hidden and is shown or hidden by onPageClicked together with the
        // sheet's peek height.
        toolbar.visibility = View.INVISIBLE
        customRecyclerView = findViewById(R.id.ActMangaReading_recyclerView)
        sendButton = findViewById(R.id.ActMangaReading_btn_sendMessage)
        nextButton = findViewById(R.id.ActMangaReading_btn_nextChapter)
        previousButton = findViewById(R.id.ActMangaReading_btn_previousChapter)
        val tagText = findViewById<TextView>(R.id.ActMangaReading_txt_group)
        mentionText = findViewById(R.id.ActMangaReading_txt_mention)
        cancelReplyButton = findViewById(R.id.ActMangaReading_btn_cancelReply)
        commentRecyclerView = findViewById(R.id.ActMangaReading_rec_commentList)
        val rozetImage = findViewById<ImageView>(R.id.toolbar_img_rozet)
        // These views are routed through onClick by id. The chapter images and the comment frame
        // get their listeners only in loadChapter, after a response arrives.
        likeImage.setOnClickListener(this)
        sendButton.setOnClickListener(this)
        thankYouButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
        previousButton.setOnClickListener(this)
        reportCommentImage.setOnClickListener(this)
        deleteCommentImage.setOnClickListener(this)
        findViewById<View>(R.id.ActMangaReading_img_download).setOnClickListener(this)
        // Tells the list that its size does not change with adapter contents, so item changes skip
        // a full relayout.
        commentRecyclerView.setHasFixedSize(true)
        AppPrefs.prefFileName = "Pref_VIP"
        AppPrefs.prefKey = "Pref_VIP"
        var vipPreferences: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
        // Non-VIP users get an interstitial ad
        if(!vipPreferences.getBoolean(AppPrefs.prefKey,false)) {
            InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequest.Builder().build(),object: InterstitialAdLoadCallback(){
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("reklam loaded", "Ad was loaded.")
                    // The ad is shown as soon as it loads, over whatever the reader is doing at
                    // that moment.
                    interstitialAd.show(this@MangaReadingActivity)
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("reklam failed", adError.toString())
                }
            } )
        }

        // A missing extra yields 0, and that id is still sent to the API.
        chapterId = this.intent.getIntExtra("chapterid", 0)

        loadChapter(chapterId)
    }

    /**
     * The frame is made visible first so that the alpha animation from its current value to 1 can
     * be seen.
     */
    override fun showButtons() {
        buttonsFrame.visibility = View.VISIBLE
        buttonsFrame.animate().alpha(1.0f).setDuration(500)
    }

    /**
     * A peek height of 0 means the sheet and toolbar are hidden, and a tap reveals both. Before
     * the first load the behavior is null, so `null == 0` is false; the else branch then runs, its
     * setPeekHeight call is skipped and the toolbar stays invisible.
     */
    override fun onPageClicked() {
        if(this.bottomSheetBehavior?.let {
                it.peekHeight
            }== 0){
            // Peeks the sheet by exactly the height of the peekHeight layout, so only that strip
            // shows.
            bottomSheetBehavior?.setPeekHeight(peekHeightLayout.height)
            toolbar.visibility = View.VISIBLE
        } else {
            bottomSheetBehavior?.setPeekHeight(0)
            toolbar.visibility = View.INVISIBLE
        }
    }

    /**
     * GONE takes effect as soon as the fade starts, so the frame leaves the layout at once. Alpha
     * ends at 0, and showButtons fades it back from there.
     */
    override fun hideButtons() {
        buttonsFrame.animate().alpha(0.0f).setDuration(500)
        buttonsFrame.visibility = View.GONE
    }



    /**
     * Back first collapses an expanded comment sheet; only a second press, or one with the sheet
     * not expanded, reaches the default back handling.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Dispatches on the clicked view's id. The delete and report branches compare against ids read
     * from the bound views, which is why they sit below the constant cases.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.ActMangaReading_btn_thankyou -> {
                if (this.bottomSheetBehavior == null) {
                    return
                } else {
                    // Opens the comment sheet fully; before the first load the behavior is null
                    // and the tap does nothing.
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            R.id.ActMangaReading_btn_sendMessage -> {
                // Empty text is ignored. The button is disabled before the request, so a second
                // tap fails the isEnabled check while the post is in flight.
                if(sendButton.isEnabled && commentEditText.text.toString().isNotEmpty())
                {
                    sendButton.isEnabled = false
                    var api = ApiClient.getInstance().getService()
                    AppPrefs.prefFileName = "Pref_Username"
                    AppPrefs.prefKey = "Pref_Username"
                    var sharedPreferences: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
                    var username: String = sharedPreferences.getString(AppPrefs.prefKey,"").toString()
                    // Posts to chapterId, the chapter on screen. mentionName and replyCommentId
                    // carry the reply target, and CommentLoadCallback receives the result with
                    // this activity.
                    api.postMangaChapterComment("API_KEY_PLACEHOLDER","API_SECRET_PLACEHOLDER",username, chapterId,commentEditText.text.toString(),mentionName,replyCommentId).enqueue(CommentLoadCallback(this))
                }
                return
            }
            // Like only shows a toast.
            R.id.ActMangaReading_img_like -> Toast.makeText(this,"Yakında!", Toast.LENGTH_SHORT).show()
            // All four navigation branches set chapterId before loading, so a comment posted while
            // the new chapter loads goes to the new id. loadChapter disables all four controls
            // until its response or failure arrives.
            R.id.ActMangaReading_img_previousChapter -> {
                chapterId = previousChapterId
                loadChapter(previousChapterId)
                loadVipPreference()
                return
            }
            R.id.ActMangaReading_btn_previousChapter -> {
                chapterId = previousChapterId
                loadVipPreference()
                loadChapter(previousChapterId)
                return
            }
            R.id.ActMangaReading_btn_nextChapter -> {
                chapterId = nextChapterId
                loadChapter(nextChapterId)
                loadVipPreference()
                return
            }
            R.id.ActMangaReading_img_nextChapter -> {
                chapterId = nextChapterId
                loadVipPreference()
                loadChapter(nextChapterId)
                return
            }
            R.id.ActMangaReading_img_download -> {
                AppPrefs.prefFileName = "Pref_Login"
                AppPrefs.prefKey = "Pref_Login"
                var sharedPreferences: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
                // Downloading needs both the login flag and the VIP flag. Logged in but not VIP
                // falls out of the inner if and reaches the toast, and the same happens when not
                // logged in.
                if(sharedPreferences.getBoolean(AppPrefs.prefKey,false)){
                    AppPrefs.prefFileName = "Pref_VIP"
                    AppPrefs.prefKey = "Pref_VIP"
                    var vipPreferences: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
                    if(vipPreferences.getBoolean(AppPrefs.prefKey,false)){
                        // The page models and the decrypted page list of the shown chapter go to
                        // the download task.
                        ImageConfig().MangaDownloadTask(this,currentInformation).execute(pictureList)
                        return
                    }
                }
                Toast.makeText(this, getString(R.string.necessary), Toast.LENGTH_SHORT).show()
            }
            R.id.ActMangaReading_frm_comments -> {
                // setState returns Unit, so the elvis return is taken only when no behavior exists
                // yet; either way the branch ends.
                this.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)?: return
            }
            deleteCommentImage.id->{
                // ownIds and mineIds are built from the selections before those lists are cleared
                // below, and it is these two values that go into the delete request.
                val ownIds = ApiClient.joinIds(selectedOwnIds)
                var mineIds = ApiClient.joinIds(selectedMineIds)
                // The adapter is told to remove the selected rows before the delete request is
                // sent, and the selections and submenu are reset right away.
                commentAdapter.removeSelected(true)
                selectedOwnIds.clear()
                selectedMineIds.clear()
                subMenuLayout.visibility = View.GONE
                // Only the two joined id lists carry data here, and the other string arguments are
                // empty. CommentDeleteCallback gets this activity for the result.
                ApiClient.getInstance().getService().deleteComment("API_KEY_PLACEHOLDER","API_SECRET_PLACEHOLDER","",ownIds,mineIds,"","","").enqueue(CommentDeleteCallback(this))
            }
            reportCommentImage.id->{
                // The report dialog is built from a custom layout. AlertDialog.create() already
                // gives it a window, which the `!!` below relies on.
                val dialogView = LayoutInflater.from(this).inflate(R.layout.custom_alert_commentreport, null)
                val dialog = AlertDialog.Builder(this).create()
                val goAheadButton = dialogView.findViewById<Button>(R.id.alert_btn_goahead)
                val backButton = dialogView.findViewById<Button>(R.id.alert_btn_back)
                // CauseSubmitListener receives the cause field, its layout, this activity and the
                // dialog. submitCause below is this activity's override that sends the report.
                goAheadButton.setOnClickListener(CauseSubmitListener(
                    dialogView.findViewById<EditText>(R.id.custom_alert_moderator_edt_cause),
                    dialogView.findViewById<TextInputLayout>(R.id.custom_alert_moderator_txtlayout_cause),
                    this, dialog
                ))
                // The back button's listener reads the dialog through a ref.
                val dialogRef = Ref.ObjectRef<AlertDialog>()
                dialogRef.element = dialog
                backButton.setOnClickListener(BackOrDismissClickListener(1, dialogRef))
                // The transparent background lets the custom layout's own shape show, and the
                // sliding animation is set before show() so that opening uses it.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setView(dialogView)
                if (dialog.window != null) {
                    dialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
                }
                dialog.show()
            }
            else ->
                return
        }
    }




    /**
     * Stores the reply target for the next post from the send branch of onClick, and shows the
     * mention line and cancel button. SHOW_IMPLICIT raises the keyboard as a soft request after
     * focus moves to the comment field.
     */
    override fun setReplyTarget(commentId:Int, commentName:String) {
        mentionText.text = "Yanıt veriliyor -> @$commentName"
        commentEditText.requestFocus()
        val imm : InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(commentEditText, InputMethodManager.SHOW_IMPLICIT)
        this.mentionName = commentName
        replyCommentId = commentId
        cancelReplyButton.visibility = View.VISIBLE
        mentionText.visibility = View.VISIBLE
        cancelReplyButton.setOnClickListener(ReplyCancelClickListener(0, this))
    }
    /**
     * Requests chapter data asynchronously and builds the page list, comments and navigation from
     * it. The try/catch covers only the synchronous setup and enqueue, because the callbacks run
     * later on the main thread and are outside it.
     */
    @SuppressLint("SetTextI18n")
    fun loadChapter(chapterId: Int) {
        try {
            intent.getBooleanExtra("rozetState",false)
            // Navigation is locked for the duration of the request, so taps cannot start
            // overlapping loads. Both onFailure and onResponse unlock it first.
            nextChapterImage.isEnabled = false
            previousChapterImage.isEnabled = false
            nextButton.isEnabled = false
            previousButton.isEnabled = false

            val service: MangaShipApi = ApiClient.getInstance().getService()
            AppPrefs.prefFileName = "Pref_Username"
            AppPrefs.prefKey = "Pref_Username"
            var sharedPreferencesUsername: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
            var username: String = sharedPreferencesUsername.getString(AppPrefs.prefKey,"").toString()
            // The token read uses its own file and key pair, assigned over the username pair just
            // used.
            AppPrefs.prefKey = "Pref_Token"
            AppPrefs.prefFileName = "Pref_Token"
            var sharedPreferencesToken: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName, MODE_PRIVATE)
            var token: String = sharedPreferencesToken.getString(AppPrefs.prefKey,"").toString()
            // The request carries the chapter id, the stored username and token, and a fixed false
            // flag. The response holds page models, comments, badge count, message and neighbour
            // chapters.
            service.getMangaChapterPages("API_KEY_PLACEHOLDER","API_SECRET_PLACEHOLDER",chapterId,username,false, token).enqueue(object : Callback<MangaChapterDetail> {
                override fun onFailure(call: Call<MangaChapterDetail>, t: Throwable) {
                    Toast.makeText(this@MangaReadingActivity, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show()
                    nextChapterImage.isEnabled = true
                    previousChapterImage.isEnabled = true
                    nextButton.isEnabled = true
                    previousButton.isEnabled = true
                }

                // A body with page models builds the chapter. A body without them shows only its
                // message, if any, and a missing body shows a toast and clears informationList.
                override fun onResponse(call: Call<MangaChapterDetail>, response: Response<MangaChapterDetail>) {
                    nextChapterImage.isEnabled = true
                    previousChapterImage.isEnabled = true
                    nextButton.isEnabled = true
                    previousButton.isEnabled = true
                    var modalMessage: String? = null
                    if(response.body() != null){
                        modalMessage = response.body()!!.hataMesajı
                        informationList = response.body()!!.informationModel
                    } else {
                        Toast.makeText(this@MangaReadingActivity,"Resimler Gelmedi",Toast.LENGTH_SHORT).show()
                        // The pages of an earlier chapter are not this chapter's.
                        informationList = null
                    }
                    if(informationList != null)
                    {
                        // The badge count from the response is stored with commit(), which writes
                        // synchronously, so the analytics block below reads back the new value.
                        val rozetNumber = response.body()!!.rozet
                        AppPrefs.prefKey = "Pref_Rozet"
                        AppPrefs.prefFileName = "Pref_Rozet"
                        var sharedPreferencesRozet = getSharedPreferences(AppPrefs.prefFileName, MODE_PRIVATE)
                        var sharedPreferencesRozetEditor = sharedPreferencesRozet.edit()
                        sharedPreferencesRozetEditor.putInt(AppPrefs.prefKey,rozetNumber)
                        sharedPreferencesRozetEditor.commit()
                        currentInformation = informationList!![0]

                        // A message that comes with valid pages is shown but does not stop
                        // loading.
                        if(modalMessage!= null && modalMessage!=""){
                            Toast.makeText(this@MangaReadingActivity,modalMessage,Toast.LENGTH_SHORT).show()
                        }
                        var productName = currentInformation.getProductName()
                        var chapterNo = currentInformation.getBolumSayisi()
                        AppPrefs.prefFileName = "Pref_VIP"
                        AppPrefs.prefKey = "Pref_VIP"

                        var sharedPreferences: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
                        // Skipped entirely when analytics is null. Non-VIP users log one event
                        // name and VIP users another, each with username, product name, chapter
                        // number and badge count.
                        analytics?.let{itemAnalytics->
                            val bundle = Bundle()
                            val eventName:String
                            if(!sharedPreferences.getBoolean(AppPrefs.prefKey,false)){
                                eventName = "Vipsiz_Üye"
                                AppPrefs.prefFileName = "Pref_Username"
                                AppPrefs.prefKey = "Pref_Username"
                                var sharedPreferencesUsername: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
                                var username: String = sharedPreferencesUsername.getString(AppPrefs.prefKey,"").toString()
                                bundle.putString("Username",username)
                                bundle.putString("ProductName",productName)
                                bundle.putString("ChapterNo",chapterNo)
                                AppPrefs.prefKey ="Pref_Rozet"
                                AppPrefs.prefFileName ="Pref_Rozet"
                                var rozetPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
                                var rozetCount = rozetPreferences.getInt(AppPrefs.prefKey,0).toString()
                                bundle.putString("Rozet Sayisi",rozetCount)
                            } else {
                                // Reads the same VIP flag again; return@let leaves only the
                                // analytics block, and the rest of loadChapter still runs.
                                AppPrefs.prefFileName = "Pref_VIP"
                                AppPrefs.prefKey = "Pref_VIP"
                                var sharedPreferences: SharedPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
                                if(!sharedPreferences.getBoolean(AppPrefs.prefKey,false)) {
                                    return@let
                                }
                                eventName = "Vipli_Üye"
                                AppPrefs.prefFileName = "Pref_Username"
                                AppPrefs.prefKey = "Pref_Username"
                                var sharedPreferencesUsername = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
                                var username = sharedPreferencesUsername.getString(AppPrefs.prefKey,"").toString()
                                bundle.putString("Username",username)
                                bundle.putString("ProductName",productName)
                                bundle.putString("ChapterNo",chapterNo)
                                AppPrefs.prefKey = "Pref_Rozet"
                                AppPrefs.prefFileName = "Pref_Rozet"
                                var rozetPreferences = getSharedPreferences(AppPrefs.prefFileName,MODE_PRIVATE)
                                var rozetCount = rozetPreferences.getInt(AppPrefs.prefKey,0).toString()
                                bundle.putString("Rozet Sayisi",rozetCount)
                            }
                            itemAnalytics.logEvent(eventName, bundle)
                        }
                        callback = this@MangaReadingActivity
                        // A new behavior is taken from the sheet frame on each load, so
                        // onPageClicked and onBackPressed act on the latest one.
                        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetFrame)
                        // Chapter images and the comment frame are clickable only from the first
                        // successful load on, because these listeners are set nowhere else.
                        previousChapterImage.setOnClickListener(this@MangaReadingActivity)
                        nextChapterImage.setOnClickListener(this@MangaReadingActivity)
                        var commentList = response.body()!!.yorumModel
                        commentButtonFrame.setOnClickListener(this@MangaReadingActivity)
                        var linearLayoutManager = LinearLayoutManager(this@MangaReadingActivity)
                        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                        // Each load replaces the adapter with one built from this chapter's
                        // comments, so the lists of earlier chapters are dropped.
                        commentAdapter = CommentAdapter(commentList,this@MangaReadingActivity)
                        commentRecyclerView.adapter = commentAdapter
                        commentRecyclerView.layoutManager = linearLayoutManager
                        commentCountText.text = response.body()!!.totalComment.toString()

                        // The first other-chapter entry gives the shown number with ".0" cut out;
                        // "12.0" becomes "12", while "12.5" stays as it is.
                        chapterNumberText.text = ((response.body()!!.digerBolumler[0].number).replace(".0","")).toString()
                        var otherChapters = response.body()!!.digerBolumler
                        nextChapterId = otherChapters[0].ileri
                        previousChapterId = otherChapters[0].geri
                        // INVISIBLE rather than GONE keeps the hidden button's space, so the other
                        // button does not shift.
                        if(previousChapterId == 0) {
                            previousButton.visibility = View.INVISIBLE
                            previousChapterImage.visibility = View.INVISIBLE
                        } else {
                            previousButton.visibility = View.VISIBLE
                            previousChapterImage.visibility = View.VISIBLE
                        }
                        if(nextChapterId == 0) {
                            nextButton.visibility = View.INVISIBLE
                            nextChapterImage.visibility = View.INVISIBLE
                        } else {
                            nextButton.visibility = View.VISIBLE
                            nextChapterImage.visibility = View.VISIBLE
                        }
                        val path = getString(R.string.path_profilepic) + currentInformation.getKapakResmi()
                        // A fresh list here keeps pages from an earlier chapter out of this one.
                        pictureList = ArrayList()
                        // Decrypt the page addresses off the main thread, then hand the full list to the pages adapter
                        CoroutineScope(Dispatchers.IO).launch {
                            informationList!!.forEach { currentItem ->
                                val item = if (currentItem.getPictureEncrypted() != null) {
                                    currentItem.getPictureEncrypted()
                                }
                                else {
                                    currentItem.getPicture()
                                }
                                val currentDecryptItem = ImageConfig.ImageHelpersKt.decrypt(item)
                                // A decrypted value containing ".txt" is a relative path and is
                                // prefixed with baseUrl and the path resource; any other value is
                                // used as it is.
                                if (currentDecryptItem.contains(".txt")) {
                                    pictureList.add(ImageConfig.baseUrl + getString(R.string.path_profilepic) + currentDecryptItem)
                                } else {
                                    pictureList.add(currentDecryptItem)
                                }
                                // The adapter is set only once, after the last page is added. With
                                // three pages, the third add makes the size 3 equal to the list
                                // size, and the main-thread hop runs once.
                                if (pictureList.size == informationList!!.size) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        // Attaches the pages adapter with its callback, zoom and layout manager
                                        MangaReadingSetUrlCoroutine(this@MangaReadingActivity, pictureList, null).invokeSuspend(Unit)
                                    }
                                }
                            }
                        }

                    } else if(modalMessage != null) {
                        // Session was taken over by another device: wipe the stored account data
                        if(modalMessage.contains("bir başka cihazdan")) {
                            // Each stored account value is reset to empty, false or 0, and the
                            // role is cleared, before the message toast.
                            AppPrefs.setUsername(this@MangaReadingActivity,"")
                            AppPrefs.setPassword(this@MangaReadingActivity,"")
                            AppPrefs.setLogin(this@MangaReadingActivity,false)
                            AppPrefs.setVip(this@MangaReadingActivity,false)
                            AppPrefs.setVipDate(this@MangaReadingActivity,"")
                            AppPrefs.setEmail(this@MangaReadingActivity,"")
                            AppPrefs.setToken(this@MangaReadingActivity, "")
                            AppPrefs.setName(this@MangaReadingActivity, "")
                            AppPrefs.setBadge(this@MangaReadingActivity, 0)
                            AppPrefs.setAvatarId(this@MangaReadingActivity, "")
                            AppPrefs.setUnreadMessageCount(this@MangaReadingActivity, 0)
                            AppPrefs.clearRole(this@MangaReadingActivity)
                            AppPrefs.setBlockedMessage(this@MangaReadingActivity, "")
                            AppPrefs.setBlockedState(this@MangaReadingActivity, false)
                            AppPrefs.setUserId(this@MangaReadingActivity, "")
                            AppPrefs.setParentalControl(this@MangaReadingActivity, false)
                        }
                        Toast.makeText(this@MangaReadingActivity,modalMessage,Toast.LENGTH_SHORT).show()

                    }

                }

            })
        }
        catch (e: Exception){
            // The message of any exception thrown during setup is appended to the toast text.
            Toast.makeText(this,  "Bir Sorun Oluştu. \n" + e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }


     /**
      * Reads the VIP flag into a local and returns it to no one; the only effect is that AppPrefs
      * is left pointing at the VIP file and key.
      */
     fun loadVipPreference(){
         AppPrefs.prefFileName = "Pref_VIP"
         AppPrefs.prefKey = "Pref_VIP"
         val isVip = getSharedPreferences(AppPrefs.prefFileName, MODE_PRIVATE)
            .getBoolean(AppPrefs.prefKey,false)
         return
    }

    /**
     * Sends one report for the selected comment. A peer id takes priority: when both report lists
     * hold an id, only selectedPeerIds[0] is sent and otherId stays null.
     */
    override fun submitCause(cause:String) {
        var peerId: String? = null
        var otherId: String? = null
        if(selectedPeerIds.size>0) {
            peerId = selectedPeerIds[0]
        } else if(selectedOthersIds.size>0) {
            otherId = selectedOthersIds[0]
        }
        var service =  ApiClient.getInstance().getService()
        AppPrefs.prefFileName = "Pref_Username"
        AppPrefs.prefKey = "Pref_Username"
        var sharedPreferences = getSharedPreferences(AppPrefs.prefFileName, MODE_PRIVATE)
        var username = sharedPreferences.getString(AppPrefs.prefKey,"").toString()
        // Exactly one of otherId and peerId is non-null when a selection exists, and the trailing
        // four arguments are always null.
        service.reportComment("API_KEY_PLACEHOLDER","API_SECRET_PLACEHOLDER",username,cause,otherId,peerId,null,null,null,null).enqueue(object : Callback<CommentReportPojo> {
            override fun onFailure(call: Call<CommentReportPojo>, t: Throwable) {
                return
            }

            override fun onResponse(call: Call<CommentReportPojo>, response: Response<CommentReportPojo>) {
                // A server error reaches onFailure, and the selection stays for another try.
                if (response.body() == null) {
                    onFailure(call, HttpException(response))
                    return
                }
                // On success the report icon is hidden, the adapter removes the selected rows, and
                // both report lists are cleared; the toast then shows the server's message.
                reportCommentImage.visibility = View.GONE
                commentAdapter.removeSelected(false)
                selectedOthersIds.clear()
                selectedPeerIds.clear()
                Toast.makeText(this@MangaReadingActivity,response.body()!!.message, Toast.LENGTH_LONG).show()
            }

        })
   }

    /**
     * With state true, toggles commentId in selectedMineIds: the first tap adds it and turns the
     * row blue, and a second tap on it removes it and restores the row color. With state false,
     * only one id may be selected into selectedPeerIds, and a different id is refused with a
     * toast.
     */
    override fun selectOtherComment(commentId:String, state:Boolean,row: RelativeLayout) {
        var isIdAvailableForDelete:Boolean = false
        var isIdAvailableForReport:Boolean = false
        if(state){
            if(selectedMineIds.size == 0) {
                row.setBackgroundColor(Color.BLUE)
                selectedMineIds.add(commentId)
            } else {
            // This loop only checks whether commentId is already present; the flag decides between
            // adding and removing it.
            for(id in selectedMineIds) {
                if(id == commentId) {
                    isIdAvailableForDelete = true
                }
            }
            if(!isIdAvailableForDelete) {
                row.setBackgroundColor(Color.BLUE)
                selectedMineIds.add(commentId)
            } else {
                row.setBackgroundResource(R.color.CommentBackgroundColor)
                selectedMineIds.remove(commentId)
                }
            }
        }else {
            if(selectedPeerIds.size == 0)
            {
                selectedPeerIds.add(commentId)
                row.setBackgroundColor(Color.BLUE)

            } else {
                for(id in selectedPeerIds) {
                    if(id == commentId) {
                        isIdAvailableForReport = true
                    }
                }
                if(!isIdAvailableForReport) {
                    Toast.makeText(this,"Başka yorum seçemezsiniz!", Toast.LENGTH_SHORT).show()
                } else {
                    row.setBackgroundResource(R.color.CommentBackgroundColor)
                    selectedPeerIds.remove(commentId)
                    }
            }

        }

        // The submenu shows while any list is non-empty. Delete appears only when delete lists
        // alone have ids, and report only when report lists alone have ids. For example, one mine
        // id plus one peer id shows the submenu with both icons gone.
        if(selectedPeerIds.size > 0 || selectedOthersIds.size > 0 || selectedOwnIds.size > 0 || selectedMineIds.size >0) {
            subMenuLayout.visibility = View.VISIBLE
            if((selectedOwnIds.size > 0 || selectedMineIds.size > 0) && (selectedOthersIds.size == 0 && selectedPeerIds.size == 0)) {
                deleteCommentImage.visibility = View.VISIBLE
            } else {
                deleteCommentImage.visibility = View.GONE
            }
            if((selectedOwnIds.size==0 && selectedMineIds.size ==0) && (selectedOthersIds.size>0 || selectedPeerIds.size>0)) {
                reportCommentImage.visibility = View.VISIBLE
            }else {
                reportCommentImage.visibility = View.GONE
            }
        } else {
            subMenuLayout.visibility = View.GONE
        }
    }

    /**
     * Same toggle rules as selectOtherComment, but owner taps go to selectedOwnIds and non-owner
     * taps to selectedOthersIds. The visibility block at the end is the same, so both methods
     * leave the icons in a consistent state.
     */
    override fun selectOwnComment(commentId:String, state:Boolean,row: RelativeLayout) {
        var isIdAvailableForDelete:Boolean = false
        var isIdAvailableForReport:Boolean = false
        if(state){
            if(selectedOwnIds.size == 0) {
                row.setBackgroundColor(Color.BLUE)
                selectedOwnIds.add(commentId)
            } else {
                for(id in selectedOwnIds) {
                    if(id == commentId) {
                        isIdAvailableForDelete = true
                    }
                }
                if(!isIdAvailableForDelete) {
                    row.setBackgroundColor(Color.BLUE)
                    selectedOwnIds.add(commentId)
                } else {
                    row.setBackgroundResource(R.color.CommentBackgroundColor)
                    selectedOwnIds.remove(commentId)
                }
            }
        }else {
            // Only the first report selection is accepted; tapping it again clears it, and any
            // other id is refused without changing the list.
            if(selectedOthersIds.size == 0)
            {
                selectedOthersIds.add(commentId)
                row.setBackgroundColor(Color.BLUE)

            } else {
                for(id in selectedOthersIds) {
                    if(id == commentId) {
                        isIdAvailableForReport = true
                    }
                }
                if(!isIdAvailableForReport) {
                    Toast.makeText(this,"Başka yorum seçemezsiniz!", Toast.LENGTH_SHORT).show()
                } else {
                    row.setBackgroundResource(R.color.CommentBackgroundColor)
                    selectedOthersIds.remove(commentId)
                }
            }

        }

        if(selectedPeerIds.size > 0 || selectedOthersIds.size > 0 || selectedOwnIds.size > 0 || selectedMineIds.size >0) {
            subMenuLayout.visibility = View.VISIBLE
            if((selectedOwnIds.size>0 || selectedMineIds.size >0) && (selectedOthersIds.size == 0 && selectedPeerIds.size == 0)) {
                deleteCommentImage.visibility = View.VISIBLE
            } else {
                deleteCommentImage.visibility = View.GONE
            }
            if((selectedOwnIds.size==0 && selectedMineIds.size ==0) && (selectedOthersIds.size>0 || selectedPeerIds.size>0)) {
                reportCommentImage.visibility = View.VISIBLE
            }else {
                reportCommentImage.visibility = View.GONE
            }
        } else {
            subMenuLayout.visibility = View.GONE
        }
    }

    fun onSelectionChanged(selectedCount: Int, totalCount: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        return
    }

    override fun onResume() {
        super.onResume()
        return
    }


    companion object  {
        const val initialValue= 0
    }
}
