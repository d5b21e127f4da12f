/*
 * One publication category from the JSON, holding a display name and thumbnail reference.
 */
package com.jallenex.mobile.soltafen.presentation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PublicationCategories : Serializable{
    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    companion object {
        private const val serialVersionUID = 2754354404017400441L
    }
}
