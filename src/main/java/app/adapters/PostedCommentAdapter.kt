/*
 * Builds a RecyclerView list from one YorumModel: up to two translation-group header rows taken
 * from yCeviri and yCeviri1, followed by one row per entry in mangaBolumYorumModel. The init block
 * gathers the headers once, and their count splits every adapter position into a header part and a
 * comment part. getItemViewType and onCreateViewHolder pick the layout from that split, and
 * onBindViewHolder looks up each row's views and fills them. For a comment row it also inflates
 * one custom_rec_commentbody view per reply into lnr and attaches click and long-click listener
 * objects that receive the holder and the item.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.html.AppPrefs
import app.image.ImageConfig
import listeners.CommentActionListener
import com.dalvilia.Activity.MangaReadingActivity
import com.dalvilia.Pojos.Manga.MangaCommentPojo.MangaBolumYorumModel
import com.dalvilia.Pojos.Manga.MangaCommentPojo.YorumModel
import com.dalvilia.Pojos.Manga.MangaCommentPojo.*
import com.dalvilia.Pojos.MyCustomModel.CustomTranslationGroupModel
import com.dalvilia.R
import java.util.Locale

/**
 * The reader's comment list as the server returns it after a comment is posted: translation group
 * rows first, then one row per comment in comment.mangaBolumYorumModel.
 */
class PostedCommentAdapter(
    val comment: YorumModel,
    activity: MangaReadingActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only in init and not changed anywhere in this class, so the cached
     * translationGroupCount stays equal to its size.
     */
    var translationGroups: ArrayList<CustomTranslationGroupModel> = arrayListOf()
    /**
     * Number of header rows, from 0 to 2; getItemCount, getItemViewType and onBindViewHolder all
     * use it to shift positions.
     */
    var translationGroupCount = 0
    lateinit var layoutInflater: LayoutInflater

    /**
     * A group is added only when its name is neither null nor empty, with yCeviri before yCeviri1.
     * For example, an empty yCeviri and a yCeviri1 of "X" give a single header for "X" at position
     * 0.
     */
    init {
        layoutInflater = LayoutInflater.from(activity)
        val yCeviri = comment.yCeviri
        val yCeviri1 = comment.yCeviri1
        if (yCeviri != null && yCeviri != "") {
            val model = CustomTranslationGroupModel()
            model.groupName = yCeviri
            model.groupPictureURL = comment.yCeviriResmi
            translationGroups.add(model)
        }
        if (yCeviri1 != null && yCeviri1 != "") {
            val model = CustomTranslationGroupModel()
            model.groupName = yCeviri1
            model.groupPictureURL = comment.yCeviri1Resmi
            translationGroups.add(model)
        }
        translationGroupCount = translationGroups.size
    }

    /**
     * One holder class serves both row kinds. Its view fields are lateinit and are only assigned
     * in onBindViewHolder, so reading a field that the current row kind never assigns throws
     * UninitializedPropertyAccessException.
     */
    inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        @JvmField
        var context: Context
        lateinit var txtComment: TextView
        lateinit var item: MangaBolumYorumModel
        lateinit var lnr: LinearLayout
        lateinit var txtReply: TextView
        lateinit var txtUsername: TextView
        lateinit var imgProfilePicture: ImageView
        lateinit var txtDate: TextView
        lateinit var txtRole: TextView
        lateinit var txtSeeDetails: TextView
        lateinit var commentListener: CommentActionListener

        lateinit var txtrComment: TextView
        lateinit var txtrUsername: TextView
        lateinit var imgrProfilePicture: ImageView
        lateinit var txtrDate: TextView
        lateinit var txtrRole: TextView
        lateinit var parentRLayout: RelativeLayout

        lateinit var parentLayout: LinearLayout
        lateinit var rlvUserComment: RelativeLayout

        lateinit var txtGroupMessage: TextView
        lateinit var vwLine: LinearLayout
        lateinit var txtrReply: TextView

        lateinit var imgGoProfile: ImageView
        /**
         * Incremented once for each reply view appended in onBindViewHolder. It is separate from
         * the local replyCount there, which decides whether the details link is shown.
         */
        var replyCount = 0

        /**
         * Points AppPrefs at the "Pref_Username" file and key, reads the stored username
         * lowercased with the default locale, and takes the listener from the view's context.
         */
        init {
            context = view.context
            AppPrefs.prefFileName = "Pref_Username"
            AppPrefs.prefKey = "Pref_Username"
            val sharedPre = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
            val str = sharedPre.getString(AppPrefs.prefKey, "").toString().lowercase(Locale.getDefault())
            // The row view's context must implement CommentActionListener; otherwise this cast
            // throws ClassCastException as soon as a holder is created.
            commentListener = context as CommentActionListener
        }

        override fun onClick(view: View?) {
        }
    }

    /**
     * Every holder is cast to CommentViewHolder, because onCreateViewHolder creates no other
     * holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val commentViewHolder = holder as CommentViewHolder
        // Positions below translationGroupCount are header rows.
        if (translationGroupCount > position) {
            // With two groups, position 1 is the last header and position 0 is not.
            val isLast = if (translationGroupCount - 1 == position) true else false
            val groupName = translationGroups[position].groupName
            val pictureUrl = translationGroups[position].groupPictureURL
            val message = comment.message
            commentViewHolder.txtGroupMessage = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_txt_groupMessage)
            commentViewHolder.vwLine = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_vw_line)
            commentViewHolder.txtUsername = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_txt_username)
            commentViewHolder.imgProfilePicture = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_img_profilepicture)
            commentViewHolder.imgGoProfile = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_img_goprofile)
            // Only the last header shows the divider and puts comment.message under itself.
            // Earlier headers hide the divider and leave the message text unchanged.
            if (isLast) {
                commentViewHolder.vwLine.visibility = View.VISIBLE
                commentViewHolder.txtGroupMessage.text = message
            } else {
                commentViewHolder.vwLine.visibility = View.GONE
            }
            commentViewHolder.txtUsername.text = groupName
            ImageConfig.ImageHelpersKt.loadThumbnail(commentViewHolder.itemView.context, commentViewHolder.imgProfilePicture, pictureUrl)
            commentViewHolder.imgGoProfile.setOnClickListener(GroupClickListener(commentViewHolder, groupName))
            // Returning here keeps a header row from running the comment binding below, which
            // looks up views the header layout is not shown to have.
            return
        }

        // Turns the adapter position into an index in mangaBolumYorumModel. With two headers,
        // adapter position 5 becomes index 3.
        val position = position - translationGroupCount
        val model: MangaBolumYorumModel = comment.mangaBolumYorumModel.get(position)
        commentViewHolder.item = model
        val replyCount = commentViewHolder.item.yanitModel.size
        val txtDeleteComment: TextView = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_txt_deleteComment)
        commentViewHolder.txtComment = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_txt_comment)
        commentViewHolder.txtUsername = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_txt_username)
        commentViewHolder.imgProfilePicture = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_img_profilepicture)
        commentViewHolder.txtDate = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_txt_commentDate)
        commentViewHolder.txtRole = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_txt_role)
        commentViewHolder.parentLayout = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_parent)
        commentViewHolder.txtReply = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_txt_reply)
        commentViewHolder.txtSeeDetails = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_txt_seeDetails)
        commentViewHolder.lnr = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_lnr)
        commentViewHolder.rlvUserComment = commentViewHolder.itemView.findViewById(R.id.customrec_commentList_rlvLayout)
        // Only the first comment gets the 20-pixel top margin, because setMargins works in pixels.
        // Other rows keep the layout params they were inflated with.
        if (position == 0) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 20, 0, 0)
            commentViewHolder.parentLayout.layoutParams = params
        }
        commentViewHolder.txtComment.text = model.yorum
        commentViewHolder.txtDate.text = model.yorumTarihi
        commentViewHolder.txtUsername.text = model.username
        // Role names are matched exactly, since ignoreCase is false. A role that matches none of
        // them still gets its text shown but no new background. If anything in this block throws,
        // the row falls back to the "Üye" label with the green background.
        try {
            if (model.yetki.equals("Admin", false)) {
                commentViewHolder.txtRole.setBackgroundResource(R.drawable.rectangle_red)
            } else if (model.yetki.equals("Çevirmen", false)) {
                commentViewHolder.txtRole.setBackgroundResource(R.drawable.rectangle_blue)
            } else if (model.yetki.equals("Dizgici", false) || model.yetki.equals("Editör", false)) {
                commentViewHolder.txtRole.setBackgroundResource(R.drawable.rectangle_purple)
            } else if (model.yetki.equals("Temizleyici", false)) {
                commentViewHolder.txtRole.setBackgroundResource(R.drawable.rectangle_yellow)
            } else if (model.yetki.equals("Redaktör", false)) {
                commentViewHolder.txtRole.setBackgroundResource(R.drawable.rectangle_orange)
            } else if (model.yetki.equals("Üye", false)) {
                commentViewHolder.txtRole.setBackgroundResource(R.drawable.rectangle_green)
            }
            commentViewHolder.txtRole.text = model.yetki
        } catch (e: Exception) {
            commentViewHolder.txtRole.text = "Üye"
            commentViewHolder.txtRole.setBackgroundResource(R.drawable.rectangle_green)
        }
        // Loads the commenter's picture into the row's own image view, which onCreateViewHolder
        // inflated.
        ImageConfig.ImageHelpersKt.loadThumbnail(commentViewHolder.context, commentViewHolder.imgProfilePicture, model.profilResmi)
        // Each reply gets its own inflated row, which is appended to lnr after the rows of an
        // earlier bind are removed. The reply fields on the holder end up pointing at the last
        // reply's views.
        commentViewHolder.lnr.removeAllViews()
        // Each pass inflates a fresh reply view, fills it and adds it to lnr. As a result, the
        // holder's txtr* fields refer to the last reply's views once the loop ends.
        for (i in 0 until replyCount) {
            val reply = commentViewHolder.item.yanitModel.get(i)
            val inflate =
                View.inflate(commentViewHolder.context, R.layout.custom_rec_commentbody, null)
            val txtrDeleteComment: TextView = inflate.findViewById(R.id.customrec_commentList_txt_deleteComment)
            commentViewHolder.txtrComment = inflate.findViewById(R.id.customrec_commentList_txt_comment)
            commentViewHolder.txtrUsername = inflate.findViewById(R.id.customrec_commentList_txt_username)
            commentViewHolder.imgrProfilePicture = inflate.findViewById(R.id.customrec_commentList_img_profilepicture)
            commentViewHolder.txtrDate = inflate.findViewById(R.id.customrec_commentList_txt_commentDate)
            commentViewHolder.txtrRole = inflate.findViewById(R.id.customrec_commentList_txt_role)
            commentViewHolder.parentRLayout = inflate.findViewById(R.id.customrec_commentList_relative)
            commentViewHolder.txtrReply = inflate.findViewById(R.id.customrec_commentList_txt_reply)
            // Under the first comment, every reply view also gets the same 20-pixel top margin.
            if (position == 0) {
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 20, 0, 0)
                commentViewHolder.parentRLayout.setLayoutParams(params)
            }
            // Each reply view gets its own listener objects, built with the reply it shows.
            commentViewHolder.txtrReply.setOnClickListener(PostedReplyClickListener(commentViewHolder, reply))
            commentViewHolder.parentRLayout
                .setOnLongClickListener(PostedReplyLongClickListener(commentViewHolder, reply))
            // The text reads "@", then replyUsername, a space and the reply's own yorum.
            val replyText = SpannableString("@" + reply.replyUsername + " " + reply.yorum)
            // The coloured span covers "@" plus replyUsername. For example, "ali" gives "@ali
            // text" with the span over 0..4.
            replyText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        commentViewHolder.itemView.context,
                        R.color.Green
                    )
                ), 0, reply.replyUsername.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // append adds to any text the freshly inflated layout already holds rather than
            // replacing it.
            commentViewHolder.txtrComment.append(replyText)
            commentViewHolder.txtrDate.text = reply.yorumTarihi
            commentViewHolder.txtrUsername.text = reply.username
            // A selected reply is drawn on a plain blue background. Any other reply gets the
            // comment background colour resource.
            if (reply.isSelected) {
                commentViewHolder.parentRLayout.setBackgroundColor(Color.BLUE)
            } else {
                commentViewHolder.parentRLayout
                    .setBackgroundResource(R.color.CommentBackgroundColor)
            }
            // Unlike the block for the parent comment, these comparisons have no try/catch around
            // them. A role outside the list sets the text but no background.
            if (reply.yetki.equals("Admin")) {
                commentViewHolder.txtrRole.setBackgroundResource(R.drawable.rectangle_red)
            } else if (reply.yetki.equals("Çevirmen")) {
                commentViewHolder.txtrRole.setBackgroundResource(R.drawable.rectangle_blue)
            } else if (reply.yetki.equals("Dizgici") || reply.yetki.equals("Editör")) {
                commentViewHolder.txtrRole.setBackgroundResource(R.drawable.rectangle_purple)
            } else if (reply.yetki.equals("Temizleyici")) {
                commentViewHolder.txtrRole.setBackgroundResource(R.drawable.rectangle_yellow)
            } else if (reply.yetki.equals("Redaktör")) {
                commentViewHolder.txtrRole.setBackgroundResource(R.drawable.rectangle_orange)
            } else if (reply.yetki.equals("Üye")) {
                commentViewHolder.txtrRole.setBackgroundResource(R.drawable.rectangle_green)
            }
            commentViewHolder.txtrRole.setText(reply.yetki)
            ImageConfig.ImageHelpersKt.loadThumbnail(commentViewHolder.context, commentViewHolder.imgrProfilePicture, reply.profilResmi)
            commentViewHolder.lnr.addView(inflate)
            commentViewHolder.replyCount++
        }
        // Visibility of the reply container follows the model's isExpanded flag each time the row
        // is bound.
        if (model.isExpanded) {
            commentViewHolder.lnr.visibility = View.VISIBLE
        } else {
            commentViewHolder.lnr.visibility = View.GONE
        }
        // The selection highlight on the comment body works the same way as the one on replies.
        if (model.isSelected) {
            commentViewHolder.rlvUserComment.setBackgroundColor(Color.BLUE)
        } else {
            commentViewHolder.rlvUserComment.setBackgroundResource(R.color.CommentBackgroundColor)
        }
        // The link is hidden when a comment has no replies.
        commentViewHolder.txtSeeDetails
            .setVisibility(if (replyCount == 0) View.GONE else View.VISIBLE)
        // The expand listener gets the model, so it can act on the same isExpanded flag that the
        // bind reads.
        commentViewHolder.txtSeeDetails
            .setOnClickListener(CommentExpandListener(commentViewHolder, model))
        // The reply action listener gets only the holder, which holds the current item.
        commentViewHolder.txtReply.setOnClickListener(CommentReplyClickListener(commentViewHolder))
        commentViewHolder.rlvUserComment
            .setOnLongClickListener(PostedCommentLongClickListener(commentViewHolder, model))
    }

    /**
     * For example, two headers and three comments give five rows.
     */
    override fun getItemCount(): Int {
        return comment.mangaBolumYorumModel.size + translationGroupCount
    }

    /**
     * Headers share type 0, and each comment position gets its own type of position + 1, so
     * position 2 has type 3. RecyclerView only reuses a holder for the same view type, so comment
     * rows are not reused at other positions.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < translationGroupCount) {
            TYPE_HEADER
        } else {
            position + 1
        }
    }

    companion object {
        /**
         * Type for header rows. No comment row can have this type, because position + 1 is never 0
         * for a position of 0 or more.
         */
        const val TYPE_HEADER = 0
    }

    /**
     * Type 0 inflates the translation-group layout, and any other type inflates the comment header
     * layout. Both are wrapped in the same holder class, whose init runs the same way for both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val commentViewHolder = if (viewType == TYPE_HEADER) {
            val view = layoutInflater.inflate(
                R.layout.custom_rec_commentlist_translationgroup,
                parent, false
            )
            CommentViewHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.custom_rec_commentheader, parent, false)
            CommentViewHolder(view)
        }
        return commentViewHolder
    }
}
