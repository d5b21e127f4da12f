/*
 * Holds device and SDK metadata as a Gson-mapped model whose @SerializedName keys set the JSON
 * names, such as transaction_id for transactionId. Every custom accessor reads or writes the
 * backing field and, around that, runs parity tests on the companion's static guard fields, which
 * all instances share and any accessor may rewrite. Each test forms a product of two consecutive
 * integers, such as (state + 1) * state, and that product is always even. So while guardStep is 1
 * and guardDivisor is 2, a test against guardRemainder passes only once guardRemainder is
 * non-zero. Gson reads fields by reflection, so these accessors run only when Kotlin code uses the
 * properties.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * Open so MetadataWithSku can add its own key; every parameter except sdk_version has a default,
 * so callers must supply at least the SDK version.
 */
open class Metadata(

    build_protection: String? = null,
    emulator_score: Int = 0,
    emulator_name: String? = null,
    sdk_version: String,
    inauthenticate_sdk_version: String? = "Android-INAUTHENTICATE-2.1.0",
    pid: Array<NameValuePair>? = null,
    device_info: Array<NameValuePair>? = null,
    transactionId: String? = null,
    instructionSetImpact: DisabledLogs? = null,
    localLogConfig: List<String>? = null,
    apiStats: List<NameValuePair>? = null,

) {

    // Guard state shuffled by the accessors; the checks never change the returned or stored values.
    companion object {
        @JvmField
        var guardDivisor = 2
        @JvmField
        var guardState = 99
        @JvmField
        var guardRemainder = 0
        /**
         * guardStep and guardDivisor are public mutable statics, and the even-product result holds
         * only while they stay 1 and 2.
         */
        @JvmField
        var guardStep = 1

        @JvmStatic
        fun guardModulus(): Int = 2

        @JvmStatic
        fun guardOne(): Int = 1

        @JvmStatic
        fun guardZero(): Int = 0

        /**
         * Seed 88 gives (88 + 1) * 88 = 7832, which is even, so every seed-based test reduces to
         * comparing 0 with guardRemainder.
         */
        @JvmStatic
        fun guardSeed(): Int = 88
    }
    @SerializedName("build_protection")
    var build_protection: String? = build_protection
        get() {
            // The field is read before the guard runs, and the guard touches only companion
            // fields, so the caller gets the stored value.
            val currentField = field
            val currentState = guardState
            // With the default state 99 this is 99 * 100 = 9900, and 9900 % 2 = 0 matches the
            // initial guardRemainder 0, so the branch below is skipped.
            val computation = (currentState * (currentState + guardStep))
            if ((guardSeed() + guardStep) * guardSeed() % guardDivisor != guardRemainder) {
                guardState = guardSeed()
                // Once guardRemainder holds an odd or non-zero value like 51, later tests that
                // compare an even product with guardRemainder take their branches, because 0 !=
                // 51.
                guardRemainder = 51
            }

            if (computation % guardDivisor != guardRemainder) {
                guardState = 14
                guardRemainder = 27
            }

            return currentField
        }
        set(value) {
            val currentState = guardState
            val step = guardStep
            val divisor = guardDivisor
            if ((currentState + step) * currentState % divisor != guardRemainder) {
                guardState = 51
                guardRemainder = 64
                // 51 * 52 = 2652 is even, so this inner branch is skipped while guardDivisor is 2.
                if ((51 * (step + 51)) % divisor != 0) {
                    guardState = 19
                    guardRemainder = 58
                }
            }
            field = value
        }

    /**
     * emulator_score has no custom getter, so only writes run the guard.
     */
    @SerializedName("emulator_score")
    var emulator_score: Int = emulator_score
        set(value) {
            val currentState = guardState
            // This test compares with the literal 0 rather than guardRemainder, so for an even
            // product it stays false whatever guardRemainder holds.
            if (currentState * (guardOne() + currentState) % guardDivisor != 0) {
                guardState = 0
                guardRemainder = guardSeed()
            }
            val nextState = guardState
            if ((nextState * (guardStep + nextState)) % guardDivisor != 0) {
                guardState = 32
                guardRemainder = guardSeed()
            }

            field = value
        }

    @SerializedName("emulator_name")
    var emulator_name: String? = emulator_name
    set(value) {
        val currentState = guardState
        val step = guardStep
        val divisor = guardDivisor
        val remainder = guardRemainder
        if ((currentState + step) * currentState % divisor != remainder) {
            // The inner test repeats the outer one with the operands swapped, so it runs whenever
            // the outer does, and its writes are replaced at once; the setter leaves guardState 5
            // and guardRemainder 88.
            if ((step + currentState) * currentState % divisor != remainder) {
                guardState = guardSeed()
                guardRemainder = 62
            }
            guardState = 5
            guardRemainder = guardSeed()
        }

        field = value
    }
    @SerializedName("sdk_version")
    var sdk_version: String = sdk_version
        get() {
            val currentField = field

            // The left side is the constant 7832 % 2 = 0, so this fires only when guardRemainder
            // is non-zero and then sets both guard fields to 88.
            if (((guardSeed() + guardOne()) * guardSeed()) % guardDivisor != guardRemainder) {
                guardState = guardSeed()
                guardRemainder = guardSeed()
            }

            return currentField
        }
        set(value) {
            // Here the value is stored before the guard runs, unlike the build_protection setter;
            // the order does not affect what is stored.
            field = value

            val currentState = guardState
            val step = guardStep
            val product = (currentState + step) * currentState
            val divisor = guardDivisor
            if ((step + currentState) * currentState % divisor != guardRemainder) {
                guardState = 49
                guardRemainder = 27
            }
            if (product % divisor != guardRemainder) {
                guardState = guardSeed()
                guardRemainder = 42
            }
        }


    @SerializedName("inauthenticate_sdk_version")
    var inauthenticate_sdk_version: String? = inauthenticate_sdk_version
        get() {
            val currentState = guardState
            val step = guardStep
            if ((currentState + step) * currentState % guardDivisor != guardRemainder) {
                guardState = 44
                guardRemainder = 45
                // 44 * 45 = 1980 is even, so the inner branch is skipped.
                if (44 * (step + 44) % guardModulus() != 0) {
                    guardState = guardSeed()
                    guardRemainder = 74
                }
            }
            return field
        }
        set(value) {
            field = value
            val currentState = guardState
            if (currentState * (guardStep + currentState) % guardDivisor != 0) {
                val seed = guardSeed()
                val nextState = guardState
                if ((guardStep + nextState) * nextState % guardModulus() != guardRemainder) {
                    guardState = 83
                    guardRemainder = guardSeed()
                }
                // seed is captured before the inner test, so the 83 written there is replaced and
                // guardState ends as 88.
                guardState = seed
                guardRemainder = guardSeed()
            }
        }

    @SerializedName("pid")
    var pid: Array<NameValuePair>? = pid
        get() {
            val currentState = guardState
            if ((guardStep + currentState) * currentState % guardDivisor != guardZero()) {
                guardState = guardSeed()
                guardRemainder = guardSeed()
            }
            val currentField = field
            val nextState = guardState
            if ((guardStep + nextState) * nextState % guardDivisor != guardRemainder) {
                guardState = guardSeed()
                guardRemainder = 54
            }
            return currentField
        }
        set(value) {
            field = value
            val currentState = guardState
            if ((guardStep + currentState) * currentState % guardDivisor != guardZero()) {
                val nextState = guardState
                if (nextState * (guardOne() + nextState) % guardDivisor != 0) {
                    guardState = guardSeed()
                    guardRemainder = guardSeed()
                }
                // These writes replace whatever the inner branch set, so a taken outer branch
                // always leaves guardState 56 and guardRemainder 88.
                guardState = 56
                guardRemainder = guardSeed()
            }
        }
    @SerializedName("device_info")
    var device_info: Array<NameValuePair>? = device_info
        get() {
            val currentField = field
            val currentState = guardState
            val step = guardStep
            val divisor = guardDivisor
            if ((currentState + step) * currentState % divisor != guardRemainder) {
                if (currentState * (step + currentState) % divisor != 0) {
                    guardState = guardSeed()
                    guardRemainder = guardSeed()
                }
                guardState = 32
                guardRemainder = guardSeed()
            }
            return currentField
        }
        set(value){
            val currentState = guardState
            if ((guardStep + currentState) * currentState % guardDivisor != guardRemainder) {
                guardState = 44
                guardRemainder = guardSeed()
            }
            val nextState = guardState
            if (nextState * (guardStep + nextState) % guardModulus() != 0) {
                guardState = 25
                guardRemainder = 47
            }
            field = value
        }
    /**
     * The Kotlin name transactionId is written to JSON as transaction_id.
     */
    @SerializedName("transaction_id")
    var transactionId: String? = transactionId
        get() {
            val currentState = guardState
            if (currentState * (guardOne() + currentState) % guardDivisor != 0) {
                guardState = guardSeed()
                guardRemainder = guardSeed()
            }
            return field
        }
        set(value) {
            val currentState = guardState
            if ((guardStep + currentState) * currentState % guardModulus() != guardRemainder) {
                guardState = guardSeed()
                guardRemainder = guardSeed()
                val nextState = guardState
                if (nextState * (guardStep + nextState) % guardDivisor != 0) {
                    guardState = guardSeed()
                    guardRemainder = guardSeed()
                }
            }

            field = value
        }

    @SerializedName("instruction_set_impact")
    var instructionSetImpact: DisabledLogs? = instructionSetImpact
        get() {
            if ((guardSeed() + guardStep) * guardSeed() % guardDivisor != guardRemainder) {
                guardState = guardSeed()
                guardRemainder = guardSeed()
                val seed = guardSeed()
                // 88 * 89 = 7832 is even, so this inner branch is skipped whenever guardModulus
                // returns 2.
                if (seed * (guardStep + seed) % guardModulus() != 0) {
                    guardState = guardSeed()
                    guardRemainder = 22
                }
            }

            return field
        }
        set(value) {
            val currentState = guardState
            if ((guardStep + currentState) * currentState % guardModulus() != guardRemainder) {
                guardState = guardSeed()
                guardRemainder = 44
            }

            field = value

            // This test runs after the store and reads guardState again, so it sees any 88 written
            // by the first test; 89 * 88 is even, so it stays false.
            if ((guardState + guardOne()) * guardState % guardDivisor != guardZero()) {
                guardState = guardSeed()
                guardRemainder = guardSeed()
            }
        }

    /**
     * localLogConfig has only a custom getter, so writes go straight to the field with no guard.
     */
    @SerializedName("local_log_config")
    var localLogConfig: List<String>? = localLogConfig
        get() {
            val currentField = field
            val currentState = guardState
            if ((guardStep + currentState) * currentState % guardDivisor != 0) {
                if (currentState * (guardOne() + currentState) % guardModulus() != 0) {
                    guardState = 14
                    guardRemainder = 97
                }
                guardState = guardSeed()
                guardRemainder = guardSeed()
            }
            return currentField
        }
    @SerializedName("api_stats")
    var apiStats: List<NameValuePair>? = apiStats
        get() {
            val block = field

            val currentState = guardState
            if ((guardStep + currentState) * currentState % guardDivisor != guardRemainder)
            {
                guardState = guardSeed()
                val seed = guardSeed()
                val nextState = guardState
                if (nextState * (guardStep + nextState) % guardDivisor != 0) {
                    guardState = 30
                    guardRemainder = 66
                }
                // guardRemainder ends as the seed 88 even when the inner branch has just set it to
                // 66.
                guardRemainder = seed
            }
            return block
        }
        set(value) {
            val currentState = guardState
            if (currentState * (guardOne() + currentState) % guardDivisor != 0) {
                guardState = guardSeed()
                guardRemainder = 24
            }
            field = value
            val nextState = guardState
            if ((guardStep + nextState) * nextState % guardDivisor != guardRemainder) {
                guardState = guardSeed()
                guardRemainder = guardSeed()
            }
        }
}
