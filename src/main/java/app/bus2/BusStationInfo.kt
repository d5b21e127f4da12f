/*
 * Gson model for one station: its id, name, address, the operating bus company's code and name,
 * and an optional lowest price. Equality compares all six fields, and the hash folds them with the
 * 31 multiplier in the same order, so equal stations hash alike.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

class TspLTMSBusStationInfo(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("busCompanyCode") val busCompanyCode: String,
    @SerializedName("busCompanyName") val busCompanyName: String,
    @SerializedName("lowestPrice") val lowestPrice: BusPrice?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TspLTMSBusStationInfo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (busCompanyCode != other.busCompanyCode) return false
        if (busCompanyName != other.busCompanyName) return false
        // Two null prices count as equal; otherwise BusPrice's own equals decides.
        if (lowestPrice != other.lowestPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + busCompanyCode.hashCode()
        result = 31 * result + busCompanyName.hashCode()
        // A missing lowest price contributes 0, so a station without a price hashes as if its
        // price hash were zero.
        result = 31 * result + (lowestPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspLTMSBusStationInfo(id=$id, name=$name, address=$address, busCompanyCode=$busCompanyCode, busCompanyName=$busCompanyName, lowestPrice=$lowestPrice)"
    }
}
