/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface that Retrofit implements at
 * run time. Each method only builds a Call, which sends nothing until execute() or enqueue() is
 * invoked on it. Every method is a GET whose arguments all travel as query-string keys. Each one
 * starts with the same username and password pair, which is separate from the memberUsername,
 * memberPassword and token values that many endpoints add. The type argument of each Call names
 * the class the response body is converted into, so callers read results from those classes.
 */
package api;

import com.dalvilia.Pojos.Actions.AvatarPojo.AvatarPojo;
import com.dalvilia.Pojos.Actions.BlockUserPojo.BlockUserPojo;
import com.dalvilia.Pojos.Actions.ChangeAvatar.ChangeProfileAvatarPojo;
import com.dalvilia.Pojos.Actions.CommentDeletePojo.CommentDeletePojo;
import com.dalvilia.Pojos.Actions.CommentReportPojo;
import com.dalvilia.Pojos.Actions.RozetPojo.RozetChangePojo;
import com.dalvilia.Pojos.Actions.WishPojo.WishPojo;
import com.dalvilia.Pojos.CategoryDetailPack.MangaCategoryDetailModel;
import com.dalvilia.Pojos.CategoryPack.CategoryModel;
import com.dalvilia.Pojos.ForBlog.BlogDetailPojo.BlogDetail;
import com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo.PaymentOptionsPojo;
import com.dalvilia.Pojos.ForPayments.PaymentPojo.PaymentPojo;
import com.dalvilia.Pojos.History.HistoryResponse;
import com.dalvilia.Pojos.Manga.FollowedMangaPojo.FollowedMangaPojo;
import com.dalvilia.Pojos.Manga.MangaCategoryPojo.MangaCategoryList;
import com.dalvilia.Pojos.Manga.MangaCommentPojo.MangaCommentPojo;
import com.dalvilia.Pojos.Manga.MangaDownloadPojo.MangaDownloadPojo;
import com.dalvilia.Pojos.Manga.MangaProductProfilePojo.ProductPojo;
import com.dalvilia.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga;
import com.dalvilia.Pojos.Manga.PopularMangaProfile.PopularMangaProfile;
import com.dalvilia.Pojos.Manga.SearchPojo.SearchProductPojo;
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.MangaChapterDetail;
import com.dalvilia.Pojos.TranslationGroup.TranslationGroupInformationPojo.TranslationGroupInformationPojo;
import com.dalvilia.Pojos.User.ControlLoginPojo.ControlLoginPojo;
import com.dalvilia.Pojos.User.LoginPojo.LoginPojo;
import com.dalvilia.Pojos.User.LogoutPojo.LogoutPojo;
import com.dalvilia.Pojos.User.Notification.AnimeFollowPojo.AnimeFollowPojo;
import com.dalvilia.Pojos.User.Notification.AnimeUnfollowPojo.AnimeUnfollowPojo;
import com.dalvilia.Pojos.User.Notification.MangaFollowPojo.MangaFollowPojo;
import com.dalvilia.Pojos.User.Notification.MangaNotificationOpenPojo.MangaNotificationOpenPojo;
import com.dalvilia.Pojos.User.Notification.MangaUnfollowPojo.MangaUnfollowPojo;
import com.dalvilia.Pojos.User.Notification.NotificationDeleteAll.NotificationDeleteAll;
import com.dalvilia.Pojos.User.Notification.NotificationDeletePojo.NotificationDeletePojo;
import com.dalvilia.Pojos.User.Notification.NotificationPojo.NotificationPojo;
import com.dalvilia.Pojos.User.ProfileSettingsPojo.ProfileSettings;
import com.dalvilia.Pojos.User.PromotionPojo.PromotionPojo;
import com.dalvilia.Pojos.User.ResetPasswordPojo.ResetPasswordPojo;
import com.dalvilia.Pojos.User.SignUpPojo.SignUpPojo;
import com.dalvilia.Pojos.User.VersionPojo.VersionPojo;
import com.dalvilia.Pojos.news.AnimeCommentPojo.AnimeCommentPojo;
import com.dalvilia.Pojos.news.AnimePopularPojo.AnimePopularPojo;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo;
import com.dalvilia.Pojos.news.AnimeRecentlyPojo.AnimeRecentlyPojo;
import com.dalvilia.Pojos.news.AnimeWatchingPojo.AnimeWatchingPojo;
import com.dalvilia.Pojos.news.CommentDeletePojo.DeleteAnimeCommentPojo;
import com.dalvilia.Pojos.news.FollowedAnimePojo.FollowedAnimePojo;
import com.dalvilia.Pojos.news.FullRemoveHistoryPojo.RemoveAllHistoryPojo;
import com.dalvilia.Pojos.news.HistoryPojo.HistoryPojo;
import com.dalvilia.Pojos.news.HomePagePojo.HomePagePojo;
import com.dalvilia.Pojos.news.SearchAnimePojo.SearchAnimePojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MangaShipApi {
    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path, and
     * the same holds for every endpoint below. tur is the same String key that getHomePage,
     * getCategoryProducts, getCategoryList and getMangaListHeader send.
     */
    @GET("FullGecmisSil")
    Call<RemoveAllHistoryPojo> deleteFullHistory(
            @Query("username") String username,
            @Query("password") String password,
            @Query("token") String token,
            @Query("tur") String tur,
            @Query("memberUsername") String memberUsername
    );

    /**
     * Worked example: getPopularAnimeList("u", "p", 0, 20, "m") requests
     * getPopulerAnimeList?username=u&password=p&baslangic=0&bitis=20&memberUsername=m, with the
     * ints written as plain decimals.
     */
    @GET("getPopulerAnimeList")
    Call<AnimePopularPojo> getPopularAnimeList(
            @Query("username") String username,
            @Query("password") String password,
            @Query("baslangic") int baslangic,
            @Query("bitis") int bitis,
            @Query("memberUsername") String memberUsername
            );


    /**
     * BildirimID is a primitive int, so it cannot be left out, and passing 0 still sends
     * BildirimID=0.
     */
    @GET("getBildirimSil")
    Call<NotificationDeletePojo> deleteNotification(
            @Query("username") String username,
            @Query("password") String password,
            @Query("BildirimID") int bildirimID,
            @Query("memberUsername") String memberUsername
    );

    /**
     * artir and cikar are both primitive ints and always appear in the query, so a caller that
     * sets only one of them still has to supply a value for the other.
     */
    @GET("RozetChange")
    Call<RozetChangePojo> changeRozet(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("artir") int artir,
            @Query("cikar") int cikar
    );

    /**
     * okunmaArtsinmi is sent as the literal text true or false produced by Boolean.toString.
     */
    @GET("newBlogDetail")
    Call<BlogDetail> getBlogDetail(
            @Query("username") String username,
            @Query("password") String password,
            @Query("BlogID") int blogID,
            @Query("memberUsername") String memberUsername,
            @Query("okunmaArtsinmi") boolean okunmaArtsinmi
    );

    /**
     * This is the only method that takes a boxed Integer, so passing null for seriTurID omits that
     * key, which a primitive int could not do. The String filters kategoriID, seriDurumu and
     * ucretsizmi also vanish from the URL when null, so one call can combine any subset of them
     * with aranan.
     */
    @GET("GetMangaSearch")
    Call<SearchProductPojo> searchManga(
            @Query("username") String username,
            @Query("password") String password,
            @Query("aranan") String aranan,
            @Query("kategoriID") String kategoriID,
            @Query("seriTurID") Integer seriTurID,
            @Query("seriDurumu") String seriDurumu,
            @Query("ucretsizmi") String ucretsizmi,
            @Query("memberUsername") String memberUsername
    );


    /**
     * The Java name mangaChapterID is sent under the key id, the same key that
     * getMangaChapterPages and updateProfileAvatar use for their own int values.
     */
    @GET("newMangaChapterDownload")
    Call<MangaDownloadPojo> downloadMangaChapter(
            @Query("username") String username,
            @Query("password") String password,
            @Query("id") int mangaChapterID,
            @Query("memberUsername") String memberUsername,
            @Query("token") String token
    );

    /**
     * Takes the same arguments as followManga, unfollowManga and unfollowAnime; only the path and
     * the response class tell them apart.
     */
    @GET("getAnimeTakipEt")
    Call<AnimeFollowPojo> followAnime(
            @Query("username") String username,
            @Query("password") String password,
            @Query("ProductID") int productID,
            @Query("memberUsername") String memberUsername
    );

    /**
     * The path string is matched literally, so any change to its spelling changes the route
     * requested. Every comment id is a String, so a caller can pass null for the ids that do not
     * apply; those keys are then omitted and only the non-null ones are sent.
     */
    @GET("CoomentReport")
    Call<CommentReportPojo> reportComment(
            @Query("username") String username,
            @Query("password") String password,
            @Query("Bildiren_username") String bildirenUsername,
            @Query("Aciklama") String aciklama,
            @Query("MangaCommentID") String mangaCommentID,
            @Query("MangaChapterCommentID") String mangaChapterCommentID,
            @Query("MangaChapterReplyCommentID") String mangaChapterReplyCommentID,
            @Query("AnimeCommentID") String animeCommentID,
            @Query("AnimeChapterCommentID") String animeChapterCommentID,
            @Query("BlogCommentID") String blogCommentID
    );

    /**
     * Unlike the other endpoints, this one converts the body straight into an ArrayList instead of
     * a wrapper object, so the converted response is itself the list.
     */
    @GET("AvatarList")
    Call<ArrayList<AvatarPojo>> getAvatarList(
            @Query("username") String username,
            @Query("password") String password
    );

    /**
     * Uses the same key names as followAnime, with ProductID capitalised, but sends them to
     * getMangaTakipEt.
     */
    @GET("getMangaTakipEt")
    Call<MangaFollowPojo> followManga(
            @Query("username") String username,
            @Query("password") String password,
            @Query("ProductID") int productID,
            @Query("memberUsername") String memberUsername
    );

    /**
     * Takes only the credential pair and memberUsername, with none of the paging keys the
     * popular-list methods send.
     */
    @GET("getRecentlyAnime")
    Call<AnimeRecentlyPojo> getRecentlyAnime(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername
    );


    /**
     * Like getMangaChapterPages, pairs a boolean izlenmeArtsinmi with a token, and the boolean
     * always appears in the URL as true or false.
     */
    @GET("getAnimeChapterDetail")
    Call<AnimeWatchingPojo> getAnimeChapterDetail(
            @Query("username") String username,
            @Query("password") String password,
            @Query("chapterID") int chapterID,
            @Query("memberUsername") String memberUsername,
            @Query("izlenmeArtsinmi") boolean izlenmeArtsinmi,
            @Query("token") String token
    );

    /**
     * Retrofit URL-encodes promotionCode, so codes that contain spaces or symbols are
     * percent-escaped rather than breaking the query string.
     */
    @GET("getPromotion")
    Call<PromotionPojo> getPromotion(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("promotionCode") String promotionCode
    );

    /**
     * Sends the same four keys as deleteNotification, including the capitalised BildirimID.
     */
    @GET("getBildirimAc")
    Call<MangaNotificationOpenPojo> openNotification(
            @Query("username") String username,
            @Query("password") String password,
            @Query("BildirimID") int bildirimID,
            @Query("memberUsername") String memberUsername
    );

    /**
     * Needs no member identity; only the shared credential pair is sent.
     */
    @GET("VIPHavaleBilgisi")
    Call<PaymentOptionsPojo> getVipTransferInfo(
            @Query("username") String username,
            @Query("password") String password
    );

    /**
     * proID and token both go in the query, and the int proID is sent even when it is zero.
     */
    @GET("MangaDetailPage")
    Call<ProductPojo> getMangaDetail(
            @Query("username") String username,
            @Query("password") String password,
            @Query("proID") int proID,
            @Query("token") String token,
            @Query("memberUsername") String memberUsername
    );
    /**
     * The Java names GecmisID and Token are capitalised, but the wire keys are GecmisID and token,
     * so the annotation, not the variable, decides the case that is sent. GecmisID is a String, so
     * null drops it from the request.
     */
    @GET("GecmisSil")
    Call<HistoryPojo> deleteHistory(
            @Query("username") String username,
            @Query("password") String password,
            @Query("GecmisID") String GecmisID,
            @Query("token") String Token,
            @Query("memberUsername") String memberUsername
    );

    /**
     * id is a primitive int sent alongside memberUsername, so a caller has no way to omit it.
     */
    @GET("UpdateUserProfileAvatar")
    Call<ChangeProfileAvatarPojo> updateProfileAvatar(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("id") int id
    );

    /**
     * Sends three keys only, and the body is converted into TranslationGroupInformationPojo.
     */
    @GET("CeviriGrubuProfile")
    Call<TranslationGroupInformationPojo> getTranslationGroupProfile(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername
    );

    /**
     * version is a String, so the caller chooses its format, and it is sent unchanged apart from
     * URL encoding.
     */
    @GET("VersionControl")
    Call<VersionPojo> checkVersion(
            @Query("username") String username,
            @Query("password") String password,
            @Query("version") String version
    );


    /**
     * Sends memberUsername and memberPassword together with token and playerID, six keys in all. A
     * null token or playerID removes that key rather than sending an empty value.
     */
    @GET("isLoginControl")
    Call<ControlLoginPojo> checkLogin(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("memberPassword") String memberPassword,
            @Query("token") String token,
            @Query("playerID") String playerID
    );

    /**
     * The Java names m_username and m_password map to memberUsername and memberPassword, the same
     * keys that signUp and checkLogin use.
     */
    @GET("getLogin")
    Call<LoginPojo> login
            (@Query("username") String username,
             @Query("password") String password,
             @Query("memberUsername") String m_username,
             @Query("memberPassword") String m_password
            );


    /**
     * Sends ten keys, with confirmPassword as a separate argument; nothing here compares it with
     * m_password. The boolean ebeveyn is always sent as true or false.
     */
    @GET("getUyeOl")
    Call<SignUpPojo> signUp(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String m_username,
            @Query("memberPassword") String m_password,
            @Query("confirmPassword") String confirmPassword,
            @Query("email") String email,
            @Query("ad") String ad,
            @Query("soyad") String soyad,
            @Query("cepTelefonu") String cepTelefonu,
            @Query("ebeveyn") boolean ebeveyn
    );

    /**
     * The comment text yorum travels URL-encoded in the query string, so line breaks and non-ASCII
     * letters are percent-escaped rather than lost.
     */
    @GET("getAnimeBolumYorumYap")
    Call<AnimeCommentPojo> postAnimeChapterComment(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("ChapterID") int ChapterID,
            @Query("yorum") String yorum
    );

    /**
     * Adds bildirimAlanUser and an int ChapterCommentID to the keys of the anime variant.
     * ChapterCommentID is primitive, so it is always sent, while bildirimAlanUser drops out when
     * null.
     */
    @GET("getMangaBolumYorumYap")
    Call<MangaCommentPojo> postMangaChapterComment(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("ChapterID") int ChapterID,
            @Query("yorum") String yorum,
            @Query("bildirimAlanUser") String bildirimAlanUser,
            @Query("ChapterCommentID") int ChapterCommentID
    );

    /**
     * Three member-related Strings follow the credential pair, and any of them passed as null is
     * left out of the URL.
     */
    @GET("CanliSohbetKullaniciEngelleme")
    Call<BlockUserPojo> blockLiveChatUser(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("userMessage") String userMessage,
            @Query("bildirenUser") String bildirenUser
    );

    /**
     * Identifies the title by the int ProductID, the same key that the follow and unfollow methods
     * send.
     */
    @GET("getAnimeDetail")
    Call<AnimeProductProfilePojo> getAnimeDetail(
            @Query("username") String username,
            @Query("password") String password,
            @Query("ProductID") int productID,
            @Query("memberUsername") String memberUsername
    );

    /**
     * Sends the same three keys as getFollowedAnime, getRecentlyManga and logout, so the path
     * alone selects the result.
     */
    @GET("TakipEdilenMangalar")
    Call<FollowedMangaPojo> getFollowedManga(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername
    );


    /**
     * tur is a String whose value the caller fixes; together with token it makes five keys.
     */
    @GET("getHomePage")
    Call<HomePagePojo> getHomePage(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("token") String token,
            @Query("tur") String tur
    );


    /**
     * ucret and googleSiparisID are Strings while ay is an int, so ay is always present; for
     * example, ay 3 is appended as ay=3.
     */
    @GET("getUyePremiummOdeme")
    Call<PaymentPojo> getPremiumPayment(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("ucret") String ucret,
            @Query("googleSiparisID") String googleSiparisID,
            @Query("ay") int ay
    );

    /**
     * catID and segmentID are primitive ints sent on every call, and tur is the same String key
     * that getCategoryList takes.
     */
    @GET("CategoryToProductList")
    Call<MangaCategoryDetailModel> getCategoryProducts(
            @Query("username") String username,
            @Query("password") String password,
            @Query("catID") int catID,
            @Query("segmentID") int segmentID,
            @Query("memberUsername") String memberUsername,
            @Query("tur") String tur
    );

    /**
     * This is one of the few endpoints without memberUsername; only tur follows the credential
     * pair.
     */
    @GET("newCategoryList")
    Call<MangaCategoryList> getCategoryList(
            @Query("username") String username,
            @Query("password") String password,
            @Query("tur") String tur
    );

    /**
     * Needs only the int yorumID besides the credential pair, with no member identity.
     */
    @GET("deleteAnimeBolumYorum")
    Call<DeleteAnimeCommentPojo> deleteAnimeComment(
            @Query("username") String username,
            @Query("password") String password,
            @Query("yorumID") int yorumID
    );

    /**
     * The path string begins with newnew and is matched character for character. The int id and
     * the boolean izlenmeArtsinmi are always sent.
     */
    @GET("newnewMangaInformationPages")
    Call<MangaChapterDetail> getMangaChapterPages(
            @Query("username") String username,
            @Query("password") String password,
            @Query("id") int id,
            @Query("memberUsername") String memberUsername,
            @Query("izlenmeArtsinmi") boolean izlenmeArtsinmi,
            @Query("token") String token
    );

    /**
     * Sends the same five keys as getPopularAnimeList, so the worked example shown there applies
     * here with this path.
     */
    @GET("getPopulerMangaList")
    Call<PopularMangaProfile> getPopularMangaList(
            @Query("username") String username,
            @Query("password") String password,
            @Query("baslangic") int baslangic,
            @Query("bitis") int bitis,
            @Query("memberUsername") String memberUsername
    );

    /**
     * Sends memberUsername only; no member password or token is part of this request.
     */
    @GET("getCikisYap")
    Call<LogoutPojo> logout(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername
    );

    /**
     * The path begins with a capital N, and Retrofit keeps the case exactly as written.
     */
    @GET("NewRecentlyManga")
    Call<NewRecentlyManga> getRecentlyManga(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername
    );

    /**
     * The capitalised Java name ProductID has no effect on the request, because the key comes from
     * the annotation.
     */
    @GET("getMangaTakipBirak")
    Call<MangaUnfollowPojo> unfollowManga(
            @Query("username") String username,
            @Query("password") String password,
            @Query("ProductID") int ProductID,
            @Query("memberUsername") String memberUsername
    );

    /**
     * Sends no notification id, only memberUsername, in contrast to deleteNotification.
     */
    @GET("getTopluBildirimSil")
    Call<NotificationDeleteAll> deleteAllNotifications(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername
    );

    /**
     * A narrower form of searchManga, with only aranan and kategoriID as filters; both are dropped
     * from the URL when null.
     */
    @GET("GetAnimeSearch")
    Call<SearchAnimePojo> searchAnime(
            @Query("username") String username,
            @Query("password") String password,
            @Query("aranan") String aranan,
            @Query("kategoriID") String kategoriID,
            @Query("memberUsername") String memberUsername
    );


    /**
     * ebeveynControl is a primitive boolean, so the request always states it as true or false.
     */
    @GET("ProfileSettings")
    Call<ProfileSettings> getProfileSettings(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("ebeveynControl") boolean ebeveynControl
    );

    /**
     * Sends the same key set as unfollowManga; only the path and the response type differ.
     */
    @GET("getAnimeTakipBirak")
    Call<AnimeUnfollowPojo> unfollowAnime(
            @Query("username") String username,
            @Query("password") String password,
            @Query("ProductID") int ProductID,
            @Query("memberUsername") String memberUsername
    );

    /**
     * Sends three keys, and the body is converted into NotificationPojo, a class separate from the
     * delete and open responses.
     */
    @GET("getBildirim")
    Call<NotificationPojo> getNotifications(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername
    );

    /**
     * Has no memberUsername; tur is the only key beyond the credential pair.
     */
    @GET("mangaListHeaderName")
    Call<CategoryModel> getMangaListHeader(
            @Query("username") String username,
            @Query("password") String password,
            @Query("tur") String tur
    );

    /**
     * Matches getFollowedManga key for key and differs only in path and response class.
     */
    @GET("TakipEdilenAnimeler")
    Call<FollowedAnimePojo> getFollowedAnime(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername
    );

    /**
     * Takes six String ids, each optional: null ones are omitted, so a single call can name only
     * the comment kind it targets. The keys mix cases, BlogYorumID versus mangaYorumID, and are
     * sent exactly as written.
     */
    @GET("FullCommentDelete")
    Call<CommentDeletePojo> deleteComment(
            @Query("username") String username,
            @Query("password") String password,
            @Query("mangaYorumID") String mangaYorumID,
            @Query("mangaBolumYorumID") String mangaBolumYorumID,
            @Query("mangaBolumYorumReplyID") String mangaBolumYorumReplyID,
            @Query("animeYorumID") String animeYorumID,
            @Query("animeBolumYorumID") String animeBolumYorumID,
            @Query("BlogYorumID") String BlogYorumID
    );

    /**
     * Four free-text Strings, including mesaj, are URL-encoded into the query, so a long message
     * makes the URL correspondingly long.
     */
    @GET("Iletisim")
    Call<WishPojo> sendContactMessage(
            @Query("username") String username,
            @Query("password") String password,
            @Query("ad") String ad,
            @Query("mail") String mail,
            @Query("konu") String konu,
            @Query("mesaj") String mesaj
    );

    /**
     * token is the last key; passing null omits it while memberUsername is still sent.
     */
    @GET("GecmisBilgisi")
    Call<HistoryResponse> getHistory(
            @Query("username") String username,
            @Query("password") String password,
            @Query("memberUsername") String memberUsername,
            @Query("token") String token
    );


    /**
     * Identifies the account only by email; no memberUsername is sent.
     */
    @GET("newSifremiUnuttum")
    Call<ResetPasswordPojo> resetPassword(
            @Query("username") String username,
            @Query("password") String password,
            @Query("email") String email
    );

}
