/*
 * Pairs a CategoryModel list with a SeriTurModel list, both read-only and non-null.
 */
package com.dalvilia.Pojos.Manga.MangaCategoryPojo

data class NewCategoryListResult(val CategoryModel:List<CategoryModel>, val SeriTurModel:List<SeriTurModel>)
