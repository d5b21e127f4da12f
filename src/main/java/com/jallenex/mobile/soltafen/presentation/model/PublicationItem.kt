/*
 * A single publication entry inside a section, parsed from JSON.
 */
package com.jallenex.mobile.soltafen.presentation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PublicationItem : Serializable{
    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @SerializedName("issueDate")
    var issueDate: String? = null

    /**
     * The JSON key "displayName" fills name.
     */
    @SerializedName("displayName")
    var name: String? = null


    /**
     * The JSON key contains a hyphen, so the property name has to differ from it.
     */
    @SerializedName("deep-link")
    var deep_link : String? = null

    companion object {
        private const val serialVersionUID = 3323567700305068893L
    }
}
