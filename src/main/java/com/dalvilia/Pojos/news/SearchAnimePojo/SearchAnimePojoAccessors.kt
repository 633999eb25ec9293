package com.dalvilia.Pojos.news.SearchAnimePojo

// The lower-case name under which the search result's click listener reads an anime row
val CatProModel.productID get() = ProductID
