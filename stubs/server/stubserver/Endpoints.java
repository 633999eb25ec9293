package stubserver;

import api.ApiClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The stand-in server's endpoints, by the names of the app's API interface, working on StubServer.db. */
final class Endpoints {
    private static final String OTHER_DEVICE = "Hesabınıza bir başka cihazdan giriş yapıldı, lütfen tekrar giriş yapın.";
    private static final String PARENTAL = "Ebeveyn kontrolü açık olduğu için bu içerik gösterilemiyor.";
    private static final Locale TR = new Locale("tr");
    // The field names of the app's POJOs that the answers built from the same seed data carry
    private static final String PRO_MODEL = "ProductID ProductName Aciklama Yazar Yil KapakResmi AddToDate Arti18mi SeriDurum SeriTurID "
            + "Ucretsizmi Onerilenmi Ekleyen CategoryID Link MobildeOlsunmu Durum SadeceMangaShip Etiket";
    private static final String CHAPTER_MODEL = "ProductID ProductName KapakResmi Yazar Yil Arti18mi SeriDurum TurAdi Etiket MobildeOlsunmu "
            + "ChapterID ChapterName Number SiraNo Ucretsizmi AddToDateChapter izlenmeSayisi";
    private static final String MANGA_SEARCH = "ProductID ProductName Aciklama Yazar Yil KapakResmi AddToDate CategoryID Ekleyen Link "
            + "MobildeOlsunmu Durum SadeceMangaShip Etiket";
    private static final String MANGA_POPULAR = "ProductID ProductName Aciklama Yazar Yil KapakResmi AddToDate Arti18mi SeriDurum TurAdi "
            + "CategoryID Ekleyen Link MobildeOlsunmu Durum Etiket TotalView";
    private static final String MANGA_FOLLOWED = "ProductID ProductName Aciklama Yazar Yil KapakResmi AddToDate Arti18mi SeriDurum SeriTurID "
            + "TurAdi CategoryID Ekleyen Link MobildeOlsunmu Durum SadeceMangaShip Etiket MangaTakipID username";
    private static final String MANGA_RECENT = "ProductID ProductName Yazar Yil KapakResmi AddToDate Arti18mi SeriDurum TurAdi CategoryName "
            + "Etiket MobildeOlsunmu ChapterID ChapterName SiraNo AddToDateChapter izlenmeSayisi ChapterDurum MobilDurum";
    private static final String INFORMATION = "ProductID ProductName Aciklama Yazar Yil KapakResmi CategoryID ChapterID ChapterName "
            + "AddToDateChapter Ucretsizmi izlenmeSayisi BolumSayisi InformationID SiraNo PictureEncrypted";
    private static final String OTHER_CHAPTERS = "ProductID ProductName KapakResmi Yazar Yil MobildeOlsunmu ChapterID ChapterName Number SiraNo "
            + "Ucretsizmi AddToDateChapter izlenmeSayisi ileri ileriChapterName ileriChapterUcretsizmi Geri GeriChapterName GeriChapterUcretsizmi";
    private static final String MANGA_HISTORY = "GecmisID username tur MangaID MangaBolumID Tarih ProductName KapakResmi AddToDate Arti18mi "
            + "Yazar Yil Etiket Durum ChapterName Number Ucretsizmi izlenmeSayisi";
    private static final String REPLY = "ReplyChapterCommentID ChapterCommentID Username ReplyUsername Yorum YorumTarihi Adınız Yetki "
            + "profilResmi Onay IpAdresi";
    private static final String ANIME_MODEL = "ProductID ProductName Aciklama Oyuncular KapakResmi AddToDate Arti18mi SeriDurum Ekleyen Link "
            + "MobildeOlsunmu Durum TelifDurumu Etiket backgroundImage";
    private static final String ANIME_SEARCH = "ProductID ProductName Aciklama Oyuncular KapakResmi AddToDate KategoriID Ekleyen Link "
            + "MobildeOlsunmu Durum Etiket backgroundImage";
    private static final String ANIME_POPULAR = "ProductID ProductName Aciklama Oyuncular KapakResmi AddToDate Ekleyen Link MobildeOlsunmu "
            + "Durum Etiket backgroundImage TotalView";
    private static final String ANIME_FOLLOWED = "ProductID ProductName Aciklama Oyuncular KapakResmi AddToDate Ekleyen Link MobildeOlsunmu "
            + "Durum Etiket backgroundImage AnimeTakipID username";
    private static final String ANIME_RECENT = "ProductID ProductName Aciklama KapakResmi Etiket MobildeOlsunmu FilmChapterID BolumNo "
            + "ChapterName AddToDate İzlenmeSayisi ChapterDurum";
    private static final String ANIME_HISTORY = "GecmisID username tur AnimeID AnimeBolumID Tarih ProductName KapakResmi AddToDate Arti18mi "
            + "Etiket Durum ChapterName BolumNo İzlenmeSayisi";
    private static final String ANIME_COMMENT = "FilmCommentID ChapterID Username Yorum YorumTarihi Adınız PremiumDurumu profilResmi Onay";
    private static final String BUTTONS = "FilmChapterID ProductID ProductName BolumNo ChapterName FilmDurum ChapterDurum MobildeOlsunmu "
            + "ileri ileriChapterName Geri GeriChapterName filmLink chapterLink";
    private final StubServer server;

    Endpoints(StubServer server) {
        this.server = server;
    }

    void register() {
        server.routes.put("VersionControl", q -> {
            JsonObject app = StubServer.db.getAsJsonObject("app");
            JsonObject answer = new JsonObject();
            boolean current = app.get("versionName").getAsString().equals(q.get("version"));
            answer.addProperty("VersionControl", current);
            answer.addProperty("VersionName", app.get("versionName").getAsString());
            answer.addProperty("url_type", StubServer.rootUrl());
            if (!current) {
                // the app adds "www." to the link's host; stubs/server/hosts gives www.stand-in.test this machine
                answer.addProperty("APKLink", StubServer.rootUrl("stand-in.test") + app.get("apkFile").getAsString());
                answer.addProperty("Message", "Yeni sürüm var");
            }
            return answer;
        });
        Map<String, Function<Map<String, String>, Object>> r = server.routes;

        // accounts
        r.put("getUyeOl", q -> {
            String name = q.getOrDefault("memberUsername", "").trim(), email = q.getOrDefault("email", "").trim();
            String password = q.getOrDefault("memberPassword", "");
            String error = name.isEmpty() || email.isEmpty() || password.isEmpty() ? "Boş alanları doldurunuz."
                    : !password.equals(q.get("confirmPassword")) ? "Şifreler uyumlu değil."
                    : find("members", "username", name) != null ? "Bu kullanıcı adı zaten alınmış."
                    : find("members", "email", email) != null ? "Bu e-posta adresi zaten kayıtlı." : null;
            if (error != null) {
                return obj("message", error);
            }
            list("members").add(obj("username", name, "password", password, "email", email, "member_Ad", q.get("ad"),
                    "member_Soyad", q.get("soyad"), "member_Telefon", q.get("cepTelefonu"), "userID", String.valueOf(nextId(all("members"), "userID")),
                    "profileImage", "avatar1.png", "rozet", 0, "vipUntil", "", "ebeveynControl", Boolean.parseBoolean(q.get("ebeveyn")), "Yetki", "Üye"));
            return obj("message", "true");
        });
        r.put("getLogin", q -> {
            JsonObject m = member(q);
            if (m == null || !s(m, "password").equals(q.get("memberPassword"))) {
                return obj("GirisDurumu", false, "HataMesajı", "Kullanıcı adı veya şifre hatalı.");
            }
            m.addProperty("token", UUID.randomUUID().toString());
            return account(m);
        });
        r.put("isLoginControl", q -> {
            JsonObject m = member(q);
            String error = m == null || !s(m, "password").equals(q.get("memberPassword")) ? "Kullanıcı adı veya şifre hatalı."
                    : stale(q) != null ? stale(q) : session(q) == null ? "Oturumunuz sona erdi, lütfen tekrar giriş yapın." : null;
            if (error != null) {
                return obj("GirisDurumu", false, "HataMesajı", error);
            }
            m.addProperty("playerID", q.get("playerID"));
            return account(m);
        });
        r.put("getCikisYap", q -> {
            JsonObject m = member(q);
            if (m == null) {
                return obj("message", "Kullanıcı bulunamadı.");
            }
            m.remove("token");
            return obj("message", "Çıkış yapıldı.");
        });
        r.put("newSifremiUnuttum", q -> {
            if (find("members", "email", q.get("email")) == null) {
                return obj("message", "Bu e-posta adresiyle kayıtlı üye bulunamadı.");
            }
            list("resetRequests").add(obj("email", q.get("email"), "Tarih", now()));
            return obj("message", "true");
        });
        r.put("ProfileSettings", q -> {
            JsonObject m = member(q);
            if (m == null) {
                return obj("message", "Kullanıcı bulunamadı.");
            }
            m.addProperty("ebeveynControl", Boolean.parseBoolean(q.get("ebeveynControl")));
            return obj("message", "Ayarlarınız kaydedildi.");
        });
        r.put("AvatarList", q -> arr(all("avatars").sorted(Comparator.comparingInt(a -> i(a, "SiraNo")))));
        r.put("UpdateUserProfileAvatar", q -> {
            JsonObject m = member(q), avatar = find("avatars", "AvatarID", num(q, "id"));
            if (m == null || avatar == null) {
                return obj("message", "Avatar değiştirilemedi.");
            }
            if (b(avatar, "VIPOzelmi") && !vip(m)) {
                return obj("message", "Bu avatar VIP üyelere özeldir.");
            }
            m.addProperty("profileImage", s(avatar, "ResimAdi"));
            return obj("message", "Profil resminiz güncellendi.");
        });
        r.put("getPromotion", q -> {
            JsonObject m = member(q), code = find("promotions", "code", q.getOrDefault("promotionCode", "").trim().toUpperCase(Locale.ROOT));
            String error = m == null ? "Kullanıcı bulunamadı." : code == null ? "Geçersiz promosyon kodu."
                    : code.getAsJsonArray("usedBy").contains(new JsonPrimitive(s(m, "username"))) ? "Bu kodu daha önce kullandınız." : null;
            if (error != null) {
                return obj("message", error, "rozet", 0);
            }
            code.getAsJsonArray("usedBy").add(s(m, "username"));
            m.addProperty("rozet", i(m, "rozet") + i(code, "rozet"));
            if (i(code, "gun") > 0) {
                m.addProperty("vipUntil", vipFrom(m).plusDays(i(code, "gun")).toString());
            }
            return obj("message", "Promosyon kodu tanımlandı.", "rozet", i(m, "rozet"),
                    "PremiumBitisTarihi", i(code, "gun") > 0 ? s(m, "vipUntil") : null);
        });
        r.put("RozetChange", q -> {
            JsonObject m = member(q);
            int artir = num(q, "artir"), cikar = num(q, "cikar");
            if (m == null || cikar > i(m, "rozet")) {
                return obj("Message", m == null ? "Kullanıcı bulunamadı." : "Yeterli rozetiniz yok.", "rozet", i(m, "rozet"));
            }
            m.addProperty("rozet", i(m, "rozet") + artir - cikar);
            return obj("Message", artir > 0 ? "Tebrikler! " + artir + " rozet kazandınız." : cikar + " rozet kullanıldı.", "rozet", i(m, "rozet"));
        });

        // content
        r.put("getHomePage", q -> {
            String tur = tur(q);
            JsonArray content = arr(all("segments").map(seg -> {
                String rule = s(seg, "kural");
                Stream<JsonObject> items = rule.equals("duyuru") ? all("announcements").map(a -> with(a.deepCopy(), obj("type", "Duyuru")))
                        : rule.equals("blog") ? all("blogs").map(blog -> obj("id", i(blog, "BlogID"), "name", s(blog, "Baslik"),
                                "description", s(blog, "Konu"), "picture", "img/blog/" + s(blog, "Resim1"), "type", "Blog", "adultType", false,
                                "ViewCount", i(blog, "okunma")))
                        : segment(rule, tur, member(q)).map(p -> item(p, tur));
                return obj("DesignType", i(seg, "DesignType"), "Title", s(seg, "Title"), "segmentID", i(seg, "segmentID"), "dataListModel", arr(items));
            }).filter(seg -> seg.getAsJsonArray("dataListModel").size() > 0));
            return obj("Content", content, "girisControl", session(q) != null);
        });
        r.put("mangaListHeaderName", q -> {
            boolean anime = tur(q).equals("anime");
            return arr(Stream.concat(all("segments").filter(seg -> i(seg, "segmentID") > 0)
                            .map(seg -> obj("categoryID", 0, "headerName", s(seg, "Title"), "segmentID", i(seg, "segmentID"))),
                    all(anime ? "animeCategories" : "categories").map(c -> obj("categoryID", i(c, anime ? "KategoriID" : "CategoryID"),
                            "headerName", s(c, anime ? "KategoriAdi" : "CategoryName"), "segmentID", 0))));
        });
        r.put("newCategoryList", q -> tur(q).equals("anime")
                ? obj("animeCategoryModel", arr(all("animeCategories")), "seriTurleriModel", arr(all("seriTurleri")))
                : obj("CategoryModel", arr(all("categories")), "seriTurleriModel", arr(all("seriTurleri"))));
        r.put("CategoryToProductList", q -> {
            JsonObject seg = num(q, "segmentID") == 0 ? null : find("segments", "segmentID", num(q, "segmentID"));
            int cat = num(q, "catID");
            return arr(segment(s(seg, "kural"), tur(q), member(q)).filter(p -> cat == 0 || inCategory(p, cat)).map(p -> item(p, tur(q))));
        });
        r.put("GetMangaSearch", q -> search(q, "mangas", p -> {
            String seriTur = q.getOrDefault("seriTurID", "0"), status = q.getOrDefault("seriDurumu", ""), paid = q.getOrDefault("ucretsizmi", "");
            return (seriTur.isEmpty() || seriTur.equals("0") || s(p, "SeriTurID").equals(seriTur))
                    && (status.isEmpty() || b(p, "SeriDurum") == Boolean.parseBoolean(status))
                    && (paid.isEmpty() || b(p, "Ucretsizmi") == (paid.equals("true") || paid.equals("Ücretsiz")));
        }));
        r.put("GetAnimeSearch", q -> search(q, "animes", p -> true));
        r.put("MangaDetailPage", q -> {
            JsonObject p = find("mangas", "ProductID", num(q, "proID")), m = session(q);
            String error = stale(q) != null ? stale(q) : p == null ? "İçerik bulunamadı." : !shown(member(q), p) ? PARENTAL : null;
            if (error != null) {
                return obj("HataMesajı", error);
            }
            int id = i(p, "ProductID");
            return obj("proModel", fit(PRO_MODEL, manga(p)), "SeriTuru", seriTur(p),
                    "catModel", arr(all("categories").filter(c -> inCategory(p, i(c, "CategoryID")))),
                    "ChapterModel", arr(chapters(id).sorted(most("SiraNo")).map(c -> fit(CHAPTER_MODEL, manga(p), c))),
                    "ToplamBolumSayisi", chapters(id).count(), "TakipDurumu", follows("mangaFollows", m, p),
                    "gecmisModel", arr(history(m).filter(h -> i(h, "MangaID") == id)),
                    "arti18Durumu", b(p, "Arti18mi"), "PremiumDurumu", vip(m), "girisDurumu", m != null);
        });
        r.put("getAnimeDetail", q -> {
            JsonObject p = find("animes", "ProductID", num(q, "ProductID")), m = member(q);
            if (p == null || !shown(m, p)) {
                return obj("hataMesaji", p == null ? "İçerik bulunamadı." : PARENTAL);
            }
            int id = i(p, "ProductID");
            return obj("animeDetayModel", fit(ANIME_MODEL, anime(p)), "arti18Durumu", b(p, "Arti18mi"), "TakipDurumu", follows("animeFollows", m, p),
                    "animeKategoriList", arr(all("animeCategories").filter(c -> inCategory(p, i(c, "KategoriID")))
                            .map(c -> with(c.deepCopy(), obj("ProductID", id)))),
                    "bolumModel", arr(episodes(id).sorted(most("BolumNo")).map(e -> episode(e))), "BolumSayisi", episodes(id).count(),
                    "gecmisModel", arr(history(m).filter(h -> i(h, "AnimeID") == id)));
        });
        r.put("NewRecentlyManga", q -> obj("newRecentlyMangaResult", arr(all("chapters").sorted(newest("AddToDateChapter"))
                .filter(c -> shown(member(q), find("mangas", "ProductID", i(c, "ProductID")))).limit(10)
                .map(c -> fit(MANGA_RECENT, manga(find("mangas", "ProductID", i(c, "ProductID"))), c, obj("ChapterDurum", true, "MobilDurum", true))))));
        r.put("getRecentlyAnime", q -> obj("getRecentlyAnimeResult", arr(all("episodes").sorted(newest("AddToDate"))
                .filter(e -> shown(member(q), find("animes", "ProductID", i(e, "ProductID")))).limit(10)
                .map(e -> fit(ANIME_RECENT, anime(find("animes", "ProductID", i(e, "ProductID"))), episode(e), obj("ChapterDurum", true))))));
        r.put("getPopulerMangaList", q -> obj("getPopulerMangaListResult", arr(popular(q, "mangas").map(p -> fit(MANGA_POPULAR, manga(p))))));
        r.put("getPopulerAnimeList", q -> obj("getPopulerAnimeListResult", arr(popular(q, "animes").map(p -> fit(ANIME_POPULAR, anime(p))))));
        r.put("CeviriGrubuProfile", q -> {
            JsonObject g = find("groups", "username", q.get("memberUsername"));
            return g == null ? obj("errorMessage", "Çeviri grubu bulunamadı.", "username", q.get("memberUsername"), "ProfileImage", "")
                    : with(g.deepCopy(), obj("ProfileImage", StubServer.rootUrl() + "img/avatar/" + s(g, "ProfileImage")));
        });
        r.put("newBlogDetail", q -> {
            JsonObject blog = find("blogs", "BlogID", num(q, "BlogID"));
            if (blog == null) {
                return null;
            }
            if (Boolean.parseBoolean(q.get("okunmaArtsinmi"))) {
                blog.addProperty("okunma", i(blog, "okunma") + 1);
            }
            JsonObject author = find("members", "username", s(blog, "Ekleyen"));
            return with(blog.deepCopy(), obj("Link", "blog/" + i(blog, "BlogID"), "ProfilResmi", "img/avatar/" + avatar(author)));
        });

        // reading
        r.put("newnewMangaInformationPages", q -> {
            JsonObject c = find("chapters", "ChapterID", num(q, "id")), m = session(q);
            JsonObject gate = stale(q) != null ? obj("HataMesajı", stale(q)) : c == null ? obj("HataMesajı", "Bölüm bulunamadı.") : access(m, c);
            if (gate.has("HataMesajı")) {
                return with(gate, obj("girisDurumu", m != null, "digerBolumler", new JsonArray(), "Rozet", i(m, "rozet")));
            }
            JsonObject p = find("mangas", "ProductID", i(c, "ProductID"));
            viewed(q, c, p, "izlenmeSayisi", "MangaID", "MangaBolumID", "MangaBolum", m);
            JsonArray pages = new JsonArray();
            List<JsonElement> paths = c.getAsJsonArray("pages").asList();
            for (int n = 0; n < paths.size(); n++) {
                pages.add(fit(INFORMATION, manga(p), c, obj("BolumSayisi", s(c, "Number"), "InformationID", i(c, "ChapterID") * 100 + n + 1,
                        "SiraNo", n + 1, "PictureEncrypted", encrypt(paths.get(n).getAsString()))));
            }
            JsonObject next = neighbour(c, 1), previous = neighbour(c, -1);
            JsonObject other = fit(OTHER_CHAPTERS, manga(p), c, obj("ileri", i(next, "ChapterID"), "ileriChapterName", s(next, "ChapterName"),
                    "ileriChapterUcretsizmi", b(next, "Ucretsizmi"), "Geri", i(previous, "ChapterID"), "GeriChapterName", s(previous, "ChapterName"),
                    "GeriChapterUcretsizmi", b(previous, "Ucretsizmi")));
            JsonObject comments = mangaComments(c, p);
            return with(gate, obj("InformationModel", pages, "digerBolumler", arr(Stream.of(other)), "yorumModel", comments,
                    "totalComment", count(comments), "Rozet", i(m, "rozet"), "PremiumDurumu", vip(m), "Ucretsizmi", b(c, "Ucretsizmi"),
                    "girisDurumu", m != null));
        });
        r.put("newMangaChapterDownload", q -> {
            JsonObject c = find("chapters", "ChapterID", num(q, "id")), m = session(q);
            JsonObject gate = stale(q) != null ? obj("HataMesajı", stale(q)) : m == null ? obj("HataMesajı", "Bölüm indirmek için giriş yapmalısınız.")
                    : c == null ? obj("HataMesajı", "Bölüm bulunamadı.") : access(m, c);
            if (gate.has("HataMesajı")) {
                return obj("Message", s(gate, "HataMesajı"), "girisDurumu", m != null, "Rozet", i(m, "rozet"));
            }
            JsonObject p = find("mangas", "ProductID", i(c, "ProductID"));
            JsonArray images = new JsonArray();
            for (JsonElement page : c.getAsJsonArray("pages")) {
                if (!page.getAsString().endsWith(".txt")) {
                    images.add(obj("Resim", encrypt("img/product/" + page.getAsString()), "Sirano", String.valueOf(images.size() + 1)));
                }
            }
            return obj("BolumAdi", s(c, "ChapterName"), "BolumNo", s(c, "Number"), "MangaAdi", s(p, "ProductName"),
                    "KapakResmi", encrypt("img/product/" + s(p, "KapakResmi")), "imageList", images, "Rozet", i(m, "rozet"),
                    "Ucretsizmi", b(c, "Ucretsizmi"), "girisDurumu", true, "tarih", now());
        });
        r.put("getAnimeChapterDetail", q -> {
            JsonObject e = find("episodes", "FilmChapterID", num(q, "chapterID")), m = session(q);
            String error = stale(q) != null ? stale(q) : m == null ? "Bölümü izlemek için giriş yapmalısınız." : e == null ? "Bölüm bulunamadı." : null;
            if (error != null) {
                return obj("HataMesajı", error, "girisDurumu", m != null);
            }
            JsonObject p = find("animes", "ProductID", i(e, "ProductID"));
            viewed(q, e, p, "İzlenmeSayisi", "AnimeID", "AnimeBolumID", "AnimeBolum", m);
            List<JsonObject> list = episodes(i(p, "ProductID")).collect(Collectors.toList());
            int at = list.indexOf(e);
            JsonObject next = at + 1 < list.size() ? list.get(at + 1) : null, previous = at > 0 ? list.get(at - 1) : null;
            JsonObject buttons = fit(BUTTONS, episode(e), obj("ProductName", s(p, "ProductName"), "FilmDurum", true, "ChapterDurum", true,
                    "MobildeOlsunmu", true, "ileri", i(next, "FilmChapterID"), "ileriChapterName", s(next, "ChapterName"),
                    "Geri", i(previous, "FilmChapterID"), "GeriChapterName", s(previous, "ChapterName"),
                    "filmLink", s(anime(p), "Link"), "chapterLink", "bolum-" + i(e, "BolumNo")));
            JsonArray videos = arr(e.getAsJsonArray("videos").asList().stream().map(id -> find("videoSources", "VideoID", id.getAsInt()))
                    .map(v -> obj("VideoID", i(v, "VideoID"), "FilmChapterID", i(e, "FilmChapterID"), "Kaynak_Adi", s(v, "Kaynak_Adi"),
                            "Kaynak_URL", StubServer.rootUrl() + s(v, "file"), "Durum", true)));
            return obj("butonModel", buttons, "chapterModel", episode(e), "productModel", fit(ANIME_MODEL, anime(p)), "videoModel", videos,
                    "yorumModel", animeComments(e, p), "girisDurumu", true);
        });

        // member data
        r.put("getMangaTakipEt", q -> follow(q, "mangaFollows", "mangas", "MangaTakipID", true));
        r.put("getMangaTakipBirak", q -> follow(q, "mangaFollows", "mangas", "MangaTakipID", false));
        r.put("getAnimeTakipEt", q -> follow(q, "animeFollows", "animes", "AnimeTakipID", true));
        r.put("getAnimeTakipBirak", q -> follow(q, "animeFollows", "animes", "AnimeTakipID", false));
        r.put("TakipEdilenMangalar", q -> followed(q, "mangaFollows", "MangaModel",
                f -> fit(MANGA_FOLLOWED, manga(find("mangas", "ProductID", i(f, "ProductID"))), f)));
        r.put("TakipEdilenAnimeler", q -> followed(q, "animeFollows", "AnimeModel",
                f -> fit(ANIME_FOLLOWED, anime(find("animes", "ProductID", i(f, "ProductID"))), f)));
        r.put("GecmisBilgisi", q -> {
            List<JsonObject> entries = history(session(q)).sorted(newest("Tarih").thenComparing(most("GecmisID"))).collect(Collectors.toList());
            return obj("gecmisMangaModel", arr(entries.stream().filter(h -> s(h, "tur").equals("MangaBolum"))
                            .map(h -> fit(MANGA_HISTORY, manga(find("mangas", "ProductID", i(h, "MangaID"))),
                                    find("chapters", "ChapterID", i(h, "MangaBolumID")), h))),
                    "gecmisAnimeModel", arr(entries.stream().filter(h -> s(h, "tur").equals("AnimeBolum"))
                            .map(h -> fit(ANIME_HISTORY, anime(find("animes", "ProductID", i(h, "AnimeID"))),
                                    episode(find("episodes", "FilmChapterID", i(h, "AnimeBolumID"))), h))));
        });
        r.put("GecmisSil", q -> {
            JsonObject m = session(q);
            if (m == null) {
                return obj("message", stale(q) != null ? stale(q) : "Giriş yapmalısınız.");
            }
            boolean removed = removeIf("history", h -> s(h, "GecmisID").equals(q.get("GecmisID")) && s(h, "username").equals(s(m, "username")));
            return obj("message", removed ? "Geçmiş bilgisi silindi." : "Geçmiş bilgisi bulunamadı.");
        });
        r.put("FullGecmisSil", q -> {
            JsonObject m = session(q);
            if (m == null) {
                return obj("message", stale(q) != null ? stale(q) : "Giriş yapmalısınız.");
            }
            removeIf("history", h -> s(h, "tur").equals(q.get("tur")) && s(h, "username").equals(s(m, "username")));
            return obj("message", "AnimeBolum".equals(q.get("tur")) ? "Anime geçmişiniz sıfırlandı." : "Manga geçmişiniz sıfırlandı.");
        });
        r.put("getBildirim", q -> obj("BildirimModel", arr(notifications(q).map(n -> with(n.deepCopy(), obj("Resim", s(product(n), "KapakResmi"))))),
                "OkunmamisBildirimSayisi", unread(q)));
        // the app reads the unread count from the message of getBildirimAc and getBildirimSil
        r.put("getBildirimAc", q -> {
            notifications(q).filter(n -> i(n, "BildirimID") == num(q, "BildirimID")).forEach(n -> n.addProperty("Okundumu", true));
            return obj("message", String.valueOf(unread(q)));
        });
        r.put("getBildirimSil", q -> {
            removeIf("notifications", n -> i(n, "BildirimID") == num(q, "BildirimID") && s(n, "username").equals(q.get("memberUsername")));
            return obj("message", String.valueOf(unread(q)));
        });
        r.put("getTopluBildirimSil", q -> {
            removeIf("notifications", n -> s(n, "username").equals(q.get("memberUsername")));
            return obj("message", "Tüm bildirimler silindi.");
        });
        r.put("getMangaBolumYorumYap", q -> {
            JsonObject m = member(q), c = find("chapters", "ChapterID", num(q, "ChapterID"));
            JsonObject parent = find("comments", "ChapterCommentID", num(q, "ChapterCommentID"));
            String text = q.getOrDefault("yorum", "").trim();
            String error = m == null ? "Yorum yapmak için giriş yapmalısınız." : c == null ? "Bölüm bulunamadı." : text.isEmpty() ? "Yorum boş olamaz."
                    : num(q, "ChapterCommentID") != 0 && parent == null ? "Yanıtlanan yorum bulunamadı." : null;
            if (error != null) {
                return obj("Message", error);
            }
            if (parent == null) {
                list("comments").add(obj("ChapterCommentID", nextId(all("comments"), "ChapterCommentID"), "ChapterID", i(c, "ChapterID"),
                        "Username", s(m, "username"), "Yorum", text, "YorumTarihi", now(), "yanitModel", new JsonArray()));
            } else {
                String to = q.getOrDefault("bildirimAlanUser", "").isEmpty() ? s(parent, "Username") : q.get("bildirimAlanUser");
                parent.getAsJsonArray("yanitModel").add(obj("ReplyChapterCommentID",
                        nextId(all("comments").flatMap(x -> objects(x.getAsJsonArray("yanitModel"))), "ReplyChapterCommentID"),
                        "Username", s(m, "username"), "ReplyUsername", to, "Yorum", text, "YorumTarihi", now()));
                if (!to.equals(s(m, "username")) && find("members", "username", to) != null) {
                    list("notifications").add(obj("BildirimID", nextId(all("notifications"), "BildirimID"), "username", to, "Tur", "manga-bolum-yorum",
                            "ProductID", i(c, "ProductID"), "ChapterID", i(c, "ChapterID"), "Baslik", "Yanıt",
                            "Aciklama", s(m, "username") + " yorumunuza yanıt verdi.", "AddToDate", now(), "Okundumu", false, "YonlenecekSayfa", "MangaOkuma"));
                }
            }
            JsonObject comments = mangaComments(c, find("mangas", "ProductID", i(c, "ProductID")));
            return obj("yorumModel", comments, "yorumSayisi", count(comments));
        });
        r.put("getAnimeBolumYorumYap", q -> {
            JsonObject m = member(q), e = find("episodes", "FilmChapterID", num(q, "ChapterID"));
            String text = q.getOrDefault("yorum", "").trim();
            String error = m == null ? "Yorum yapmak için giriş yapmalısınız." : e == null ? "Bölüm bulunamadı." : text.isEmpty() ? "Yorum boş olamaz." : null;
            if (error != null) {
                return obj("Message", error);
            }
            list("animeComments").add(obj("FilmCommentID", nextId(all("animeComments"), "FilmCommentID"), "ChapterID", i(e, "FilmChapterID"),
                    "Username", s(m, "username"), "Yorum", text, "YorumTarihi", now()));
            return obj("yorumModel", animeComments(e, find("animes", "ProductID", i(e, "ProductID"))));
        });
        r.put("FullCommentDelete", q -> {
            List<String> comments = ids(q.get("mangaBolumYorumID")), replies = ids(q.get("mangaBolumYorumReplyID")), anime = ids(q.get("animeBolumYorumID"));
            int before = count(all("comments")) + list("animeComments").size();
            removeIf("comments", c -> comments.contains(s(c, "ChapterCommentID")));
            all("comments").forEach(c -> c.getAsJsonArray("yanitModel").asList()
                    .removeIf(y -> replies.contains(s(y.getAsJsonObject(), "ReplyChapterCommentID"))));
            removeIf("animeComments", c -> anime.contains(s(c, "FilmCommentID")));
            return obj("message", before == count(all("comments")) + list("animeComments").size() ? "Silinecek yorum bulunamadı." : "Yorumlar silindi.");
        });
        r.put("deleteAnimeBolumYorum", q -> obj("message",
                removeIf("animeComments", c -> i(c, "FilmCommentID") == num(q, "yorumID")) ? "Yorum silindi." : "Yorum bulunamadı."));
        r.put("CoomentReport", q -> {
            String comment = Stream.of("MangaChapterCommentID", "MangaChapterReplyCommentID", "AnimeChapterCommentID", "MangaCommentID",
                    "AnimeCommentID", "BlogCommentID").filter(k -> !q.getOrDefault(k, "").isEmpty()).map(k -> k + "=" + q.get(k)).findFirst().orElse(null);
            if (comment == null || find("members", "username", q.get("Bildiren_username")) == null) {
                return obj("message", "Bildirim gönderilemedi.");
            }
            list("reports").add(obj("Bildiren_username", q.get("Bildiren_username"), "Aciklama", q.get("Aciklama"), "yorum", comment, "Tarih", now()));
            return obj("message", "Yorum bildirildi, teşekkürler!");
        });
        // only a moderator blocks; the app takes a null message as a failure
        r.put("CanliSohbetKullaniciEngelleme", q -> {
            JsonObject reporter = find("members", "username", q.get("bildirenUser")), target = member(q);
            if (!s(reporter, "Yetki").equals("Admin") || target == null) {
                return obj("message", null);
            }
            target.addProperty("chatBanMessage", "Canlı sohbetten engellendiniz.");
            list("chatBlocks").add(obj("username", s(target, "username"), "userMessage", q.get("userMessage"), "bildirenUser", s(reporter, "username"),
                    "Tarih", now()));
            return obj("message", s(target, "username") + " canlı sohbetten engellendi.");
        });
        r.put("Iletisim", q -> {
            if (q.getOrDefault("mesaj", "").trim().isEmpty()) {
                return obj("message", "Mesaj boş olamaz.");
            }
            list("contacts").add(obj("ad", q.get("ad"), "mail", q.get("mail"), "konu", q.get("konu"), "mesaj", q.get("mesaj"), "Tarih", now()));
            return obj("message", "Mesajınız iletildi, teşekkürler!");
        });

        // payments
        r.put("VIPHavaleBilgisi", q -> {
            if (!StubServer.db.has("payment")) {
                return null;
            }
            JsonObject pay = StubServer.db.getAsJsonObject("payment").deepCopy();
            JsonObject bank = pay.getAsJsonArray("bankaBilgileriModel").get(0).getAsJsonObject();
            return with(pay, obj("IBAN", s(bank, "IBAN"), "adSoyad", s(bank, "adSoyad"), "banka", s(bank, "bankaAdi")));
        });
        r.put("getUyePremiummOdeme", q -> {
            JsonObject m = member(q);
            String order = q.getOrDefault("googleSiparisID", "");
            if (m == null || order.isEmpty() || num(q, "ay") <= 0 || find("orders", "GoogleSiparisID", order) != null) {
                return obj("Message", m == null ? "Kullanıcı bulunamadı." : "Ödeme kaydedilemedi.");
            }
            m.addProperty("vipUntil", vipFrom(m).plusMonths(num(q, "ay")).toString());
            JsonObject premium = obj("OdemeID", nextId(all("orders"), "OdemeID"), "Username", s(m, "username"), "GoogleSiparisID", order,
                    "Tutar", (int) Math.round(Double.parseDouble(q.getOrDefault("ucret", "0"))), "AlisTarihi", LocalDate.now().toString(),
                    "BitisTarihi", s(m, "vipUntil"), "Durum", true, "İptalEdildimi", false);
            list("orders").add(premium);
            return obj("Message", "Premium üyeliğiniz " + s(m, "vipUntil") + " tarihine kadar uzatıldı.", "premiumModel", premium,
                    "premiumBitisTarihi", s(m, "vipUntil"));
        });
    }

    // --- answers built from the data

    /** The login answer for a member whose session is current. */
    private static JsonObject account(JsonObject m) {
        return with(pick(m, "username", "email", "member_Ad", "member_Soyad", "member_Telefon", "userID", "profileImage", "rozet", "token", "ebeveynControl"),
                obj("GirisDurumu", true, "HataMesajı", "", "PremiumDurumu", vip(m), "PremiumBitisTarihi", vip(m) ? s(m, "vipUntil") : "",
                        "OkunmamisMangaBildirimSayisi", all("notifications").filter(n -> s(n, "username").equals(s(m, "username")) && !b(n, "Okundumu")).count(),
                        "liveChatBanControl", m.has("chatBanMessage"), "liveChatBanMessage", s(m, "chatBanMessage"), "tarih", now()));
    }

    /**
     * May the member read the chapter: {} yes, {HataMesajı} no, {RozetMessage} yes for a rozet. A paid chapter is free to VIP
     * members; others spend one rozet on it, once.
     */
    private static JsonObject access(JsonObject m, JsonObject c) {
        if (b(c, "Ucretsizmi") || vip(m)
                || m != null && all("unlocked").anyMatch(u -> s(u, "username").equals(s(m, "username")) && i(u, "ChapterID") == i(c, "ChapterID"))) {
            return new JsonObject();
        }
        if (m == null || i(m, "rozet") == 0) {
            return obj("HataMesajı", m == null ? "Bu bölümü okumak için giriş yapmalısınız." : "Bu bölüm VIP üyelere özeldir. VIP olun veya rozet kazanın.");
        }
        m.addProperty("rozet", i(m, "rozet") - 1);
        list("unlocked").add(obj("username", s(m, "username"), "ChapterID", i(c, "ChapterID")));
        return obj("RozetMessage", "1 rozet kullanıldı, kalan rozet: " + i(m, "rozet"));
    }

    /** Counts a view when asked, and records the chapter or episode as the member's latest history entry. */
    private static void viewed(Map<String, String> q, JsonObject chapter, JsonObject p, String views, String productKey, String chapterKey, String tur,
                               JsonObject m) {
        if (Boolean.parseBoolean(q.get("izlenmeArtsinmi"))) {
            chapter.addProperty(views, i(chapter, views) + 1);
            p.addProperty("TotalView", i(p, "TotalView") + 1);
        }
        if (m != null) {
            int id = i(chapter, tur.equals("MangaBolum") ? "ChapterID" : "FilmChapterID");
            removeIf("history", h -> s(h, "username").equals(s(m, "username")) && i(h, chapterKey) == id);
            list("history").add(obj("GecmisID", String.valueOf(nextId(all("history"), "GecmisID")), "username", s(m, "username"), "tur", tur,
                    productKey, i(p, "ProductID"), chapterKey, id, "Tarih", now()));
        }
    }

    private static JsonObject neighbour(JsonObject c, int step) {
        return chapters(i(c, "ProductID")).filter(x -> i(x, "SiraNo") == i(c, "SiraNo") + step).findFirst().orElse(null);
    }

    private static JsonObject mangaComments(JsonObject c, JsonObject p) {
        JsonArray list = arr(all("comments").filter(x -> i(x, "ChapterID") == i(c, "ChapterID")).map(x -> {
            JsonObject view = with(x.deepCopy(), author(s(x, "Username")), obj("Onay", true));
            view.add("yanitModel", arr(objects(view.getAsJsonArray("yanitModel")).map(y -> fit(REPLY, y, author(s(y, "Username")),
                    obj("ChapterCommentID", i(x, "ChapterCommentID"), "Onay", true, "IpAdresi", "")))));
            return view;
        }));
        return with(heading(p), obj("mangaBolumYorumModel", list));
    }

    private static JsonObject animeComments(JsonObject e, JsonObject p) {
        return with(heading(p), obj("animeBolumYorumModel", arr(all("animeComments").filter(x -> i(x, "ChapterID") == i(e, "FilmChapterID"))
                .map(x -> fit(ANIME_COMMENT, x, author(s(x, "Username")), obj("Onay", true))))));
    }

    /** The translation group, its message and the uploader over a product's comments. */
    private static JsonObject heading(JsonObject p) {
        JsonObject g = find("groups", "username", s(p, "YCeviri"));
        return obj("Message", s(p, "grupMesaji"), "Ekleyen", s(p, "Ekleyen"),
                "EkleyenResmi", StubServer.rootUrl() + "img/avatar/" + avatar(find("members", "username", s(p, "Ekleyen"))),
                "YCeviri", g == null ? null : s(g, "username"), "YCeviriResmi", g == null ? null : StubServer.rootUrl() + "img/avatar/" + s(g, "ProfileImage"));
    }

    private static JsonObject author(String username) {
        JsonObject m = find("members", "username", username);
        return obj("Adınız", m == null ? username : s(m, "member_Ad"), "PremiumDurumu", vip(m), "Yetki", m == null ? "Üye" : s(m, "Yetki"),
                "profilResmi", StubServer.rootUrl() + "img/avatar/" + avatar(m));
    }

    private static String avatar(JsonObject m) {
        return m == null ? "avatar1.png" : s(m, "profileImage");
    }

    /** Comments and their replies. */
    private static int count(JsonObject comments) {
        JsonArray list = comments.has("mangaBolumYorumModel") ? comments.getAsJsonArray("mangaBolumYorumModel") : comments.getAsJsonArray("animeBolumYorumModel");
        return list.size() + objects(list).mapToInt(x -> x.has("yanitModel") ? x.getAsJsonArray("yanitModel").size() : 0).sum();
    }

    private static int count(Stream<JsonObject> comments) {
        return (int) comments.mapToLong(x -> 1 + x.getAsJsonArray("yanitModel").size()).sum();
    }

    /** Matches by name (aranan) go to proModel, matches of the filters alone to catProModel; no match leaves both out. */
    private static JsonObject search(Map<String, String> q, String table, Predicate<JsonObject> filter) {
        String text = q.getOrDefault("aranan", "").trim().toLowerCase(TR);
        List<Integer> cats = ids(q.get("kategoriID")).stream().map(Integer::valueOf).collect(Collectors.toList());
        JsonArray found = arr(all(table).filter(p -> shown(member(q), p) && s(p, "ProductName").toLowerCase(TR).contains(text)
                        && cats.stream().allMatch(cat -> inCategory(p, cat)) && filter.test(p))
                .map(p -> table.equals("mangas") ? fit(MANGA_SEARCH, manga(p)) : fit(ANIME_SEARCH, anime(p))));
        return found.size() == 0 ? obj("HataMesajı", "Aradığınız kriterlere uygun sonuç bulunamadı.") : obj(text.isEmpty() ? "catProModel" : "proModel", found);
    }

    /** The most read products, ranks baslangic to bitis (from 1, both included). */
    private static Stream<JsonObject> popular(Map<String, String> q, String table) {
        List<JsonObject> list = all(table).filter(p -> shown(member(q), p)).sorted(most("TotalView")).collect(Collectors.toList());
        int from = Math.min(Math.max(num(q, "baslangic") - 1, 0), list.size());
        return list.subList(from, Math.max(from, Math.min(num(q, "bitis"), list.size()))).stream();
    }

    /** A home-page segment's products: newest, free, ongoing, recommended, most read, or all. */
    private static Stream<JsonObject> segment(String rule, String tur, JsonObject m) {
        Stream<JsonObject> products = all(tur.equals("anime") ? "animes" : "mangas").filter(p -> shown(m, p));
        switch (rule) {
            case "yeni": return products.sorted(newest("AddToDate"));
            case "ucretsiz": return products.filter(p -> b(p, "Ucretsizmi"));
            case "devam": return products.filter(p -> b(p, "SeriDurum"));
            case "onerilen": return products.filter(p -> b(p, "Onerilenmi"));
            case "populer": return products.sorted(most("TotalView")).limit(5);
            default: return products;
        }
    }

    /** A home-page or category-list item. */
    private static JsonObject item(JsonObject p, String tur) {
        boolean anime = tur.equals("anime");
        return obj("id", i(p, "ProductID"), "name", s(p, "ProductName"), "description", s(p, "Aciklama"),
                "picture", s(p, "KapakResmi").isEmpty() ? null : (anime ? "img/anime/" : "img/product/") + s(p, "KapakResmi"), "type", anime ? "Anime" : seriTur(p), "adultType", b(p, "Arti18mi"),
                "ViewCount", i(p, "TotalView"));
    }

    private static JsonObject manga(JsonObject p) {
        JsonObject category = find("categories", "CategoryID", p.getAsJsonArray("categories").get(0).getAsInt());
        return with(p.deepCopy(), obj("TurAdi", seriTur(p), "CategoryID", i(category, "CategoryID"), "CategoryName", s(category, "CategoryName"),
                "Link", "manga/" + i(p, "ProductID"), "MobildeOlsunmu", true, "Durum", true, "SadeceMangaShip", false, "Etiket", ""));
    }

    private static JsonObject anime(JsonObject p) {
        return with(p.deepCopy(), obj("KategoriID", p.getAsJsonArray("categories").get(0).getAsInt(), "Link", "anime/" + i(p, "ProductID"),
                "MobildeOlsunmu", true, "Durum", true, "TelifDurumu", false, "Etiket", "", "backgroundImage", s(p, "KapakResmi")));
    }

    private static JsonObject episode(JsonObject e) {
        return with(pick(e, "FilmChapterID", "ProductID", "BolumNo", "ChapterName", "AddToDate", "İzlenmeSayisi"), obj("Durum", true));
    }

    private static String seriTur(JsonObject p) {
        return s(find("seriTurleri", "SeriTurID", i(p, "SeriTurID")), "TurAdi");
    }

    private static JsonObject follow(Map<String, String> q, String table, String products, String idKey, boolean on) {
        JsonObject m = member(q), p = find(products, "ProductID", num(q, "ProductID"));
        if (m == null || p == null) {
            return obj("message", m == null ? "Takip için giriş yapmalısınız." : "İçerik bulunamadı.");
        }
        boolean was = follows(table, m, p);
        if (on && !was) {
            list(table).add(obj(idKey, nextId(all(table), idKey), "username", s(m, "username"), "ProductID", i(p, "ProductID")));
        } else if (!on) {
            removeIf(table, f -> s(f, "username").equals(s(m, "username")) && i(f, "ProductID") == i(p, "ProductID"));
        }
        return obj("message", on ? (was ? "Zaten takip ediyorsunuz." : "Takip edildi.") : (was ? "Takipten çıkarıldı." : "Zaten takip etmiyorsunuz."));
    }

    private static JsonObject followed(Map<String, String> q, String table, String field, Function<JsonObject, JsonObject> view) {
        JsonArray list = arr(all(table).filter(f -> s(f, "username").equals(q.get("memberUsername"))).map(view));
        return obj(field, list, "ErrorMessage", list.size() == 0 ? "Takip ettiğiniz içerik yok." : null);
    }

    private static boolean follows(String table, JsonObject m, JsonObject p) {
        return m != null && all(table).anyMatch(f -> s(f, "username").equals(s(m, "username")) && i(f, "ProductID") == i(p, "ProductID"));
    }

    private static Stream<JsonObject> history(JsonObject m) {
        return all("history").filter(h -> m != null && s(h, "username").equals(s(m, "username")));
    }

    private static Stream<JsonObject> notifications(Map<String, String> q) {
        return all("notifications").filter(n -> s(n, "username").equals(q.get("memberUsername")))
                .sorted(newest("AddToDate").thenComparing(most("BildirimID")));
    }

    private static long unread(Map<String, String> q) {
        return notifications(q).filter(n -> !b(n, "Okundumu")).count();
    }

    private static JsonObject product(JsonObject notification) {
        return find(s(notification, "Tur").toLowerCase(Locale.ROOT).startsWith("anime") ? "animes" : "mangas", "ProductID", i(notification, "ProductID"));
    }

    private static Stream<JsonObject> chapters(int productId) {
        return all("chapters").filter(c -> i(c, "ProductID") == productId);
    }

    private static Stream<JsonObject> episodes(int productId) {
        return all("episodes").filter(e -> i(e, "ProductID") == productId).sorted(Comparator.comparingInt(e -> i(e, "BolumNo")));
    }

    private static boolean inCategory(JsonObject p, int category) {
        return p.getAsJsonArray("categories").contains(new JsonPrimitive(category));
    }

    /** Page paths go out AES/CBC-encrypted with the key and IV of the app's settings, which the app decrypts. */
    private static String encrypt(String path) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ApiClient.setting("aes.key").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(ApiClient.setting("aes.iv").getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(path.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // --- members and sessions

    private static JsonObject member(Map<String, String> q) {
        return find("members", "username", q.get("memberUsername"));
    }

    /** The member of the call when its token is the member's current one; null for a guest or an ended session. */
    private static JsonObject session(Map<String, String> q) {
        JsonObject m = member(q);
        return m != null && m.has("token") && s(m, "token").equals(q.get("token")) ? m : null;
    }

    /** The "another device" message when the call's token is not the one of the member's latest login. */
    private static String stale(Map<String, String> q) {
        JsonObject m = member(q);
        return m != null && m.has("token") && !q.getOrDefault("token", "").isEmpty() && !s(m, "token").equals(q.get("token")) ? OTHER_DEVICE : null;
    }

    private static boolean vip(JsonObject m) {
        return !s(m, "vipUntil").isEmpty() && !LocalDate.parse(s(m, "vipUntil")).isBefore(LocalDate.now());
    }

    /** The day from which bought or given VIP time runs. */
    private static LocalDate vipFrom(JsonObject m) {
        return vip(m) ? LocalDate.parse(s(m, "vipUntil")) : LocalDate.now();
    }

    /** Parental control hides +18 content. */
    private static boolean shown(JsonObject m, JsonObject p) {
        return p != null && !(b(m, "ebeveynControl") && b(p, "Arti18mi"));
    }

    private static String tur(Map<String, String> q) {
        return q.getOrDefault("tur", "manga").toLowerCase(Locale.ROOT);
    }

    // --- JSON helpers; s, i and b read a missing object or field as "", 0 and false

    private static JsonArray list(String table) {
        return StubServer.db.getAsJsonArray(table);
    }

    private static Stream<JsonObject> all(String table) {
        return objects(list(table));
    }

    private static Stream<JsonObject> objects(JsonArray array) {
        return StreamSupport.stream(array.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static JsonObject find(String table, String key, Object value) {
        return value == null ? null : all(table).filter(o -> o.has(key) && o.get(key).getAsString().equals(value.toString())).findFirst().orElse(null);
    }

    private static boolean removeIf(String table, Predicate<JsonObject> match) {
        return list(table).asList().removeIf(o -> match.test(o.getAsJsonObject()));
    }

    private static int nextId(Stream<JsonObject> rows, String key) {
        return rows.mapToInt(o -> i(o, key)).max().orElse(0) + 1;
    }

    private static Comparator<JsonObject> newest(String key) {
        return Comparator.comparing((JsonObject o) -> s(o, key)).reversed();
    }

    private static Comparator<JsonObject> most(String key) {
        return Comparator.comparingInt((JsonObject o) -> i(o, key)).reversed();
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int i(JsonObject o, String key) {
        return s(o, key).isEmpty() ? 0 : o.get(key).getAsInt();
    }

    private static boolean b(JsonObject o, String key) {
        return !s(o, key).isEmpty() && o.get(key).getAsBoolean();
    }

    private static int num(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The ids of a comma-separated list, e.g. "3,5". */
    private static List<String> ids(String csv) {
        return csv == null ? List.of() : Arrays.stream(csv.split(",")).map(String::trim).filter(x -> x.matches("\\d+")).collect(Collectors.toList());
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** An object of name/value pairs; a null value is left out. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < pairs.length; n += 2) {
            Object v = pairs[n + 1];
            if (v != null) {
                o.add((String) pairs[n], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                        : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
            }
        }
        return o;
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (source != null && source.has(key)) {
                o.add(key, source.get(key).deepCopy());
            }
        }
        return o;
    }

    /** The given fields of the parts, later parts winning: one answer object shaped like an app's POJO. */
    private static JsonObject fit(String fields, JsonObject... parts) {
        return pick(with(new JsonObject(), parts), fields.split(" "));
    }

    /** The first object with the fields of the others added (later ones win). */
    private static JsonObject with(JsonObject target, JsonObject... more) {
        for (JsonObject o : more) {
            if (o != null) {
                o.entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
            }
        }
        return target;
    }

    private static JsonArray arr(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
