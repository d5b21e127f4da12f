/*
 * Groups a dependent's birth date, sex, document number and full name, each read as a separate
 * native child pointer and converted by the DateResult and StringResult factories. Equality and
 * hashing treat every field as nullable and compare or combine all four in declaration order.
 */
package com.microblink.blinkid.core.result

class DependentInfo(
    val dateOfBirth: DateResult<StringResult>?,
    val sex: StringResult?,
    val documentNumber: StringResult?,
    val fullName: StringResult?,
) {
    companion object {
        /**
         * Each getter returns a pointer to a child native object; a zero date pointer becomes a
         * null dateOfBirth, while the string pointers are handed to StringResult.fromNative as
         * returned.
         */
        internal fun fromNativePointer(nativePointer: Long) = DependentInfo(
            dateOfBirth = nativePointer.let(::nativeGetDateOfBirth).let(DateResult.Companion::fromStringResultPointer),
            sex = nativePointer.let(::nativeGetSex).let(StringResult.Companion::fromNative),
            documentNumber = nativePointer.let(::nativeGetDocumentNumber).let(StringResult.Companion::fromNative),
            fullName = nativePointer.let(::nativeGetFullName).let(StringResult.Companion::fromNative),
        )

        private external fun nativeGetDateOfBirth(nativePointer: Long): Long

        private external fun nativeGetSex(nativePointer: Long): Long

        private external fun nativeGetDocumentNumber(nativePointer: Long): Long

        private external fun nativeGetFullName(nativePointer: Long): Long
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DependentInfo) return false

        if (dateOfBirth != other.dateOfBirth) return false
        if (sex != other.sex) return false
        if (documentNumber != other.documentNumber) return false
        if (fullName != other.fullName) return false

        return true
    }

    /**
     * A null field contributes 0; before each later field is added, the running value is
     * multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = dateOfBirth?.hashCode() ?: 0
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DependentInfo(dateOfBirth=$dateOfBirth, sex=$sex, documentNumber=$documentNumber, fullName=$fullName)"
    }
}
