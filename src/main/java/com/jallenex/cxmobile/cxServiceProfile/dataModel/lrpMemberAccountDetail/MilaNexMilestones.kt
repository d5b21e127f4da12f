/*
 * Holds one milestone entry read by Gson from JSON keys matching each field. Every field is
 * nullable, so callers must handle absent values.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MilaNexMilestones(

    @field:SerializedName("point")
    val point: Int?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("tierIcon")
    val tierIcon: Boolean?,

    @field:SerializedName("tierIconCode")
    val tierIconCode: String?,

    @field:SerializedName("type")
    val type: String?
) : Serializable {

    companion object {
        /**
         * A fixed version id means Java serialization does not derive one from the class shape.
         */
        private const val serialVersionUID: Long = 8129034410274639012
    }
}
