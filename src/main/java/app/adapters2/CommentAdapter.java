/*
 * Displays one episode's comment thread in a RecyclerView. The first rows list up to two
 * translator entries, which the constructor builds from the YorumModel. The remaining rows list
 * the individual comments from getAnimeBolumYorumModel(). Positions below groupCount are
 * translator rows, and every later position maps to comment index position - groupCount;
 * getItemCount, getItemViewType and onBindViewHolder all rely on this split. Both row kinds use
 * TranslationGroupItemViewHolder, whose view fields are looked up again on each bind. A comment's
 * delete control is enabled by comparing its author with the username stored in the
 * "Pref_Username" shared preferences file.
 */
package app.adapters2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.html.AppPrefs;
import app.image.ImageConfig;
import com.dalvilia.Activity.AnimeWatchingActivity;
import com.dalvilia.Pojos.MyCustomModel.CustomTranslationGroupModel;
import com.dalvilia.Pojos.news.AnimeCommentPojo.AnimeBolumYorumModel;
import com.dalvilia.Pojos.news.AnimeCommentPojo.YorumModel;
import com.dalvilia.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CommentAdapter extends RecyclerView.Adapter {


    /**
     * Binds a translator row or a comment row depending on whether position is below groupCount.
     * The cast always succeeds because onCreateViewHolder creates only
     * TranslationGroupItemViewHolder for both view types.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TranslationGroupItemViewHolder translationGroupItemViewHolder = (TranslationGroupItemViewHolder) holder;
        // With two translator entries this is 1, so only position 1 counts as last. With no
        // entries it is -1, and no row ever matches.
        int lastIndexofGroupList = groupCount - 1;
        if (position < this.groupCount) {
            boolean isLast = lastIndexofGroupList == position;
            // The index is in range because position < groupCount, and groupCount equals
            // translationGroups.size() as set in the constructor.
            String groupName = this.translationGroups.get(position).getGroupName();
            String groupPictureURL = this.translationGroups.get(position).getGroupPictureURL();
            // The message comes from the whole YorumModel rather than from one translator entry,
            // so the last translator row shows the same text whichever translator it holds.
            String groupMessage = comment.getMessage();
            // These Kotlin checks throw NullPointerException when any of the three strings is
            // null, so a missing name, picture URL or message fails the bind instead of showing an
            // empty field.
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            Intrinsics.checkNotNullParameter(groupPictureURL, "groupPictureURL");
            Intrinsics.checkNotNullParameter(groupMessage, "message");
            // Child views are found on every bind and stored back into the holder fields that the
            // code below reads, so those fields are set before any of them is used.
            View groupMessageText = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_txt_groupMessage);
            Intrinsics.checkNotNullExpressionValue(groupMessageText, "v.findViewById(R.id.cust\u2026entList_txt_groupMessage)");
            translationGroupItemViewHolder.groupMessageView = (TextView) groupMessageText;
            View lineLayout = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_vw_line);
            Intrinsics.checkNotNullExpressionValue(lineLayout, "v.findViewById(R.id.customrec_commentList_vw_line)");
            translationGroupItemViewHolder.lineView = (LinearLayout) lineLayout;
            View usernameText = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_txt_username);
            Intrinsics.checkNotNullExpressionValue(usernameText, "v.findViewById(R.id.cust\u2026commentList_txt_username)");
            translationGroupItemViewHolder.usernameView = (TextView) usernameText;
            View profilePicture = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_img_profilepicture);
            Intrinsics.checkNotNullExpressionValue(profilePicture, "v.findViewById(R.id.cust\u2026tList_img_profilepicture)");
            translationGroupItemViewHolder.profileImageView = (ImageView) profilePicture;
            View goProfileButton = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_img_goprofile);
            Intrinsics.checkNotNullExpressionValue(goProfileButton, "v.findViewById(R.id.cust\u2026ommentList_img_goprofile)");
            translationGroupItemViewHolder.goProfileView = (ImageView) goProfileButton;
            // Only the last translation group row shows the group message and the separator line
            if(isLast){

                TextView txtGroupMessage = translationGroupItemViewHolder.groupMessageView;
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached. The field was assigned just above from a non-null lookup,
                // so this branch does not fire here.
                if (txtGroupMessage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_groupMessage");
                    throw null;
                }

                txtGroupMessage.setText(groupMessage);

                LinearLayout lineView = translationGroupItemViewHolder.lineView;
                if (lineView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vw_line");
                    throw null;
                }
                // Visibility is set in both branches, so a holder last bound as the final row has
                // its line hidden again when it is reused for an earlier row.
                lineView.setVisibility(View.VISIBLE);
            }else{
                LinearLayout lineView = translationGroupItemViewHolder.lineView;
                if (lineView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vw_line");
                    throw null;
                }
                lineView.setVisibility(View.GONE);
            }

            TextView createdByUsername = translationGroupItemViewHolder.usernameView;
            if (createdByUsername == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txt_username");
                throw null;
            }
            createdByUsername.setText(groupName);

            ImageView profileImage = translationGroupItemViewHolder.profileImageView;
            if (profileImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("img_profilepicture");
                throw null;
            }
            // The image loader gets the row view's context rather than the adapter's stored
            // activity.
            Context context = translationGroupItemViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            ImageConfig.ImageHelpersKt.loadThumbnail(context, profileImage, groupPictureURL);

            ImageView goProfileImageView = translationGroupItemViewHolder.goProfileView;
            if (goProfileImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("img_goProfile");
                throw null;
            }
            // Each bind attaches a new listener that carries this row's holder and group name. It
            // replaces any listener from an earlier bind of the same holder.
            goProfileImageView.setOnClickListener(new TranslationGroupItemClickListener(translationGroupItemViewHolder, groupName));
        } else {
            // Comment rows are offset by groupCount. With two translator rows, position 2 reads
            // comment 0 and position 5 reads comment 3.
            Object item = this.comment.getAnimeBolumYorumModel().get(position - this.groupCount);
            Intrinsics.checkNotNullExpressionValue(item, "items.animeBolumYorumMod\u2026on-translationGroupCount)");
            AnimeBolumYorumModel comment = (AnimeBolumYorumModel)item;
            // commentId is this list index, not an id from the model, and it is what
            // DeleteClickListener receives.
            int commentId = position - this.groupCount;
            View deleteButton = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_txt_deleteComment);
            Intrinsics.checkNotNullExpressionValue(deleteButton, "v.findViewById(R.id.cust\u2026ntList_txt_deleteComment)");
            translationGroupItemViewHolder.deleteView = (TextView) deleteButton;
            View commentText = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_txt_comment);
            Intrinsics.checkNotNullExpressionValue(commentText, "v.findViewById(R.id.cust\u2026_commentList_txt_comment)");
            translationGroupItemViewHolder.commentView = (TextView) commentText;
            View usernameText = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_txt_username);
            Intrinsics.checkNotNullExpressionValue(usernameText, "v.findViewById(R.id.cust\u2026commentList_txt_username)");
            translationGroupItemViewHolder.usernameView = (TextView) usernameText;
            View profilePicture = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_img_profilepicture);
            Intrinsics.checkNotNullExpressionValue(profilePicture, "v.findViewById(R.id.cust\u2026tList_img_profilepicture)");
            translationGroupItemViewHolder.profileImageView = (ImageView) profilePicture;
            View dateText = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_txt_commentDate);
            Intrinsics.checkNotNullExpressionValue(dateText, "v.findViewById(R.id.cust\u2026mentList_txt_commentDate)");
            translationGroupItemViewHolder.dateView = (TextView) dateText;
            View roleText = translationGroupItemViewHolder.rootView.findViewById(R.id.customrec_commentList_txt_role);
            Intrinsics.checkNotNullExpressionValue(roleText, "v.findViewById(R.id.cust\u2026rec_commentList_txt_role)");
            translationGroupItemViewHolder.roleView = (TextView) roleText;
            String commentUsername = comment.getUsername();
            Context prefsContext = translationGroupItemViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(prefsContext, "itemView.context");
            // These writes go to static AppPrefs fields, which are shared state. The prefKey read
            // just below therefore resolves to "Pref_Username", and any other code reading these
            // fields afterwards sees the same values.
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            // getString returns "" when no username is stored. A comment with a non-empty author
            // then never matches, and the admin check below decides instead.
            SharedPreferences prefs = prefsContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");

            // The comment's author or an admin may delete the comment
            if(commentUsername.equals(String.valueOf(prefs.getString(AppPrefs.prefKey, "")))) {

                // The author match is case-sensitive. equals is called on the comment's username,
                // so a null author from the model throws NullPointerException here.
                TextView deleteView = translationGroupItemViewHolder.deleteView;
                if (deleteView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_deleteComment");
                    throw null;
                }
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setOnClickListener(new DeleteClickListener(translationGroupItemViewHolder, comment, commentId));
            } else {
                // Same file and key as above, so the value read is the same stored username, only
                // lower-cased this time.
                Context adminCheckContext = translationGroupItemViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(adminCheckContext, "itemView.context");
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences prefs2 = adminCheckContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(prefs2, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");

                String loggedUser = String.valueOf(prefs2.getString(AppPrefs.prefKey, "")).toLowerCase();
                Intrinsics.checkNotNullExpressionValue(loggedUser, "this as java.lang.String).toLowerCase()");
                TextView deleteView = translationGroupItemViewHolder.deleteView;
                if (deleteView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_deleteComment");
                    throw null;
                }
                // Lower-casing makes a stored name of "Admin" or "ADMIN" match as well, giving
                // that user a delete control on every comment.
                if(loggedUser.equals("admin")) {
                    deleteView.setVisibility(View.VISIBLE);
                    deleteView.setOnClickListener(new DeleteClickListener(translationGroupItemViewHolder, comment,  commentId));
                } else {

                    // INVISIBLE hides the control but keeps its space in the layout. Both VISIBLE
                    // branches set it back, so a reused holder does not keep a stale state.
                    deleteView.setVisibility(View.INVISIBLE);
                }
            }
            TextView txtComment = translationGroupItemViewHolder.commentView;
            if (txtComment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txt_comment");
                throw null;
            }
            txtComment.setText(comment.getYorum());
            TextView txtDate = translationGroupItemViewHolder.dateView;
            if (txtDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txt_date");
                throw null;
            }
            txtDate.setText(comment.getYorumTarihi());
            TextView txtUsername = translationGroupItemViewHolder.usernameView;
            if (txtUsername == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txt_username");
                throw null;
            }
            txtUsername.setText(comment.getUsername());
            // Despite its name, loggedUser here holds the comment author's getAdınız() value,
            // lower-cased. It decides the role badge, not delete rights.
            String loggedUser = comment.getAdınız().toLowerCase();
            Intrinsics.checkNotNullExpressionValue(loggedUser, "this as java.lang.String).toLowerCase()");
            TextView txtRole = translationGroupItemViewHolder.roleView;
            if (txtRole == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txt_role");
                throw null;
            }
            // The badge appears only when that lower-cased value equals "admin". For other authors
            // it is GONE and takes no space.
            if(loggedUser.equals("admin")){
                txtRole.setVisibility(View.VISIBLE);
                txtRole.setText("ADM\u0130N");
            } else {
                txtRole.setVisibility(View.GONE);
            }

            String profileImageURL = comment.getProfilResmi();
            ImageView profileImage = translationGroupItemViewHolder.profileImageView;
            if (profileImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("img_profilepicture");
                throw null;
            }
            Context context = translationGroupItemViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // Comment rows pass getProfilResmi() as given, while translator rows pass the group
            // picture URL from the constructor.
            ImageConfig.ImageHelpersKt.loadThumbnail(context, profileImage, profileImageURL);
        }

    }

    /**
     * View type 0 (translator rows) inflates the translation-group layout, and every other type
     * inflates the comment layout. Both are wrapped in the same holder class, whose fields
     * onBindViewHolder fills.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TranslationGroupItemViewHolder holder;
        View view;
        if(viewType == 0){
            view = ViewHelper.inflateView(this.context, R.layout.custom_rec_commentlist_translationgroup, parent, false, "from(context).inflate(R.\u2026tiongroup, parent, false)");
            holder = new TranslationGroupItemViewHolder(view);
        }else{
            view = ViewHelper.inflateView(this.context, R.layout.custom_rec_commentlist, parent, false, "from(context).inflate(R.\u2026mmentlist, parent, false)");
            holder = new TranslationGroupItemViewHolder(view);
        }

        return holder;
    }

    /**
     * All translator rows share type 0. Each comment row gets its own type, position + 1, which is
     * at least groupCount + 1 and never 0. With groupCount 1, position 1 yields type 2.
     */
    @Override
    public int getItemViewType(int position) {
        return position < this.groupCount ? 0 : position + 1;
    }

    @Override
    public int getItemCount() {
        // With no translators and an empty comment list this is 0. The comment list must be
        // non-null, or size() throws.
        return this.groupCount + this.comment.getAnimeBolumYorumModel().size();
    }

    /**
     * Adds a translator entry for getYCeviri() and then for getYCeviri1(), skipping either one
     * when it is null or empty. A present name needs a non-null picture URL, or
     * Intrinsics.checkNotNull throws. For example, an empty first name and a second name "X" give
     * one entry, groupCount 1, and row 0 shows "X" as the last translator row.
     */
    public CommentAdapter(YorumModel comment, AnimeWatchingActivity context){
        this.comment = comment;
        this.context = context;
        this.translationGroups = new ArrayList<>();
        String translator = comment.getYCeviri();
        String secondTranslator = comment.getYCeviri1();
        if(translator != null && !translator.equals("")){
            CustomTranslationGroupModel translatorModel = new CustomTranslationGroupModel();
            translatorModel.setGroupName(translator);
            String translatorPhotoURL = comment.getYCeviriResmi();
            Intrinsics.checkNotNull(translatorPhotoURL);
            translatorModel.setGroupPictureURL(translatorPhotoURL);
            this.translationGroups.add(translatorModel);
        }

        if(secondTranslator != null && !secondTranslator.equals("")){
            CustomTranslationGroupModel secondTranslatorModel = new CustomTranslationGroupModel();
            secondTranslatorModel.setGroupName(secondTranslator);
            String translatorPhotoURL = comment.getYCeviri1Resmi();
            Intrinsics.checkNotNull(translatorPhotoURL);
            secondTranslatorModel.setGroupPictureURL(translatorPhotoURL);
            this.translationGroups.add(secondTranslatorModel);
        }

        // groupCount is fixed here, so later changes to translationGroups or to the model's
        // translator fields do not change the row split.
        this.groupCount = this.translationGroups.size();
    }

    /**
     * Number of translator rows at the top of the list, and the offset for every comment index.
     */
    public int groupCount;
    /**
     * The activity passed to the constructor, used only to inflate rows.
     */
    public Context context;
    /**
     * Supplies the translator fields, the shared message shown under the translators, and the list
     * of comment rows.
     */
    public YorumModel comment;
    public ArrayList<CustomTranslationGroupModel> translationGroups;

}
