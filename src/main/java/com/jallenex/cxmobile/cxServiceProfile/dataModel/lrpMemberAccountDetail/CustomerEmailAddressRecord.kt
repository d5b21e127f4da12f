/*
 * Holds one email address entry as Gson maps it from JSON; every property is nullable, so a
 * missing key stays null and each of the three indicator flags can be true, false or unset.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerEmailAddressRecord(

	@field:SerializedName("emailAddress")
	val emailAddress: String?,

	@field:SerializedName("emailAddressType")
	val emailAddressType: String?,

	@field:SerializedName("emailFormatType")
	val emailFormatType: String?,

	@field:SerializedName("emailMessagePreference")
	val emailMessagePreference: String?,

	@field:SerializedName("invalidIndicator")
	val invalidIndicator: Boolean?,

	@field:SerializedName("loginEmailIndicator")
	val loginEmailIndicator: Boolean?,

	@field:SerializedName("preferredEmailIndicator")
	val preferredEmailIndicator: Boolean?
):Serializable{
	companion object{
		/**
		 * Changing this value stops previously serialized instances from being read back.
		 */
		private const val serialVersionUID: Long = 1526588260921437761L
	}
}
