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

import jc.b_2;

import lc.f_2;
import lc.t_2;

public interface MangaShipApi {
    @f_2("FullGecmisSil")
    b_2<RemoveAllHistoryPojo> deleteFullHistory(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("token") String token,
            @t_2("tur") String tur,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("getPopulerAnimeList")
    b_2<AnimePopularPojo> getPopularAnimeList(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("baslangic") int baslangic,
            @t_2("bitis") int bitis,
            @t_2("memberUsername") String memberUsername
            );


    @f_2("getBildirimSil")
    b_2<NotificationDeletePojo> deleteNotification(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("BildirimID") int bildirimID,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("RozetChange")
    b_2<RozetChangePojo> changeRozet(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("artir") int artir,
            @t_2("cikar") int cikar
    );

    @f_2("newBlogDetail")
    b_2<BlogDetail> getBlogDetail(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("BlogID") int blogID,
            @t_2("memberUsername") String memberUsername,
            @t_2("okunmaArtsinmi") boolean okunmaArtsinmi
    );

    @f_2("GetMangaSearch")
    b_2<SearchProductPojo> searchManga(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("aranan") String aranan,
            @t_2("kategoriID") String kategoriID,
            @t_2("seriTurID") Integer seriTurID,
            @t_2("seriDurumu") String seriDurumu,
            @t_2("ucretsizmi") String ucretsizmi,
            @t_2("memberUsername") String memberUsername
    );


    @f_2("newMangaChapterDownload")
    b_2<MangaDownloadPojo> downloadMangaChapter(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("id") int mangaChapterID,
            @t_2("memberUsername") String memberUsername,
            @t_2("token") String token
    );

    @f_2("getAnimeTakipEt")
    b_2<AnimeFollowPojo> followAnime(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("ProductID") int productID,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("CoomentReport")
    b_2<CommentReportPojo> reportComment(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("Bildiren_username") String bildirenUsername,
            @t_2("Aciklama") String aciklama,
            @t_2("MangaCommentID") String mangaCommentID,
            @t_2("MangaChapterCommentID") String mangaChapterCommentID,
            @t_2("MangaChapterReplyCommentID") String mangaChapterReplyCommentID,
            @t_2("AnimeCommentID") String animeCommentID,
            @t_2("AnimeChapterCommentID") String animeChapterCommentID,
            @t_2("BlogCommentID") String blogCommentID
    );

    @f_2("AvatarList")
    b_2<ArrayList<AvatarPojo>> getAvatarList(
            @t_2("username") String username,
            @t_2("password") String password
    );

    @f_2("getMangaTakipEt")
    b_2<MangaFollowPojo> followManga(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("ProductID") int productID,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("getRecentlyAnime")
    b_2<AnimeRecentlyPojo> getRecentlyAnime(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername
    );


    @f_2("getAnimeChapterDetail")
    b_2<AnimeWatchingPojo> getAnimeChapterDetail(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("chapterID") int chapterID,
            @t_2("memberUsername") String memberUsername,
            @t_2("izlenmeArtsinmi") boolean izlenmeArtsinmi,
            @t_2("token") String token
    );

    @f_2("getPromotion")
    b_2<PromotionPojo> getPromotion(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("promotionCode") String promotionCode
    );

    @f_2("getBildirimAc")
    b_2<MangaNotificationOpenPojo> openNotification(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("BildirimID") int bildirimID,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("VIPHavaleBilgisi")
    b_2<PaymentOptionsPojo> getVipTransferInfo(
            @t_2("username") String username,
            @t_2("password") String password
    );

    @f_2("MangaDetailPage")
    b_2<ProductPojo> getMangaDetail(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("proID") int proID,
            @t_2("token") String token,
            @t_2("memberUsername") String memberUsername
    );
    @f_2("GecmisSil")
    b_2<HistoryPojo> deleteHistory(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("GecmisID") String GecmisID,
            @t_2("token") String Token,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("UpdateUserProfileAvatar")
    b_2<ChangeProfileAvatarPojo> updateProfileAvatar(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("id") int id
    );

    @f_2("CeviriGrubuProfile")
    b_2<TranslationGroupInformationPojo> getTranslationGroupProfile(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("VersionControl")
    b_2<VersionPojo> checkVersion(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("version") String version
    );


    @f_2("isLoginControl")
    b_2<ControlLoginPojo> checkLogin(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("memberPassword") String memberPassword,
            @t_2("token") String token,
            @t_2("playerID") String playerID
    );

    @f_2("getLogin")
    b_2<LoginPojo> login
            (@t_2("username") String username,
             @t_2("password") String password,
             @t_2("memberUsername") String m_username,
             @t_2("memberPassword") String m_password
            );


    @f_2("getUyeOl")
    b_2<SignUpPojo> signUp(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String m_username,
            @t_2("memberPassword") String m_password,
            @t_2("confirmPassword") String confirmPassword,
            @t_2("email") String email,
            @t_2("ad") String ad,
            @t_2("soyad") String soyad,
            @t_2("cepTelefonu") String cepTelefonu,
            @t_2("ebeveyn") boolean ebeveyn
    );

    @f_2("getAnimeBolumYorumYap")
    b_2<AnimeCommentPojo> postAnimeChapterComment(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("ChapterID") int ChapterID,
            @t_2("yorum") String yorum
    );

    @f_2("getMangaBolumYorumYap")
    b_2<MangaCommentPojo> postMangaChapterComment(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("ChapterID") int ChapterID,
            @t_2("yorum") String yorum,
            @t_2("bildirimAlanUser") String bildirimAlanUser,
            @t_2("ChapterCommentID") int ChapterCommentID
    );

    @f_2("CanliSohbetKullaniciEngelleme")
    b_2<BlockUserPojo> blockLiveChatUser(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("userMessage") String userMessage,
            @t_2("bildirenUser") String bildirenUser
    );

    @f_2("getAnimeDetail")
    b_2<AnimeProductProfilePojo> getAnimeDetail(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("ProductID") int productID,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("TakipEdilenMangalar")
    b_2<FollowedMangaPojo> getFollowedManga(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername
    );


    @f_2("getHomePage")
    b_2<HomePagePojo> getHomePage(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("token") String token,
            @t_2("tur") String tur
    );


    @f_2("getUyePremiummOdeme")
    b_2<PaymentPojo> getPremiumPayment(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("ucret") String ucret,
            @t_2("googleSiparisID") String googleSiparisID,
            @t_2("ay") int ay
    );

    @f_2("CategoryToProductList")
    b_2<MangaCategoryDetailModel> getCategoryProducts(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("catID") int catID,
            @t_2("segmentID") int segmentID,
            @t_2("memberUsername") String memberUsername,
            @t_2("tur") String tur
    );

    @f_2("newCategoryList")
    b_2<MangaCategoryList> getCategoryList(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("tur") String tur
    );

    @f_2("deleteAnimeBolumYorum")
    b_2<DeleteAnimeCommentPojo> deleteAnimeComment(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("yorumID") int yorumID
    );

    @f_2("newnewMangaInformationPages")
    b_2<MangaChapterDetail> getMangaChapterPages(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("id") int id,
            @t_2("memberUsername") String memberUsername,
            @t_2("izlenmeArtsinmi") boolean izlenmeArtsinmi,
            @t_2("token") String token
    );

    @f_2("getPopulerMangaList")
    b_2<PopularMangaProfile> getPopularMangaList(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("baslangic") int baslangic,
            @t_2("bitis") int bitis,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("getCikisYap")
    b_2<LogoutPojo> logout(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("NewRecentlyManga")
    b_2<NewRecentlyManga> getRecentlyManga(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("getMangaTakipBirak")
    b_2<MangaUnfollowPojo> unfollowManga(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("ProductID") int ProductID,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("getTopluBildirimSil")
    b_2<NotificationDeleteAll> deleteAllNotifications(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("GetAnimeSearch")
    b_2<SearchAnimePojo> searchAnime(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("aranan") String aranan,
            @t_2("kategoriID") String kategoriID,
            @t_2("memberUsername") String memberUsername
    );


    @f_2("ProfileSettings")
    b_2<ProfileSettings> getProfileSettings(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("ebeveynControl") boolean ebeveynControl
    );

    @f_2("getAnimeTakipBirak")
    b_2<AnimeUnfollowPojo> unfollowAnime(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("ProductID") int ProductID,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("getBildirim")
    b_2<NotificationPojo> getNotifications(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("mangaListHeaderName")
    b_2<CategoryModel> getMangaListHeader(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("tur") String tur
    );

    @f_2("TakipEdilenAnimeler")
    b_2<FollowedAnimePojo> getFollowedAnime(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername
    );

    @f_2("FullCommentDelete")
    b_2<CommentDeletePojo> deleteComment(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("mangaYorumID") String mangaYorumID,
            @t_2("mangaBolumYorumID") String mangaBolumYorumID,
            @t_2("mangaBolumYorumReplyID") String mangaBolumYorumReplyID,
            @t_2("animeYorumID") String animeYorumID,
            @t_2("animeBolumYorumID") String animeBolumYorumID,
            @t_2("BlogYorumID") String BlogYorumID
    );

    @f_2("Iletisim")
    b_2<WishPojo> sendContactMessage(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("ad") String ad,
            @t_2("mail") String mail,
            @t_2("konu") String konu,
            @t_2("mesaj") String mesaj
    );

    @f_2("GecmisBilgisi")
    b_2<HistoryResponse> getHistory(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("memberUsername") String memberUsername,
            @t_2("token") String token
    );


    @f_2("newSifremiUnuttum")
    b_2<ResetPasswordPojo> resetPassword(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("email") String email
    );

}
