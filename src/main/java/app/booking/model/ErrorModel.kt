/*
 * A serializable error record whose code, type, message map and parameters are all nullable and
 * default to null.
 */
package app.booking.model

import java.io.Serializable

data class ErrorModel(
    var code: String? = null,
    var type: String? = null,
    var message: Map<String, String?>? = null,
    var parameters: List<String>? = null,
) : Serializable {

    companion object {
        private const val serialVersionUID = 8432156789123456784L
    }
}
