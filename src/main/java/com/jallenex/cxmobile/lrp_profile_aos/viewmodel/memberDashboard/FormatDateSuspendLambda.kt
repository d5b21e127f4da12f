/*
 * Passes the season year derived from the given server date to the callback.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import java.time.LocalDate

private suspend fun formatDate(onResult: (String) -> Unit, serverDate: LocalDate) {
    onResult(com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberTierProgressBarViewModel.Companion.seasonYear(serverDate))
}
