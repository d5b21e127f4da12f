/*
 * Wraps the list of customer email address records that Gson reads from the
 * "customerEmailAddressRecord" JSON key; the list stays null when that key is absent.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class CustomerEmailAddressInfo(

	@field:SerializedName("customerEmailAddressRecord")
	val customerEmailAddressRecord: ArrayList<CustomerEmailAddressRecord>?
):Serializable{
	companion object{
		private const val serialVersionUID: Long = -4953093561014383658L
	}
}
