/*
 * Decides how the edit-profile screen reaches the passkey management page. Outside mainland China,
 * a member already in the stored previous-visitor list goes straight there. Any other member first
 * sees a passkey introduction bottom sheet, and acknowledging it records the member and then
 * navigates. In mainland China navigation is always direct.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.lifecycle.lifecycleScope
import app.dependencies.AppDependencies
import app.log2.AppSettings
import app.login.SessionStore.getMemberId
import app.lrp.profile.ProfileNavRoute
import app.lrp.profile.routeOf
import com.jallenex.cxmobile.lrp.fragment.getPasskeyIntroductionBottomSheetFragment
import com.jallenex.cxmobile.lrp.utils.extension.isMainlandChina
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.appendPreviousVisitor
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.loadPreviousVisitors
import kotlinx.coroutines.launch

fun EditProfileActivity.launchRemoveMemberAndNavigate(memberId: String) {
    lifecycleScope.launch {
        // The member is recorded before navigating so the next prompt finds them in the
        // previous-visitor list and skips the bottom sheet.
        EditProfileActivity.dataStoreOf(this@launchRemoveMemberAndNavigate).appendPreviousVisitor(memberId)
        profileFlowViewModel.navigate(ProfileNavRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeOf())
    }
}

suspend fun EditProfileActivity.PasskeyPromptCoroutine(dependencies: AppDependencies) {
    val previousVisitors = EditProfileActivity.dataStoreOf(this).loadPreviousVisitors()
    val memberId = getMemberId(this)
    if (!AppSettings.isMainlandChina(this)) {
        // Membership is an exact string match of the current member id against every stored
        // visitor.
        if (previousVisitors.any { it == memberId }) {
            profileFlowViewModel.navigate(ProfileNavRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeOf())
        } else {
            getPasskeyIntroductionBottomSheetFragment(
                this,
                didAcknowledge = { launchRemoveMemberAndNavigate(memberId) },
                dependencies
            ).show(supportFragmentManager, "")
        }
    } else {
        profileFlowViewModel.navigate(ProfileNavRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeOf())
    }
}
