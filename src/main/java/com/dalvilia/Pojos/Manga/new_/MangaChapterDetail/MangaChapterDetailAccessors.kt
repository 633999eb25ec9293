/*
 * Extension properties and getter-style functions that expose the chapter-detail answer's
 * capitalized fields under the lower-case and get/is/set names its readers call. Each one only
 * reads or writes the same field on the receiver, with no conversion, copy or null handling of its
 * own, so a field's nullability passes through unchanged. In Kotlin a member always wins over an
 * extension of the same signature, so these names work only where the model classes have no such
 * member.
 */
package com.dalvilia.Pojos.Manga.new_.MangaChapterDetail

// The names under which the chapter reader (MangaReadingActivity) and its first comment list (CommentAdapter) read these answers
val MangaChapterDetail.hataMesajı get() = HataMesajı
val MangaChapterDetail.informationModel get() = InformationModel
val MangaChapterDetail.rozet get() = Rozet
val DigerBolumler.number get() = Number
val DigerBolumler.geri get() = Geri
fun InformationModel.getProductName() = ProductName
fun InformationModel.getBolumSayisi() = BolumSayisi
fun InformationModel.getKapakResmi() = KapakResmi
fun InformationModel.getPictureEncrypted() = PictureEncrypted
fun InformationModel.getPicture() = Picture
fun YorumModel.getYCeviri() = YCeviri
fun YorumModel.getYCeviri1() = YCeviri1
fun YorumModel.getYCeviriResmi() = YCeviriResmi
fun YorumModel.getYCeviri1Resmi() = YCeviri1Resmi
fun YorumModel.getMangaBolumYorumModel() = mangaBolumYorumModel
fun YorumModel.getMessage() = Message
fun MangaBolumYorumModel.isSelected() = isSelected
/**
 * Selection is stored on the comment object itself, so every list that holds this same object sees
 * the changed flag.
 */
fun MangaBolumYorumModel.setSelected(selected: Boolean) { isSelected = selected }
fun MangaBolumYorumModel.isExpanded() = isExpanded
fun MangaBolumYorumModel.getYanitModel() = yanitModel
fun MangaBolumYorumModel.getYorum() = Yorum
fun MangaBolumYorumModel.getYorumTarihi() = YorumTarihi
fun MangaBolumYorumModel.getUsername() = Username
fun MangaBolumYorumModel.getYetki() = Yetki
fun MangaBolumYorumModel.getProfilResmi() = profilResmi
fun YanitModel.isSelected() = isSelected
/**
 * The reply keeps its own selection flag, separate from that of the comment it answers.
 */
fun YanitModel.setSelected(selected: Boolean) { isSelected = selected }
fun YanitModel.getReplyUsername() = ReplyUsername
fun YanitModel.getYorum() = Yorum
fun YanitModel.getYorumTarihi() = YorumTarihi
fun YanitModel.getUsername() = Username
fun YanitModel.getYetki() = Yetki
fun YanitModel.getProfilResmi() = profilResmi
