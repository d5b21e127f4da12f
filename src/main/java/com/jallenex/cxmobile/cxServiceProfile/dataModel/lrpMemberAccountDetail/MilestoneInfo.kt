/*
 * Describes one milestone through its points, type, display text, image and message lists, and a
 * list of MilestoneBenefit entries that Gson builds from a JSON array.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * ArrayList is itself Serializable, which keeps the whole object serializable; a null list means
 * the key was absent, which differs from an empty JSON array.
 */
data class MilestoneInfo(
        @SerializedName("milestonePoints")
        val milestonePoints: Int?,
        @SerializedName("milestoneType")
        val milestoneType: String?,
        @SerializedName("milestoneImage")
        val milestoneImage: ArrayList<String>?,
        @SerializedName("milestoneMessage")
        val milestoneMessage: ArrayList<String>?,
        @SerializedName("milestoneSubtitle")
        val milestoneSubtitle: String?,
        @SerializedName("milestoneBenefitsMessage")
        val milestoneBenefitsMessage: String?,
        @SerializedName("milestoneBenefits")
        val milestoneBenefits: ArrayList<MilestoneBenefit>?) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 5026428680736544722L
    }
}
