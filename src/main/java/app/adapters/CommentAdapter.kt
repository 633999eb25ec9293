/*
 * Shows a manga chapter's comment thread in a RecyclerView. Up to two translation-group rows come
 * first, then one row per top-level comment, with that comment's replies inflated inline beneath
 * it. The constructor reads the group names and pictures from the YorumModel once. Every position
 * at or above the group count maps to comment index position minus that count. Binding looks up
 * each view by id and stores it in the holder's lateinit fields, so a field holds a value only for
 * the kind of row last bound into that holder. removeSelected edits the comment's lists in place
 * and then asks for a full rebind, which redraws the replies from the edited data.
 */
package app.adapters

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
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

import app.handlers.ActivityNavClickListener
import app.html.AppPrefs
import app.image.ImageConfig.ImageHelpersKt as ImageConfig
import listeners.CommentActionListener

import com.dalvilia.Activity.MangaReadingActivity
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.MangaBolumYorumModel
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.YanitModel
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.YorumModel
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.*
import com.dalvilia.Pojos.MyCustomModel.CustomTranslationGroupModel
import com.dalvilia.R

/**
 * Keeps the one chapter comment passed in and reads its row list again on every count and bind, so
 * edits to that list appear after a notify call.
 */
class CommentAdapter(val comment: YorumModel,activity: MangaReadingActivity):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Filled only in init. translationGroupCount is copied from its size there, so adding to this
     * list later changes neither the item count nor which positions are group rows.
     */
    var translationGroups:ArrayList<CustomTranslationGroupModel> = ArrayList()
    private var translationGroupCount = 0
    /**
     * Built from the activity and used by onCreateViewHolder for both row layouts.
     */
    private val inflater:LayoutInflater
    init {
        inflater=LayoutInflater.from(activity)
        // A group is kept only when its name is non-null and not empty. With the first name empty
        // and the second set, the second group lands at index 0 and the count is 1.
        val translationGroup = comment.getYCeviri()
        val translationGroup1 = comment.getYCeviri1()
        if (translationGroup != null && !translationGroup.equals("")){
            val ceviri=CustomTranslationGroupModel()
            ceviri.setGroupName(translationGroup)
            ceviri.setGroupPictureURL(comment.getYCeviriResmi())
            translationGroups.add(ceviri)
        }
        if (translationGroup1 != null && !translationGroup1.equals("")){
            val ceviri=CustomTranslationGroupModel()
            ceviri.setGroupName(translationGroup1)
            ceviri.setGroupPictureURL(comment.getYCeviri1Resmi())
            translationGroups.add(ceviri)
        }
        translationGroupCount=translationGroups.size
    }
    /**
     * Removing through the iterators lets rows go while the loop walks the same lists, which a
     * plain for-loop removal would not allow. With isdeleted false, the matching items are only
     * deselected. A selected comment is handled as a whole, so its replies are not visited.
     * Replies are checked only under unselected comments.
     */
    fun removeSelected(isdeleted: Boolean) {
        val rowList = comment.getMangaBolumYorumModel()
        val iterator = rowList.iterator()

        while (iterator.hasNext()) {
            val row = iterator.next()

            if (row.isSelected()) {
                if (isdeleted) {
                    iterator.remove() // Silme işlemi
                } else {
                    row.setSelected(false) // isSelected'ı false yap
                }
            } else {
                val yanitModelList = row.getYanitModel()
                val nestedIterator = yanitModelList.iterator()

                while (nestedIterator.hasNext()) {
                    val yanit = nestedIterator.next()

                    if (yanit.isSelected()) {
                        if (isdeleted) {
                            nestedIterator.remove() // Silme işlemi
                        } else {
                            yanit.setSelected(false) // isSelected'ı false yap
                        }
                    }
                }
            }
        }

        // The whole list is rebound because removals shift positions and reply rows are only
        // rebuilt inside onBindViewHolder.
        notifyDataSetChanged()
    }
    /**
     * Example: two groups and five comments give seven items, with positions 0 and 1 being group
     * rows.
     */
    override fun getItemCount(): Int{
        return comment.getMangaBolumYorumModel().size +translationGroupCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as CommentViewHolder
        // Positions below the group count are translation-group rows. They show the group's name
        // and picture in place of a user's.
        if(translationGroupCount>position) {
            //--- username uses group names ---//
            val isLast = (translationGroupCount - 1) == position //true if last child
            val username = translationGroups[position].getGroupName()
            val userProfilePicURL=translationGroups[position].getGroupPictureURL()
            //--- message uses comment ---//
            val message = comment.getMessage()
            vh.groupMessageText = vh.itemView.findViewById(R.id.customrec_commentList_txt_groupMessage)
            vh.groupLine = vh.itemView.findViewById(R.id.customrec_commentList_vw_line)
            vh.usernameText = vh.itemView.findViewById(R.id.customrec_commentList_txt_username)
            vh.profileImage = vh.itemView.findViewById(R.id.customrec_commentList_img_profilepicture)
            vh.goProfileImage = vh.itemView.findViewById(R.id.customrec_commentList_img_goprofile)
            //--- set message ---//
            val messageVisibilty = if(isLast)View.VISIBLE else View.GONE
            // Only the last group row carries the chapter message and shows its divider line. With
            // two groups, position 1 shows them and position 0 hides the line.
            if (isLast) {
                vh.groupMessageText.text = message
            }
            vh.groupLine.visibility = messageVisibilty
            //--- set username & shadow-image ---//
            vh.usernameText.text = username
            ImageConfig.loadThumbnail(vh.itemView.context, vh.profileImage, userProfilePicURL)
            vh.goProfileImage.setOnClickListener(ActivityNavClickListener(1,vh,username))
        }
        else{
            // Shifts past the group rows. With two groups, position 2 reads the first comment.
            val comment = comment.getMangaBolumYorumModel()[position-translationGroupCount]
            // index among the user comments, without the translation group rows
            val commentIndex = position - translationGroupCount
            vh.item = comment
            var replycount=vh.item.getYanitModel().size
            vh.commentText = vh.itemView.findViewById(R.id.customrec_commentList_txt_deleteComment)
            vh.commentText = vh.itemView.findViewById(R.id.customrec_commentList_txt_comment)
            vh.usernameText = vh.itemView.findViewById(R.id.customrec_commentList_txt_username)
            vh.profileImage = vh.itemView.findViewById(R.id.customrec_commentList_img_profilepicture)
            vh.dateText = vh.itemView.findViewById(R.id.customrec_commentList_txt_commentDate)
            vh.roleView = vh.itemView.findViewById(R.id.customrec_commentList_txt_role)
            vh.parentLayout = vh.itemView.findViewById(R.id.customrec_commentList_parent)
            vh.replyButton = vh.itemView.findViewById(R.id.customrec_commentList_txt_reply)
            vh.seeDetailsText = vh.itemView.findViewById(R.id.customrec_commentList_txt_seeDetails)
            vh.repliesLayout = vh.itemView.findViewById(R.id.customrec_commentList_lnr)

            // Satır paragraf layouyt
            vh.rlvUserComment = vh.itemView.findViewById(R.id.customrec_commentList_rlvLayout)
            val userCommentModel: MangaBolumYorumModel = vh.item

            //--- Add margin ---//
            if (commentIndex == ZERO_INDEX) {
                // Only the first comment gets a 20-pixel top margin, since setMargins takes pixels
                // and not dp. Other rows keep the params from their layout.
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 20, 0, 0)
                vh.parentLayout.layoutParams = layoutParams
            }

            vh.commentText.text = userCommentModel.getYorum()
            vh.dateText.text = userCommentModel.getYorumTarihi()
            vh.usernameText.text = userCommentModel.getUsername()

            // The badge colour follows the role text. A role outside these seven leaves the
            // background as the layout or a previous bind left it. If anything in this block
            // throws, the badge falls back to Üye on green.
            try {
                // Rozet Rengi
                when {
                    userCommentModel.getYetki().equals("Admin") -> vh.roleView.setBackgroundResource(R.drawable.rectangle_red)
                    userCommentModel.getYetki().equals("Çevirmen") -> vh.roleView.setBackgroundResource(R.drawable.rectangle_blue)
                    userCommentModel.getYetki().equals("Dizgici") -> vh.roleView.setBackgroundResource(R.drawable.rectangle_purple)
                    userCommentModel.getYetki().equals("Editör") -> vh.roleView.setBackgroundResource(R.drawable.rectangle_purple)
                    userCommentModel.getYetki().equals("Temizleyici") -> vh.roleView.setBackgroundResource(R.drawable.rectangle_yellow)
                    userCommentModel.getYetki().equals("Redaktör") -> vh.roleView.setBackgroundResource(R.drawable.rectangle_orange)
                    userCommentModel.getYetki().equals("Üye") -> vh.roleView.setBackgroundResource(R.drawable.rectangle_green)
                }
                // Rozet Metni
                vh.roleView.text = userCommentModel.getYetki()
            } catch (e: Exception) {
                vh.roleView.text = "Üye"
                vh.roleView.setBackgroundResource(R.drawable.rectangle_green)
            }

            // Loads the commenter's picture with the same thumbnail helper used for group rows and
            // replies.
            ImageConfig.loadThumbnail(vh.context, vh.profileImage, userCommentModel.getProfilResmi())

            // The reply rows are inflated again on every bind, so a rebind after a delete or a
            // deselect shows the current replies and their selection, each once.
            vh.repliesLayout.removeAllViews()
            // The layout was just emptied, so this holds whenever there is at least one reply, and
            // the loop then builds every reply row.
            if (vh.repliesLayout.getChildCount() != replycount) {
                var i = 0
                while (i < replycount) {
                    val replyItem = vh.item.getYanitModel()[i]
                    val replyItems = replyItem as YanitModel
                    // Each reply gets a freshly inflated view. The holder's reply fields are
                    // overwritten on each pass and, after the loop, point at the views of the last
                    // reply.
                    val inflatedLayout = View.inflate(vh.context, R.layout.custom_rec_commentbody, null)

                    vh.replyCommentText = inflatedLayout.findViewById(R.id.customrec_commentList_txt_deleteComment)
                    vh.replyCommentText = inflatedLayout.findViewById(R.id.customrec_commentList_txt_comment)
                    vh.replyUsernameText = inflatedLayout.findViewById(R.id.customrec_commentList_txt_username)
                    vh.replyProfileImage = inflatedLayout.findViewById(R.id.customrec_commentList_img_profilepicture)
                    vh.replyDateText = inflatedLayout.findViewById(R.id.customrec_commentList_txt_commentDate)
                    vh.replyRoleText = inflatedLayout.findViewById(R.id.customrec_commentList_txt_role)
                    vh.parentRLayout = inflatedLayout.findViewById(R.id.customrec_commentList_relative)
                    vh.replyTextView = inflatedLayout.findViewById(R.id.customrec_commentList_txt_reply)

                    // Replies under the first comment get the same 20-pixel top margin as that
                    // comment.
                    if (commentIndex == ZERO_INDEX) {
                        val layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.setMargins(0, 20, 0, 0)
                        vh.parentRLayout.layoutParams = layoutParams
                    }

                    // Each listener captures the reply for this row when it is created, so it
                    // stays correct even though the holder's reply fields move on to later
                    // replies.
                    vh.replyTextView.setOnClickListener(ReplyClickListener( vh, replyItems))
                    vh.parentRLayout.setOnLongClickListener(ReplyLongClickListener(vh,replyItems))

                    // Yorumun içine göre etiketleme
                    val mystring = SpannableString("@${replyItems.getReplyUsername()} ${replyItems.getYorum()}")
                    val blueColor = ForegroundColorSpan(ContextCompat.getColor(vh.itemView.context, R.color.Green))
                    // The coloured span covers the "@" plus the reply username. For "ali", that is
                    // indexes 0 to 4 of "@ali ...", so only the mention is tinted and the message
                    // after the space is not.
                    mystring.setSpan(blueColor, 0, replyItems.getReplyUsername().length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // append adds to whatever text the inflated layout already gives this view.
                    vh.replyCommentText.append(mystring)
                    vh.replyDateText.text = replyItems.getYorumTarihi()
                    vh.replyUsernameText.text = replyItems.getUsername()

                    // Selection is shown by a blue background, which matches what removeSelected
                    // later deletes or clears.
                    if (replyItems.isSelected()) {
                        vh.parentRLayout.setBackgroundColor(Color.BLUE)
                    } else {
                        vh.parentRLayout.setBackgroundResource(R.color.CommentBackgroundColor)
                    }

                    when {
                        // Same role-to-colour mapping as the comment badge, but here without the
                        // try/catch fallback.
                        replyItems.getYetki().equals("Admin") -> vh.replyRoleText.setBackgroundResource(R.drawable.rectangle_red)
                        replyItems.getYetki().equals("Çevirmen") -> vh.replyRoleText.setBackgroundResource(R.drawable.rectangle_blue)
                        replyItems.getYetki().equals("Dizgici") -> vh.replyRoleText.setBackgroundResource(R.drawable.rectangle_purple)
                        replyItems.getYetki().equals("Editör") -> vh.replyRoleText.setBackgroundResource(R.drawable.rectangle_purple)
                        replyItems.getYetki().equals("Temizleyici") -> vh.replyRoleText.setBackgroundResource(R.drawable.rectangle_yellow)
                        replyItems.getYetki().equals("Redaktör") -> vh.replyRoleText.setBackgroundResource(R.drawable.rectangle_orange)
                        replyItems.getYetki().equals("Üye") -> vh.replyRoleText.setBackgroundResource(R.drawable.rectangle_green)
                    }

                    vh.replyRoleText.text = replyItems.getYetki()

                    ImageConfig.loadThumbnail(vh.context, vh.replyProfileImage, replyItems.getProfilResmi())

                    vh.repliesLayout.addView(inflatedLayout)
                    // Counts reply views added to this holder. This method never resets it, so it
                    // keeps adding up across binds.
                    vh.replyCount++

                    i++
                }
            }

            // Replies are built even while hidden. isExpanded only decides visibility, so showing
            // or hiding them needs just a rebind.
            vh.repliesLayout.visibility=if(userCommentModel.isExpanded())View.VISIBLE else View.GONE

            if (userCommentModel.isSelected()) {
                vh.rlvUserComment.setBackgroundColor(Color.BLUE)
            } else {
                vh.rlvUserComment.setBackgroundResource(R.color.CommentBackgroundColor)
            }

            // The details link is hidden when there are no replies. ZERO_INDEX serves here as the
            // number 0.
            vh.seeDetailsText.visibility = if(replycount == ZERO_INDEX) View.GONE else View.VISIBLE

            vh.seeDetailsText.setOnClickListener(ReplyToggleOrMangaClickListener(vh, userCommentModel, 0))
            vh.replyButton.setOnClickListener(UserProfileClickListener(vh))
            vh.rlvUserComment.setOnLongClickListener(CommentLongClickListener(vh,userCommentModel))
        }
    }

    /**
     * Group rows share type 0, while each comment row gets position+1 and never 0. RecyclerView
     * recycles holders only within one type, so a comment-row holder is reused only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position<translationGroupCount)
             0
        else (position+1)
    }

    /**
     * Type 0 inflates the translation-group layout, and any other type inflates the comment header
     * layout. The holder class is the same for both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder : CommentViewHolder
        holder = if(viewType==0){
            val view = inflater.inflate(R.layout.custom_rec_commentlist_translationgroup,parent,false)
            CommentViewHolder(view)
        }
        else{
            val view = inflater.inflate(R.layout.custom_rec_commentheader,parent,false)
            CommentViewHolder(view)
        }
        return holder
    }

    /**
     * All view fields start unset and are filled by onBindViewHolder for the row kind being bound.
     * Reading a field that kind never sets throws UninitializedPropertyAccessException.
     */
    inner class CommentViewHolder(view:View):RecyclerView.ViewHolder(view),View.OnClickListener{
        lateinit var item: MangaBolumYorumModel
        lateinit var parentLayout:LinearLayout
        lateinit var commentText:TextView
        lateinit var usernameText:TextView
        lateinit var profileImage: ImageView
        lateinit var dateText:TextView
        lateinit var roleView:TextView
        lateinit var replyButton:TextView
        lateinit var seeDetailsText:TextView
        /**
         * Read-only alias for seeDetailsText, so it throws in the same way if read before a
         * comment row is bound.
         */
        val seeDetailsView get() = seeDetailsText

        lateinit var parentRLayout: RelativeLayout
        lateinit var replyCommentText:TextView
        lateinit var replyUsernameText:TextView
        lateinit var replyProfileImage: ImageView
        lateinit var replyDateText:TextView
        lateinit var replyRoleText:TextView
        lateinit var replyTextView:TextView

        lateinit var repliesLayout: LinearLayout

        lateinit var groupMessageText:TextView
        lateinit var groupLine:LinearLayout
        lateinit var goProfileImage:ImageView

        lateinit var rlvUserComment: RelativeLayout

        lateinit var context: Context
        /**
         * Starts at 0 for each holder and grows as reply views are added during binds.
         */
        var replyCount: Int = 0
        lateinit var commentCallback:CommentActionListener
        init {
            context=view.context
            // Points the shared AppPrefs object at the Pref_Username file and key, the same name
            // this block then opens directly. The stored username is read lowercased, with an
            // empty default when missing.
            AppPrefs.prefFileName = "Pref_Username"
            AppPrefs.prefKey = "Pref_Username"
            var pref: SharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            var getUsername = pref.getString(AppPrefs.prefKey, "").toString().lowercase()
            // The view's context, which comes from the activity the inflater was built with, must
            // implement CommentActionListener, or creating a holder throws ClassCastException.
            commentCallback= context as CommentActionListener
        }
        override fun onClick(v: View) {

        }

    }

    companion object {
        /**
         * Compared against the comment index to pick out the first comment, and against the reply
         * count to detect no replies.
         */
        const val ZERO_INDEX = 0
    }
}
