/*
 * Immutable holder for a comment response: most fields are plain Strings, several are typed Any so
 * their contents reach callers unchecked, and only mangaBolumYorumModel is a typed list.
 */
package com.dalvilia.Pojos.Manga.MangaCommentPojo

import java.util.ArrayList

/**
 * YCeviri and YCeviri1 are the only nullable fields, so callers must check them before use.
 */
data class YorumModel(val Ekleyen: String, val EkleyenResmi: String,
                      val Message: String, val YCeviri: String?,
                      val YCeviri1: String?, val YCeviri1Resmi: String,
                      val YCeviriResmi: String,
                      val animeBolumYorumModel: Any,
                      val animeYorumModel: Any,
                      val blogYorumModel: Any,
                      val bolumYorumYanitModel: Any,
                      val errorMessage: Any,
                      val mangaBolumYorumModel: ArrayList<MangaBolumYorumModel>,
                      val mangayorumModel: Any)
