/*
 * Wraps a list of blog entries under the single property GetBlogListResult.
 */
package com.dalvilia.Pojos.ForBlog.BlogProfile

data class BlogProfile(
    val GetBlogListResult: List<GetBlogResult>
)
