package com.dalvilia.Pojos.Manga.SearchPojo

// The lower-case names under which the search result's click listeners read a manga row
val catProModel.productID get() = ProductID
val catProModel.mobildeOlsunmu get() = MobildeOlsunmu
val ProModel.productID get() = ProductID
