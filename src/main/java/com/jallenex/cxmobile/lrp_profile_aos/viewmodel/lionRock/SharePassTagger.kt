/*
 * Reports the outcome of a share-pass call to a TaggingTracker. A success logs one conversion, and
 * a failure logs a failure conversion plus the API error. The two tag functions are builder
 * callbacks for TaggingContext.create. Each sets the app id, the pillar and a name that differs
 * between success and failure.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import app.pages.TealiumUtils
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ShareVoucherResponse
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.TaggingTracker
import com.jallenex.cxmobile.lrp.utils.trackApiError
import com.jallenex.cxmobile.lrp.utils.trackConversion
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.Err
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result
import app.member.tracking.SharePassTrackingKeys

fun tagSharePassSuccess(builder: TaggingContext.Builder) {
    builder.setApp(TealiumUtils.instanceDelegate.appId)
    builder.setPillar("MEMBER")
    builder.setName("SHARE_PASS/SUCCESS")
}

fun tagSharePassFailure(builder: TaggingContext.Builder) {
    builder.setApp(TealiumUtils.instanceDelegate.appId)
    builder.setPillar("MEMBER")
    builder.setName("SHARE_PASS")
}

/**
 * Passes tracker and result on unchanged.
 */
fun trackSharePass(
    tracker: TaggingTracker,
    result: Result<ShareVoucherResponse, ApiServiceFailure>
) {
    trackSharePassResult(tracker, result)
}

fun trackSharePassResult(
    tracker: TaggingTracker,
    result: Result<ShareVoucherResponse, ApiServiceFailure>
) {
    when (result) {
        is Ok ->
            tracker.trackConversion(
                TaggingContext.create(::tagSharePassSuccess),
                SharePassTrackingKeys.shareLoungePassSuccessConversion
            )
        is Err -> {
            // One context serves both the failure conversion and the API-error event, so both
            // carry the same name.
            val taggingContext = TaggingContext.create(::tagSharePassFailure)
            tracker.trackConversion(
                taggingContext,
                SharePassTrackingKeys.shareLoungePassFailureConversion
            )
            tracker.trackApiError(taggingContext, result.error)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
