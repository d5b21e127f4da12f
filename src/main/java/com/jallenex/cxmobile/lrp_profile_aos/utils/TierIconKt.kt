/*
 * Adds null-safe name getters on the account detail model and maps tier codes to icon values
 * through TierType. A code that TierType does not recognize falls back to GR. getCurrentTierIcon
 * reads the signed-in member's tier code from the account detail provider and returns null for
 * anyone not logged in as a member.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import app.login.SessionStore
import app.lrp.profile.TierType
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.core.CoreMultiDexApplication

fun LrpMemberAccountDetailResponseDataModel.getGivenName(): String =
    profile?.customerRecord?.memberName?.givenName
        ?: ""

fun LrpMemberAccountDetailResponseDataModel.getFamilyName(): String =
    profile?.customerRecord?.memberName?.familyName
        ?: ""

fun LrpMemberAccountDetailResponseDataModel.getTitle(): String =
    profile?.customerRecord?.memberName?.title
        ?: ""

/**
 * Because of the GR fallback, this always returns an Int, even for unknown codes.
 */
fun getTierIcon(tierCode: String, isBorder: Boolean = false): Int =
    (TierType.fromTierTypeValue(tierCode) ?: TierType.GR).let { if (isBorder) it.tierBorderIcon() else it.tierIcon() }


fun getCurrentTierIcon(isBorder: Boolean): Int? =
    CoreMultiDexApplication.getInstance().let { context ->
        if (SessionStore.isLoggedIn(context) && SessionStore.isMember(context))  {
            // A missing account detail gives tier code "", which goes through the same GR fallback
            // unless TierType recognizes it.
            getTierIcon(
                LrpProfileUtils.getTierCode(LrpMemberAccountDetailProvider.getAccountDetail(context)),
                isBorder
            )
        }
        else {
            null
        }
    }

/**
 * Same mapping as getTierIcon, but a null tierCode yields null instead of GR's icon.
 */
fun getTierIconOrNull(tierCode: String?, isBorder: Boolean = false): Int? =
    tierCode?.let {
        (TierType.fromTierTypeValue(it) ?: TierType.GR)
            .let { tier -> if (isBorder) tier.tierBorderIcon() else tier.tierIcon() }
    }
