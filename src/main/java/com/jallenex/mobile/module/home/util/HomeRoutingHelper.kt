package com.jallenex.mobile.module.home.util

import android.app.Activity
import android.content.Context
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.viewModel.HomeUiHandler
import routing.CommonRoutingDataModel

/**
 * Opens what a home screen routing entry (banner, quick link) points at.
 */
object HomeRoutingHelper {
    /**
     * A null entry does nothing. [url] is the entry's URL already resolved with [routingParams],
     * and replaces the entry's own URL.
     */
    @JvmStatic
    fun handleRouting(
        routingData: CommonRoutingDataModel?,
        handler: HomeUiHandler,
        context: Context,
        activity: Activity,
        title: String,
        pageName: String,
        url: String,
        routingParams: Any?
    ) {
        val content = routingData ?: return
        CommonRoutingUtils.redirectContent(content.copy(url = url), activity, pageName, handler, routingParams)
    }
}
