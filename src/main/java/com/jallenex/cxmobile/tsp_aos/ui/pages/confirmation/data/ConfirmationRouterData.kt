/*
 * Bundles the booking reference, email, payment and BOH details passed to the confirmation page
 * and flattens them into a Parcel. writeToParcel and createFromParcel must stay in lockstep. The
 * order is the four strings, the BOH flag, then each nullable part behind a presence flag, the
 * BelraVexContentState as a nested Parcelable, and the vouchers as a counted list. A change to the
 * order on one side must be made on the other, or later fields are read from the wrong positions.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data

import android.os.Parcel
import android.os.Parcelable

import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.mobile.payment.service.dataModel.Voucher

data class ConfirmationRouterData(
    val pnr: String = "",
    val email: String = "",
    val paymentMethod: String = "",
    val paymentGateway: String = "",
    val isBOH: Boolean = false,
    val bohData: BOHData? = null,
    val belraVexContentState: BelraVexContentState? = null,
    val paymentDetails: PaymentDetails? = null,
    val voucher: List<Voucher>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(pnr)
            it.writeString(email)
            it.writeString(paymentMethod)
            it.writeString(paymentGateway)
            // Stored as 1 or 0, and read back as true for any non-zero value.
            it.writeInt(if (isBOH) 1 else 0)
            // Nullable values are preceded by a presence flag (1 = present, 0 = null)
            it.writeInt(if (bohData != null) 1 else 0)
            // BOHData writes its fields inline without a class name, so the reader must call
            // BOHData.CREATOR directly after the flag.
            bohData?.writeToParcel(it, flags)
            // writeParcelable stores the class name with the object and accepts null, so this
            // field needs no separate presence flag.
            it.writeParcelable(belraVexContentState, flags)
            it.writeInt(if (paymentDetails != null) 1 else 0)
            paymentDetails?.writeToParcel(it, flags)
            it.writeInt(if (voucher != null) 1 else 0)
            // Written as flag, count, then items. For example, two vouchers give 1, 2 and two
            // serialized objects, an empty list gives 1, 0, and null gives only 0.
            voucher?.let { vs ->
                it.writeInt(vs.size)
                vs.forEach { v ->
                    it.writeSerializable(v)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationRouterData> =
            object : Parcelable.Creator<ConfirmationRouterData> {
                override fun createFromParcel(parcelable: Parcel): ConfirmationRouterData {
                    val pnr = parcelable.readString()!!
                    val email = parcelable.readString()!!
                    val paymentMethod = parcelable.readString()!!
                    val paymentGateway = parcelable.readString()!!
                    val isBOH = parcelable.readInt() != 0
                    val bohData = if (parcelable.readInt() != 0) {
                        BOHData.CREATOR.createFromParcel(parcelable)
                    } else {
                        null
                    }
                    // The class loader of this class is needed to find BelraVexContentState
                    // when it is unparcelled.
                    val belraVexContentState = parcelable.readParcelable<BelraVexContentState>(ConfirmationRouterData::class.java.classLoader)
                    val paymentDetails = if (parcelable.readInt() != 0) {
                        PaymentDetails.CREATOR.createFromParcel(parcelable)
                    } else {
                        null
                    }
                    val voucher = if (parcelable.readInt() != 0){
                        val vouchers = arrayListOf<Voucher>()
                        val size = parcelable.readInt()
                        repeat(size){
                            // Each item is cast back to Voucher, so the parcel must hold exactly
                            // size serialized Voucher objects at this point.
                            vouchers.add(parcelable.readSerializable() as Voucher)
                        }
                        vouchers
                    } else {
                        null
                    }
                    return ConfirmationRouterData(
                        pnr = pnr,
                        email = email,
                        paymentMethod = paymentMethod,
                        paymentGateway = paymentGateway,
                        isBOH = isBOH,
                        bohData = bohData,
                        belraVexContentState = belraVexContentState,
                        paymentDetails = paymentDetails,
                        voucher = voucher
                    )
                }

                override fun newArray(i: Int): Array<ConfirmationRouterData?> {
                    return arrayOfNulls<ConfirmationRouterData?>(i)
                }
            }
    }
}
