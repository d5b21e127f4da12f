/*
 * Cancels sharing of the lounge pass shown on the given page and reports the outcome to the user
 * and to tracking. A loading overlay session opens first and is released both on the missing-pass
 * exit and at the normal end. The pass's entitlement id and origin go to the delegate's
 * cancelShare. On success a snackbar shows and the delegate dismisses; on failure the error
 * message comes from the first API error code. Tracking runs after the user-facing step, in a
 * second branch on the same result.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import app.dependencies.AppDependencies
import app.member.tracking.RewardsTrackingKeys
import app.pages.TealiumUtils
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.LrpSnackbarPresenter
import com.jallenex.cxmobile.lrp.utils.beginLoadingSession
import com.jallenex.cxmobile.lrp.utils.trackApiError
import com.jallenex.cxmobile.lrp.utils.trackConversion
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings

suspend fun cancelSharedPass(
    application: Application,
    dependencies: AppDependencies,
    taggingContext: TaggingContext,
    delegate: LoungePassViewModel.LoungePassDelegate,
    loungePasses: List<Voucher>,
    page: Int,
) {
    // On the missing-pass path the session is released before the function returns.
    val loadingSession = dependencies.loadingOverlayController.beginLoadingSession()
    // page indexes the pass list, so an index out of range (for example page 3 with two passes)
    // yields null rather than throwing.
    val item = loungePasses.getOrNull(page)
    if (item == null) {
        dependencies.alertController.showSnackbar(
            LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage"),
            StatusMessageType.ERROR,
        )
        loadingSession.release()
        return
    }

    val entitlementId = item.qrText.entitlementId
    val origin = item.qrText.origin
    val cancelResult = delegate.cancelShare(entitlementId, origin)

    when (cancelResult) {
        is Ok -> {
            dependencies.alertController.showSnackbar(
                dependencies.acmc.getString("profile.rewardsDetails.cancelSharedPass.success"),
                StatusMessageType.SUCCESS,
            )
            delegate.onDismiss()
        }

        is ErrResult -> {
            // The cast assumes every failure is an ApiServiceFailure. The first error code, if
            // any, picks the message, and a null code is passed on as is.
            val error = cancelResult.error as ApiServiceFailure
            val errorCode = error.coreRetrofitErrorModel?.errors?.getOrNull(0)?.code

            dependencies.alertController.showSnackbar(
                CxJourneyHandler.getErrorMessage(application, errorCode),
                StatusMessageType.ERROR,
            )
        }
    }

    when (cancelResult) {
        is Ok -> {
            dependencies.tagger.trackConversion(
                TaggingContext.create {
                    setApp(TealiumUtils.getInstanceDelegate().getAppId())
                    setPillar("MEMBER")
                    setName("MY_REWARDS")
                },
                RewardsTrackingKeys.cancelPassSuccessConversion,
            )
        }

        is ErrResult -> {
            dependencies.tagger.trackConversion(
                taggingContext,
                RewardsTrackingKeys.cancelPassFailureConversion,
            )
            dependencies.tagger.trackApiError(taggingContext, cancelResult.error as ApiServiceFailure)
        }
    }

    loadingSession.release()
}
