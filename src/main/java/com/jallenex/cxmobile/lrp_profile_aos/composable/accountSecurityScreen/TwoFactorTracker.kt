/*
 * Records a conversion tag once a two-factor status has been resolved. handleStatusResult only
 * hands off to trackStatusResult. That function ignores error results and picks one of two
 * conversion keys from the resolved state.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen

import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.trackConversion
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import app.dependencies.AppDependencies
import app.member.tracking.MemberTrackingKeys

fun handleStatusResult(
    dependencies: AppDependencies,
    taggingContext: TaggingContext,
    result: Result2<AccountSecurityState, Unit>
) {
    trackStatusResult(dependencies, taggingContext, result)
}

fun trackStatusResult(
    dependencies: AppDependencies,
    taggingContext: TaggingContext,
    result: Result2<AccountSecurityState, Unit>
) {
    if (result is Ok) {
        // AccountSecurityError sends the toggle-on conversion and AccountSecurityLoading sends the
        // toggle-off one. Any other state sends no tag.
        when (result.value) {
            is AccountSecurityState.AccountSecurityError -> dependencies.tagger.trackConversion(
                taggingContext,
                MemberTrackingKeys.toggleOn2faSuccessConversionValue,
            )

            is AccountSecurityState.AccountSecurityLoading -> dependencies.tagger.trackConversion(
                taggingContext,
                MemberTrackingKeys.toggleOff2faSuccessConversionValue,
            )

            else -> Unit
        }
    }
}
