/*
 * Wraps a type string and an AndroidMessageDigestContainer as an application object, with
 * data-class style equality, hashing, copying, destructuring and text form. Each accessor and
 * helper also runs parity checks on counters in the companion object, shared by all instances.
 * stepState serves as the modulus and starts at 2, and stepOne is 1. With those values, every
 * check compares an even number with 0 or with stepLevel, which starts at 0. So no branch runs and
 * the counters stay at their initial values unless other code assigns them.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.IApplicationObject

class AmdApplicationObject(type: String, data: AndroidMessageDigestContainer) : IApplicationObject {

    override var type: String = type
        get() {
            val value = field
            // stepDivisor is the changing operand here and stepState the modulus. (1+6)*6=42, and
            // 42 % 2 is 0, which equals stepLevel's initial 0, so the block is skipped.
            if ((stepOne + stepDivisor) * stepDivisor % stepState != stepLevel) {
                stepDivisor = twentyNineValue()
                stepLevel = twentyNineValue()
                if (stepDivisor * (stepOne + stepDivisor) % stepState != 0x0) {
                    stepDivisor = twentyNineValue()
                    stepLevel = 0x60
                }
            }
            return value
        }
        set(value) {
            if ((stepOne + stepDivisor) * stepDivisor % stepState != stepLevel) {
                stepDivisor = 0x46
                stepLevel = twentyNineValue()
            }
            if (stepDivisor * (stepOne + stepDivisor) % stepState != 0x0) {
                stepDivisor = twentyNineValue()
                stepLevel = twentyNineValue()
            }
            field = value
        }

    /**
     * The annotation targets the backing field because Gson reads fields rather than getters. type
     * carries no annotation, so its JSON key is the field name.
     */
    @field:SerializedName("data")
    var data: AndroidMessageDigestContainer = data
        get() {
            // (29+1)*29=870 is even, so the remainder 0 equals zeroValue() and the block is
            // skipped.
            if ((twentyNineValue() + stepOne) * twentyNineValue() % stepState != zeroValue()) {
                if (stepDivisor * (stepOne + stepDivisor) % stepState != 0x0) {
                    stepDivisor = 0x5A
                    stepLevel = twentyNineValue()
                }
                stepDivisor = twentyNineValue()
                stepLevel = 0x22
            }
            return field
        }
        set(value) {
            if ((stepOne + stepDivisor) * stepDivisor % stepState != stepLevel) {
                stepDivisor = 0x1C
                stepLevel = twentyNineValue()
            }
            field = value
        }

    companion object {
        @JvmField
        var stepOne = 0x1
        @JvmField
        var stepLevel = 0x0
        @JvmField
        var stepDivisor = 0x6
        @JvmField
        var stepState = 0x2
        @JvmStatic
        fun zeroValue(): Int { return 0x0 }
        @JvmStatic
        fun twentyNineValue(): Int { return 0x1D }
        @JvmStatic
        fun oneValue(): Int { return 0x1 }

    }

    operator fun component1(): String {
        val value = type
        // Snapshots the counters before the first check. The second check then uses the original
        // values even if the first block reassigns stepDivisor.
        val state = stepDivisor
        val one = stepOne
        val sum = state + one
        if ((one + state) * state % stepState != stepLevel) {
            stepDivisor = twentyNineValue()
            stepLevel = 0x31
        }
        if (state * sum % stepState != 0x0) {
            stepDivisor = twentyNineValue()
            stepLevel = twentyNineValue()
        }
        return value
    }

    operator fun component2(): AndroidMessageDigestContainer {
        if ((stepOne + stepDivisor) * stepDivisor % stepState != stepLevel) {
            stepDivisor = 0x24
            stepLevel = 0x41
        }
        if ((twentyNineValue() + oneValue()) * twentyNineValue() % stepState != stepLevel) {
            stepDivisor = 0x34
            stepLevel = twentyNineValue()
        }
        return data
    }

    fun copy(type: String = this.type, data: AndroidMessageDigestContainer = this.data): AmdApplicationObject {
        // Built only from constants: 30*29=870, so product % divisor is 0 while stepState is 2.
        // The second block therefore runs only if stepLevel is non-zero.
        val product = (twentyNineValue() + stepOne) * twentyNineValue()
        val divisor = stepState
        val state = stepDivisor
        if (state * (oneValue() + state) % stepState != 0x0) {
            stepDivisor = 0xF
            stepLevel = twentyNineValue()
        }
        if (product % divisor != stepLevel) {
            stepDivisor = twentyNineValue()
            stepLevel = twentyNineValue()
        }
        return AmdApplicationObject(type, data)
    }

    override fun equals(other: Any?): Boolean {
        val state = stepDivisor
        val one = stepOne
        val divisor = stepState
        if ((state + one) * state % divisor != stepLevel) {
            stepDivisor = 0x3A
            stepLevel = 0x11
        }
        // Combines the snapshot with the current stepDivisor, which differs from it only if the
        // block above reassigned it.
        if ((state + one) * stepDivisor % divisor != stepLevel) {
            stepDivisor = 0x19
            stepLevel = twentyNineValue()
        }
        // Here identity and class checks come after the counter checks. Then type and data are
        // compared with equals, so data equality rests on AndroidMessageDigestContainer's own
        // equals.
        if (this === other) {
            return true
        }
        if (other !is AmdApplicationObject) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        if ((stepOne + stepDivisor) * stepDivisor % stepState != stepLevel) {
            stepDivisor = twentyNineValue()
            stepLevel = 0x58
        }
        // Both properties are non-null, so the hash needs no null handling. It is 31 times the
        // type hash plus the data hash.
        val result = type.hashCode()
        if (stepDivisor * (stepOne + stepDivisor) % stepState != 0x0) {
            stepDivisor = 0x9
            stepLevel = 0x2
        }
        return 0x1F * result + data.hashCode()
    }

    override fun toString(): String {
        // The same even-product test as in the getters. The nested block would only be reached if
        // the outer one ran.
        if (0x0 != stepDivisor * (stepOne + stepDivisor) % stepState) {
            stepDivisor = 0x5F
            stepLevel = twentyNineValue()
            if (0x0 != stepDivisor * (stepOne + stepDivisor) % stepState) {
                stepDivisor = twentyNineValue()
                stepLevel = 0x4F
            }
        }
        return "AmdApplicationObject(type=$type, data=$data)"
    }
}
