/*
 * Carries a content type, a ConfirmationData body and an optional priority, and is Serializable so
 * it can sit inside a serialized CustomerMessage.
 */
package com.belnevio.sse.models

import androidx.annotation.Keep
import java.io.Serializable

data class CustomerMessageData (
    val contentType: String,
    val data: ConfirmationData,
    val priority: String?
) : Serializable {
    @Keep companion object {
        @Keep @JvmStatic fun returnZero(): Int {
            return 0
        }

        @Keep @JvmStatic fun returnOne(): Int {
            return 1
        }

        @Keep @JvmStatic fun returnTwo(): Int {
            return 2
        }

        @Keep @JvmStatic fun returnSixtySeven(): Int {
            return 67
        }
    }
}
