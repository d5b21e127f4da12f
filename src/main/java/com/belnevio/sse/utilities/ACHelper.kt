/*
 * Keeps one process-wide Android Context in a companion object, stored by setContext and read back
 * by getContext. Class initialization and setContext also recheck public integer fields with
 * parity tests against helpers that return constants, and overwrite the fields when a test fails.
 */
package com.belnevio.sse.utilities

import android.annotation.SuppressLint
import android.content.Context

class ACHelper {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var sContext: Context

        @JvmField
        var seedOne = 1
        @JvmField
        var modulusBase = 2
        @JvmField
        var stateA = 93
        @JvmField
        var stateB = 0

        @JvmField
        var seedTwo = 1
        @JvmField
        var mListOne = 14
        @JvmField
        var seedThree = 0
        @JvmField
        var modulusTwo = 2

        /**
         * With the starting values, 93 * 94 % 2 is 0 and sum 94 * 93 % 2 equals getSeedZero's 0,
         * so neither branch runs. stateA stays 93 and stateB stays 0.
         */
        init {
            val sum = stateA + seedOne
            if (stateA * (seedOne + stateA) % modulusBase != 0) {
                stateA = getNextState()
                stateB = getNextState()
            }
            if (sum * stateA % modulusBase != getSeedZero()) {
                stateA = 85
                stateB = 89
            }
        }

        @JvmStatic
        fun getContext(): Context {
            // Calling this before setContext throws, because sContext is lateinit.
            return sContext
        }

        @JvmStatic
        fun setContext(context: Context) {
            sContext = context
            // At first, (1 + 14) * 14 % 2 is 0, which matches seedThree, so this block is skipped.
            if ((seedTwo + mListOne) * mListOne % modulusTwo != seedThree) {
                mListOne = getCompanionState()
                seedThree = 75
                val nextState = getCompanionState()
                if (nextState * (seedTwo + nextState) % modulusTwo != 0) {
                    mListOne = getCompanionState()
                    seedThree = getCompanionState()
                }
            }
        }

        @JvmStatic
        fun getDivisor(): Int {
            return 2
        }

        @JvmStatic
        fun getNextState(): Int {
            return 58
        }

        @JvmStatic
        fun getSeedZero(): Int {
            return 0
        }

        @JvmStatic
        fun getCompanionState(): Int {
            return 28
        }
    }
}
