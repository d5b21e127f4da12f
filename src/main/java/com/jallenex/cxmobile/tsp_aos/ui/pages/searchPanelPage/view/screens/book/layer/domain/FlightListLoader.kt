/*
 * Fetches promotion suggestions through ApiCaller and maps each one to a PromotionTag inside a
 * DataResult. Top-level fields are copied directly. Name, title, description, url and the two
 * remarks come from the optional detail block and are null when it is absent. On failure, the
 * response error is passed to ResultWrapper.failure.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper

class FlightListLoader {
    suspend fun loadFlightList(context: Context): DataResult<List<PromotionTag>> {
        val response = ApiCaller.fetchPromotionSuggestions(context)
        return if (response.isSuccess) {
            // A successful response with no body or no promotion list still succeeds, with an
            // empty list.
            DataResult.success(
                response.rawValue?.promotions?.map { promotion ->
                    PromotionTag(
                        code = promotion.code,
                        startDate = promotion.startDate,
                        endDate = promotion.endDate,
                        name = promotion.detail?.name,
                        title = promotion.detail?.title,
                        description = promotion.detail?.description,
                        url = promotion.detail?.url,
                        tncRemark = promotion.detail?.tncRemark,
                        quotaRemark = promotion.detail?.quotaRemark,
                        promotionType = promotion.promotionType,
                        displayCode = promotion.displayCode,
                        voucher = promotion.voucher
                    )
                } ?: emptyList()
            )
        } else {
            ResultWrapper.failure(response.error)
        }
    }
}
