/*
 * Carries reminder content plus two string lists, actions and action titles, mapped from
 * capitalised JSON keys.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Only content is nullable and starts as null; both lists start empty.
 */
open class BookingSegmentOLCIReminder(@SerializedName("Content") var content: String? = null,
                                 @SerializedName("Actions") var actions: ArrayList<String> = arrayListOf<String>(),
                                 @SerializedName("ActionTitles") var actionTitles: ArrayList<String> = arrayListOf<String>()) : Serializable{
    companion object {
        private const val serialVersionUID = 8361861416532954968L
    }
}
