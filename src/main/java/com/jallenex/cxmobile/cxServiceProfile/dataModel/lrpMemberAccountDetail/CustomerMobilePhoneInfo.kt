/*
 * Wraps the list of mobile phone records that Gson reads from the "customerMobilePhoneRecord" JSON
 * key; the list stays null when that key is missing.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class CustomerMobilePhoneInfo(

	@field:SerializedName("customerMobilePhoneRecord")
	val customerMobilePhoneRecord: ArrayList<CustomerMobilePhoneRecord>?
):Serializable{
	companion object{
		private const val serialVersionUID: Long = -1976391110778587638L
	}
}
