/*
 * Pairs a display label with its value.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.common

import java.io.Serializable

class LabelModel : Serializable {
    var value: String? = null
    var label: String? = null

    /**
     * Quotes both fields, so a null shows as the text null inside the quotes, e.g.
     * LabelModel{value='null', label='x'}.
     */
    override fun toString(): String {
        return "LabelModel{" +
                "value='" + value + '\'' +
                ", label='" + label + '\'' +
                '}'
    }

    companion object {
        private const val serialVersionUID: Long = -3656707713983857372
    }
}
