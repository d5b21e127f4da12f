/*
 * Models a member's account profile parsed by Gson, grouping contact info, customer record, miles,
 * milestone and preference data, all nullable. Three tier checks read customerRecord.tierCode: AM
 * and RU are matched ignoring case, and isMpoMember is true for any other non-empty code.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Profile(

        @field:SerializedName("customerEmailAddressInfo")
        val customerEmailAddressInfo: CustomerEmailAddressInfo?,

        @field:SerializedName("customerMobilePhoneInfo")
        val customerMobilePhoneInfo: CustomerMobilePhoneInfo?,

        @field:SerializedName("customerRecord")
        val customerRecord: CustomerRecord?,

        @field:SerializedName("enterpriseAssociationID")
        val enterpriseAssociationID: String?,

        @field:SerializedName("miles")
        val miles: Miles?,

        @field:SerializedName("priorityIndicator")
        val priorityIndicator: PriorityIndicator?,

        @field:SerializedName("milestoneInfo")
        val milestoneInfo: MilestoneInfo?,

        @field:SerializedName("hashKey")
        val hashKey: String?,

        @field:SerializedName("preferenceRecord")
        val preferenceRecord: ArrayList<PreferenceRecord>?,

        @field:SerializedName("marketingCloudKey")
        val marketingCloudKey: String?,

        @field:SerializedName("mellaNia")
        val mellaNia: MellaNia?
) : Serializable {

    /**
     * True only when tierCode is non-empty and equals AM ignoring case; a null record or a null or
     * empty code gives false. The explicit null check lets tierCode be read without a safe call.
     */
    fun isAmMember() : Boolean {
        return if (!TextUtils.isEmpty(customerRecord?.tierCode) && customerRecord?.tierCode != null)
            customerRecord.tierCode.equals("AM", true)
        else
            false
    }
    /**
     * Acts as the fallback tier: a non-empty code such as "XY" returns true, while "am" returns
     * false because the AM check ignores case.
     */
    fun isMpoMember() : Boolean {
        return if ((!TextUtils.isEmpty(customerRecord?.tierCode)))
            !isAmMember() && !isRuMember()
        else
            false
    }
    /**
     * Mirrors isAmMember for RU, so at most one of the three checks is true.
     */
    fun isRuMember() : Boolean {
        return if (!TextUtils.isEmpty(customerRecord?.tierCode) && customerRecord?.tierCode != null)
            customerRecord.tierCode.equals("RU", true)
        else
            false
    }


    companion object {
        private const val serialVersionUID: Long = 4904908598863987354
    }
}
