/*
 * Gson-mapped response holding a version string and a list of objects, each pairing a type name
 * with raw JSON data. Both classes carry mutable static fields that the companion helper functions
 * initialise at class load.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("version")
    var version: String,
    @SerializedName("objs")
    var objs: List<Obj>
) {
    companion object {
        @JvmField
        var guardValue = returns0()
        @JvmField
        var modulus = returns2()
        @JvmField
        var offset = returns1()
        @JvmField
        var counter = 27

        @JvmStatic
        fun returns88(): Int = 88
        @JvmStatic
        fun returns0(): Int = 0
        @JvmStatic
        fun returns1(): Int = 1
        @JvmStatic
        fun returns2(): Int = 2

    }

    /**
     * Data stays an untyped JsonElement, so payloads of different shapes deserialize into this one
     * class.
     */
    data class Obj(
        @SerializedName("type")
        var type: String,
        @SerializedName("data")
        var data: JsonElement
    ) {
        companion object {
            @JvmField
            var offset = returns1()
            @JvmField
            var guardValue = returns0()
            @JvmField
            var modulus = returns2()
            @JvmField
            var counter = 80

            @JvmStatic
            fun returns86(): Int = 86
            @JvmStatic
            fun returns1(): Int = 1
            @JvmStatic
            fun returns2(): Int = 2

        }
    }

}
