/*
 * Retrofit callback for the series profile request. When the body carries an error message, the
 * callback shows it, and if the message says the account is in use on another device it also
 * resets every stored login and profile value in AppPrefs. Otherwise, if the body has a product
 * model, the callback binds the product and lists its chapters and history. This happens at once
 * for normal content, or for adult content only after the user confirms in a warning dialog whose
 * other button calls the activity's back handling. Both dialog listeners read the dialog from a
 * shared holder that is filled after the dialog is created.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.dialog.ConfirmDialog;
import app.html.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.Manga.MangaProductProfilePojo.ChapterModel;
import com.dalvilia.Pojos.Manga.MangaProductProfilePojo.ProductPojo;

import java.util.ArrayList;

public final class ProductProfileCallback implements Callback<ProductPojo> {
    public final MangaProfileActivity activity;

    public ProductProfileCallback(MangaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ProductPojo> call, Response<ProductPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ProductPojo body = response.body();
        if (body == null) {
            // A missing body shows a fixed text and binds nothing.
            Toast.makeText(activity, "İçeriğe Ulaşılamadı!", Toast.LENGTH_SHORT).show();
            return;
        }

        // A non-null error message takes priority over the product data, even when the body also
        // carries a product model.
        String hataMesajı = body.getHataMesajı();
        if (hataMesajı != null) {
            // The check is a substring match on the server's wording, so only a message containing
            // this exact phrase signs the user out.
            if (hataMesajı.contains("bir başka cihazdan")) {
                Context context = activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // Each stored value is reset to an empty string, false or 0, and the role is
                // cleared, so the app is signed out locally. The Toast below still shows the
                // server's message afterwards.
                AppPrefs.setUsername(context, "");
                AppPrefs.setPassword(context, "");
                AppPrefs.setLogin(context, false);
                AppPrefs.setVip(context, false);
                AppPrefs.setVipDate(context, "");
                AppPrefs.setEmail(context, "");
                AppPrefs.setToken(context, "");
                AppPrefs.setName(context, "");
                AppPrefs.setBadge(context, 0);
                AppPrefs.setAvatarId(context, "");
                AppPrefs.setUnreadMessageCount(context, 0);
                AppPrefs.clearRole(context);
                AppPrefs.setBlockedMessage(context, "");
                AppPrefs.setBlockedState(context, false);
                AppPrefs.setUserId(context, "");
                AppPrefs.setParentalControl(context, false);
            }
            Toast.makeText(activity, hataMesajı, Toast.LENGTH_SHORT).show();
        } else {
            ProductPojo productBody = response.body();
            Intrinsics.checkNotNull(productBody);
            // With neither an error message nor a product model, nothing happens at all, not even
            // a Toast.
            if (productBody.getProModel() != null) {
                ProductPojo adultCheckBody = response.body();
                Intrinsics.checkNotNull(adultCheckBody);
                // When the adult flag is set, binding waits for the dialog; when it is clear, the
                // else branch binds immediately.
                if (adultCheckBody.getArti18Durumu()) {
                    // The holder lets both listeners, built before showAdultWarning returns, reach its
                    // result later through alert.element.
                    Ref.ObjectRef<AlertDialog> alert = new Ref.ObjectRef<>();
                    // A final local copy lets both anonymous listeners reach the activity.
                    final MangaProfileActivity activity = this.activity;
                    View.OnClickListener confirmListener = new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ProductPojo productResponse = response.body();
                            Intrinsics.checkNotNull(productResponse);
                            // The confirm click binds first and then lists chapters, the same
                            // order as the immediate path. Retrofit's body() returns the same
                            // parsed object on every call, so reading it again here sees the
                            // original response.
                            activity.bindProduct(productResponse);

                            ProductPojo bodyResponse = response.body();
                            Intrinsics.checkNotNull(bodyResponse);
                            ArrayList<ChapterModel> chapterList = bodyResponse.getChapterModel();

                            ProductPojo chapterPageList = response.body();
                            Intrinsics.checkNotNull(chapterPageList);
                            activity.showChapters(chapterList, chapterPageList.getGecmisModel());

                            // Reaching null here means showAdultWarning never stored a result, and the click
                            // ends in the uninitialized-property exception.
                            AlertDialog dialog = alert.element;
                            if (dialog != null) {
                                dialog.dismiss();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("alert");
                                throw null;
                            }
                        }
                    };
                    View.OnClickListener backListener = new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The back action runs before the dismiss. The null case of the holder
                            // is handled the same way as in the confirm listener.
                            activity.onBackPressed();
                            AlertDialog dialog = alert.element;
                            if (dialog != null) {
                                dialog.dismiss();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("alert");
                                throw null;
                            }
                        }
                    };

                    // An exception from showAdultWarning is swallowed, leaving the screen without bound
                    // content and without a Toast.
                    try {
                        AlertDialog dialog = ConfirmDialog.showAdultWarning(activity, confirmListener, backListener);
                        alert.element = dialog;
                    } catch (Exception unused) {
                    }
                } else {
                    // Immediate path for non-adult content: the same bind-then-list order as the
                    // confirm listener, with no dialog.
                    MangaProfileActivity activity = this.activity;
                    ProductPojo body1 = response.body();
                    Intrinsics.checkNotNull(body1);
                    activity.bindProduct(body1);

                    MangaProfileActivity activity1 = this.activity;
                    ProductPojo body2 = response.body();
                    Intrinsics.checkNotNull(body2);
                    ArrayList<ChapterModel> chapterModel = body2.getChapterModel();

                    ProductPojo body3 = response.body();
                    Intrinsics.checkNotNull(body3);
                    // The chapter list and the history come from the same body, so both reflect
                    // one response.
                    activity1.showChapters(chapterModel, body3.getGecmisModel());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ProductPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The cause's message is preferred when the throwable wraps another one. For example, an
        // exception wrapping an IOException shows the IOException's message.
        Toast.makeText(activity, (t.getCause() != null ? t.getCause() : t).getMessage(), Toast.LENGTH_SHORT).show();
    }
}
