/*
 * Shows the pages of a chapter in a RecyclerView whose items are either String paths or byte[]
 * image data. Binding the last position tells the ChapterButtonsListener to show its buttons, and
 * binding any other position hides them. String items fill the username label from "Pref_Username"
 * and hide it for "demo_account". They then either load the page with Glide or, when the path
 * contains ".txt", launch a ChapterCommentTask on an IO coroutine. byte[] items set the same label
 * and pass the bytes to loadBytesOrLog. Every preference read first writes its file name and key
 * into the static AppPrefs fields.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ChapterCommentTask;
import adapters.EmptyViewHolder;
import adapters.PageUserViewHolder;
import app.html.AppPrefs;
import app.image.ImageConfig;
import listeners.PageClickListener;
import listeners.ChapterButtonsListener;

import com.dalvilia.Activity.MangaReadingActivity;
import com.dalvilia.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MangaPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Items are of mixed type. onBindViewHolder handles only String and byte[]; for any other type
     * it does nothing beyond the show/hide buttons call.
     */
    public ArrayList<Object> items;
    /**
     * onCreateViewHolder compares the view type with this value to choose the ad_unified layout
     * and an EmptyViewHolder.
     */
    public int adType = 1;
    public PageClickListener listener;
    public ChapterButtonsListener callback;

    /**
     * The reading activity serves as both the inflation context and, through callback, the
     * ChapterButtonsListener. listener is stored as given and is null-checked only when a String
     * or byte[] row binds.
     */
    public MangaPagesAdapter(MangaReadingActivity context, ArrayList<Object> items, PageClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.callback = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The item is read only for the intrinsic null check, which throws for a null entry; every
        // non-null item reports type 0.
        Intrinsics.checkNotNullExpressionValue(this.items.get(position), "items.get(position)");
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The adType value inflates ad_unified into an EmptyViewHolder; type 0 and every other
        // value inflate custom_rec_mangapages into a PageUserViewHolder.
        if (viewType == this.adType) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.ad_unified, parent, false);
            return new EmptyViewHolder(inflate);
        }
        if (viewType == 0) {
            View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.custom_rec_mangapages, parent, false);
            return new PageUserViewHolder(inflate2);
        }
        View inflate3 = LayoutInflater.from(this.context).inflate(R.layout.custom_rec_mangapages, parent, false);
        return new PageUserViewHolder(inflate3);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is called for the null check inside getItemViewType; the returned type is
        // discarded.
        getItemViewType(position);
        // The buttons follow the position being bound. With 10 items, binding position 9 shows
        // them and binding any of positions 0 to 8 hides them again.
        if (position == this.items.size() - 1) {
            this.callback.showButtons();
        }
        else {
            this.callback.hideButtons();
        }
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items.get(position)");
        if (obj instanceof String) {
            PageUserViewHolder pageUserViewHolder = (PageUserViewHolder) holder;
            String item = (String) this.items.get(position);
            PageClickListener listener = this.listener;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(listener, "listener");
            TextView textView = pageUserViewHolder.usernameText;
            // A null usernameText ends in an uninitialized-property exception named "txt", as the
            // label and image checks below do with "txt" and "img".
            if (textView != null) {
                Context context = pageUserViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // prefFileName and prefKey are static and overwritten before each read, so the
                // getString call uses whatever key was written last; the same pattern repeats for
                // every read below.
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                // A missing key gives the empty-string default, and String.valueOf prints "null"
                // if the stored value itself is null.
                textView.setText(String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, "")));
                pageUserViewHolder.listener = listener;
                Context context2 = pageUserViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                // The preference is read a second time rather than reusing the value shown above;
                // the label is hidden only when it exactly equals "demo_account" and shown
                // otherwise, which resets recycled rows.
                if (Intrinsics.areEqual(String.valueOf(sharedPreferences2.getString(AppPrefs.prefKey, "")), "demo_account")) {
                    View view = pageUserViewHolder.usernameText;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("txt");
                        throw null;
                    }
                }
                else {
                    View view2 = pageUserViewHolder.usernameText;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("txt");
                        throw null;
                    }
                }
                // A path containing ".txt" anywhere, not only at the end, goes to
                // ChapterCommentTask; every other path is treated as an image.
                if (!item.contains(".txt")) {
                    Context context3 = pageUserViewHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "itemView.context");
                    ImageView imageView = pageUserViewHolder.pageImage;
                    if (imageView != null) {
                        AppPrefs.prefFileName = "Pref_Login";
                        AppPrefs.prefKey = "Pref_Login";
                        SharedPreferences sharedPreferences3 = context3.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                        // b is the "Pref_Login" flag, false when it has never been stored;
                        // aktifkul is the "Pref_Username" string, empty when unset.
                        boolean b = sharedPreferences3.getBoolean(AppPrefs.prefKey, false);
                        AppPrefs.prefFileName = "Pref_Username";
                        AppPrefs.prefKey = "Pref_Username";
                        SharedPreferences sharedPreferences4 = context3.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                        String aktifkul = String.valueOf(sharedPreferences4.getString(AppPrefs.prefKey, ""));
                        // The page URL is baseUrl plus the path_profilepic string plus the item,
                        // and it is used only when b is true and aktifkul is not "googlehesabi".
                        // override with Integer.MIN_VALUE, Glide's SIZE_ORIGINAL value, requests
                        // the image at full size without transformation. The fallback is
                        // center-cropped and given corners of radius 8.
                        try {
                            // Logged-in users get the page itself, everyone else a locked placeholder
                            ((b && !aktifkul.equals("googlehesabi")
                                    ? Glide.with(context3)
                                    .load(ImageConfig.baseUrl + context3.getString(R.string.path_profilepic) + item).dontTransform()
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    : Glide.with(context3).load(Intrinsics.stringPlus(ImageConfig.baseUrl, "Content/img/mobile-locked.jpg"))
                                    .transform(new CenterCrop(), new RoundedCorners(8)))).into(imageView);
                        } catch (Exception e) {
                            // Exceptions thrown while building or starting the Glide request are
                            // logged with their message and not rethrown, so the bind continues.
                            Log.d("nediyi hata 2-", Intrinsics.stringPlus("mangaPage: ", e.getLocalizedMessage()));
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("img");
                        throw null;
                    }
                }
                else {
                    // The Ref.ObjectRef is a mutable box the coroutine can fill. The task is
                    // launched in a new CoroutineScope on Dispatchers.IO and receives the path and
                    // the holder.
                    Ref.ObjectRef text = new Ref.ObjectRef<>();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChapterCommentTask(text, item, pageUserViewHolder, null));
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("txt");
                throw null;
            }
        }
        else if (obj instanceof byte[]) {
            PageUserViewHolder pageUserViewHolder2 = (PageUserViewHolder) holder;
            byte[] item2 = (byte[]) this.items.get(position);
            PageClickListener listener2 = this.listener;
            Intrinsics.checkNotNullParameter(item2, "item");
            Intrinsics.checkNotNullParameter(listener2, "listener");
            TextView textView2 = pageUserViewHolder2.usernameText;
            if (textView2 != null) {
                Context context5 = pageUserViewHolder2.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "itemView.context");
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences sharedPreferences5 = context5.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences5, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                textView2.setText(String.valueOf(sharedPreferences5.getString(AppPrefs.prefKey, "")));
                pageUserViewHolder2.listener = listener2;
                Context context6 = pageUserViewHolder2.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "itemView.context");
                ImageConfig.ImageHelpersKt.loadBytesOrLog(context6, pageUserViewHolder2.pageImage, item2);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("txt");
                throw null;
            }
        }
    }
}
