/*
 * Groups a benefit summary: a guid plus three lists of BenefitClassData, one each for the
 * companionCard, loungePass and bookableUpgrades JSON arrays.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.midTierBenifit

import android.os.Parcel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The constructor reads only guid from the parcel. The three lists start null, and nothing in this
 * class assigns them.
 */
class BenefitSummaryResponseDataModel(parcel: Parcel) : Serializable {
    @SerializedName("guid")
    @Expose
    val guid: String? = parcel.readString()

    @SerializedName("companionCard")
    @Expose
    var companionCardList: ArrayList<BenefitClassData>? = null
        private set

    @SerializedName("loungePass")
    @Expose
    var loungPassList: ArrayList<BenefitClassData>? = null
        private set

    /**
     * Filled from the JSON key "bookableUpgrades", whatever the property's own name is.
     */
    @SerializedName("bookableUpgrades")
    @Expose
    var belneLorList: ArrayList<BenefitClassData>? = null
        private set

    companion object {
        private const val serialVersionUID = 8661094875286760769L
    }
}
