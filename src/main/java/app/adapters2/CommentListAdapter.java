/*
 * Shows one comment thread as a RecyclerView list: up to two translation-group rows come first,
 * followed by the thread's comment entries. The constructor builds the group rows from the
 * thread's two translator fields, skipping any that are null or empty, and sets groupCount.
 * groupCount then splits positions: below it a row indexes translationGroups, and at or above it a
 * row indexes the comment list at position minus groupCount. Each bind looks up the child views,
 * stores them on the holder, then fills them. Comment rows show a delete control only when the
 * stored user name matches the entry's author or lowercases to admin.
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

import com.dalvilia.Activity.AnimeWatchingActivity;
import com.dalvilia.Pojos.MyCustomModel.CustomTranslationGroupModel;
import com.dalvilia.Pojos.news.AnimeWatchingPojo.AnimeBolumYorumModel;
import com.dalvilia.Pojos.news.AnimeWatchingPojo.YorumModel;
import com.dalvilia.R;

import java.util.ArrayList;
import java.util.Locale;

import app.html.AppPrefs;
import app.image.ImageConfig;
import kotlin.jvm.internal.Intrinsics;

public final class CommentListAdapter extends RecyclerView.Adapter<TranslationGroupViewHolder> {
    /**
     * Source of both the message shown on the last group row and the comment list. getItemCount
     * reads that list's size on every call.
     */
    public YorumModel comment;
    public Context context;
    public ArrayList<CustomTranslationGroupModel> translationGroups;
    /**
     * Set once, at the end of the constructor, to the number of group rows: 0, 1 or 2. It is the
     * offset between adapter positions and comment-list indices.
     */
    public int groupCount;

    @Override
    public void onBindViewHolder(TranslationGroupViewHolder holder, int position) {
        TranslationGroupViewHolder translationGroupViewHolder = holder;
        int groupCount = this.groupCount;

        // Position decides the row kind. With groupCount 2, positions 0 and 1 are group rows, and
        // position 2 maps to comment index 0.
        if (groupCount > position) {
            // Only the final group row carries the thread message and the separator line. With one
            // group, position 0 is both the first and the last group row.
            boolean isLastPosition = (groupCount - 1 == position);
            String groupName = this.translationGroups.get(position).getGroupName();
            String groupPictureURL = this.translationGroups.get(position).getGroupPictureURL();
            String commentTxt = this.comment.getMessage();
            boolean visibilityCondition = isLastPosition;
            String name = groupName;
            // Name, picture URL and message are each null-checked, so a null message throws here
            // even on a group row that will not show it.
            Intrinsics.checkNotNullParameter(name, "groupName");
            String url = groupPictureURL;
            Intrinsics.checkNotNullParameter(url, "groupPictureURL");
            String comment = commentTxt;
            Intrinsics.checkNotNullParameter(comment, "message");

            // Each lookup result is null-checked, with a message naming its id, and then stored on
            // the holder; the later steps read it back from there.
            View findViewById = holder.rootView.findViewById(R.id.customrec_commentList_txt_groupMessage);
            Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.cust…entList_txt_groupMessage)");
            translationGroupViewHolder.groupMessageView = (TextView) findViewById;

            View findViewById2 = holder.rootView.findViewById(R.id.customrec_commentList_vw_line);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById(R.id.customrec_commentList_vw_line)");
            translationGroupViewHolder.lineView = (LinearLayout) findViewById2;
            View findViewById3 = holder.rootView.findViewById(R.id.customrec_commentList_txt_username);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "v.findViewById(R.id.cust…commentList_txt_username)");
            translationGroupViewHolder.usernameView = (TextView) findViewById3;
            View findViewById4 = holder.rootView.findViewById(R.id.customrec_commentList_img_profilepicture);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "v.findViewById(R.id.cust…tList_img_profilepicture)");
            translationGroupViewHolder.profileImageView = (ImageView) findViewById4;
            View findViewById5 = holder.rootView.findViewById(R.id.customrec_commentList_img_goprofile);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "v.findViewById(R.id.cust…ommentList_img_goprofile)");
            translationGroupViewHolder.goProfileView = (ImageView) findViewById5;
            // The line view is shown on the last group row and hidden on the others, so a recycled
            // holder does not keep a visibility set by an earlier bind.
            if (visibilityCondition) {
                TextView textView = translationGroupViewHolder.groupMessageView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_groupMessage");
                    throw null;
                }

                textView.setText(comment);
                LinearLayout linearLayout = translationGroupViewHolder.lineView;

                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vw_line");
                    throw null;
                }

                linearLayout.setVisibility(View.VISIBLE);
            } else {
                LinearLayout linearLayout2 = translationGroupViewHolder.lineView;

                if (linearLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vw_line");
                    throw null;
                }

                linearLayout2.setVisibility(View.GONE);
            }

            TextView textView2 = translationGroupViewHolder.usernameView;

            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txt_username");
                throw null;
            }

            textView2.setText(name);
            ImageView imageView = translationGroupViewHolder.profileImageView;

            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("img_profilepicture");
                throw null;
            }

            Context context = translationGroupViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // The group's picture URL goes to loadThumbnail together with the row's own context,
            // not the adapter's stored context.
            ImageConfig.ImageHelpersKt.loadThumbnail(context, imageView, url);
            View view = translationGroupViewHolder.goProfileView;

            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("img_goProfile");
                throw null;
            }

            // A new listener carrying this holder and the group name is attached on each bind,
            // replacing any listener set earlier.
            view.setOnClickListener(new TranslationGroupClickListener(translationGroupViewHolder, name));
        } else {
            ArrayList<AnimeBolumYorumModel> animeBolumYorumModelList = this.comment.getAnimeBolumYorumModel();
            // Converts the adapter position to an index in the comment list. The same index is
            // later passed to the delete listener.
            int listPosition = position - this.groupCount;

            AnimeBolumYorumModel item = animeBolumYorumModelList.get(listPosition);
            Intrinsics.checkNotNullExpressionValue(item, "items.animeBolumYorumMod…on-translationGroupCount)");
            final AnimeBolumYorumModel animeBolumYorumModel = item;
            listPosition = position - this.groupCount;

            View findViewById6 = holder.rootView.findViewById(R.id.customrec_commentList_txt_deleteComment);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "v.findViewById(R.id.cust…ntList_txt_deleteComment)");
            translationGroupViewHolder.deleteView = (TextView) findViewById6;
            View findViewById7 = holder.rootView.findViewById(R.id.customrec_commentList_txt_comment);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "v.findViewById(R.id.cust…_commentList_txt_comment)");
            translationGroupViewHolder.commentView = (TextView) findViewById7;
            View findViewById8 = holder.rootView.findViewById(R.id.customrec_commentList_txt_username);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "v.findViewById(R.id.cust…commentList_txt_username)");
            translationGroupViewHolder.usernameView = (TextView) findViewById8;
            View findViewById9 = holder.rootView.findViewById(R.id.customrec_commentList_img_profilepicture);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "v.findViewById(R.id.cust…tList_img_profilepicture)");
            translationGroupViewHolder.profileImageView = (ImageView) findViewById9;
            View findViewById10 = holder.rootView.findViewById(R.id.customrec_commentList_txt_commentDate);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "v.findViewById(R.id.cust…mentList_txt_commentDate)");
            translationGroupViewHolder.dateView = (TextView) findViewById10;
            View findViewById11 = holder.rootView.findViewById(R.id.customrec_commentList_txt_role);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "v.findViewById(R.id.cust…rec_commentList_txt_role)");
            translationGroupViewHolder.roleView = (TextView) findViewById11;
            String receiverUserName = animeBolumYorumModel.getUsername();
            Context context2 = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            // Both static fields are set to Pref_Username, so the logged-in name is read from that
            // preference file under a key of the same name. The fields are static, so the new
            // values are what any other reader of AppPrefs sees afterwards.
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = AppPrefs.prefFileName;
            SharedPreferences sharedPref = context2.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPref, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
            // Only the comment's author or an admin may delete it
            if (!receiverUserName.equals(String.valueOf(sharedPref.getString(AppPrefs.prefKey, "")))) {
                Context context3 = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "itemView.context");
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = AppPrefs.prefFileName;
                SharedPreferences sharedPref2 = context3.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPref2, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
                String obj = String.valueOf(sharedPref2.getString(AppPrefs.prefKey, ""));
                // toLowerCase() here uses the device's default locale, whereas the entry's name
                // field below is lowered with Locale.ROOT.
                String lowerCase = obj.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                // A viewer who is neither the author nor admin gets the delete control hidden with
                // INVISIBLE, which keeps its space in the layout. The row is then filled, and the
                // method returns before any delete listener is set.
                if (!lowerCase.equals("admin")) {
                    TextView textView3 = translationGroupViewHolder.deleteView;
                    if (textView3 != null) {
                        textView3.setVisibility(View.INVISIBLE);
                        TextView textView4 = translationGroupViewHolder.commentView;
                        if (textView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txt_comment");
                            throw null;
                        } else {
                            textView4.setText(animeBolumYorumModel.getYorum());
                            TextView textView5 = translationGroupViewHolder.dateView;
                            if (textView5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("txt_date");
                                throw null;
                            } else {
                                textView5.setText(animeBolumYorumModel.getYorumTarihi());
                                TextView textView6 = translationGroupViewHolder.usernameView;
                                if (textView6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("txt_username");
                                    throw null;
                                } else {
                                    textView6.setText(animeBolumYorumModel.getUsername());
                                    // This checks the comment entry's own name field, not the
                                    // viewer's, so the role label reflects who wrote the entry.
                                    String lowerCase3 = animeBolumYorumModel.getAdınız().toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                    boolean dataProviderCheck = lowerCase3.equals("admin");
                                    // The role label is made visible for admin authors and set to
                                    // GONE otherwise, so every bind sets its visibility one way or
                                    // the other.
                                    if (dataProviderCheck) {
                                        View view3 = translationGroupViewHolder.roleView;
                                        if (view3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("txt_role");
                                            throw null;
                                        } else {
                                            view3.setVisibility(View.VISIBLE);
                                            TextView textView7 = translationGroupViewHolder.roleView;
                                            if (textView7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("txt_role");
                                                throw null;
                                            } else {
                                                textView7.setText("ADMİN");
                                            }
                                        }
                                    } else {
                                        View view4 = translationGroupViewHolder.roleView;
                                        if (view4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("txt_role");
                                            throw null;
                                        } else {
                                            view4.setVisibility(View.GONE);
                                        }
                                    }

                                    String profileImage = animeBolumYorumModel.getProfilResmi();

                                    ImageView imageView3 = translationGroupViewHolder.profileImageView;
                                    if (imageView3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("img_profilepicture");
                                        throw null;
                                    } else {
                                        Context variableContext = holder.itemView.getContext();
                                        Intrinsics.checkNotNullExpressionValue(variableContext, "itemView.context");
                                        ImageConfig.ImageHelpersKt.loadThumbnail(variableContext, imageView3, profileImage);
                                    }

                                    // Returning here skips the shared block below, which would
                                    // make the delete control visible and clickable.
                                    return;
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_deleteComment");
                        throw null;
                    }
                }
            }

            // Reached only when the viewer is the entry's author or the stored name, lowercased,
            // equals admin.
            TextView textView8 = translationGroupViewHolder.deleteView;
            if (textView8 != null) {
                textView8.setVisibility(View.VISIBLE);
                TextView textView9 = translationGroupViewHolder.deleteView;
                if (textView9 != null) {
                    // The listener receives the holder, the comment model and its comment-list
                    // index, which is position minus groupCount.
                    textView9.setOnClickListener(new DeleteClickListener(translationGroupViewHolder, animeBolumYorumModel, listPosition));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_deleteComment");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txt_deleteComment");
                throw null;
            }

            // From here the row is filled the same way as in the early-return path: comment text,
            // date, user name, role label and thumbnail.
            TextView textView10 = translationGroupViewHolder.commentView;
            if (textView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txt_comment");
                throw null;
            } else {
                textView10.setText(animeBolumYorumModel.getYorum());
                TextView textView11 = translationGroupViewHolder.dateView;
                if (textView11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_date");
                    throw null;
                } else {
                    textView11.setText(animeBolumYorumModel.getYorumTarihi());
                    TextView textView12 = translationGroupViewHolder.usernameView;
                    if (textView12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_username");
                        throw null;
                    } else {
                        textView12.setText(animeBolumYorumModel.getUsername());
                        String lowerCase2 = animeBolumYorumModel.getAdınız().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        boolean dataProviderCheck = lowerCase2.equals("admin");
                        if (dataProviderCheck) {
                            View view5 = translationGroupViewHolder.roleView;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("txt_role");
                                throw null;
                            } else {
                                view5.setVisibility(View.VISIBLE);
                                TextView textView13 = translationGroupViewHolder.roleView;
                                if (textView13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("txt_role");
                                    throw null;
                                } else {
                                    textView13.setText("ADMİN");
                                }
                            }
                        } else {
                            View view6 = translationGroupViewHolder.roleView;
                            if (view6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("txt_role");
                                throw null;
                            } else {
                                view6.setVisibility(View.GONE);
                            }
                        }

                        String profileImage = animeBolumYorumModel.getProfilResmi();
                        ImageView imageView2 = translationGroupViewHolder.profileImageView;
                        if (imageView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("img_profilepicture");
                            throw null;
                        } else {
                            Context context4 = holder.itemView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context4, "itemView.context");
                            ImageConfig.ImageHelpersKt.loadThumbnail(context4, imageView2, profileImage);
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 0 inflates the translation-group layout, and any other type inflates the comment
     * layout. Both use the same holder class, whose view fields are assigned later in
     * onBindViewHolder.
     */
    @Override
    public TranslationGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TranslationGroupViewHolder translationGroupViewHolder;

        if (viewType == 0) {
            View view = ViewHelper.inflateView(this.context, R.layout.custom_rec_commentlist_translationgroup, (RecyclerView) parent, false, "from(context).inflate(R.…tiongroup, parent, false)");
            translationGroupViewHolder = new TranslationGroupViewHolder(view);

        } else {
            View mLayoutView = ViewHelper.inflateView(this.context, R.layout.custom_rec_commentlist, (RecyclerView) parent, false, "from(context).inflate(R.…mmentlist, parent, false)");
            translationGroupViewHolder = new TranslationGroupViewHolder(mLayoutView);
        }
        return translationGroupViewHolder;
    }

    @Override
    public int getItemCount() {
        // Comments plus group rows; for example, 5 comments and 2 groups give 7 positions.
        return this.comment.getAnimeBolumYorumModel().size() + this.groupCount;
    }

    // Translation groups come first and use view type 0; comments use any other type
    @Override
    public int getItemViewType(int position) {
        // Comment rows return position + 1, which is at least groupCount + 1 and so never 0. For
        // example, with groupCount 2, position 2 gets type 3, and each comment row gets a distinct
        // type.
        return position < this.groupCount ? 0 : position + 1;
    }

    /**
     * A translator counts only when it is non-null and not empty, and its picture URL is then
     * required: a null URL throws at checkNotNull. When the first translator is present it is
     * always group index 0.
     */
    public CommentListAdapter(YorumModel comment, AnimeWatchingActivity context) {
        this.comment = comment;
        this.context = context;
        this.translationGroups = new ArrayList();
        String translator = comment.getYCeviri();
        String secondTranslator = comment.getYCeviri1();

        if (translator != null && !translator.equals("")) {
            CustomTranslationGroupModel translationGroup1 = new CustomTranslationGroupModel();
            translationGroup1.setGroupName(translator);
            String translatorPhotoURL = comment.getYCeviriResmi();
            Intrinsics.checkNotNull(translatorPhotoURL);
            translationGroup1.setGroupPictureURL(translatorPhotoURL);
            this.translationGroups.add(translationGroup1);
        }

        if (secondTranslator != null && !secondTranslator.equals("")) {
            CustomTranslationGroupModel translationGroup2 = new CustomTranslationGroupModel();
            translationGroup2.setGroupName(secondTranslator);
            String translatorPhotoURL = comment.getYCeviri1Resmi();
            Intrinsics.checkNotNull(translatorPhotoURL);
            translationGroup2.setGroupPictureURL(translatorPhotoURL);
            this.translationGroups.add(translationGroup2);
        }
        // Computed after both optional adds, so it holds the final group count that the position
        // mapping relies on.
        this.groupCount = this.translationGroups.size();
    }
}
