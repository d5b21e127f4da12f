package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rewards.voucher.RewardCategory
import rewards.voucher.RewardsVoucherListScreenTexts
import rewards.voucher.RewardsVoucherState

/** My rewards: the upgrade-pass tab lists active passes, filtered by the chip the member picks. */
class VoucherTabMapperTest {

    private val texts = RewardsVoucherListScreenTexts(
        upgradeAllChip = "All",
        upgradeBusinessClassChip = "Business",
        upgradeFirstClassChip = "First",
        numOfCreditedTemplate = "{{number}} credited",
    )

    private fun summary(vararg vouchers: Voucher) =
        DigitalVoucherSummaryResponse(upgradeVouchers = listOf(VoucherGroup(voucherList = vouchers.toList())))

    @Test
    fun businessChipKeepsActiveBusinessUpgradesAndCountsThem() {
        val result = VoucherTabMapper.buildTabResult(
            RewardCategory.UpgradePasses,
            summary(
                Voucher(status = "OPEN", voucherIcon = " Up-To-Business-Class ", voucherTitle = "Business upgrade"),
                Voucher(status = "OPEN", voucherIcon = "up-to-first-class", voucherTitle = "First upgrade"),
                Voucher(status = "USED", voucherIcon = "up-to-business-class", voucherTitle = "Used upgrade"),
            ),
            texts,
            selectedChipIndex = 1,
        )

        assertEquals(listOf("All", "Business", "First"), result.chipLabels)
        val loaded = result.contentState as RewardsVoucherState.Loaded
        assertEquals("1 credited", loaded.creditedCountText)
        assertEquals(1, loaded.items.size)
    }

    @Test
    fun onlyUsedOrExpiredPassesGiveTheEmptyStateWithoutChips() {
        val result = VoucherTabMapper.buildTabResult(
            RewardCategory.UpgradePasses,
            summary(Voucher(status = "USED"), Voucher(status = " expired ")),
            texts,
            selectedChipIndex = 0,
        )

        assertEquals(emptyList<String>(), result.chipLabels)
        assertTrue(result.contentState is RewardsVoucherState.Empty)
    }
}
