/*
 * Describes one passenger read from JSON by Gson, with an optional nested infant record of the
 * same type carried under the infant key.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class PaxList(
    @SerializedName("titleName")
    val titleName: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("givenName")
    val givenName: String,
    @SerializedName("paxType")
    val paxType: String,
    @SerializedName("paxRefID")
    val paxRefID: String?,
    @SerializedName("programCode")
    val programCode: String,
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("infant")
    val infant: PaxList?
) {
    /**
     * True only when an infant is present and its paxRefID is neither null nor empty; a missing
     * infant or blank reference returns false.
     */
    fun hasInfantPaxRef(): Boolean {
        return !(infant == null || infant.paxRefID.isNullOrEmpty())
    }

    override fun toString(): String {
        return "TspPaxList(titleName=$titleName, surname=$surname, givenName=$givenName, paxType=$paxType, " +
            "paxRefID=$paxRefID, programCode=$programCode, accountNumber=$accountNumber, infant=$infant)"
    }
}
