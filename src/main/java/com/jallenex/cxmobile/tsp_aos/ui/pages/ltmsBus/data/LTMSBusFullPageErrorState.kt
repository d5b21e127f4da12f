/*
 * Describes a full-page error: whether it is shown, retriable or retrying, and what to retry.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

data class FullPageErrorState(
    val isFullPageError: Boolean = false,
    val isRetriable: Boolean = false,
    val isRetrying: Boolean = false,
    val retryContext: RetryContext? = null
)
