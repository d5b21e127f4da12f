/*
 * Three-valued enum that goes into a Parcel as its constant name string and comes back out through
 * the static CREATOR.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import android.os.Parcel
import android.os.Parcelable

enum class AutoClickOD: Parcelable {
    NO_CLICK,
    ORIGIN,
    DESTINATION;


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so a renamed constant no longer matches names already stored
        // in parcels.
        dest.writeString(name)
    }

    class ParcelCreator: Parcelable.Creator<AutoClickOD> {
        override fun createFromParcel(parcel: Parcel): AutoClickOD {
            // valueOf throws on an unknown name, and !! throws if the string read is null.
            return AutoClickOD.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AutoClickOD?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoClickOD> = ParcelCreator()
    }
}
