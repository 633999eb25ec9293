package com.dalvilia.Pojos.Manga.MangaCommentPojo

// The lower-case names under which the comment list after a send (PostedCommentAdapter) reads these answers
val YorumModel.yCeviri get() = YCeviri
val YorumModel.yCeviri1 get() = YCeviri1
val YorumModel.yCeviriResmi get() = YCeviriResmi
val YorumModel.yCeviri1Resmi get() = YCeviri1Resmi
val YorumModel.message get() = Message
val MangaBolumYorumModel.yorum get() = Yorum
val MangaBolumYorumModel.yorumTarihi get() = YorumTarihi
val MangaBolumYorumModel.username get() = Username
val MangaBolumYorumModel.yetki get() = Yetki
val YanitModel.replyUsername get() = ReplyUsername
val YanitModel.yorum get() = Yorum
val YanitModel.yorumTarihi get() = YorumTarihi
val YanitModel.username get() = Username
val YanitModel.yetki get() = Yetki
