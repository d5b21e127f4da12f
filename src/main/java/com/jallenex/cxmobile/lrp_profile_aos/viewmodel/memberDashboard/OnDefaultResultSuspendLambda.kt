/*
 * Passes the no-argument season year from MemberTierProgressBarViewModel to the callback.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

private suspend fun onDefaultResult(onResult: (String) -> Unit) {
    onResult(MemberTierProgressBarViewModel.seasonYear())
}
