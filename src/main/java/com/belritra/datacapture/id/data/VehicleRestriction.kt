package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeVehicleRestriction
import com.belritra.datacapture.id.internal.module.toPartialDate

/**
 * One vehicle restriction printed on a driving licence barcode: the vehicle code, the restriction
 * and the date it was issued. Every property reads through to the native object.
 */
class VehicleRestriction private constructor(
    private val nativeImpl: NativeVehicleRestriction
) {
    val vehicleCode: String
        get() = nativeImpl.getVehicleCode()

    val vehicleRestriction: String
        get() = nativeImpl.getVehicleRestriction()

    val dateOfIssue: PartialDate?
        get() = nativeImpl.getDateOfIssue()?.toPartialDate()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleRestriction) return false

        return vehicleCode == other.vehicleCode &&
                vehicleRestriction == other.vehicleRestriction &&
                dateOfIssue == other.dateOfIssue
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + vehicleCode.hashCode()
        result = 31 * result + vehicleRestriction.hashCode()
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun create(nativeImpl: NativeVehicleRestriction): VehicleRestriction {
            return VehicleRestriction(nativeImpl)
        }
    }
}
