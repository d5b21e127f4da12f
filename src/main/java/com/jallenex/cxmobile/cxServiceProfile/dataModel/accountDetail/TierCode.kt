/*
 * String constants for membership tier codes; RU and AM hold the same strings as
 * AccountDetailModel's TYPE_MEMBER constants.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail

object TierCode {
    const val INVITATION = "IN"
    const val NONE = ""
    const val RU = "RU"
    const val AM = "AM"
    const val GREEN = "GR"
    const val SILVER = "SL"
    const val GOLD = "GO"
    const val DIAMOND = "DM"
    const val DIAMOND_PLUS = "DM+"
}
