/*
 * Holds a nullable type and version string pair for an app object payload, with data-class style
 * equality, hashing, copying, destructuring and text form. Every accessor and helper also runs
 * arithmetic checks on counters in the companion object, which all instances share. While guardOne
 * is 1 and guardDivisor is 2, each check tests an even number against zero or against guardLevel,
 * which starts at 0. So no branch runs and the counters keep their initial values unless other
 * code writes them.
 */
package com.belnevio.sse.models.appobjectdata

import com.belnevio.sse.models.IAppObjectData

/**
 * The constructor arguments only seed the backing fields; later reads and writes go through the
 * custom accessors below.
 */
class SigFileAppObjData(type: String?, version: String?) : IAppObjectData {

    /**
     * A string representing the type of the object included in the payload.
     */
    override var type: String? = type
        get() {
            val value = field
            // guardState times guardState plus one is a product of consecutive integers and so
            // always even, even after Int overflow. With guardState 0x12 it is 18*19=342, and 342
            // % 2 is 0, so this block is skipped.
            if (guardState * (guardOne + guardState) % guardDivisor != 0x0) {
                val seventyFive = seventyFiveValue()
                guardState = seventyFive
                guardLevel = 0x62
                if ((guardOne + seventyFive) * seventyFive % guardDivisor != 0x62) {
                    guardState = seventyFiveValue()
                    guardLevel = seventyFiveValue()
                }
            }
            return value
        }
        set(value) {
            // The field is stored before the checks, so they cannot affect the value written. Both
            // remainders are 0, which matches guardLevel while it is 0.
            field = value
            val state = guardState
            val one = guardOne
            val product = (state + one) * state
            if ((one + state) * state % guardDivisor != guardLevel) {
                guardState = 0x46
                guardLevel = seventyFiveValue()
            }
            if (product % guardDivisor != 0x0) {
                guardState = 0x17
                guardLevel = 0x31
            }
        }

    /**
     * The version of the payload data included in the object.
     */
    var version: String? = version
        get() {
            if (guardState * (oneValue() + guardState) % guardDivisor != 0x0) {
                guardState = 0x10
                guardLevel = seventyFiveValue()
            }
            val value = field
            if (guardState * (guardOne + guardState) % twoValue() != 0x0) {
                guardState = 0x3D
                guardLevel = 0x5A
            }
            return value
        }
        set(value) {
            // zeroValue() returns 0, so this is the same even-product test as in the getter. The
            // new value is stored only after both checks.
            if ((guardState + oneValue()) * guardState % guardDivisor != zeroValue()) {
                guardState = 0x5A
                guardLevel = seventyFiveValue()
            }
            if ((guardOne + guardState) * guardState % guardDivisor != guardLevel) {
                guardState = 0x2
                guardLevel = 0x5A
            }
            field = value
        }

    companion object {
        @JvmField
        var guardOne = 0x1
        @JvmField
        var guardLevel = 0x0
        @JvmField
        var guardDivisor = 0x2
        @JvmField
        var guardState = 0x12
        @JvmStatic
        fun zeroValue(): Int { return 0x0 }
        @JvmStatic
        fun seventyFiveValue(): Int { return 0x4B }
        @JvmStatic
        fun oneValue(): Int { return 0x1 }
        @JvmStatic
        fun twoValue(): Int { return 0x2 }

    }

    /**
     * Supports val (type, version) = obj. The read goes through the type getter, so its checks run
     * as well.
     */
    operator fun component1(): String? {
        val value = type
        if ((guardOne + guardState) * guardState % twoValue() != guardLevel) {
            guardState = seventyFiveValue()
            guardLevel = 0x2B
        }
        return value
    }

    operator fun component2(): String? {
        // (75+1)*75=5700 leaves 0 modulo 2, so this block runs only if guardLevel has become
        // non-zero.
        if ((seventyFiveValue() + guardOne) * seventyFiveValue() % guardDivisor != guardLevel) {
            if (guardState * (guardOne + guardState) % guardDivisor != 0x0) {
                guardState = 0x12
                guardLevel = 0x36
            }
            guardState = 0x18
            guardLevel = seventyFiveValue()
        }
        return version
    }

    fun copy(
        type: String? = this.type.also {
            if ((guardState + oneValue()) * guardState % guardDivisor != guardLevel) {
                guardState = 0x60
                guardLevel = seventyFiveValue()
                if (guardState * (oneValue() + guardState) % guardDivisor != 0x0) {
                    guardState = 0x46
                    guardLevel = seventyFiveValue()
                }
            }
        },
        version: String? = this.version
    ): SigFileAppObjData {
        val data = SigFileAppObjData(type, version)
        if (guardState * (guardOne + guardState) % guardDivisor != 0x0) {
            if ((seventyFiveValue() + guardOne) * seventyFiveValue() % twoValue() != guardLevel) {
                guardState = seventyFiveValue()
                guardLevel = 0x4E
            }
            guardState = seventyFiveValue()
            guardLevel = seventyFiveValue()
        }
        return data
    }

    /**
     * Identity short-circuits before any counter check. After that, type and version are compared
     * with null-aware equality, so two null types count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (guardState * (guardOne + guardState) % guardDivisor != 0x0) {
            guardState = 0x3C
            guardLevel = seventyFiveValue()
        }
        if (other !is SigFileAppObjData) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (version != other.version) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the type hash plus the version hash, with null mapped to 0. For
        // example, both fields null give 0, so objects that are equal under equals hash alike.
        var result = if (type == null) {
            if ((guardOne + guardState) * guardState % guardDivisor != guardLevel) {
                guardState = 0x3E
                guardLevel = 0x1F
            }
            0x0
        } else {
            type!!.hashCode()
        }
        result = 0x1F * result + (version?.hashCode() ?: 0x0)
        return result
    }

    override fun toString(): String {
        if (0x0 != guardState * (oneValue() + guardState) % guardDivisor) {
            guardState = seventyFiveValue()
            guardLevel = seventyFiveValue()
        }
        return "SigFileAppObjData(type=$type, version=$version)"
    }
}
