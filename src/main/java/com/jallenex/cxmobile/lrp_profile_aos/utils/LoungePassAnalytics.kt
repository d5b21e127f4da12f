/*
 * Builds page names under the APP/MEMBER/ prefix and reports page views to TaggingManager with a
 * fixed MEMBER pillar. trackViewCancelSharedPass chains the steps: it builds the page name, wraps
 * it in a PageTaggingModel, then calls trackPage.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import android.annotation.SuppressLint
import app.analytics.TaggingManager
import app.pages.PageTaggingModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure

object LoungePassAnalytics {

    /**
     * Yields "APP/MEMBER/LOUNGE_PASS_SUMMARY".
     */
    fun getLoungePassSummaryPage(): String {
        return String.format(
            "APP/MEMBER/%s",
            "LOUNGE_PASS_SUMMARY"
        )
    }

    fun getViewCancelSharedPassPage(): String {
        return String.format(
            "APP/MEMBER/%s",
            "VIEW_CANCEL_SHARED_PASS"
        )
    }

    fun trackPage(model: PageTaggingModel, screenTitle: String) {
        // The map holds two entries. page.name repeats the name passed as trackPage6's first
        // argument, and page.pillar is fixed.
        val map = HashMap<String, Any>().apply {
            put("page.name", model.name)
            put("page.pillar", "MEMBER")
        }

        TaggingManager.trackPage6(model.name, map)
    }

    @SuppressLint("UnusedParameter")
    fun trackApiFailure(apiServiceFailedModel: ApiServiceFailure, pageName: String) {
        // API failures are not tracked here.
    }

    fun trackViewCancelSharedPass() {
        trackPage(
            PageTaggingModel(getViewCancelSharedPassPage()),
            "VIEW_CANCEL_SHARED_PASS"
        )
    }
}
