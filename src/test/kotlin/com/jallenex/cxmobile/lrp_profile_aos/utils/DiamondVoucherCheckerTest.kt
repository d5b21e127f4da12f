package com.jallenex.cxmobile.lrp_profile_aos.utils

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherGroup
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MembershipType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rewards: which complimentary privilege groups belong to Diamond members. */
class DiamondVoucherCheckerTest {

    @Test
    fun entitlementNeedsTypeAndSubCodeAndWinsOverTheComplimentaryType() {
        val entitled = VoucherGroup(benefitEntitlementType = "dmr", benefitEntitlementSubCode = "com001x00", complimentaryType = "gold")
        assertEquals(MembershipType.DIAMOND, DiamondVoucherChecker.resolveTier(entitled))
        assertEquals(MembershipType.GOLD, DiamondVoucherChecker.resolveTier(entitled.copy(benefitEntitlementSubCode = "COM002X00")))
        assertEquals(MembershipType.GOLD, DiamondVoucherChecker.resolveTier(null))
    }

    @Test
    fun passTitleCountsOnlyForAnyDiamondNotForTheTypeCheck() {
        val byTitle = VoucherGroup(passEntryTitle = "Diamond lounge pass")
        assertTrue(DiamondVoucherChecker.isAnyDiamond(byTitle))
        assertFalse(DiamondVoucherChecker.isDiamondByType(byTitle))
        assertTrue(DiamondVoucherChecker.isDiamondByType(VoucherGroup(complimentaryType = "Diamond Plus")))
    }
}
