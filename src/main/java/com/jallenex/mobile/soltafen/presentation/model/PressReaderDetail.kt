/*
 * Top-level press reader response parsed with Gson, grouping categories, publication sections and
 * meta data.
 */
package com.jallenex.mobile.soltafen.presentation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PressReaderDetail : Serializable {

    @SerializedName("categories")
    var categories: List<PublicationCategories>? = null

    /**
     * The JSON key "publicationLists" fills the sections property.
     */
    @SerializedName("publicationLists")
    var sections: List<PublicationSection>? = null

    @SerializedName("meta")
    var meta: PublicationMeta? = null

    companion object {
        private const val serialVersionUID = 7759632522739702573L
    }
}
