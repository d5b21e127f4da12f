/*
 * Classifies voucher groups as Diamond by entitlement codes, complimentary type, or pass title,
 * and resolves a voucher group's membership tier. The any/by-type variants combine the three
 * checks in different mixes.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherGroup
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MembershipType

object DiamondVoucherChecker {
    private const val DIAMOND_ENTITLEMENT_TYPE = "DMR"
    private const val DIAMOND_ENTITLEMENT_SUB_CODE = "COM001X00"

    /**
     * Both codes must match, ignoring case.
     */
    fun isDiamondEntitlement(voucherGroup: VoucherGroup): Boolean =
        voucherGroup.benefitEntitlementType.equals(DIAMOND_ENTITLEMENT_TYPE, ignoreCase = true) &&
                voucherGroup.benefitEntitlementSubCode.equals(DIAMOND_ENTITLEMENT_SUB_CODE, ignoreCase = true)

    /**
     * Matches the DIAMOND value exactly, or any type containing "diamond" in any case.
     */
    fun isDiamondComplimentary(voucherGroup: VoucherGroup): Boolean =
        voucherGroup.complimentaryType.equals(MembershipType.DIAMOND.value, ignoreCase = true) ||
                voucherGroup.complimentaryType.contains("diamond", ignoreCase = true)

    fun isDiamondPass(voucherGroup: VoucherGroup): Boolean =
        voucherGroup.passEntryTitle.contains("diamond", ignoreCase = true)

    fun isAnyDiamond(voucherGroup: VoucherGroup): Boolean =
        isDiamondEntitlement(voucherGroup) || isDiamondComplimentary(voucherGroup) || isDiamondPass(voucherGroup)

    /**
     * The same as isAnyDiamond, but without the pass-title check.
     */
    fun isDiamondByType(voucherGroup: VoucherGroup): Boolean =
        isDiamondEntitlement(voucherGroup) || isDiamondComplimentary(voucherGroup)

    /**
     * The entitlement codes take priority over the complimentary type.
     */
    fun resolveTier(voucherGroup: VoucherGroup?): MembershipType {
        if (voucherGroup != null && isDiamondEntitlement(voucherGroup)) {
            return MembershipType.DIAMOND
        }
        // A null group passes an empty string to fromValue.
        return MembershipType.fromValue(voucherGroup?.complimentaryType ?: "")
    }
}
