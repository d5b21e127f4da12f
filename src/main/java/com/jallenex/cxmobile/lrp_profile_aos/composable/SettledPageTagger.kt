/*
 * Collects settled pager pages and sends a swipe tag only while the shared flag is set, appending
 * "BENEFITS_" and the settled card's tier code to the swipe key. The flag is cleared after every
 * checked page, so another drag must set it again.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.trackClick
import kotlinx.coroutines.flow.FlowCollector
import rewards.voucher.MembershipCardItem
import app.member.tracking.MemberTrackingKeys

internal class SettledPageTagger(
    private val membershipCards: List<MembershipCardItem>,
    private val activityForTagging: Context,
    private val taggingContext: TaggingContext,
    private val shouldTagNextSettledPageState: MutableState<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(page: Int) {
        if (!shouldTagNextSettledPageState.value) {
            return
        }

        // A page outside the list is not tagged, but it still clears the flag.
        val settledCard = membershipCards.getOrNull(page)
        if (settledCard == null) {
            shouldTagNextSettledPageState.value = false
            return
        }

        AdobeTaggingTracker(activityForTagging).trackClick(
            taggingContext,
            MemberTrackingKeys.membershipBenefitsCardSwipe +
                "BENEFITS_${settledCard.tierCode}",
        )
        shouldTagNextSettledPageState.value = false
    }
}
