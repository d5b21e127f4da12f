/*
 * Image references from press reader meta data that never read as null.
 */
package com.jallenex.mobile.soltafen.presentation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PressReaderMetaImage : Serializable{
    /**
     * Gson writes the field directly, and the getter turns a missing or null value into an empty
     * string when read.
     */
    @SerializedName("curatedPageFooterImage")
    var footerImage: String? = null
        get() = field ?: ""

    @SerializedName("curatedPageHeroBanner")
    var heroBannerImage: String? = null
        get() = field ?: ""

    companion object {
        private const val serialVersionUID = -8613090687783589940L
    }
}
