/*
 * Binds one chapter row of a manga profile list and reacts to three click targets: the download
 * button, the remove-download button and the row itself. A row tap checks login, VIP state and
 * rozet count from SessionPrefs, then either opens the reader or shows a VIP alert. A download tap
 * goes through the host activity, which must implement DownloadInterface. fetchChapterDownload
 * then requests the chapter's image list and fetches each image as watermarked bytes in a
 * coroutine. It flips the row's buttons on the main thread and stores the chapter through
 * AppHelper. chapterId, productId and isVip are set from outside and read when a click happens.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import api.ApiClient
import androidx.recyclerview.widget.RecyclerView
import api.MangaShipApi
import app.html.AppPrefs
import app.html.SessionPrefs
import app.image.ImageConfig
import com.dalvilia.Activity.MangaReadingActivity
import com.dalvilia.Pojos.Actions.DownloadedMangaPojo
import com.dalvilia.Pojos.Manga.MangaDownloadPojo.MangaDownloadPojo
import com.dalvilia.Pojos.Manga.MangaDownloadPojo.*
import com.dalvilia.R
import database.AppHelper
import interfaces.DownloadInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class MangaProfileChapterViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    /**
     * Public so binding code can set it directly. It stays DEFAULT_ID (0) until then, and is
     * compared later to tell whether the holder still shows the chapter a download started for.
     */
    @JvmField
    var chapterId: Int = DEFAULT_ID
    /**
     * Copied at the start of fetchChapterDownload and stored with the downloaded chapter.
     */
    @JvmField
    var productId: Int = DEFAULT_ID
    /**
     * Whether this chapter is VIP; a VIP chapter opens without the rozet or payment checks.
     */
    @JvmField
    var isVip: Boolean = false

    @JvmField
    val removeDownloadButton: ImageButton = itemView.findViewById(R.id.customrec_mangachapter_imgRemoveDownloaded)
    @JvmField
    val chapterNameText: TextView = itemView.findViewById(R.id.customrec_mangachapter_txtChapterName)
    @JvmField
    val viewCounterText: TextView = itemView.findViewById(R.id.customrec_mangachapter_txtChapterViewCounter)
    @JvmField
    val vipLabel: TextView = itemView.findViewById(R.id.customrec_mangachapter_txtVIP)
    @JvmField
    val downloadButton: ImageButton = itemView.findViewById(R.id.customrec_mangachapter_imgDownload)
    @JvmField
    val rozetImage: ImageView = itemView.findViewById(R.id.customrec_mangachapter_imgRozet)
    @JvmField
    val progressBar: ProgressBar = itemView.findViewById(R.id.customrec_mangachapter_progressbar)

    /**
     * Source of the login, VIP and rozet state used by both click paths.
     */
    val downloadHelper = SessionPrefs(itemView.context)
    /**
     * The cast runs at construction, so the context the row is inflated with must implement
     * DownloadInterface, or creating the holder throws ClassCastException.
     */
    @JvmField
    val downloadListener = itemView.context as DownloadInterface

    override fun onClick(p0: View?) {
        // The branch is picked by the id of the clicked view; p0 must not be null.
        when (p0!!.id) {
            R.id.customrec_mangachapter_imgDownload -> {
                /**
                 * Download chapter
                 * VIP users download directly, others only when the download listener allows it
                 * When user clicked download button progress bar is visible and
                 * chapter download started with api
                 */
                downloadListener.onDownloadRequested(this.chapterId)
                // onDownloadRequested is called on every tap, before the VIP or canDownload check
                // decides whether anything starts.
                runBlocking {
                    if (downloadHelper.isVip() || downloadListener.canDownload()) {
                        // Hiding the button before the request is queued keeps a second tap on it
                        // from starting another download while this one runs.
                        downloadButton.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE


                        fetchChapterDownload(chapterId=chapterId)
                    }
                }
            }
            // Deletion is left to the host; the buttons swap at once without waiting for it.
            R.id.customrec_mangachapter_imgRemoveDownloaded -> {
                /**
                 * Remove local data for downloaded chapter
                 * When user clicked remove button near download button
                 */
                (itemView.context as DownloadInterface).removeDownload(chapterId = this.chapterId, productId = this.productId)
                removeDownloadButton.visibility = View.GONE
                downloadButton.visibility = View.VISIBLE
            }
            // Matches when the row view itself was tapped.
            itemView.id -> {
                if (downloadHelper.isLoggedIn()) {
                    /**
                     * When user clicked on card chapter opened inline reader.
                     * If chapter state vip or user vip status enabled ->
                     *      Chapter opened without any warning
                     * If chapter state not vip and user vip status not enabled ->
                     *      If user has rozet ->
                     *          Chapter opened with remove rozet warning
                     *      If user hasn't rozet ->
                     *          Premium warning alert will be open.
                     */
                    if (this.isVip || downloadHelper.isVip()) {
                        // false means the reader gets rozetState false.
                        openReader(false)
                    } else {
                        // A getBadge value above zero lets the chapter open, with rozetState set
                        // to true for the reader.
                        if (downloadHelper.getBadge() > 0) {
                            openReader(true)
                        } else {
                            // If user not vip or any rozet alert will be visible
                            lateinit var customAlertDialog: AlertDialog
                            // customAlertDialog is lateinit, yet reading it here works because
                            // this listener runs only on a click, after the dialog is assigned and
                            // shown. The reason string is saved under upClickReason before
                            // PaymentAlertClickListener gets the dialog wrapped in a Ref.
                            val openPaymentPageClickListener = View.OnClickListener {
                                val sharedPreference = itemView.context.getSharedPreferences(
                                    "upClickReason", Context.MODE_PRIVATE
                                )
                                sharedPreference.edit().apply {
                                    putString("reason", "Manga Okuma")
                                    apply()
                                }
                                PaymentAlertClickListener(this, Ref.ObjectRef<AlertDialog>().apply { element = customAlertDialog }).onClick(it)
                                customAlertDialog.dismiss()
                            }
                            // This choice only shows a toast and leaves the dialog open.
                            val openAdsTaskClickListener = View.OnClickListener { view ->
                                Toast.makeText(
                                    view.context,
                                    "Şu Anda Kullanımda Değil",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            val alertDialogLayout = LayoutInflater
                                .from(itemView.context)
                                .inflate(R.layout.custom_alert_vipcontent, null)

                            // The dialog is created before its view is set, and the view and
                            // window settings are all applied before show.
                            customAlertDialog = AlertDialog
                                .Builder(itemView.context)
                                .create()

                            val alertAds = alertDialogLayout.findViewById<Button>(R.id.alert_btn_ads)
                            val alertVip = alertDialogLayout.findViewById<Button>(R.id.alert_btn_vip)

                            alertVip.setOnClickListener(openPaymentPageClickListener)
                            alertAds.setOnClickListener(openAdsTaskClickListener)
                            // Clears the window background so only the inflated layout is drawn.
                            customAlertDialog
                                .window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            customAlertDialog.setView(alertDialogLayout)

                            if (customAlertDialog.window != null) {
                                customAlertDialog.window!!.attributes.windowAnimations =
                                    R.style.SlidingDialogAnimation
                            }
                            customAlertDialog.show()
                        }
                    }
                } else {
                    Toast.makeText(itemView.context, "Giriş Yapman Gerekiyor !", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Fetches the chapter's image list, downloads the cover and pages, and saves them locally. The
     * parameter shadows the chapterId field, and productId is kept as it is at the tap, so a row
     * rebound meanwhile changes neither.
     */
    fun fetchChapterDownload(chapterId: Int) {
        val productId = this.productId
        // getService is cast to MangaShipApi, so the client's service must implement that
        // interface.
        val api = ApiClient
            .getInstance()
            .getService() as MangaShipApi

        // Because the AppPrefs fields are shared, file and key are set right before each read.
        // Username and token come from separate files named like their keys, and are empty strings
        // when absent.
        AppPrefs.prefFileName = "Pref_Username"
        AppPrefs.prefKey = "Pref_Username"
        val pref = itemView.context
            .getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE)
        val username = pref.getString(AppPrefs.prefKey, "").toString()

        AppPrefs.prefKey = "Pref_Token"
        AppPrefs.prefFileName = "Pref_Token"
        val pref2 = itemView.context
            .getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE)
        val token = pref2.getString(AppPrefs.prefKey, "").toString()

        // The call is asynchronous. Retrofit on Android delivers onResponse and onFailure on the
        // main thread, which is why the image downloads below move into a coroutine.
        api.downloadMangaChapter(
            "API_NAME_PLACEHOLDER",
            "API_PASSWORD_PLACEHOLDER",
            chapterId,
            username,
            token
        ).enqueue(object : Callback<MangaDownloadPojo> {
            override fun onResponse(
                call: Call<MangaDownloadPojo>,
                response: Response<MangaDownloadPojo>
            ) {
                try {
                    // Ordered list of image URLs: the cover first, then the pages in the order the
                    // server sent them.
                    val pathLis = ArrayList<String>()

                    // A server error reaches onFailure. Anything else that throws below ends in the
                    // outer catch, which turns it into a toast and gives the download button back.
                    val data = response.body() ?: return onFailure(call, HttpException(response))
                    val images = data.imageList

                    // If the image list is null this means there is a problem or not have access
                    if (images == null) {
                        Toast.makeText(
                            itemView.context,
                            data.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        downloadButton.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    } else {
                        // Putting the cover first is what lets the save below take loadedImages[0]
                        // as the cover.
                        pathLis.add(data.kapakResmi)
                        for (image in images) {
                            pathLis.add(image.resim)
                        }

                        // The response's rozet value is written with commit, which blocks until it
                        // is stored, before the image work starts.
                        AppPrefs.prefKey = "Pref_Rozet"
                        AppPrefs.prefFileName = "Pref_Rozet"
                        val pref = itemView.context
                            .getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE)
                        pref.edit().putInt(AppPrefs.prefKey, data!!.rozet).commit()

                        // Download the images in the background, then update the buttons on the main thread
                        GlobalScope.launch {
                            val loadedImages = ArrayList<ByteArray>()
                            var progress = 0

                            // Integer share of the progress bar per image: a cover plus 6 pages
                            // gives 7 paths and a step of 14.
                            val progressStep : Int = 100/pathLis.size
                            pathLis.forEach {
                                try {
                                    // A null return adds nothing, and an exception is logged.
                                    // Either way the loop goes on, and the size check after it
                                    // catches the gap.
                                    ImageConfig.ImageHelpersKt.downloadWatermarkedBytes(itemView.context, it)?.also { path ->
                                        loadedImages.add(path)
                                        progress += progressStep
                                        // Forces the last image to 100 to cover the rounding: with
                                        // a step of 14, seven images reach only 98.
                                        if (pathLis.last() == it) progress = 100
                                        progressBar.progress = progress
                                    }
                                } catch (e: Exception) {
                                    Log.d("Error -> ", e.localizedMessage.toString())
                                }
                            }

                            // A page or the cover that failed leaves the chapter unsaved, and the
                            // download button back for another try.
                            if (loadedImages.size < pathLis.size) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    Toast.makeText(itemView.context, "Bir sorun oluştu.", Toast.LENGTH_SHORT).show()
                                    // Same guard as below: the row views are reset only if the
                                    // holder still shows this chapter.
                                    if (this@MangaProfileChapterViewHolder.chapterId == chapterId) {
                                        progressBar.visibility = View.GONE
                                        downloadButton.visibility = View.VISIBLE
                                    }
                                }
                                // Ends the coroutine before anything is saved.
                                return@launch
                            }

                            // Views are changed on the main thread, on this row only if the holder
                            // still shows it. The buttons switch to the downloaded state before
                            // the save below finishes.
                            CoroutineScope(Dispatchers.Main).launch {
                                if (this@MangaProfileChapterViewHolder.chapterId == chapterId) {
                                    progressBar.visibility = View.GONE
                                    downloadButton.visibility = View.GONE
                                    removeDownloadButton.visibility = View.VISIBLE
                                }
                            }


                            // save local cache for downloaded chapter
                            val helper = AppHelper(itemView.context)
                            val downloadModel = DownloadedMangaPojo()
                            // The size check above guarantees every path loaded, so index 0 is the
                            // cover; removing it leaves only the pages, in order, for resim.
                            downloadModel.kapakResmi = loadedImages[0]
                            loadedImages.removeAt(0)

                            downloadModel.productName = data.mangaAdi
                            downloadModel.bolumAdi = data.bolumAdi
                            downloadModel.productID = productId
                            downloadModel.chapterID = chapterId
                            // BolumNo is converted with toInt, so it must hold a plain integer.
                            downloadModel.siraNo = data.BolumNo.toInt()
                            downloadModel.resim = loadedImages
                            downloadModel.tarih = data.tarih

                            helper.insertDownloadedManga(downloadModel)
                        }
                    }

                } catch (e: Exception) {
                    // Catches what is thrown while the response is handled on this thread; the
                    // launched coroutine runs later and outside this try.
                    Toast.makeText(
                        itemView.context,
                        "${e.localizedMessage}Bir sorun oluştu.\n",
                        Toast.LENGTH_SHORT
                    ).show()
                    downloadButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<MangaDownloadPojo>, t: Throwable) {
                // Shows the underlying cause when there is one, and gives the download button back.
                Toast.makeText(
                    itemView.context,
                    (t.cause ?: t).message,
                    Toast.LENGTH_SHORT
                ).show()
                downloadButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }

        })
    }

    /**
     * Starts MangaReadingActivity with the chapter id and the rozetState flag, after recoloring
     * the chapter name with chapterReadNameColor to mark it as read.
     */
    fun openReader(withRemoveQuestion: Boolean) {
        val intent = Intent(itemView.context, MangaReadingActivity::class.java)
        intent.putExtra("chapterid", this.chapterId)
        intent.putExtra("rozetState", withRemoveQuestion)

        this.chapterNameText.setTextColor(itemView.resources!!.getColor(R.color.chapterReadNameColor))
        itemView.context.startActivity(intent)
    }

    companion object {
        /**
         * The value chapterId and productId hold before they are set.
         */
        const val DEFAULT_ID = 0
    }
}
