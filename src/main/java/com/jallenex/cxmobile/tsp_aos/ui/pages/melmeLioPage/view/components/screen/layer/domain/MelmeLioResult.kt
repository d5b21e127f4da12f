/*
 * Outcome of MelmeLioLoader.fetchFares: success with a possibly null offer response, or failure,
 * retryable when the error code means quota exceeded.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.domain

import app.flight.offer.OfferPriceResponse2
import core.error.APIServiceFailedModel

sealed interface MelmeLioResult {
    /**
     * SuccessResult inherits this null default.
     */
    open val model: APIServiceFailedModel?
        get() {
            return null
        }

    class FailureResult(override val model:APIServiceFailedModel?): MelmeLioResult

    class RetryableFailureResult(override val model:APIServiceFailedModel?) : MelmeLioResult

    class SuccessResult(val response:OfferPriceResponse2?): MelmeLioResult

}
