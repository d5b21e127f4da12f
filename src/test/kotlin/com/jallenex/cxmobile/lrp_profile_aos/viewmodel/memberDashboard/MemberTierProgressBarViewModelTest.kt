package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import android.app.Application
import app.lrp.profile.TierType
import com.google.gson.Gson
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Member profile: the status-points bar toward the member's next milestone (before the Alto redesign). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberTierProgressBarViewModelTest {

    private val viewModel = MemberTierProgressBarViewModel(RuntimeEnvironment.getApplication())

    private fun profile(balance: Int, nextTier: Int) = Gson().fromJson("""{"customerRecord": {"account": {
        "mpoClubPts": {"mpoClubPtsBalance": $balance, "mpoClubPtsNextTier": $nextTier},
        "pointsDifference": ${nextTier - balance}, "pointsDifferenceContent": "{{Points}} to go",
        "clubPointsMap": [
          {"message": "Diamond renewal", "point": 1200, "tierIcon": true, "tierIconCode": "DM"},
          {"message": "bookable upgrades", "point": 1000, "tierIcon": false, "tierIconCode": "DM"}]}}}""", Profile::class.java)

    @Test
    fun diamondBelowRenewalAimsAtTheRenewalMilestone() {
        viewModel.updateTier(profile(800, 2500), TierType.DM)

        assertEquals(1200f, viewModel.targetPoint)
        assertEquals(800f / 1200f, viewModel.progressFraction)
        assertEquals(listOf("1200"), viewModel.milesStones.map { it.value })
        assertTrue(viewModel.isRenewalTagVisible.value)
        assertEquals("<b>1700</b> to go", viewModel.barBottomText.value)
    }

    @Test
    fun otherTiersAndRenewedDiamondsAimAtTheNextTierFromTheServer() {
        viewModel.updateTier(profile(1300, 2500), TierType.DM)
        assertEquals(2500f, viewModel.targetPoint)
        assertFalse(viewModel.isRenewalTagVisible.value)

        viewModel.updateTier(profile(700, 800), TierType.GO)
        assertEquals(800f, viewModel.targetPoint)
        assertEquals("2025" to "2026", MemberTierProgressBarViewModel.seasonYear(LocalDate.of(2025, 1, 31)) to
            MemberTierProgressBarViewModel.seasonYear(LocalDate.of(2025, 2, 1)))
    }
}
