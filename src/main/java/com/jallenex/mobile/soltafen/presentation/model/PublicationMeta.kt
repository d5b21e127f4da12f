/*
 * Meta data block joining the label texts with the page image references.
 */
package com.jallenex.mobile.soltafen.presentation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PublicationMeta : Serializable {

    @SerializedName("label")
    var label: PublicationLabel? = null

    @SerializedName("image")
    var metaImage: PressReaderMetaImage? = null

    companion object {
        private const val serialVersionUID = -7356389561254289484L
    }
}
