/*
 * Bundles three category lists; both CategoryModel lists are nullable, while the SeriTurModel list
 * is not.
 */
package com.dalvilia.Pojos.Manga.MangaCategoryPojo

import java.util.ArrayList

data class MangaCategoryList(
   val CategoryModel: ArrayList<CategoryModel>?,
    val seriTurleriModel: ArrayList<SeriTurModel>,
    val animeCategoryModel: ArrayList<CategoryModel>?
) {

}
