/*
 * Describes a model by id, name, enabled flag, optional data, version and its Io, with companion
 * integers and fixed-value functions exposed to Java as statics.
 */
package com.belnevio.sse.models

data class MLModel(val model_id: Int,
                   val name: String,
                   val enabled: Boolean,
                   val model_data: String?,
                   val model_version: String,
                   val io: Io) {

    companion object {
        /**
         * These are mutable vars, so any reassignment is seen by all users.
         */
        @JvmField
        var zeroValue = 0
        @JvmField
        var oneValue = 1
        @JvmField
        var twoValue = 2
        @JvmField
        var twoCounter = 2

        @JvmStatic
        fun twoConstant(): Int {
            return 2
        }

        @JvmStatic
        fun oneConstant(): Int {
            return 1
        }

        @JvmStatic
        fun zeroConstant(): Int {
            return 0
        }

        @JvmStatic
        fun thirtySevenConstant(): Int {
            return 37
        }
    }
}
