/*
 * Holds a title and its content text, both required and non-null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent

data class RulesDetailsState(
    val title: String,
    val content: String
)
