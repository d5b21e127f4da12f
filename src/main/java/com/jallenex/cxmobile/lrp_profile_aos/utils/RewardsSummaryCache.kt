/*
 * A single-slot, in-memory cache of a rewards summary that is bound to one member id.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse

object RewardsSummaryCache {
    /**
     * Only one summary is kept, so a set for another member replaces it.
     */
    private var rewardsSummary: DigitalVoucherSummaryResponse? = null
    private var memberId: String? = null

    fun setRewardsSummary(memberId: String, summary: DigitalVoucherSummaryResponse) {
        this.memberId = memberId
        this.rewardsSummary = summary
    }

    /**
     * Returns null when the member id differs from the cached one.
     */
    fun getRewardsSummary(memberId: String): DigitalVoucherSummaryResponse? {
        return if (this.memberId == memberId) {
            rewardsSummary
        } else {
            null
        }
    }

    /**
     * A clear call for another member leaves the cached entry untouched.
     */
    fun clearRewardsSummary(memberId: String) {
        if (this.memberId == memberId) {
            this.memberId = null
            rewardsSummary = null
        }
    }
}
