/*
 * Loads images into views through Glide, downloads images as JPEG bytes, decrypts AES-encoded page
 * paths and stamps a username watermark onto pages. Most URLs are built by prepending the shared
 * baseUrl. Several loaders choose what to show from a login flag and a username kept in
 * SharedPreferences, setting the shared AppPrefs fields as they go. MangaDownloadTask drives the
 * chapter download: onPreExecute shows a progress dialog, doInBackground calls downloadToBytes for
 * each page and then for the cover, and onPostExecute either reports a failure or stores pages and
 * cover through AppHelper.
 */
package app.image;

import database.AppHelper;
import app.html.AppPrefs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.dalvilia.Activity.BlogDetailActivity;
import com.dalvilia.Keys;
import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.InformationModel;
import com.dalvilia.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

public final class ImageConfig {
    /**
     * Prepended with no separator to relative paths such as Content/img/mobile-locked.jpg. It must
     * be set before any loader or download builds a URL, and it must end with whatever separator
     * those paths need.
     */
    public static String baseUrl = "";

    /* AES ENCRYPT */
    public static final String aesKey;
    /**
     * Key and IV text for decrypt. Both are assigned once in the static block below and are turned
     * into UTF-8 bytes on each decrypt call.
     */
    public static final String aesIv;

    static {
        new ImageHelpersKt();
        // Runs once, when the class is first loaded, so Keys must be usable by then; every later
        // decrypt call reuses these two values.
        Keys keys = Keys.INSTANCE;
        aesKey = keys.key();
        aesIv = keys.iv();
        new ArrayList<>();
    }

    /**
     * Static helpers that need no ImageConfig instance; their only shared state is baseUrl, the
     * AES values and the AppPrefs fields.
     */
    public static final class ImageHelpersKt {

        /**
         * Returns the image at picUrl re-encoded as JPEG, or null on any failure. picUrl is used
         * exactly as given, with no baseUrl added, so callers pass a full URL.
         */
        public static final byte[] downloadToBytes(Context _context, String picUrl) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // load picUrl as a bitmap and block until it is ready
                RequestBuilder<Bitmap> request = Glide.with(_context).asBitmap().load(picUrl);
                FutureTarget<Bitmap> target = request.submit();
                // Blocks the calling thread until Glide delivers the bitmap, so this belongs on a
                // background thread such as MangaDownloadTask.doInBackground; any exception from
                // the wait ends in the catch below.
                Bitmap resource = target.get();
                Intrinsics.checkNotNullExpressionValue(resource, "with(_context).asBitmap(\u2026ad(picUrl).submit().get()");
                // Quality 90 re-encodes every image as JPEG, whatever its source format, so the
                // stored bytes are always JPEG data.
                resource.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                Log.d("TAG", Intrinsics.stringPlus("urlToByte2: ", e.getLocalizedMessage()));
                // a failed download gives no bytes, so that no empty page is saved
                return null;
            }
            return out.toByteArray();
        }

        /**
         * Decrypts encryptedUrl into a relative path, loads baseUrl plus that path, draws the
         * stored username on it and returns JPEG bytes, or null if loading or drawing throws.
         */
        public static final byte[] downloadWatermarkedBytes(Context context, String encryptedUrl) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            String picUrl = decrypt(encryptedUrl);
            String urlx = baseUrl + picUrl;
            try {
                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(urlx);
                FutureTarget<Bitmap> target = request.submit();
                Bitmap resource = target.get();
                Intrinsics.checkNotNullExpressionValue(resource, "with(context).asBitmap().load(urlx).submit().get()");
                // The username is read with AppPrefs.prefKey right after it is assigned, so these
                // two assignments must stay before the getString call.
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences sp = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                String username = sp.getString(AppPrefs.prefKey, "");

                // String.valueOf turns a null username into the text null rather than passing null
                // to StaticLayout.
                Bitmap watermarkedBitmap = drawWatermark(context, resource, String.valueOf(username));
                watermarkedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                Log.d("TAG", Intrinsics.stringPlus("örnek->: ", e.getLocalizedMessage()));
                return null;
            }
            return out.toByteArray();
        }

        /**
         * URL is baseUrl, then the path_avatar string resource, then resimAdi; the image is
         * center-cropped, cut to a circle and sized to 300 by 300.
         */
        public static final void loadAvatar(Context context, ImageView imgAvatar, String resimAdi) {
            Intrinsics.checkNotNullParameter(resimAdi, "resimAdi");
            Intrinsics.checkNotNullParameter(imgAvatar, "imgAvatar");
            Intrinsics.checkNotNullParameter(context, "context");
            String urlx = baseUrl + context.getString(R.string.path_avatar) + resimAdi;
            Glide.with(context).load(urlx).centerCrop().circleCrop().override(300, 300).into(imgAvatar);
        }

        /**
         * Loads only when the Pref_Login flag is true, so a logged-out view keeps whatever it
         * already showed. The URL is baseUrl plus resimAdi, with no folder resource between them,
         * unlike loadAvatar.
         */
        public static final void loadBlogImage(BlogDetailActivity context, ImageView img_blog, String resimAdi) {
            Intrinsics.checkNotNullParameter(resimAdi, "resimAdi");
            Intrinsics.checkNotNullParameter(context, "context");

            // These static AppPrefs fields are shared by every loader here; each method overwrites
            // them, so other code reading them sees whichever pair was set last.
            AppPrefs.prefFileName = "Pref_Login";
            AppPrefs.prefKey = "Pref_Login";

            SharedPreferences sp = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
            boolean x = sp.getBoolean(AppPrefs.prefKey, false);
            if (x) {
                String urlx = Intrinsics.stringPlus(baseUrl, resimAdi);
                Glide.with(context).load(urlx).centerCrop().circleCrop().override(300, 300).into(img_blog);
            }
        }

        /**
         * Shows raw image bytes scaled to fit inside the view without cropping.
         */
        public static final void loadBytes(Context context, ImageView imgView, byte[] picture) {
            Intrinsics.checkNotNullParameter(imgView, "imgView");
            Glide.with(context).load(picture).fitCenter().into(imgView);
        }

        /**
         * Shows the bytes at their original pixel size rather than scaling them to the view.
         */
        public static final void loadBytesOrLog(Context context, ImageView imgView, byte[] picture) {
            AppPrefs.prefFileName = "Pref_Login";
            AppPrefs.prefKey = "Pref_Login";

            SharedPreferences sp = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
            boolean x = sp.getBoolean(AppPrefs.prefKey, false);

            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";

            SharedPreferences sp1 = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            String kullanici_adi = sp1.getString(AppPrefs.prefKey, "");

            try {
                // Only exceptions thrown while the Glide request is being set up reach this catch;
                // a decode failure later in the load does not.
                Glide.with(context).load(picture).override(Target.SIZE_ORIGINAL).into(imgView);
            } catch (Exception e) {
                Log.d("nediyi hata 2-", Intrinsics.stringPlus("mangaPage: ", e.getLocalizedMessage()));
            }
        }

        /**
         * Loads the login background as an animated GIF from a fixed path under baseUrl.
         */
        public static final void loadLoginScreen(Context context, ImageView backgroundImage) {
            Glide.with(context).asGif().load(Intrinsics.stringPlus(baseUrl, "Content/img/mobile/login-screen.gif")).override(0, 0).into(backgroundImage);
        }

        /**
         * With a null context nothing is loaded and the view is left as it was.
         */
        public static final void loadPicture(Context context, String _picture, ImageView imgView) {
            Intrinsics.checkNotNullParameter(_picture, "_picture");
            Intrinsics.checkNotNullParameter(imgView, "imgView");

            if (context != null) {
                AppPrefs.prefFileName = "Pref_Login";
                AppPrefs.prefKey = "Pref_Login";

                SharedPreferences sp = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
                boolean x = sp.getBoolean(AppPrefs.prefKey, false);

                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";

                SharedPreferences sp1 = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                String kullanici_adi = String.valueOf(sp1.getString(AppPrefs.prefKey, ""));

                // The real picture is shown only if the user is logged in and the username is not
                // googlehesabi. For example, logged in as googlehesabi gives the locked
                // placeholder, and so does any username while logged out; both paths use a center
                // crop and 8-pixel rounded corners.
                if (x && !kullanici_adi.equals("googlehesabi"))
                    Glide.with(context).load(Intrinsics.stringPlus(baseUrl, _picture)).transform(new CenterCrop(), new RoundedCorners(8)).into(imgView);
                else
                    Glide.with(context).load(Intrinsics.stringPlus(baseUrl, "Content/img/mobile-locked.jpg")).transform(new CenterCrop(), new RoundedCorners(8)).into(imgView);
            }
        }

        /**
         * Same choice between the real picture and the locked placeholder as loadPicture, but it
         * requires a non-null context.
         */
        public static final void loadProtectedPicture(Context _context, ImageView imgView, String _picture) {
            Intrinsics.checkNotNullParameter(_context, "_context");
            Intrinsics.checkNotNullParameter(_picture, "_picture");
            Intrinsics.checkNotNullParameter(imgView, "imgView");

            // Any exception while reading preferences or starting the load is swallowed, so the
            // view simply keeps its previous content.
            try {
                AppPrefs.prefFileName = "Pref_Login";
                AppPrefs.prefKey = "Pref_Login";

                SharedPreferences sp = _context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
                boolean x = sp.getBoolean(AppPrefs.prefKey, false);
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";

                SharedPreferences sp1 = _context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                String kullanici_adi = String.valueOf(sp1.getString(AppPrefs.prefKey, ""));

                if (x && !kullanici_adi.equals("googlehesabi")) {
                    Glide.with(_context).load(Intrinsics.stringPlus(baseUrl, _picture)).transform(new CenterCrop(), new RoundedCorners(8)).into(imgView);
                } else {
                    Glide.with(_context).load(Intrinsics.stringPlus(baseUrl, "Content/img/mobile-locked.jpg")).transform(new CenterCrop(), new RoundedCorners(8)).into(imgView);
                }
            }
            catch (Exception e){

            }
        }

        /**
         * Crops the bytes to fill the view with CenterCrop; no corner rounding is applied.
         */
        public static final void loadRoundedBytes(Context context, ImageView img, byte[] picture) {
            Intrinsics.checkNotNullParameter(img, "img");

            Glide.with(context).load(picture).transform(new CenterCrop()).into(img);
        }

        /**
         * resimAdi is used as the complete URL with no baseUrl prefix; the result is a 150 by 150
         * circle.
         */
        public static final void loadThumbnail(Context context, ImageView view, String resimAdi) {
            Intrinsics.checkNotNullParameter(resimAdi, "resimAdi");
            Intrinsics.checkNotNullParameter(context, "context");

            Glide.with(context).load(resimAdi).circleCrop().override(150, 150).into(view);
        }

        /**
         * Base64-decodes the input, decrypts it with AES in CBC mode, removes NUL characters, then
         * swaps bracket tokens for Turkish letters and quote marks. On any exception it returns
         * the exception's message instead of throwing, so the caller receives a String either way.
         */
        public static final String decrypt(String dataToDecrypt) {
            Intrinsics.checkNotNullParameter(dataToDecrypt, "dataToDecrypt");
            try {
                // The UTF-8 byte lengths must suit AES: 16, 24 or 32 bytes for the key and 16 for
                // the CBC IV. Otherwise init throws and the catch returns the error message.
                final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                byte[] keyBytes = aesKey.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(keyBytes, "this as java.lang.String).getBytes(charset)");
                final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                final byte[] bytesEncrypted = Base64.decode(dataToDecrypt, Base64.DEFAULT);
                Intrinsics.checkNotNullExpressionValue(bytesEncrypted, "decode(dataToDecrypt,Base64.DEFAULT)");
                byte[] ivBytes = aesIv.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(ivBytes, "this as java.lang.String).getBytes(charset)");
                final IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);

                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, secretKeySpec, ivParameterSpec);
                final byte[] cipherText = cipher.doFinal(bytesEncrypted);
                Intrinsics.checkNotNullExpressionValue(cipherText, "cipherText");
                String cipherText1 = new String(cipherText, Charsets.UTF_8);
                // drop NUL padding characters
                StringBuilder builder = new StringBuilder();
                // For example, decrypted text a, NUL, NUL becomes a, so zero-filled padding left
                // after PKCS7 unpadding does not reach the URL.
                int length = cipherText1.length();
                for (int i = 0; i < length; i++) {
                    char it = cipherText1.charAt(i);
                    if (it != 0) {
                        builder.append(it);
                    }
                }
                String decryptedText = builder.toString();
                Intrinsics.checkNotNullExpressionValue(decryptedText, "filterTo(StringBuilder(), predicate).toString()");
                // Each token is replaced everywhere it occurs. For example, g[o]z[u]m becomes
                // gözüm and [tirnak] becomes a plain apostrophe.
                decryptedText = decryptedText.replace("[o]", "ö");
                decryptedText = decryptedText.replace("[c]", "ç");
                decryptedText = decryptedText.replace("[u]", "ü");
                decryptedText = decryptedText.replace("[s]", "ş");
                decryptedText = decryptedText.replace("[tirnak]", "'");
                decryptedText = decryptedText.replace("[ozeltirnak]", "’");
                decryptedText = decryptedText.replace("[i]", "ı");

                return decryptedText;
            } catch (Exception ex) {
                // This message is returned as if it were decrypted text.
                String localizedMessage = ex.getLocalizedMessage();
                Intrinsics.checkNotNullExpressionValue(localizedMessage, "ex.localizedMessage");

                return localizedMessage;
            }
        }

        /**
         * Returns a mutable copy of bitmap with watermarkText drawn in white over a red box near
         * the top-left corner; the input bitmap itself is not drawn on.
         */
        public static final Bitmap drawWatermark(Context context, Bitmap bitmap, String watermarkText) {
            float scale = context.getResources().getDisplayMetrics().density;
            Bitmap.Config bitmapConfig = bitmap.getConfig();

            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }

            // Copying with isMutable true is what allows a Canvas to draw on the result. The
            // config falls back to ARGB_8888 when the source reports none.
            Bitmap bitmapResult = bitmap.copy(bitmapConfig, true);
            Intrinsics.checkNotNullExpressionValue(bitmapResult, "bitmap.copy(bitmapConfig, true)");

            Canvas canvas = new Canvas(bitmapResult);

            // Watermark arka plan için Paint oluşturuluyor
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(Color.RED); // Arka plan rengi: kırmızı
            backgroundPaint.setStyle(Paint.Style.FILL);

            // Filigran metin için Paint oluşturuluyor
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);

            textPaint.setTextSize(50);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE); // Stil: FILL and STROKE
            textPaint.setStrokeWidth(1);

            // Filigranı yerleştirmek için gerekli değişkenler
            int textWidth = 500; // Filigranın genişliği
            // The text wraps to lines at most 500 pixels wide. Its size is 50 pixels regardless of
            // screen density.
            final Layout layout = new StaticLayout(watermarkText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false); // Filigran metin yerleşimi için Layout oluşturuluyor

            final int textHeight = layout.getHeight(); // Filigran metin yüksekliği
            int textCx = (bitmapResult.getWidth() - textWidth) / 2; // Filigranın yatay konumu
            int textCy = (bitmapResult.getHeight() - textHeight) / 2; // Filigranın dikey konumu
            canvas.save(); // Mevcut düzeni kaydet
            // Shifts all drawing 50 pixels right, and the restore below undoes the shift.
            canvas.translate(50, 0);
            float left = 0; // Dikdörtgenin soldaki noktasını ayarlayın
            float top = 0; // Dikdörtgenin üst noktasını ayarlayın
            // The red box spans the measured width of the whole text on one line and one text size
            // in height. For a text measuring 200 pixels it covers x 50 to 250 and y 0 to 50 on
            // the bitmap, so a wrapped second line falls below the box.
            float right = textPaint.measureText(layout.getText().toString()); // Metin genişliğini hesaplayın
            float bottom = textPaint.getTextSize(); // Metin yüksekliğini hesaplayın

            canvas.drawRect(left, top, right, bottom, backgroundPaint); // Dikdörtgeni çizin
            layout.draw(canvas); // Filigran metnini çiz
            canvas.restore(); // Önceki düzenin geri yükle

            return bitmapResult;
        }
    }

    /**
     * Inner, non-static class, so an instance needs an enclosing ImageConfig. AsyncTask runs
     * onPreExecute, then doInBackground off the main thread, then onPostExecute with its result.
     */
    public final class MangaDownloadTask extends AsyncTask<ArrayList<Object>, Void, ArrayList<Object>> {
        /**
         * Set in onPreExecute and dismissed in onPostExecute; it stays null until execute starts
         * the task.
         */
        public ProgressDialog progressDialog;
        public InformationModel chapterInfo;
        public Context context;

        /**
         * Runs on the main thread with the list from doInBackground. One null entry, from any page
         * or the cover, cancels the whole save with a short error toast.
         */
        @Override
        public final void onPostExecute(ArrayList<Object> bytes) {
            Intrinsics.checkNotNullParameter(bytes, "result");
            super.onPostExecute(bytes);
            Dialog dialog = this.progressDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
            dialog.dismiss();
            // a page or the cover that failed to download leaves the chapter unsaved
            if (bytes.contains(null)) {
                Toast.makeText(this.context, "Bir sorun oluştu.", Toast.LENGTH_SHORT).show();
                return;
            }

            AppHelper app_helper = new AppHelper(this.context);
            DownloadedMangaPojo downloadedManga = new DownloadedMangaPojo();
            // The cover is always last. For three page names the list is p1, p2, p3, cover: index
            // 3 becomes the cover and is removed, leaving p1 to p3 as pages.
            byte[] kapakResmi = (byte[]) (bytes.get(bytes.size() - 1));
            downloadedManga.setKapakResmi(kapakResmi);
            bytes.remove(bytes.size() - 1);
            downloadedManga.setProductName(chapterInfo.getProductName());
            downloadedManga.setBolumAdi(chapterInfo.getChapterName());
            downloadedManga.setProductID(chapterInfo.getProductID());
            downloadedManga.setChapterID(chapterInfo.getChapterID());
            // The remaining list, in input order, is stored as the chapter's pages.
            downloadedManga.setResim((List) bytes);

            app_helper.insertDownloadedManga(downloadedManga);
        }

        /**
         * context is used for resource strings, for Glide and for the dialog and toast, so it must
         * be an Activity context able to show a dialog.
         */
        public MangaDownloadTask(Context context, InformationModel chapterInfo) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.chapterInfo = chapterInfo;
            this.context = context;
        }

        /**
         * Returns one entry per String in params[0], each page bytes or null, with the cover bytes
         * appended last. Non-String elements are skipped and add nothing.
         */
        @Override
        public final ArrayList<Object> doInBackground(ArrayList<Object>... params) {
            Intrinsics.checkNotNullParameter(params, "params");

            ArrayList<Object> imageGalleryBytes = new ArrayList<>();

            // An element containing .txt is treated as a full URL. Any other element is joined to
            // baseUrl and the path_profilepic resource.
            for (Object listElement : params[0]) {
                if (listElement instanceof String) {
                    // image pages are relative to the host's product path, as MangaPagesAdapter shows them
                    String url = ((String) listElement).contains(".txt") ? (String) listElement
                            : baseUrl + context.getString(R.string.path_profilepic) + listElement;
                    byte[] data = ImageHelpersKt.downloadToBytes(context, url);
                    imageGalleryBytes.add(data);
                }
            }
            // The cover uses the same baseUrl and path_profilepic prefix, with the cover name
            // taken from chapterInfo.
            String profile_pic = context.getResources().getString(R.string.path_profilepic);
            String kapakResmi = Intrinsics.stringPlus(baseUrl + profile_pic, chapterInfo.getKapakResmi());
            byte[] kapakResmiByte = ImageHelpersKt.downloadToBytes(context, kapakResmi);
            imageGalleryBytes.add(kapakResmiByte);

            return imageGalleryBytes;
        }

        /**
         * Shows the blocking progress dialog on the main thread before any download starts;
         * onPostExecute relies on it having been set here.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            ProgressDialog dialog = ProgressDialog.show(this.context, "Birazcık Beklemen Gerekiyor...", "Bölüm Yükleniyor !");
            Intrinsics.checkNotNullExpressionValue(dialog, "show(\n                _c…kleniyor !\"\n            )");
            this.progressDialog = dialog;
        }
    }
}
