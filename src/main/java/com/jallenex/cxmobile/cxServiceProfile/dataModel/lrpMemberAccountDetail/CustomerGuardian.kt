/*
 * Carries a guardian's contact and identity details as Gson reads them from JSON, with every
 * property nullable so absent keys stay null; updateCount and updateLimit are held as strings
 * exactly as the JSON supplies them, not as numbers.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerGuardian(

	@field:SerializedName("emailAddress")
	val emailAddress: String?,

	@field:SerializedName("firstName")
	val firstName: String?,

	@field:SerializedName("mobileCountryCode")
	val mobileCountryCode: String?,

	@field:SerializedName("mobileNumber")
	val mobileNumber: String?,

	@field:SerializedName("mobileVerifiedIndicator")
	val mobileVerifiedIndicator: Boolean?,

	@field:SerializedName("surname")
	val surname: String?,

	@field:SerializedName("memberNumber")
	val memberNumber: String?,

	@field:SerializedName("updateCount")
	val updateCount: String?,

	@field:SerializedName("updateLimit")
	val updateLimit: String?
):Serializable{
	companion object{
		/**
		 * Changing this value stops previously serialized instances from being read back.
		 */
		private const val serialVersionUID: Long = -2329014609096542026L
	}
}
