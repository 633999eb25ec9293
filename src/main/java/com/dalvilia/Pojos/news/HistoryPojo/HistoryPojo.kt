/*
 * Holds one non-null message string, with data-class equality and copy.
 */
package com.dalvilia.Pojos.news.HistoryPojo

data class HistoryPojo(
        val message: String
)
