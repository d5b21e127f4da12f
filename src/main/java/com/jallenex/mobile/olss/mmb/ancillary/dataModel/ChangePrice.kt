/*
 * Deserialized by Gson from the amount and currency JSON keys; both default to empty strings, and
 * amount stays a string.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChangePrice(

	@field:SerializedName("amount")
	var amount: String = "",

	@field:SerializedName("currency")
	var currency: String = ""
) : Serializable{
	companion object {
		private val serialVersionUID: Long = 9541501576696920L
	}
}
