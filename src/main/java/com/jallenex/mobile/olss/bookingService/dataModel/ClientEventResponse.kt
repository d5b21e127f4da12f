/*
 * Holds a single success flag parsed from JSON; it has no default, so callers must supply it.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ClientEventResponse(@SerializedName("success") var success: Boolean) : Serializable{
    companion object {
        private const val serialVersionUID = -2635183895106598060L
    }
}
