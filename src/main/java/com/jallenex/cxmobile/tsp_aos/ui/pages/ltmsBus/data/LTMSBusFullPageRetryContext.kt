/*
 * Carries the action, bound and page-back flag needed to retry after a full-page error.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

import app.operation.ModifyAction

data class RetryContext(
    val action: ModifyAction,
    val boundType: BusDirection,
    val isPageBack: Boolean
)
