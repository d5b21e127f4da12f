/*
 * Pairs a BookingScreen with an optional argument of any type so the pair can be compared and sent
 * through a Parcel. Equality and hash use both fields, and CREATOR reads back the enum name and
 * then the argument in the order writeToParcel writes them.
 */
package com.jallenex.cxmobile.tsp_aos.models

import android.os.Parcel
import android.os.Parcelable
import app.fare.model.BookingScreen

class RouteModel<T>(
    val route: BookingScreen,
    val argument: T?,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteModel<*>) return false

        if (route != other.route) return false
        if (argument != other.argument) return false

        return true
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        // A null argument hashes as 0.
        result = 31 * result + (argument?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RouteModel(route=$route, argument=$argument)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(route.name)
        parcel.writeValue(argument)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RouteModel<*>> {
            override fun createFromParcel(parcel: Parcel): RouteModel<*> {
                // The type parameter is not stored, so rebuilt models are RouteModel<*>, and a
                // name matching no constant makes valueOf throw.
                return RouteModel(
                    BookingScreen.valueOf(parcel.readString()!!),
                    parcel.readValue(RouteModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<RouteModel<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
