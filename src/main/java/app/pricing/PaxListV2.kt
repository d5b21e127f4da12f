/*
 * Mirrors PaxList's passenger fields and adds traveler requirement data under travelerRequireInfo;
 * the nested infant is again a PaxListV2, so it carries its own requirement data.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class PaxListV2(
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
    val infant: PaxListV2?,
    @SerializedName("travelerRequireInfo")
    val travelerRequireInfo: TspTravelerRequireInfoV2
) {
    /**
     * Labels output TspPaxListV2 and prints the nested infant through its own toString, so the
     * infant's fields appear inline.
     */
    override fun toString(): String {
        return "TspPaxListV2(titleName=$titleName, surname=$surname, givenName=$givenName, paxType=$paxType, " +
            "paxRefID=$paxRefID, programCode=$programCode, accountNumber=$accountNumber, infant=$infant, " +
            "travelerRequireInfo=$travelerRequireInfo)"
    }
}
