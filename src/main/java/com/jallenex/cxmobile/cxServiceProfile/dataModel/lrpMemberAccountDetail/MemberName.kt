/*
 * Holds a member's name parts as Gson reads them from JSON, with each property bound to its
 * SerializedName key; every property is nullable, so a key missing from the response leaves null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MemberName(
        @SerializedName("embossedName")
        val embossedName: String?,
        @SerializedName("familyName")
        val familyName: String?,
        @SerializedName("givenName")
        val givenName: String?,
        @SerializedName("namingConvention")
        val namingConvention: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("rawTitle")
        val rawTitle: String?) : Serializable {
    companion object {
        /**
         * A fixed UID lets Java serialization accept stored instances after the class is
         * recompiled.
         */
        private const val serialVersionUID: Long = -6194180523625530068L
    }
}
