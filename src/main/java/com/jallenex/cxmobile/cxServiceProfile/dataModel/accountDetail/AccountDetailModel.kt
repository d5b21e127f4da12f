/*
 * Holds one member's account profile for the service profile screens: names, membership and tier
 * dates, tier codes, club points, milestone content and Asia Miles balances, all as mutable
 * properties. Instances are Java-serializable as one object graph, which is why the nested
 * AsiaMilesToExpireModel is also Serializable. loadingState records where loading of this data
 * stands and logs every change. The courtesy name and member-type checks are recomputed from the
 * stored fields on each read, so they follow any later change to title, familyName or
 * currentTierCode.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail

import android.text.TextUtils
import app.api2.LoadState
import com.jallenex.cxmobile.cxServiceProfile.dataModel.common.LabelModel
import com.orhanobut.logger.Logger
import java.io.Serializable

class AccountDetailModel : Serializable {
    /**
     * Starts at NONE. The setter stores the value first, then logs it, so the log line appears on
     * every assignment, including one that repeats the current value; the empty array passes no
     * format arguments to Logger.d.
     */
    var loadingState: LoadState = LoadState.NONE
        set(value) {
            field = value
            Logger.d(" loading state: " + value, *arrayOf<Any>())
        }
    var title: String? = null
    var familyName: String? = null
    var givenName: String? = null
    var embossedName: String? = null
    var otherNameTitle: String? = null
    var otherFamilyName: String? = null
    var otherGivenName: String? = null
    var otherLanguage: String? = null
    var membershipNumber: String? = null
    var joiningDate: String? = null
    var membershipHolidayEndDate: String? = null
    var membershipHolidayStartDate: String? = null
    var displayMembershipHolidayEndDate: String? = null
    var displayMembershipHolidayStartDate: String? = null
    var currentTierStartDate: String? = null
    var currentTierEndDate: String? = null
    var currentTierCode: String? = null
    var nextTierCode: String? = null
    var previousTierCode: String? = null
    var qrCode: String? = null
    var isTop100Indicator: Boolean = false
    var currentClubPoints: Int = 0
    var nextClubPoints: Int = 0
    var renewClubPoints: Int = 0
    var lifeStatusMiles: Int = 0
    var lifeStatusSectors: Int = 0
    var milestonePoints: Int = 0
    var milestoneType: String? = null
    var milestoneImage: List<String>? = null
    var milestoneMessage: List<String>? = null
    var milestoneSubtitle: String? = null
    var milestoneBenefits: List<LabelModel>? = null
    var milestoneBenefitsMessage: String? = null
    var asiaMilesAvailableForRedemption: Int = 0
    var asiaMilesRedeemedToDate: Int = 0
    var asiaMilesToExpire: List<AsiaMilesToExpireModel>? = null
    var displayMemberNumber: String? = null
    var lastUpdateTimeStamp:Long = 0
    var expiryTime: Long = 0
    var isOnHoliday: Boolean = false
    val hashKey: String = ""
    var username: String? = null

    /**
     * Non-null only when both title and familyName are set; e.g. title "Dr" and familyName "Smith"
     * give "Dr Smith", while a null title gives null even if familyName is present.
     */
    val courtesyAddressName: String?
        get() {
            if (title != null && familyName != null) {
                return "$title $familyName"
            }
            return null
        }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a member with no tier code is never
     * MPO; otherwise any code other than RU or AM counts, e.g. "GO" gives true and "am" gives
     * false because the checks below ignore case.
     */
    fun isMpoMember(): Boolean {
        return !TextUtils.isEmpty(currentTierCode) && !isAmMember && !isRuMember
    }

    /**
     * Compares ignoring case, so "ru" and "RU" both match; a null currentTierCode falls through
     * the elvis to false.
     */
    val isRuMember: Boolean
        get() {
            return currentTierCode?.equals(TYPE_MEMBER_RU, true) ?: false
        }

    /**
     * Same rule as isRuMember but against TYPE_MEMBER_AM; TierCode.AM holds the same string.
     */
    val isAmMember: Boolean
        get() {
            return currentTierCode?.equals(TYPE_MEMBER_AM, true) ?: false
        }

    /**
     * Produces a debug dump of the stored fields; username, qrCode and the derived properties are
     * not included, and the label shown for lastUpdateTimeStamp is not the property name.
     */
    override fun toString(): String {
        return "AccountDetailModel{" +
                "loadingState=" + loadingState +
                ", title='" + title + '\''.toString() +
                ", familyName='" + familyName + '\''.toString() +
                ", givenName='" + givenName + '\''.toString() +
                ", embossedName='" + embossedName + '\''.toString() +
                ", otherNameTitle='" + otherNameTitle + '\''.toString() +
                ", otherFamilyName='" + otherFamilyName + '\''.toString() +
                ", otherGivenName='" + otherGivenName + '\''.toString() +
                ", otherLanguage='" + otherLanguage + '\''.toString() +
                ", membershipNumber='" + membershipNumber + '\''.toString() +
                ", joiningDate='" + joiningDate + '\''.toString() +
                ", membershipHolidayEndDate='" + membershipHolidayEndDate + '\''.toString() +
                ", membershipHolidayStartDate='" + membershipHolidayStartDate + '\''.toString() +
                ", displayMembershipHolidayEndDate='" + displayMembershipHolidayEndDate + '\''.toString() +
                ", displayMembershipHolidayStartDate='" + displayMembershipHolidayStartDate + '\''.toString() +
                ", currentTierStartDate='" + currentTierStartDate + '\''.toString() +
                ", currentTierEndDate='" + currentTierEndDate + '\''.toString() +
                ", currentTierCode='" + currentTierCode + '\''.toString() +
                ", nextTierCode='" + nextTierCode + '\''.toString() +
                ", previousTierCode='" + previousTierCode + '\''.toString() +
                ", top100Indicator=" + isTop100Indicator +
                ", currentClubPoints=" + currentClubPoints +
                ", nextClubPoints=" + nextClubPoints +
                ", renewClubPoints=" + renewClubPoints +
                ", lifeStatusMiles=" + lifeStatusMiles +
                ", lifeStatusSectors=" + lifeStatusSectors +
                ", milestonePoints=" + milestonePoints +
                ", milestoneType='" + milestoneType + '\''.toString() +
                ", milestoneImage=" + milestoneImage +
                ", milestoneMessage=" + milestoneMessage +
                ", milestoneSubtitle='" + milestoneSubtitle + '\''.toString() +
                ", milestoneBenefits=" + milestoneBenefits +
                ", milestoneBenefitsMessage='" + milestoneBenefitsMessage + '\''.toString() +
                ", asiaMilesAvailableForRedemption=" + asiaMilesAvailableForRedemption +
                ", asiaMilesRedeemedToDate=" + asiaMilesRedeemedToDate +
                ", asiaMilesToExpire=" + asiaMilesToExpire +
                ", displayMemberNumber='" + displayMemberNumber + '\''.toString() +
                ", lastUpdahashKeyteTimeStamp=" + lastUpdateTimeStamp +
                ", expiryTime=" + expiryTime +
                ", isOnHoliday=" + isOnHoliday +
                ", hashKey=" + hashKey +
                '}'.toString()
    }

    companion object {
        const val TYPE_MEMBER_MPO = "MPO"
        const val TYPE_MEMBER_RU = "RU"
        /**
         * A fixed ID keeps the class identity stable across field edits; changing it makes
         * instances serialized before the change fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID: Long = 1467937526451653400
        const val TYPE_MEMBER_AM = "AM"
    }
}
