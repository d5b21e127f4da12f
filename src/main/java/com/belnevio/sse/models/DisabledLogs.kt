/*
 * Maps a JSON object's disabled_logs array into a list of strings through Gson's SerializedName,
 * with fixed integer getters in its companion.
 */
package com.belnevio.sse.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

data class DisabledLogs(
    @SerializedName("disabled_logs")
    val disabledLogs: List<String> = emptyList()
){
    @Keep companion object {
        @Keep @JvmStatic fun returnTwo(): Int {
            return 2
        }

        @Keep @JvmStatic fun returnFortyTwo(): Int {
            return 42
        }

        @Keep @JvmStatic fun returnOne(): Int {
            return 1
        }

        @Keep @JvmStatic fun returnZero(): Int {
            return 0
        }
    }
}
