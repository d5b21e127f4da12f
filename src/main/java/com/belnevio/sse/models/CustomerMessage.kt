/*
 * Pairs a type string with a CustomerMessageData payload, which is also Serializable, so the whole
 * message can be Java-serialized.
 */
package com.belnevio.sse.models

import androidx.annotation.Keep
import java.io.Serializable

data class CustomerMessage (
    val type: String,
    val data: CustomerMessageData
) : Serializable {
    /**
     * Keep and JvmStatic leave these constant getters in place after shrinking, as static methods
     * that Java can call.
     */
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

        @Keep @JvmStatic fun returnNineteen(): Int {
            return 19
        }
    }
}
