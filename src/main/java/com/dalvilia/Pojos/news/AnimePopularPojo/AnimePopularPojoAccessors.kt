package com.dalvilia.Pojos.news.AnimePopularPojo

// The lower-case name under which the popular list's click listener reads an anime row
val GetPopulerAnimeResult.productID get() = ProductID
