/*
 * Serializable set of three nullable popup texts: title, negativeTitle and positiveTitle, each
 * null by default.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import java.io.Serializable

open class Popup(
    var title: String? = null,
    var negativeTitle: String? = null,
    var positiveTitle: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -567148596130546208L
    }
}
