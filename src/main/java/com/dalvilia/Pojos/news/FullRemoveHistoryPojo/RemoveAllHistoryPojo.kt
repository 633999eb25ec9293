/*
 * Wraps one non-null message string in an immutable data class.
 */
package com.dalvilia.Pojos.news.FullRemoveHistoryPojo

data class RemoveAllHistoryPojo(
        val message: String
)
