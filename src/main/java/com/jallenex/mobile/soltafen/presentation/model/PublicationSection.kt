/*
 * One named section of publications, parsed from JSON.
 */
package com.jallenex.mobile.soltafen.presentation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PublicationSection : Serializable {

    /**
     * The JSON key "contents" fills publications.
     */
    @SerializedName("contents")
    var publications: List<PublicationItem>? = null

    @SerializedName("displayName")
    var displayName: String? = null

    companion object {
        private const val serialVersionUID = -2003871131497960145L
    }
}
